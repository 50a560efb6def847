// Stand-in for FlyVerify's VerifyCallback (not served): the outcome of a one-tap sign-in.
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.VerifyResult;

public interface VerifyCallback {
    void onOtherLogin();

    void onUserCanceled();

    void onComplete(VerifyResult result);

    void onFailure(VerifyException e);
}
