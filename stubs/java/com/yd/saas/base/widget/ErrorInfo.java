// Stand-in for the yd-saas SDK's ErrorInfo (not served): which ad source failed and why.
package com.yd.saas.base.widget;

public class ErrorInfo {
    public String adv_id, tagid, code, msg;

    @Override
    public String toString() {
        return "ErrorInfo(" + adv_id + ", " + tagid + ", " + code + ", " + msg + ")";
    }
}
