/*
 * Runs a one-tap phone-number login through the FlyVerify SDK and turns its result into an app
 * login. gotoVerify stores the caller's popup callback, configures the SDK screen, shows a
 * progress dialog and starts verification. On success, secVerifyTryLogin sends the operator tokens
 * to the server. Its answer then logs the user in, opens quick registration, or falls back to
 * LoginActivity. Activities are started from the application context with FLAG_ACTIVITY_NEW_TASK,
 * which Android requires outside an Activity. The callback field and the isjumpLogin flag are
 * shared by these asynchronous callbacks, so one instance serves one verification at a time.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.fly.verify.FlyVerify;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;
import cn.fly.verify.ui.component.CommonProgressDialog;

import com.example.oralshow.OralApplication;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.activity.CompelePerInfoActivity;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.login.QuickRegistrationActivity;
import com.garderel.jplistensimple.activity.login.RegisterActivityByPhone;
import com.garderel.jplistensimple.entity.SecVerifyLoginResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecVerifyUtil {

    private Context mContext;
    /**
     * Set once onFailure has opened the login screen, so a repeated failure callback in the same
     * attempt does not open it again; verify() resets it at the start of each attempt.
     */
    private boolean isjumpLogin = false;
    /**
     * Told to close the caller's popup on cancel, on switching to another login method, on SDK
     * failure and once the server login request has finished; it may be null, so every use is
     * null-checked.
     */
    private IVerifyCallback iVerifyCallback;

    public SecVerifyUtil() {
        mContext = MyApplication.getInstance();
    }

    /**
     * The callback is stored before verify() runs because the SDK callbacks read the field rather
     * than a captured copy.
     */
    public void gotoVerify(IVerifyCallback iVerifyCallback) {
        this.iVerifyCallback = iVerifyCallback;
        verify();
    }

    private void verify() {
        // UI settings are applied before FlyVerify.verify so that the authorization screen it
        // opens uses them.
        setUISetting();
        CommonProgressDialog.showProgressDialog(mContext);
        isjumpLogin = false;
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onOtherLogin() {
                // The user picked another login method, so the normal login screen opens with no
                // toast.
                jumpLogin(null);
                if (iVerifyCallback != null) {
                    iVerifyCallback.onClosePopup();
                }
            }

            @Override
            public void onUserCanceled() {
                if (iVerifyCallback != null) {
                    iVerifyCallback.onClosePopup();
                }
            }

            @Override
            public void onComplete(VerifyResult verifyResult) {
                // Shown again to cover the server round-trip; it is dismissed either in jumpLogin
                // or in the runnable posted inside secVerifyTryLogin.
                CommonProgressDialog.showProgressDialog(mContext);
                // opType holds the operator token, not a type; the three values are passed on
                // unchanged.
                String opType = verifyResult.getOpToken();
                String token = verifyResult.getToken();
                String operatorType = verifyResult.getOperator();
                try {
                    secVerifyTryLogin(opType, token, operatorType);
                } catch (UnsupportedEncodingException e) {
                    // The checked exception from URL-encoding is rethrown unchecked; Java always
                    // supports UTF-8, so this path is not expected to run.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                if (iVerifyCallback != null) {
                    iVerifyCallback.onClosePopup();
                }

                // The network-error code only dismisses the dialog and shows a toast, leaving the
                // user on the current screen; any other code falls back to the login screen once.
                if (6119098 == e.getCode()) {  // 6119098：设备网络环境异常
                    CommonProgressDialog.dismissProgressDialog();
                    Toast.makeText(MyApplication.getInstance(), "网络异常", Toast.LENGTH_SHORT).show();
                } else {
                    if (!isjumpLogin) {
                        isjumpLogin = true;
                        jumpLogin(null);
                    }
                }
            }
        });
    }

    /**
     * Sends the verification tokens to the login endpoint asynchronously. The token is URL-encoded
     * first, e.g. '+' becomes %2B and '/' becomes %2F, so it survives being sent as a request
     * value.
     */
    private void secVerifyTryLogin(String opType, String token, String operatorType) throws UnsupportedEncodingException {
        String encodeToken = URLEncoder.encode(token, "utf-8");

        Call<SecVerifyLoginResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().loginBySecVerify(Constant.LOGIN_GY_SEC_VERIFY, "10010", "274", "YOUR_MOB_APP_KEY", opType, operatorType, encodeToken);
        call.enqueue(new Callback<SecVerifyLoginResponse>() {
            @Override
            public void onResponse(Call<SecVerifyLoginResponse> call, Response<SecVerifyLoginResponse> response) {
                // Only a successful response with a body is handled here; other responses fall
                // back to the normal login screen.
                if (response.isSuccessful() && response.body() != null) {
                    SecVerifyLoginResponse secVerifyLoginResponse = response.body();
                    // Dialog dismissal and popup close are posted to the main looper so they run
                    // on the UI thread whatever thread delivers this response.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            CommonProgressDialog.dismissProgressDialog();
                            if (iVerifyCallback != null) {
                                iVerifyCallback.onClosePopup();
                            }
                        }
                    });

                    // isLogin "1" means the server recognised the account: user info goes to
                    // preferences and AccountManager, LoginCompleteEvent is broadcast, and the uid
                    // is handed to OralApplication before the personal-info check.
                    if ("1".equals(secVerifyLoginResponse.isLogin)) {
                        SPUtil.Instance().putString("userInfoJson", secVerifyLoginResponse.userinfo.toString());
                        SPUtil.Instance().putString("username", secVerifyLoginResponse.userinfo.getUsername());
                        AccountManager.newInstance().setBean(secVerifyLoginResponse.userinfo);
                        AccountManager.newInstance().initModuleUser(secVerifyLoginResponse.userinfo);
                        EventBus.getDefault().post(new LoginCompleteEvent());
                        OralApplication.setUserid(secVerifyLoginResponse.userinfo.getUid() + "");
                        int userId = response.body().userinfo.getUid();
                        // Stored comma-separated user ids; when this uid is absent, the
                        // personal-info screen opens with the list plus this uid, e.g. "12,34" and
                        // uid 56 give "12,34,56". Whole entries are compared, so 5 does not match
                        // 56. A null list opens nothing.
                        String userids = SharedDaoHleper.getPerSonalInfoUsers();
                        if(userids != null && !Arrays.asList(userids.split(",")).contains(userId +"")){
                            Intent intent = new Intent(mContext, CompelePerInfoActivity.class);
                            String users = userids + "," +userId;
                            intent.putExtra("userids",users);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }

                    } else {
                        // Not logged in: a phone number from the server leads to quick
                        // registration, otherwise to the login screen with an error toast. The
                        // popup was already closed by the runnable posted above.
                        if (secVerifyLoginResponse.res != null && secVerifyLoginResponse.res.phone != null) {
                            QuickRegistrationActivity.startActivity(MyApplication.getInstance(), secVerifyLoginResponse.res.phone);
                        } else {
                            jumpLogin("服务器异常,请尝试普通登录");
                        }
                    }
                } else {
                    // An unsuccessful HTTP status or an empty body gets the same fallback as a
                    // network failure.
                    jumpLogin("服务器异常,请尝试普通登录");
                    if (iVerifyCallback != null) {
                        iVerifyCallback.onClosePopup();
                    }
                }
            }

            @Override
            public void onFailure(Call<SecVerifyLoginResponse> call, Throwable t) {
                jumpLogin("服务器异常,请尝试普通登录");
                if (iVerifyCallback != null) {
                    iVerifyCallback.onClosePopup();
                }
                LogUtil.i(System.currentTimeMillis() + " 尝试登录失败");
            }
        });
    }

    private void jumpRegister(SecVerifyLoginResponse secVerifyLoginResponse) {
        CommonProgressDialog.dismissProgressDialog();
        Intent intent = new Intent();
        intent.setClass(mContext, RegisterActivityByPhone.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isSecVerify", true);
        intent.putExtra("phoneString", secVerifyLoginResponse.res.phone);
        intent.putExtra("username", "user" + (int) (Math.random() * 9000 + 1000) + secVerifyLoginResponse.res.phone.substring(secVerifyLoginResponse.res.phone.length() - 4));
        intent.putExtra("password", secVerifyLoginResponse.res.phone.substring(secVerifyLoginResponse.res.phone.length() - 6));
        mContext.startActivity(intent);
    }

    /**
     * Common fallback: dismisses any progress dialog, shows message only when non-null, then opens
     * LoginActivity. CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task
     * instead of stacking another.
     */
    private void jumpLogin(String message) {
        CommonProgressDialog.dismissProgressDialog();
        if (message != null) {
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        intent.putExtra("noSecVerify", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * Builds the SDK's authorization screen with custom switch-account text, login button size, an
     * immersive theme with dark status-bar text, and two agreement links whose URLs come from
     * CommonUtils.
     */
    private void setUISetting() {
        UiSettings.Builder builder = new UiSettings.Builder();
        builder.setSwitchAccText("其他方式登录");
        builder.setLoginBtnTextSize(14);
        builder.setImmersiveTheme(true);
        builder.setImmersiveStatusTextColorBlack(true);
        builder.setCusAgreementNameId1("《用户协议》");
        builder.setCusAgreementUrl1(CommonUtils.getUserAgreementUrl(mContext));
        builder.setCusAgreementNameId2("《隐私协议》");
        builder.setCusAgreementUrl2(CommonUtils.getPrivacyPolicyUrl(mContext));
        FlyVerify.setUiSettings(builder.build());
    }

    /**
     * Lets the caller close its own popup once the flow leaves the SDK screen.
     */
    public interface IVerifyCallback {
        void onClosePopup();
    }

}
