/*
 * Registers a new account for a phone number with a suggested username and password that the user
 * may edit. onCreate derives the defaults from four random digits and the tail of the number. The
 * submit button signs the values and sends them through the presenter. registerComplete saves the
 * returned account with zeroed balance and VIP fields, posts LoginCompleteEvent and closes.
 */
package com.garderel.jplistensimple.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.databinding.ActivityQuickRegistrationBinding;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.activity.BaseActivity;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.presenter.QuickRegistrationPresenter;
import com.garderel.jplistensimple.mvp.view.QuickRegistrationContract;
import com.garderel.jplistensimple.util.SPUtil;
import com.yd.saas.config.utils.MD5Utils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class QuickRegistrationActivity extends BaseActivity<QuickRegistrationContract.QuickRegistrationView, QuickRegistrationContract.QuickRegistrationPresenter> implements QuickRegistrationContract.QuickRegistrationView {

    /**
     * Number from the "PHONE" extra; it must have at least six characters for the default password
     * slices.
     */
    private String phone;
    /**
     * Kept so that a blank username field can fall back to it on submit.
     */
    private String usernameDefault;

    private ActivityQuickRegistrationBinding binding;

    public static void startActivity(Activity activity, String phone) {
        Intent intent = new Intent(activity, QuickRegistrationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Variant for a non-activity Context, which Android requires to start activities with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, String phone) {
        Intent intent = new Intent(context, QuickRegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("PHONE");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBundle();
        initOperation();
        StringBuilder stringBuffer = new StringBuilder();
        Random random = new Random();
        // Four independent digits from 0 to 9, so leading zeros can appear, unlike the 1000 to
        // 9999 range used on the equipment-login screen.
        for (int i = 0; i < 4; i++) {
            int num = random.nextInt(10);
            stringBuffer.append(num);
        }
        String fourRandom = String.valueOf(stringBuffer);
        // With draws 0, 4, 2, 7 and a number ending in 345678, the username is member04275678 and
        // the password is 345678.
        usernameDefault = "member" + fourRandom + phone.substring(phone.length() - 4, phone.length());
        binding.qrTvUsername.setText(usernameDefault);
        binding.qrTvPassword.setText(phone.substring(phone.length() - 6, phone.length()));
        binding.qrEtUsername.setText(usernameDefault);
        binding.qrEtPassword.setText(phone.substring(phone.length() - 6, phone.length()));

    }

    private void initOperation() {
        binding.toolbar.toolbarIvTitle.setText("快捷注册");
        binding.toolbar.toolbarIvRight.setVisibility(View.INVISIBLE);
        binding.toolbar.toolbarIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.qrButSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取出用户输入的用户名和密码
                String username = binding.qrEtUsername.getText().toString();
                // Only empty or whitespace-only input falls back to the default; any other input
                // is sent untrimmed.
                username = username.trim().length() == 0 ? usernameDefault : username;
                String password = binding.qrEtPassword.getText().toString();
                password = (password.trim().length() == 0) ? (phone.substring(phone.length() - 6, phone.length())) : password;
                //进行简单注册
                String sign = MD5Utils.getMD5("11002" + username + MD5Utils.getMD5(password) + "YOUR_APP_SECRET");
                // Integer.parseInt("000") yields 0.
                presenter.register(11002, phone, username, MD5Utils.getMD5(password), "android", Integer.parseInt("000"), "concept", "json", sign);
            }
        });
    }

    @Override
    public View initLayout() {
        binding = ActivityQuickRegistrationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public QuickRegistrationContract.QuickRegistrationPresenter initPresenter() {
        return new QuickRegistrationPresenter();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void toast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerComplete(UserBean10009 bean) {
        //保存用户信息
        LoginResponse userInfoBean = new LoginResponse();
        userInfoBean.setUid(bean.getUid());
        // A fresh account has no balance, expiry or VIP, so these fields are fixed to "0" rather
        // than read from the response.
        userInfoBean.setExpireTime("0");
        userInfoBean.setMoney("0");
        userInfoBean.setAmount("0");
        userInfoBean.setMobile(bean.getMobile());
        userInfoBean.setVipStatus("0");
        userInfoBean.setImgSrc(bean.getImgSrc());
        userInfoBean.setUsername(bean.getUsername());
        // Saved as Gson JSON under the same userInfoJson key that the login screens write.
        String string = new Gson().toJson(userInfoBean);
        SPUtil.Instance().putString("userInfoJson", string);
        AccountManager.newInstance().setBean(userInfoBean);
        AccountManager.newInstance().initModuleUser(userInfoBean);

        // Posted after the save so that subscribers read the new account.
        EventBus.getDefault().post(new LoginCompleteEvent());
        finish();
    }
}
