/*
 * A two-step screen for renaming the signed-in account. The user first re-enters the current
 * password, which is checked by sending a login request, and then types the new name into the same
 * text field. One button drives both steps through mMethodChoose: it goes to WAITING while a
 * request is in flight, to REFACTOR_USERNAME after the password is accepted, and back to the step
 * that can be retried when a request fails. After a successful rename, the cached login response
 * is updated, saved, handed to AccountManager and announced on EventBus, and then the screen
 * closes.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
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
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.ModifyUsernameRes;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.GetLocation;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefactorUsernameActivity extends BaseActivity {

    private static final int VERIFY_PASSWORD = 0;
    /**
     * While mMethodChoose is WAITING, button clicks fall through the switch and do nothing, so a
     * second request cannot start before the first callback returns.
     */
    private static final int WAITING = 3;
    private static final int REFACTOR_USERNAME = 2;

    private Button loginBtn;
    private TextView findPassword;
    private Button registBtn;
    private EditText userPwdET;//密码编辑框
    private TextView mCurrentUsername;
    private String userPwd;//用户输入的密码
    private String userName;

    private CheckBox autoLogin;
    private Context mContext;
    private LoginResponse loginResponse;
    private CustomDialog cd;

    /**
     * Starts at the password step, so the rename branch can only be reached after a successful
     * verification.
     */
    private int mMethodChoose = VERIFY_PASSWORD;

    private boolean boolRequestSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refactor_username);
        mContext = this;

        setBackListener();
        mTitle.setText("修改用户名");
        cd = WaittingDialog.showDialog(mContext);

        userPwdET = (EditText) findViewById(R.id.editText_userPwd);
        mCurrentUsername = (TextView) findViewById(R.id.current_username);
        mCurrentUsername.setText("当前用户名：" + AccountManager.newInstance().getUserName());

        loginBtn = (Button) findViewById(R.id.button_login);
        loginBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (mMethodChoose) {
                    case VERIFY_PASSWORD:
                        checkPassword(userPwdET.getText().toString());
                        break;
                    case REFACTOR_USERNAME:
                        // In this step the edit text holds the new username, not a password; the
                        // field is reused by both steps.
                        modifyUsernameHttp(userPwdET.getText().toString(), AccountManager.newInstance().getUserPwd());
                        break;
                    case WAITING:
                        break;
                    default:
                        break;

                }
            }
        });

        findPassword = (TextView) findViewById(R.id.find_password);
        // The link points at a password-recovery page under CommonConstant.M_URL, and
        // LinkMovementMethod makes it clickable inside the TextView.
        findPassword.setText(Html.fromHtml("<a href=\"" + CommonConstant.M_URL + "/m_login/inputPhonefp.jsp?\">" + getResources().getString(R.string.login_find_password) + "</a>"));
        findPassword.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * The checks below read the edit text directly, which holds the same string the click handler
     * passed in as userPwd.
     */
    private void checkPassword(final String userPwd) {

        if (TextUtils.isEmpty(userPwdET.getText().toString())) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Together with the next check, accepted lengths run from 6 to 20 characters inclusive;
        // for example, "abc12" (5 characters) is rejected here.
        if (userPwdET.getText().toString().length() < 6) {
            Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (userPwdET.getText().toString().length() > 20) {
            Toast.makeText(this, "密码不能高于20位", Toast.LENGTH_SHORT).show();
            return;
        }

        loginBtn.setBackgroundResource(R.drawable.regbtn_press);
        loginBtn.setText("验证中...");
        // Switched to WAITING before the request is queued, so taps made while it is pending are
        // ignored.
        mMethodChoose = WAITING;

        String username = AccountManager.newInstance().getUserName();
        String password = userPwd;
        // The two location entries are passed to the login call in reverse index order, ret1[1]
        // first and then ret1[0].
        String[] ret1 = GetLocation.getInstance(mContext)
                .getLocation();

        try {
            // The signature hashes "11001" + the raw username + MD5(password) + the sign key,
            // while the request itself carries the URL-encoded username.
            HttpRetrofitManager.getInstance().getRetrofitService().login(
                    Constant.lOGIN_URL,
                    "11001",
                    URLEncoder.encode(username, "UTF-8"),
                    MD5.getMD5ofStr(password),
                    MD5.getMD5ofStr("11001" + username + MD5.getMD5ofStr(password) + "YOUR_SIGN_KEY"),
                    "json",
                    "YOUR_APP_ID",
                    ret1[1],
                    ret1[0]
            ).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // Kept in a field because refresh() later edits and re-saves this same
                    // response object.
                    loginResponse = response.body();
                    // Only the result "101" counts as a verified password; a null body or any
                    // other code falls into the failure branch.
                    if (loginResponse != null && "101".equals(loginResponse.getResult())) {
                        // Saves the password that was just verified under the "password" key in
                        // SPUtil.
                        SPUtil.Instance().putString("password", userPwd);

                        Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();

                        loginBtn.setBackgroundResource(R.drawable.regbtn);
                        loginBtn.setText("修改用户名");
                        mMethodChoose = REFACTOR_USERNAME;
                        userPwdET.setHint("请输入新的用户名");
                        userPwdET.setText("");
                        // Plain text input so that the new username is shown unmasked in the field
                        // that held the password.
                        userPwdET.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        Toast.makeText(mContext, "密码验证失败", Toast.LENGTH_SHORT).show();

                        loginBtn.setBackgroundResource(R.drawable.regbtn);
                        loginBtn.setText("验证");
                        mMethodChoose = VERIFY_PASSWORD;
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Toast.makeText(mContext, "密码验证失败", Toast.LENGTH_SHORT).show();

                    loginBtn.setBackgroundResource(R.drawable.regbtn);
                    loginBtn.setText("验证");
                    mMethodChoose = VERIFY_PASSWORD;
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "密码验证未知错误,请联系客服", Toast.LENGTH_SHORT).show();

            loginBtn.setBackgroundResource(R.drawable.regbtn);
            loginBtn.setText("验证");
            mMethodChoose = VERIFY_PASSWORD;
        }
    }


    /**
     * Relies on loginResponse being non-null, which holds because the rename step is reached only
     * after a "101" response with a body.
     */
    private void refresh(String newUsername) {
        loginResponse.setUsername(newUsername);
        SPUtil.Instance().putString("userInfoJson", loginResponse.toString());
        AccountManager.newInstance().setBean(loginResponse);
        // Posting the event afterwards lets subscribers read the updated account from
        // AccountManager.
        AccountManager.newInstance().initModuleUser(loginResponse);
        EventBus.getDefault().post(new LoginCompleteEvent());
    }


    private void modifyUsernameHttp(final String newUsername, String password) {

        if (TextUtils.isEmpty(userPwdET.getText().toString())) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Together with the next check, accepted names run from 3 to 20 characters inclusive.
        if (userPwdET.getText().toString().length() < 3) {
            Toast.makeText(this, "用户名不能小于3位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (userPwdET.getText().toString().length() > 20) {
            Toast.makeText(this, "用户名不能高于20位", Toast.LENGTH_SHORT).show();
            return;
        }

        loginBtn.setBackgroundResource(R.drawable.regbtn_press);
        loginBtn.setText("修改中...");
        mMethodChoose = WAITING;
        boolRequestSuccess = false;

        // The signature covers "10012", the user id and the sign key; neither the old nor the new
        // name is part of it.
        String sign = MD5.getMD5ofStr("10012" + AccountManager.newInstance().getUserId() + "YOUR_SIGN_KEY");

        try {
            HttpRetrofitManager.getInstance().getRetrofitService().modifyUsername(
                    Constant.USERNAME_MODIFY,
                    AccountManager.newInstance().getUserId(),
                    AccountManager.newInstance().getUserName(),
                    URLEncoder.encode(newUsername, "UTF-8"),
                    sign
            ).enqueue(new Callback<ModifyUsernameRes>() {
                @Override
                public void onResponse(Call<ModifyUsernameRes> call, Response<ModifyUsernameRes> response) {
                    // An empty body is treated as a failure: calling onFailure with a null
                    // throwable shows the failure toast and returns to the rename step.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // "121" is the only code treated as success; refresh() must run before
                    // finish() so the new name is stored before the screen closes.
                    if ("121".equals(response.body().getResult())) {
                        ToastUtil.showToast(mContext, "修改用户名成功");
                        refresh(newUsername);
                        finish();
                    } else if ("000".equals(response.body().getResult())) {
                        ToastUtil.showToast(mContext, "修改失败，用户名已被占用，请再换一个呗！");
                        loginBtn.setBackgroundResource(R.drawable.regbtn);
                        loginBtn.setText("修改用户名");
                        mMethodChoose = REFACTOR_USERNAME;
                    } else {
                        // For any other code, the message from the server is shown to the user.
                        ToastUtil.showToast(mContext, response.body().getMessage());
                        loginBtn.setBackgroundResource(R.drawable.regbtn);
                        loginBtn.setText("修改用户名");
                        mMethodChoose = REFACTOR_USERNAME;
                    }
                }

                @Override
                public void onFailure(Call<ModifyUsernameRes> call, Throwable t) {
                    ToastUtil.showToast(mContext, "修改用户名失败");
                    loginBtn.setBackgroundResource(R.drawable.regbtn);
                    loginBtn.setText("修改用户名");
                    mMethodChoose = REFACTOR_USERNAME;
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Raised by URLEncoder if UTF-8 is not supported. This branch only shows a toast and
            // logs the stack trace.
            ToastUtil.showToast(mContext, "格式化用户名失败，请使用其他用户名");
            e.printStackTrace();
        }
    }
}
