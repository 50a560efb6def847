/*
 * Shows a masked phone number and logs in or registers with it in one tap, through a presenter
 * that checks the number together with the device's OAID. Login needs the agreement checkbox
 * ticked. The presenter's answer arrives in checkRegister, which either opens phone registration
 * with a generated username and password, or saves the returned account, announces the login on
 * EventBus and asks for the full user info. getUserInfo then overwrites the saved account with
 * that fuller record and closes the screen. A separate button leads to password login instead.
 */
package com.garderel.jplistensimple.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.example.oralshow.OralApplication;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.MyOaidHelper;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.databinding.ActivityLoginNumberEquipmentBinding;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.activity.BaseActivity;
import com.garderel.jplistensimple.mvp.model.bean.UserBean10009;
import com.garderel.jplistensimple.mvp.presenter.LoginNumberEquipmentPresenter;
import com.garderel.jplistensimple.mvp.view.LoginNumberEquipmentContract;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.Web;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class LoginNumberEquipmentActivity extends BaseActivity<LoginNumberEquipmentContract.LoginNumberEquipmentView, LoginNumberEquipmentContract.LoginNumberEquipmentPresenter> implements LoginNumberEquipmentContract.LoginNumberEquipmentView {

    /**
     * Number passed in under the "PHONE" extra, possibly with a "+86" prefix; the masking and
     * registration code assume it is present and long enough.
     */
    private String phone;
    /**
     * Filled asynchronously by the OAID callback, so it stays null until that callback fires.
     */
    private String oaid;

    private ActivityLoginNumberEquipmentBinding binding;

    /**
     * Launches this screen with the number stored under the same "PHONE" key that getBundle reads
     * back.
     */
    public static void startActivity(Activity activity, String phone) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginNumberEquipmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        intent.putExtras(bundle);
        activity.startActivity(intent);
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
        //获取OAID
        MyOaidHelper myOaidHelper = new MyOaidHelper(new MyOaidHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String _oaid) {
                oaid = _oaid;
            }
        });
        myOaidHelper.getDeviceIds(this);

        // With the prefix, an 11-digit number is 14 characters: indices 3 to 5 are its first three
        // digits and 10 to 13 its last four. Without the prefix the same digits sit at 0 to 2 and
        // 7 to 10, so both branches show the first three digits, four stars, then the last four.
        if (phone.startsWith("+86")) {
            binding.lneTvPhone.setText(phone.substring(3, 6) + "****" + phone.substring(10, 14));
        } else {
            binding.lneTvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }

    }

    @Override
    public View initLayout() {
        binding = ActivityLoginNumberEquipmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginNumberEquipmentContract.LoginNumberEquipmentPresenter initPresenter() {
        return new LoginNumberEquipmentPresenter();
    }

    private void initOperation() {
        // Both clickable ranges are located with indexOf on this same literal, so if either key
        // word is dropped from the sentence indexOf yields -1 and setSpan rejects the range.
        Spannable spannable = new SpannableString("登录即代表同意服务协议和隐私政策");
        final String url_Agreement = CommonUtils.getUserAgreementUrl(this);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(LoginNumberEquipmentActivity.this, url_Agreement, "用户协议"));
            }
        };
        final String url_PrivacyPolicy = CommonUtils.getPrivacyPolicyUrl(this);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(LoginNumberEquipmentActivity.this, url_PrivacyPolicy, "隐私政策"));
            }
        };
        spannable.setSpan(clickableSpan, "登录即代表同意服务协议和隐私政策".indexOf("服务协议"), "登录即代表同意服务协议和隐私政策".indexOf("服务协议") + "服务协议".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickableSpan2, "登录即代表同意服务协议和隐私政策".indexOf("隐私政策"), "登录即代表同意服务协议和隐私政策".indexOf("隐私政策") + "隐私政策".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView are not routed to the ClickableSpans.
        binding.lneTvPri.setMovementMethod(new LinkMovementMethod());
        binding.lneTvPri.setText(spannable);

        binding.lneLlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login requires the agreement checkbox; otherwise only a hint toast is shown.
                if (!binding.lneRbPri.isChecked()) {
                    toast("请勾选协议");
                    return;
                }
                // The server call gets the number without the "+86" prefix; oaid is sent as it
                // stands at that moment, which is null if the callback has not delivered yet.
                String sjh = phone.startsWith("+86") ? phone.substring(3) : phone;
                presenter.checkRegister(10009, "android", "json", sjh, oaid);
            }
        });
        binding.lneLlPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row around the checkbox flips its state, so the whole row acts as
                // the toggle.
                if (binding.lneRbPri.isChecked()) {
                    binding.lneRbPri.setChecked(false);
                } else {
                    binding.lneRbPri.setChecked(true);
                }
            }
        });

        binding.lneButPswlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转自定义密码登录界面
                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                intent.putExtra("noSecVerify", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void toast(String msg) {
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * No loading indicator is shown on this screen; both loading callbacks are no-ops.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void checkRegister(UserBean10009 bean10009) {
        // Result "102" leads to registration; any other result is handled as an existing account
        // and saved as logged in.
        if (bean10009.getResult().equals("102")) {
            String phoneP;
            if (phone.startsWith("+86")) {
                phoneP = phone.substring(3);
            } else {
                phoneP = phone;
            }

            Intent intent = new Intent();
            intent.setClass(MyApplication.getInstance(), RegisterActivityByPhone.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("isSecVerify", true);
            intent.putExtra("phoneString", phoneP);
            // The username is "member", then a number from 1000 to 9999 (Math.random() times 9000
            // plus 1000, truncated; a draw of 0.5 gives 5500), then the last four digits. The
            // password is the last six digits, so the number needs at least six characters.
            intent.putExtra("username", "member" + (int) (Math.random() * 9000 + 1000) + phoneP.substring(phoneP.length() - 4, phoneP.length()));
            intent.putExtra("password", phoneP.substring(phoneP.length() - 6, phoneP.length()));
            startActivity(intent);
            finish();
        } else {
            //保存用户信息
            LoginResponse userInfoBean = new LoginResponse();
            userInfoBean.setUid(bean10009.getUid());
            userInfoBean.setExpireTime(bean10009.getExpireTime() + "");
            userInfoBean.setMoney(bean10009.getMoney());
            userInfoBean.setAmount(bean10009.getAmount());
            userInfoBean.setMobile(bean10009.getMobile());
            userInfoBean.setVipStatus(bean10009.getVipStatus());
            userInfoBean.setImgSrc(bean10009.getImgSrc());
            userInfoBean.setUsername(bean10009.getUsername());

            // The account is stored first from the check response so the login is usable at once;
            // getUserInfo later replaces these same entries.
            SPUtil.Instance().putString("userInfoJson", userInfoBean.toString());
            SPUtil.Instance().putString("username", userInfoBean.getUsername());
            AccountManager.newInstance().setBean(userInfoBean);
            //把用户信息保存到新框架
            AccountManager.newInstance().initModuleUser(userInfoBean);

            // The event is posted before the fuller user info arrives, so subscribers first see
            // the record built from the check response.
            EventBus.getDefault().post(new LoginCompleteEvent());
            OralApplication.setUserid(bean10009.getUid() + "");
            //获取用户信息
            String sign = MD5.getMD5ofStr("20001" + bean10009.getUid() + "YOUR_APP_SECRET");
            presenter.getUserInfo("android", "json", "000", "20001",
                    bean10009.getUid() + "", bean10009.getUid() + "", sign);
        }
    }

    @Override
    public void getUserInfo(UserInfoResponse userInfoBean, String userId) {
        Timber.d("获取用户数据成功");
        //保存用户信息
        LoginResponse userInfoBean0 = new LoginResponse();
        // userId comes back from the presenter as a string and is parsed to int; Iyubi fills
        // amount and middle_url fills the image source.
        userInfoBean0.setUid(Integer.parseInt(userId));
        userInfoBean0.setExpireTime(userInfoBean.getExpireTime() + "");
        userInfoBean0.setMoney(userInfoBean.getMoney());
        userInfoBean0.setAmount(userInfoBean.getIyubi());
        userInfoBean0.setMobile(userInfoBean.getMobile());
        userInfoBean0.setVipStatus(userInfoBean.getVipStatus());
        userInfoBean0.setImgSrc(userInfoBean.getMiddle_url());
        userInfoBean0.setUsername(userInfoBean.getUsername());

        SPUtil.Instance().putString("userInfoJson", userInfoBean0.toString());
        SPUtil.Instance().putString("username", userInfoBean0.getUsername());
        AccountManager.newInstance().setBean(userInfoBean0);
        //把用户信息保存到新框架
        AccountManager.newInstance().initModuleUser(userInfoBean0);
        // On the login path the screen closes only here, after the fuller record is saved.
        finish();
    }

}
