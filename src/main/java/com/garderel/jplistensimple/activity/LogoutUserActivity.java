/*
 * Asks the signed-in user to re-enter their password, then sends a request with protocol code
 * 11005 for the name held by AccountManager. On result "101" it posts LogoutUserEvent and closes;
 * any other reply is shown as a wrong password, and a transport failure gets a connection toast.
 * The password is checked locally for length before any request is sent.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.commonlibrary.CommonConstant;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.CancalAccountBean;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.event.LogoutUserEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutUserActivity extends BaseActivity {

    private Context mContext;
    private EditText userPwdET;
    private Button loginBtn;
    private CheckBox autoLogin;
    private Button registBtn;
    private CustomDialog cd;
    private String userPwd;
    private String userName;
    private LoginResponse loginResponse;
    private TextView findPassword;
    private TextView mCurrentUsername;

    private static final int VERIFY_PASSWORD = 0;
    private static final int REFACTOR_USERNAME = 2;
    private static final int WAITING = 3;
    private int mMethodChoose = VERIFY_PASSWORD;
    private boolean boolRequestSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_user);
        mContext = this;
        setBackListener();
        mTitle.setText("注销用户");
        cd = WaittingDialog.showDialog(mContext);
        userPwdET = (EditText) findViewById(R.id.editText_userPwd);
        mCurrentUsername = (TextView) findViewById(R.id.current_username);
        // The name shown here is the same AccountManager name that goes into the request and its
        // signature.
        mCurrentUsername.setText("当前用户名：" + AccountManager.newInstance().getUserName());

        loginBtn = (Button) findViewById(R.id.button_login);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!verifyPassword()) {
                    return;
                }
                // 调用注销接口
                logoutUser(userPwdET.getText().toString());


            }
        });
        findPassword = (TextView) findViewById(R.id.find_password);
        findPassword.setText(Html.fromHtml("<a href=\"" + CommonConstant.M_URL + "/m_login/inputPhonefp.jsp?\">"
                + getResources().getString(R.string.login_find_password) + "</a>"));
        findPassword.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 密码合法性
     */
    private boolean verifyPassword() {
        // Accepted lengths are 6 to 20 inclusive: 5 characters are rejected, 20 pass, and 21 are
        // rejected. Emptiness is checked first so it gets its own message.
        if (TextUtils.isEmpty(userPwdET.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (userPwdET.getText().toString().length() < 6) {
            Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (userPwdET.getText().toString().length() > 20) {
            Toast.makeText(this, "密码不能高于20位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 注销用户
     */
    private void logoutUser(String pWord) {
        try {
            // Signed like the login request: the MD5 of "11005", the raw user name, the MD5 of the
            // password and "iyubaV2". Only the name parameter itself is URL-encoded.
            HttpRetrofitManager.getInstance().getRetrofitService()
                    .cancalAccount(Constant.USERINFO_URL, "11005",
                            URLEncoder.encode(AccountManager.newInstance().getUserName(), "UTF-8"),
                            MD5.getMD5ofStr(pWord),
                            MD5.getMD5ofStr("11005" + AccountManager.newInstance().getUserName()
                                    + MD5.getMD5ofStr(pWord) + "iyubaV2"), "json")
                    .enqueue(new Callback<CancalAccountBean>() {
                        @Override
                        public void onResponse(Call<CancalAccountBean> call, Response<CancalAccountBean> response) {
                            // A missing body and any result other than "101" both end in the same
                            // wrong-password toast.
                            if (response.body() != null && "101".equals(response.body().getResult())) {
                                EventBus.getDefault().post(new LogoutUserEvent());
                                LogoutUserActivity.this.finish();
                            } else {
                                ToastUtil.showToast(mContext, "密码错误");
                            }
                        }

                        @Override
                        public void onFailure(Call<CancalAccountBean> call, Throwable t) {
                            // Reached when the request itself fails, not when the server rejects
                            // the password.
                            ToastUtil.showToast(mContext, "服务器连接失败，请稍后重试");
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 encoding fails, no request is sent.
            e.printStackTrace();
        }
    }
}
