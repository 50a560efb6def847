/*
 * Lets the signed-in user pick one of five coin packages and passes the order to PayOrderActivity.
 * The balance label is filled from the cached user on creation and refreshed from the user info
 * service on every resume. It is updated again whenever an EventBus UserInfoUpdateEvent reports an
 * amount change. Each click builds one intent carrying a fresh trade number and the tapped
 * package's price, amount and description.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.IyuUserManager;
import com.iyuba.module.user.UserInfoUpdateEvent;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyIyubiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the five package buttons; onClick compares the clicked view against them by
     * identity to decide which package was chosen.
     */
    private LinearLayout iv_buy1, iv_buy2, iv_buy3, iv_buy4, iv_buy5;
    TextView mTxtIyubi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_iyubi);

        mTxtIyubi = findViewById(R.id.txt_iyubi);

        // Registered here so onEvent receives balance changes; the unregister in onDestroy keeps
        // the bus from holding this finished activity.
        EventBus.getDefault().register(this);
        setBackListener();
        setProgressBarVisibility(true);

        String title = getIntent().getStringExtra("title");
        mTitle.setText(title);
        initView();
    }

    private void initView() {
        iv_buy1 = (LinearLayout) findViewById(R.id.iv_buy1);
        iv_buy2 = (LinearLayout) findViewById(R.id.iv_buy2);
        iv_buy3 = (LinearLayout) findViewById(R.id.iv_buy3);
        iv_buy4 = (LinearLayout) findViewById(R.id.iv_buy4);
        iv_buy5 = (LinearLayout) findViewById(R.id.iv_buy5);
        iv_buy1.setOnClickListener(this);
        iv_buy2.setOnClickListener(this);
        iv_buy3.setOnClickListener(this);
        iv_buy4.setOnClickListener(this);
        iv_buy5.setOnClickListener(this);
        // Shows the cached balance at once, before the network refresh started in onResume comes
        // back.
        mTxtIyubi.setText(IyuUserManager.getInstance().getCurrentUser().iyubiAmount + "爱语币");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs on every resume, the balance is refreshed when the user comes
        // back from the payment screen.
        getUserInfo();
    }


    private void getUserInfo() {
        // Parameters are appended directly after the base URL, so Constant.USERINFO_URL must
        // already end with the separator before the first parameter.
        StringBuilder url = new StringBuilder(Constant.USERINFO_URL);
        // sign = MD5(protocol + userId + key)
        url.append("platform=android&format=json&appid=YOUR_APP_ID&protocol=20001&id=")
                .append(AccountManager.newInstance().getUserId())
                .append("&myid=")
                .append(AccountManager.newInstance().getUserId())
                .append("&sign=")
                .append(MD5.getMD5ofStr("20001" + AccountManager.newInstance().getUserId() + "YOUR_SIGN_KEY"));
        HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .getUserInfo(url.toString())
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, final Response<UserInfoResponse> response) {
                        // An empty body is ignored, so the balance shown earlier stays.
                        if (response.body() == null) {
                            return;
                        }
                        // Only result code 201 updates the label; any other code is dropped
                        // silently.
                        if ("201".equals(response.body().result)) {
                            // Posts the label change to the UI thread, so the view is touched
                            // there whatever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTxtIyubi.setText(response.body().iyubi + " 爱语币");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // These fields are common to every package; the branches below add the price in yuan, the
        // coin amount and the body text.
        intent.putExtra("isIyubi", true);
        intent.putExtra("productID", "1");
        intent.setClass(this, PayOrderActivity.class);
        intent.putExtra("out_trade_no", getOutTradeNo());
        intent.putExtra("subject", "爱语币");// 商品名称
        // For example, the first package sends price 19.9 and amount 210.
        if (v == iv_buy1) {
            intent.putExtra("price", "19.9");
            intent.putExtra("amount", "210"); // 这里是数量
            intent.putExtra("body", "花费19.9元购买爱语币");
        } else if (v == iv_buy2) {
            intent.putExtra("body", "花费59.9元购买爱语币");
            intent.putExtra("price", "59.9");
            intent.putExtra("amount", "650");
        } else if (v == iv_buy3) {
            intent.putExtra("body", "花费99.9元购买爱语币");
            intent.putExtra("price", "99.9");
            intent.putExtra("amount", "1100");
        } else if (v == iv_buy4) {
            intent.putExtra("body", "花费599元购买爱语币");
            intent.putExtra("price", "599");
            intent.putExtra("amount", "6600");
        } else if (v == iv_buy5) {
            intent.putExtra("body", "花费999元购买爱语币");
            intent.putExtra("price", "999");
            intent.putExtra("amount", "12000");
        }
        startActivity(intent);
    }

    /**
     * Builds an order number from a month-day-hour-minute-second stamp followed by the absolute
     * value of a random int, cut to 15 characters. At 03-07 14:05:09 with a random value of
     * 123456789, the joined string 0307140509123456789 becomes 030714050912345.
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        // The stamp is always 10 characters, so at most 5 random digits remain; Math.min keeps
        // shorter results whole.
        key = key.substring(0, Math.min(15, key.length()));
        return key;
    }

    /**
     * MAIN thread mode lets the handler set the label directly; events without amountChange leave
     * it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event){
        if(event.amountChange){
            mTxtIyubi.setText(IyuUserManager.getInstance().getCurrentUser().iyubiAmount + "爱语币");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
