// Stand-in for the yd-saas SDK's ReportHelper (not served): ad statistics are not reported anywhere.
package com.yd.saas.base.rest;

import com.yd.saas.base.adapter.AdSource;

public final class ReportHelper {
    private static final ReportHelper INSTANCE = new ReportHelper();

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    public void reportRequest(String key, String uuid, AdSource source, int count) { }

    public void reportResponse(String key, String uuid, AdSource source) { }

    public void reportDisplay(String key, String uuid, AdSource source) { }

    public void reportClick(String key, String uuid, AdSource source) { }
}
