/*
 * Registers a new account from a user name, password and email. The form is checked field by
 * field, then one request is sent whose query carries the URL-encoded name and email, the MD5 of
 * the password and an MD5 signature over the same values. A `send` flag stops a second tap from
 * firing another request while one is pending, and both Retrofit callbacks clear it. UI reactions
 * such as toasts and showing or hiding the waiting dialog are posted as numbered messages to
 * `handler`. On result "111" the credentials are stored, a login is started and the user moves on
 * to CompelePerInfoActivity; other results end in a toast.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.commonlibrary.CommonConstant;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.login.RegisterActivityByPhone;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistActivityByEmail extends BaseActivity {
    EditText et_userName, et_pwd, et_pwd_again, et_email;
    Button btn_regist;
    TextView mLogin,tv_jump_regist,tv_protocol,tv_privacy_policy,mTitle;
    CheckBox cb_choice;
    /**
     * True from the moment a request is enqueued until either callback runs; regist() ignores taps
     * while it is set.
     */
    private boolean send = false;
    private Context mContext;
    /**
     * Waiting dialog, shown by handler message 5 and hidden by message 6.
     */
    private CustomDialog mWaittingDialog;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_by_phone);
        // Must be set before initView(), because setAgreementAndPrivacyPolicy() passes mContext to
        // CommonUtils and to the Web intents.
        mContext = RegistActivityByEmail.this;
        initView();
        // 加载对话框显示
        mWaittingDialog = WaittingDialog.showDialog(this);
        setBackListener();
        // Runs after initView(), so this title replaces the one initView() set.
        mTitle.setText(getResources().getString(R.string.regist_title));
    }

    private void initView() {
        et_email = findViewById(R.id.et_email);
        et_userName = findViewById(R.id.et_userName);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd_again = findViewById(R.id.et_pwd_again);
        btn_regist = findViewById(R.id.btn_regist);
        tv_protocol = findViewById(R.id.tv_protocol);
        tv_privacy_policy = findViewById(R.id.tv_privacy_policy);
        tv_jump_regist = findViewById(R.id.tv_jump_regist);
        mLogin = findViewById(R.id.tv_login);
        mTitle = findViewById(R.id.title);
        cb_choice = findViewById(R.id.cb_choice);
        mTitle.setText(R.string.login_regist);


        //登录用户协议
        setAgreementAndPrivacyPolicy();

        //加载对话框显示
        mWaittingDialog = WaittingDialog.showDialog(RegistActivityByEmail.this);

        // The register, phone-registration and login links each only delegate to a method below.
        btn_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist();
            }
        });
        tv_jump_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpRegist();
            }
        });
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpLogin();
            }
        });
    }

    /**
     * 登录用户协议与隐私政策
     */
    private void setAgreementAndPrivacyPolicy() {
        //用户协议
        String userAgreement = String.format(getResources().getString(R.string.regist_userAgreement)
                ,getString(R.string.my_app_name));
        String url_Agreement = CommonUtils.getUserAgreementUrl(mContext);
        // The span covers the whole agreement text, so a click anywhere on it opens the agreement
        // URL in the in-app Web screen; updateDrawState colours and underlines it like a link.
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                startActivity(Web.buildIntent(mContext, url_Agreement, "用户协议"));
            }
        };

        SpannableString agreementSpan  = new SpannableString(userAgreement);
        agreementSpan.setSpan(userAgreementClick, 0,userAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_protocol.setText(agreementSpan);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the text would show but not respond.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

        //隐私政策
        String privacyAgreement = String.format(getResources().getString(R.string.regist_Privacy_Policy)
                ,getString(R.string.my_app_name));
        String url_PrivacyPolicy = CommonUtils.getPrivacyPolicyUrl(mContext);
        // Same pattern as the agreement span, pointing at the privacy-policy URL.
        ClickableSpan privacyAgreementClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                startActivity(Web.buildIntent(mContext, url_PrivacyPolicy, "隐私政策"));
            }
        };

        SpannableString privacySpan  = new SpannableString(privacyAgreement);
        privacySpan.setSpan(privacyAgreementClick, 0,privacyAgreement.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_privacy_policy.setText(privacySpan);
        tv_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Dispatches UI work by message code: 0 finishes, 1 and 3 report an email or user name already
     * taken, 2 a network problem, 4 shows the text in msg.obj, 5 and 6 show and hide the waiting
     * dialog, 7 shows an in-progress notice.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                case 1:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.regist_email_used));
                    break;
                case 2:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.check_network));
                    break;
                case 3:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.regist_userid_exist));
                    break;
                case 4:
                    // Code 4 carries its text in msg.obj, which regist() fills with the server's
                    // message.
                    ToastUtil.showToast(RegistActivityByEmail.this, msg.obj.toString());
                    break;
                case 5:
                    mWaittingDialog.show();
                    break;
                case 6:
                    mWaittingDialog.dismiss();
                    break;
                case 7:
                    ToastUtil.showToast(RegistActivityByEmail.this, getString(R.string.regist_operating));
                    break;
            }
        }
    };


    /**
     * 注册
     */
    void regist() {
        //这样用户在阅读协议并同意之后才能注册
        if(!cb_choice.isChecked()){
            ToastUtil.showToast(this,"同意用户隐私协议才可以注册哦！");
            return;
        }
        // Both conditions must hold: verification() marks the first bad field with an error, and
        // send blocks a duplicate request until the current one returns.
        if (verification() && !send) {
            send = true;
            // Message 5 shows the waiting dialog; each callback path later sends 6 to hide it.
            handler.sendEmptyMessage(5);

            String url = getUrl();

            HttpRetrofitManager.getInstance().getRetrofitService().registByEmail(url).enqueue(new Callback<RegistBean>() {
                @Override
                public void onResponse(Call<RegistBean> call, Response<RegistBean> response) {
                    // Cleared first so that any outcome below, including an empty body, allows
                    // another attempt.
                    send = false;
                    handler.sendEmptyMessage(6);
                    // A response with no parsed body is treated like a network failure.
                    if (response.body() == null) {
                        handler.sendEmptyMessage(2);
                        return;
                    }
                    // Result codes: "111" is success, "112" means the user name is taken (message
                    // 3), "113" means the email is taken (message 1); anything else shows the
                    // server's own message.
                    if ("111".equals(response.body().getResult())) {
                        ToastUtil.showToast(RegistActivityByEmail.this, "注册成功");
                        //向SharePrenfence存入json串；
                        SPUtil.Instance().putString("userInfoJson",response.body().toString());
                        // Name and password are saved trimmed, the same way getUrl() read them for
                        // the request.
                        SPUtil.Instance().putString("username",et_userName.getText().toString().trim());
                        SPUtil.Instance().putString("password",et_pwd.getText().toString().trim());
                        AccountManager.newInstance().login(false,null);
                        CommonConst.IS_REGIST = true;
                        String userId = response.body().getUid();

                        String userids = SharedDaoHleper.getPerSonalInfoUsers();

                        Intent intent = new Intent(RegistActivityByEmail.this, CompelePerInfoActivity.class);
                        // Appends the new uid to the stored list, comma-separated: a stored "5"
                        // and uid "42" give "5,42".
                        intent.putExtra("userids",userids+","+userId);
                        startActivity(intent);
                        // Finishing removes the registration form from the back stack once the
                        // next screen is started.
                        finish();
                    } else if ("112".equals(response.body().getResult())) {
                        handler.sendEmptyMessage(3);
                    } else if ("113".equals(response.body().getResult())) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.obtainMessage(4, response.body().getMessage()).sendToTarget();
                    }
                }

                @Override
                public void onFailure(Call<RegistBean> call, Throwable t) {
                    // On transport failure the flag is cleared, then a network toast (2) and the
                    // dialog dismissal (6) are queued in that order.
                    send = false;
                    handler.sendEmptyMessage(2);
                    handler.sendEmptyMessage(6);
                }
            });
        }
    }

    /**
     * Builds the protocol-11002 request URL. The query carries the URL-encoded email and name,
     * while the sign is the MD5 of "11002" + raw name + MD5(password) + raw email + a fixed key,
     * so the signature is computed over unencoded values. Name and password are trimmed, the email
     * is not.
     */
    private String getUrl() {
        String userName = et_userName.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        String email = et_email.getText().toString();
        String url = CommonConstant.API_COM_CN_URL
                + "/v2/api.iyuba?protocol=11002&email=" + encode(email) + "&username="
                + encode(userName) + "&password=" + MD5.getMD5ofStr(pwd)
                + "&platform=android" + "&app=" + "lovejp" + "&format=json&sign="
                + MD5.getMD5ofStr("11002" + userName
                + MD5.getMD5ofStr(pwd) + email
                + "YOUR_SIGN_KEY");
        return url;
    }

    // 参数值做URL编码，避免特殊字符破坏请求参数
    private String encode(String value) {
        // Java platforms are required to support UTF-8, so the fallback to the raw value should
        // not be reached.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }


    void jumpRegist() {
        //在这里跳转到注册页
        startActivity(new Intent(RegistActivityByEmail.this, RegisterActivityByPhone.class));
    }

    /**
     * Does not finish this screen; whichever subscriber receives LoginEventbus handles showing
     * login.
     */
    void jumpLogin() {
        //通过EventBus发送跳转到登录页的事件
        EventBus.getDefault().post(new LoginEventbus());

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, setting an error on that
     * field. The user name must be present, 3–20 characters long, and not shaped like an email or
     * an 11-digit number starting with 1. The password must be present, 6–20 characters long, and
     * equal to its confirmation. The email must be present and match emailCheck's pattern. Values
     * are not trimmed here, unlike in getUrl().
     */
    public boolean verification() {
        String userName = et_userName.getText().toString();
        String pwd = et_pwd.getText().toString();
        String pwd2 = et_pwd_again.getText().toString();
        String email = et_email.getText().toString();
        if (userName.length() == 0) {
            et_userName.setError(getString(R.string.regist_check_username_1));
            return false;
        }
        if (!checkUserId(userName)) {
            et_userName.setError(getResources().getString(R.string.regist_check_username_1));
            return false;
        }
        if (!checkUserName(userName)) {
            et_userName.setError(getResources().getString(R.string.regist_check_username_2));
            return false;
        }
        if (pwd.length()==0) {
            et_pwd.setError(getResources().getString(R.string.regist_check_userpwd_1));
            return false;
        }

        if (!checkUserPwd(pwd)) {
            et_pwd.setError(getResources().getString(R.string.regist_check_userpwd_1));
            return false;
        }
        // Exact comparison, so "abc123" and "abc123 " count as different.
        if (!pwd2.equals(pwd)) {
            et_pwd_again.setError(getResources().getString(R.string.regist_check_reuserpwd));
            return false;
        }

        if (email.length() == 0) {
            et_email.setError(getResources().getString(R.string.regist_check_email_1));
            return false;
        }

        if (!emailCheck(email)) {
            et_email.setError(getResources().getString(R.string.regist_check_email_2));
            return false;
        }

        return true;
    }

    // 验证名字长度
    public boolean checkUserId(String userID) {
        // Inclusive bounds: 3 and 20 characters pass, 2 and 21 fail.
        boolean flag = false;
        if (userID.length()<3||userID.length()>20) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;

    }

    // 验证用户名
    public boolean checkUserName(String userName) {
        // Returns true only when the name matches neither pattern, so a name that looks like an
        // email address or like "12345678901" (1 followed by ten digits) is rejected.
        boolean flag = false;
        String regex1 = "^([a-z0-ArrayA-Z]+[-_|\\.]?)+[a-z0-ArrayA-Z]@([a-z0-ArrayA-Z]+(-[a-z0-ArrayA-Z]+)?\\.)+[a-zA-Z]{2,}$";
        String regex2 = "^(1)\\d{10}$";
        if (!userName.matches(regex1) && !userName.matches(regex2)) {
            flag = true;
        }
        return flag;
    }

    // 验证密码长度
    public boolean checkUserPwd(String userPwd) {
        boolean flag = false;
        // Inclusive bounds: 6 to 20 characters pass.
        if (userPwd.length()<6||userPwd.length()>20) {
            flag = false;
        } else {
            flag = true;
        }
        return flag;

    }

    // 验证邮箱
    public boolean emailCheck(String email) {
        // Same pattern as regex1 in checkUserName; String.matches requires the whole input to
        // match, not just a part of it.
        String regex = "^([a-z0-ArrayA-Z]+[-_|\\.]?)+[a-z0-ArrayA-Z]@([a-z0-ArrayA-Z]+(-[a-z0-ArrayA-Z]+)?\\.)+[a-zA-Z]{2,}$";
        if (email.matches(regex)) {
            return true;
        }
        return false;
    }
}
