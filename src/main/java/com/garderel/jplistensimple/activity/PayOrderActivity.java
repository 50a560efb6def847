/*
 * Runs the checkout screen for a membership or purchase order. onCreate reads the price, product,
 * amount and text fields from the launching Intent, then initView wires up the wallet-deduction
 * link, the pay-method list and the submit button. Submitting picks WeChat or Alipay from the
 * PayWay selected in the adapter. The WeChat path builds a signed order URL, fetches prepay data
 * and hands a signed PayReq to the WeChat API. The Alipay path fetches a signed trade string, runs
 * PayTask on a worker thread and reports the raw result to the server. A confirmation dialog then
 * asks the presenter for fresh user info, which getUserInfo stores before closing the screen.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.iyuba.imooclib.IMooc;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.PayMethodAdapter;
import com.garderel.jplistensimple.entity.AliPaySignData;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.OrderGenerateWeiXinRequest;
import com.garderel.jplistensimple.entity.PayResult;
import com.garderel.jplistensimple.entity.PayWay;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.event.PayEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.bean.WxLoginBean;
import com.garderel.jplistensimple.mvp.presenter.WxLoginPresenter;
import com.garderel.jplistensimple.mvp.view.WxLoginContract;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.popup.DeductionPopup;
import com.garderel.jplistensimple.view.NoScrollListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 包月订单
 */

public class PayOrderActivity extends BaseActivity implements WxLoginContract.WxLoginView {
    private static final String TAG = "PayOrderActivity";
    private Context mContext;
    private NoScrollListView methodList;
    private Button payorder_submit_btn;
    private TextView payorder_username;
    private TextView payorder_rmb_amount;
    /**
     * Guards against a second submit. It is cleared on the first accepted tap and set back to true
     * as soon as a payment path starts, or when the missing-WeChat dialog is confirmed.
     */
    private boolean confirmMutex = true;
    private PayMethodAdapter methodAdapter;
    private String productId;
    private String price;
    /**
     * Read from the Intent with a default of 1. getProductId maps 2, 1 and 0 to fixed product ids
     * and any other value to "200". TYPE_GOLD, TYPE_ALL_APP and TYPE_THIS_APP below carry the same
     * 0 to 2 values.
     */
    private int vipType;
    public static final int TYPE_GOLD = 0;
    public static final int TYPE_ALL_APP = 1;
    public static final int TYPE_THIS_APP = 2;
    /**
     * Month count from the Intent, or -1 when the extra is absent. getAmount turns it into the
     * amount string sent with each order.
     */
    private int month;
    private String body;
    private String subject;
    /**
     * Order quantity string sent to both payment servers. In the membership flow it comes from
     * getAmount; when isIyubi is true it is taken verbatim from the Intent.
     */
    private String amount;
    private static final String Seller = "seller@vendor.example";
    /**
     * Kept so that getUserInfo can dismiss the confirmation dialog built in onEvent before
     * finishing.
     */
    private AlertDialog payAlertDialog;
    private boolean isGold = false;
    /**
     * Chooses how onCreate reads the Intent. False derives productId and amount from vipType and
     * month; true takes the productID and amount extras directly.
     */
    private boolean isIyubi = false;
    private TextView mWaitTv;
    private TextView buyvip_tv_deduction_text;
    private TextView buyvip_tv_deduction;
    private DeductionPopup deductionPopup;
    /**
     * Whole yuan chosen in the deduction popup. It is subtracted from price for the displayed
     * total and for the money field of both payment requests, and it is reset to 0 on cancel.
     */
    private int deductionMoney;
    private IWXAPI mWXAPI;
    /**
     * The same id registers the WeChat API in onCreate, goes into the order URL as weixinApp, and
     * becomes PayReq.appId, which is also part of the signed string.
     */
    private String mWeiXinKey;
    private WxLoginPresenter wxLoginPresenter;

    /**
     * Shows a dialog asking whether payment went through. It is reached from the event bus and
     * also from the Alipay worker with a null event; the body never reads the event. Confirming
     * calls the presenter with the current uid in two arguments and an MD5 over "20001", the uid
     * and a key. The reply arrives in getUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEventbus eventbus) {
        payAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否支付成功？")
                .setPositiveButton("支付成功", (di, which) -> {
                    String uid = AccountManager.newInstance().getUserId() + "";
                    wxLoginPresenter.getUserInfo("android",
                            "json",
                            "274",
                            "20001",
                            uid,
                            uid,
                            MD5.getMD5ofStr("20001" + uid + "YOUR_APP_KEY"));
                })
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the event-bus registration made in onCreate, then detaches the presenter that
        // onCreate attached.
        EventBus.getDefault().unregister(this);
        if (wxLoginPresenter != null) wxLoginPresenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyvip);
        // Registration must happen before any PayEventbus post meant for this screen.
        EventBus.getDefault().register(PayOrderActivity.this);
        wxLoginPresenter = new WxLoginPresenter();
        wxLoginPresenter.attchView(this);
        mContext = PayOrderActivity.this;
        Intent intent = getIntent();
        isIyubi = intent.getBooleanExtra("isIyubi", false);
        // The membership branch derives productId and amount; the other branch copies them
        // straight from the extras.
        if (!isIyubi) {
            price = intent.getStringExtra("price");
            // With the default of 1, a missing extra maps to product id "0".
            vipType = intent.getIntExtra("vipType", 1);//应用vip
            month = intent.getIntExtra("month", -1);
            subject = intent.getStringExtra("subject");
            body = intent.getStringExtra("body");
            // getProductId must run before the isGold check, because it is the call that sets
            // isGold for vipType 0.
            productId = getProductId();
            amount = getAmount(month);
            if (isGold) {
                // Returns at once unless the account is already a gold VIP; otherwise it only asks
                // AccountManager for the VIP status.
                showGoldVipHintDialog();
            }
        } else {
            price = intent.getStringExtra("price");
            productId = intent.getStringExtra("productID");
            amount = intent.getStringExtra("amount");
            subject = intent.getStringExtra("subject");
            body = intent.getStringExtra("body");
        }
        initView();
        setBackListener();
        mTitle.setText("支付");
        mWeiXinKey = "YOUR_WECHAT_APP_ID";
        // The WXAPI is created after initView. The submit listener calls isWXAppInstalled on it
        // only when the button is tapped, so it exists by then.
        mWXAPI = WXAPIFactory.createWXAPI(this, mWeiXinKey, true);
        mWXAPI.registerApp(mWeiXinKey);
    }

    /**
     * Maps vipType to a product id. 2 gives "10", 1 gives "0", and 0 gives "6" and marks the order
     * as gold. Any other value gives "200", which the Alipay path later treats as a single course
     * purchase.
     */
    private String getProductId() {
        String productId;
        if (vipType == 2) {
            productId = "10";
        } else if (vipType == 1) {
            productId = "0";
        } else if (vipType == 0) {
            productId = "6";
            isGold = true;
        } else {
            productId = "200";
        }
        return productId;
    }

    private void showGoldVipHintDialog() {
        if (!AccountManager.newInstance().isGoldVip()) return;
        AccountManager.newInstance().getVipStatus();
    }

    /**
     * Returns the month count as text: 12 gives "12", 0 gives "0" and a missing extra gives "-1".
     * The zero branch yields the same string as the plain conversion.
     */
    private String getAmount(int month) {
        return month == 0 ? "0" : month + "";
    }

    private void initView() {
        setBackListener();
        payorder_username = (TextView) findViewById(R.id.payorder_username_tv);
        payorder_username.setText(AccountManager.newInstance().getUserName());
        payorder_rmb_amount = (TextView) findViewById(R.id.payorder_rmb_amount_tv);
        payorder_rmb_amount.setText(price + "元");
        methodList = (NoScrollListView) findViewById(R.id.payorder_methods_lv);
        payorder_submit_btn = (Button) findViewById(R.id.payorder_submit_btn);
        mWaitTv = (TextView) findViewById(R.id.wait_tv);
        // Tapping a row stores its position in the adapter and redraws the list. The submit
        // handler later reads the chosen PayWay through getSelectionPosition.
        methodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                methodAdapter.setSelectionPosition(i);
                methodAdapter.notifyDataSetChanged();
            }
        });
        buyvip_tv_deduction_text = (TextView) findViewById(R.id.buyvip_tv_deduction_text);
        buyvip_tv_deduction = (TextView) findViewById(R.id.buyvip_tv_deduction);
        // Styles the wallet-deduction label as a blue underlined link. The tap itself is handled
        // by the view's own OnClickListener, not by a span.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String deductionText = "钱包抵扣";
        spannableStringBuilder.append(deductionText);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3b76f4")), 0, deductionText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, deductionText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        buyvip_tv_deduction.setMovementMethod(new LinkMovementMethod());
        buyvip_tv_deduction.setText(spannableStringBuilder);
        // The wallet balance is in cents, as money / 100f shows it in yuan. Below 100 cents a
        // toast shows the balance, so 57 gives "0.57". Otherwise the cap is half the price in
        // whole yuan, or the whole-yuan balance if that is smaller. For price "30", 2000 cents
        // exceeds 1500, so the cap is 15; with 800 cents the cap is 8.
        buyvip_tv_deduction.setOnClickListener(view -> {
            int money = AccountManager.newInstance().getMoney();
            DecimalFormat decimalFormat = new DecimalFormat("###.##");
            if (money < 100) {
                String moneyStr = decimalFormat.format(money / 100f);
                toast("您当前钱包金额为" + moneyStr + "元,不足以进行抵扣。");
            } else {
                float price50 = (float) (Float.parseFloat(price) * 0.5);
                int maxMoney;
                if (money > price50 * 100) {
                    maxMoney = (int) price50;
                } else {
                    maxMoney = money / 100;
                }
                // A cap of 0 comes from truncation. Price "1" with a 200-cent balance gives
                // price50 0.5, which truncates to 0, so no popup opens.
                if (maxMoney == 0) {
                    Toast.makeText(MyApplication.getInstance(), "无抵扣可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                initDeductionPopup(maxMoney);
            }
        });
        methodAdapter = new PayMethodAdapter(this);
        methodList.setAdapter(methodAdapter);
        // Requires login, then disables the button before checking confirmMutex. payType 0 goes to
        // WeChat, while 1 and any other value go to Alipay. An exception thrown while starting
        // Alipay opens the failure dialog.
        payorder_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountManager.newInstance().isLogin()) {
                    ToastUtil.showToast(mContext, "请登陆后再进行购买");
                    return;
                }
                butClick(false);
                if (confirmMutex) {
                    confirmMutex = false;
                    // Reads the PayWay at the adapter's selected position; its payMethod value
                    // picks the branch below.
                    int payType = ((PayWay) methodAdapter.getItem(methodAdapter.getSelectionPosition())).getPayMethod();
                    switch (payType) {
                        case 0: // wechat
                            // When WeChat is not installed, the button is re-enabled but
                            // confirmMutex stays false until the dialog's OK restores it. Taps
                            // made before that pass the login check but start nothing.
                            if (!mWXAPI.isWXAppInstalled()) {
                                butClick(true);
                                new AlertDialog.Builder(PayOrderActivity.this)
                                        .setTitle("提示")
                                        .setMessage("微信未安装无法使用微信支付!")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface di, int which) {
                                                confirmMutex = true;
                                                di.cancel();
                                            }
                                        }).show();
                                ToastUtil.showToast(mContext, "您还未安装微信客户端");
                                return;
                            } else {
                                payByWeiXin();
                            }
                            break;
                        case 1:
                            try {
                                payByAlipay2();
                            } catch (Exception e) {
                                payFailDialog();
                            }
                            break;
                        default:
                            try {
                                payByAlipay2();
                            } catch (Exception e) {
                                payFailDialog();
                            }
                            break;
                    }
                }
            }
        });
        // Only runs when the layout has this view. The text before the first 《 is gray; from 《 to
        // the end is a blue clickable span that opens the agreement page in MyWebActivity.
        // LinkMovementMethod lets the span receive taps.
        TextView textContract = findViewById(R.id.buyvip_tv_agreement);
        if (textContract != null) {
            String text = "点击支付即代表您已充分阅读并同意《会员服务协议》";
            SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
            spannableText.setSpan(new ForegroundColorSpan(Color.GRAY), 0, text.indexOf("《"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    MyWebActivity.startActivity(PayOrderActivity.this, "http://agreement.vendor.example:9001/api/vipServiceProtocol.jsp?company=1&type=app", "会员服务协议");
                }
            }, text.indexOf("《"), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#3b76f4")), text.indexOf("《"), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textContract.setMovementMethod(new LinkMovementMethod());
            textContract.setText(spannableText);
        }
    }

    /**
     * The popup and its callback are built once and reused; each call only updates the cap and
     * shows the popup. success stores the chosen yuan and shows the price minus it, so "30" minus
     * 10 displays "20.0元". cancel restores the original price and sets deductionMoney back to 0.
     */
    private void initDeductionPopup(int i) {
        if (deductionPopup == null) {
            deductionPopup = new DeductionPopup(this);
            deductionPopup.setOutSideDismiss(false);
            deductionPopup.setCallback(new DeductionPopup.Callback() {
                @Override
                public void success(int money) {
                    deductionMoney = money;
                    buyvip_tv_deduction_text.setVisibility(View.VISIBLE);
                    buyvip_tv_deduction_text.setText("钱包抵扣：" + deductionMoney + "元");
                    float vipMoney = Float.parseFloat(price) - deductionMoney;
                    payorder_rmb_amount.setText(vipMoney + "元");
                    deductionPopup.dismiss();
                }

                @Override
                public void cancel() {
                    buyvip_tv_deduction_text.setVisibility(View.GONE);
                    payorder_rmb_amount.setText(price + "元");
                    deductionMoney = 0;
                    deductionPopup.dismiss();
                }
            });
        }
        deductionPopup.setMaxMoney(i);
        deductionPopup.showPopupWindow();
    }

    /**
     * Posts the enable state to the UI thread, so network callbacks and the Alipay worker thread
     * can call it.
     */
    private void butClick(final boolean enable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                payorder_submit_btn.setEnabled(enable);
            }
        });
    }

    /**
     * Swaps the button for the waiting text, then asks the server for a signed Alipay trade
     * string. The request carries the uid, the daily code from generateCode, the price minus the
     * deduction, amount, productId and the URL-encoded body and subject. An encoding failure or a
     * bad price string propagates to the caller's catch, which opens payFailDialog.
     */
    private void payByAlipay2() throws Exception {
        mWaitTv.setVisibility(View.VISIBLE);
        payorder_submit_btn.setVisibility(View.GONE);
        // confirmMutex is restored at once; while the request is pending, the hidden button is
        // what blocks a repeat submit.
        confirmMutex = true;
        String vipNo = AccountManager.newInstance().getUserId() + "";
        String sign = generateCode(vipNo);
        // Price "30" with a deduction of 10 sends "20.0".
        String payMoney = String.valueOf(Float.parseFloat(price) - deductionMoney);
        HttpRetrofitManager
                .getInstance()
                .getRetrofitService()
                .getAliPaySign(
                        Constant.ALI_PAY_GET_SIGN,
                        "274",
                        vipNo,
                        sign,
                        payMoney,
                        amount,
                        productId,
                        URLEncoder.encode(body, "UTF-8"),
                        URLEncoder.encode(subject, "UTF-8")
                ).enqueue(new Callback<AliPaySignData>() {
            @Override
            public void onResponse(Call<AliPaySignData> call, Response<AliPaySignData> response) {

                // Payment starts only for a successful response whose message is exactly
                // "Success"; every other reply takes the else branch.
                if (response.isSuccessful() && response.body() != null && "Success".equals(response.body().getMessage())) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.payV2 blocks until the Alipay flow returns, which is why it
                            // runs on the thread started below rather than in this callback.
                            PayTask alipay = new PayTask(PayOrderActivity.this);
                            Map<String, String> result = alipay.payV2(response.body().getAlipayTradeStr(), true);
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            // For productId "200" with result status "9000", the course module is
                            // told about the purchase on the UI thread.
                            if (productId.equals("200") && resultStatus.equals("9000")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //单独购买课程
                                        IMooc.notifyCoursePurchased();
                                    }
                                });
                            }
                            // Whatever the status, the confirmation dialog opens and the raw
                            // result map is posted to the server.
                            runOnUiThread(() -> onEvent(null));
                            notifyPay(result.toString());

                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    butClick(true);
                    mWaitTv.setVisibility(View.GONE);
                    payorder_submit_btn.setVisibility(View.VISIBLE);
                    // When the server replied with a message, a total under 1 yuan gets a fixed
                    // minimum-amount toast instead of the server's message.
                    if (response.body() != null && response.body().getMessage() != null) {
                        if (Float.parseFloat(payMoney) < 1f) {
                            Toast.makeText(PayOrderActivity.this, "支付宝支付不能小于1元", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayOrderActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PayOrderActivity.this, "支付失败,请重新尝试，或者联系客服购买", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPaySignData> call, Throwable t) {
                butClick(true);
                mWaitTv.setVisibility(View.GONE);
                payorder_submit_btn.setVisibility(View.VISIBLE);
                Toast.makeText(PayOrderActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the toString of the Alipay result map to the notify endpoint. A "Success" msg
     * refreshes the account data, and any other non-null msg opens payFailDialog, which finishes
     * the screen. A failed call only restores the button and shows a toast.
     */
    private void notifyPay(String params) {
        butClick(true);
        HttpRetrofitManager
                .getInstance()
                .getRetrofitService()
                .notifyPay(Constant.NOTIFY_PAY, params)
                .enqueue(new Callback<AliPaySignData>() {
                    @Override
                    public void onResponse(Call<AliPaySignData> call, Response<AliPaySignData> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getMsg() != null) {
                                if ("Success".equals(response.body().getMsg())) {
                                    AccountManager.newInstance().refreshUserData(AccountManager.newInstance().getUserId() + "");
                                } else {
                                    payFailDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPaySignData> call, Throwable t) {
                        mWaitTv.setVisibility(View.GONE);
                        payorder_submit_btn.setVisibility(View.VISIBLE);
                        Toast.makeText(PayOrderActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Re-enables the button, refreshes account data and shows the failure dialog. However the
     * dialog is dismissed, its dismiss listener finishes the activity.
     */
    private void payFailDialog() {
        butClick(true);
        AccountManager.newInstance().refreshUserData(AccountManager.newInstance().getUserId() + "");
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("支付失败!  请重新尝试，或联系客服进行支付")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        }).show();
    }

    /**
     * Builds the full GET URL for the WeChat order. If the user is logged out or has uid 0, it
     * shows a toast, posts LoginEventbus, finishes the activity and returns an empty string, which
     * payByWeiXin passes on to the request.
     */
    private String getWeixinUrl() {
        if (!AccountManager.newInstance().isLogin() || AccountManager.newInstance().getUserId() == 0) {
            ToastUtil.showToast(mContext, "请先登录");
            EventBus.getDefault().post(new LoginEventbus());
            finish();
            return "";
        }
        String payMoney = String.valueOf(Float.parseFloat(price) - deductionMoney);
        StringBuilder builder = new StringBuilder();
        builder.append(Constant.WEIXIN_URL)
                .append("format=json")
                .append("&wxkey=YOUR_WX_KEY")
                .append("&appid=274")
                .append("&weixinApp=" + mWeiXinKey)
                .append("&uid=");
        // After the fixed prefix the query runs: uid, money, amount, productid, then a sign
        // computed over the same money and amount strings, then body.
        builder.append(AccountManager.newInstance().getUserId()).append("&");
        builder.append("money=" + payMoney).append("&");
        builder.append("amount=" + amount).append("&");
        builder.append("productid=" + productId).append("&");
        builder.append("sign=" + generateSign("274", AccountManager.newInstance().getUserId() + "", payMoney, amount)).append("&");
        try {
            // body is URL-encoded twice, so a space becomes "%2B" rather than "+".
            builder.append("body=" + URLEncoder.encode(URLEncoder.encode(body, "utf-8"), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return builder.toString();
    }

    /**
     * Returns the MD5 of appid, uid, money and amount joined with no separator, followed by
     * today's date as yyyyMMdd. For appid "274", uid "5", money "20.0" and amount "12", the hashed
     * string is "274520.012" plus the date, so the value changes at local midnight.
     */
    private static String generateSign(String appid, String uid, String money, String amount) {
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        builder.append(appid).append(uid).append(money).append(amount).append(sdf.format(System.currentTimeMillis()));
        return MD5.getMD5ofStr(builder.toString());
    }

    /**
     * Returns the MD5 of the uid, a fixed salt and the date as yyyy-MM-dd. This date format
     * differs from the one in generateSign.
     */
    private static String generateCode(String uid) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return MD5.getMD5ofStr(uid + "YOUR_CODE_SALT" + simpleDateFormat.format(System.currentTimeMillis()));
    }

    /**
     * Restores confirmMutex, builds the order URL and requests prepay data. On retcode 0 it fills
     * a PayReq from the reply, signs it with the reply's mchkey and sends it to WeChat; otherwise
     * validateOrderFail shows a toast and finishes the activity. The button is re-enabled after
     * either outcome and on network failure.
     */
    private void payByWeiXin() {
        confirmMutex = true;
        String url = getWeixinUrl();
        HttpRetrofitManager
                .getInstance()
                .getRetrofitService()
                .getPayWeixinInfo(url)
                .enqueue(new Callback<OrderGenerateWeiXinRequest>() {
                    @Override
                    public void onResponse(Call<OrderGenerateWeiXinRequest> call, Response<OrderGenerateWeiXinRequest> response) {
                        OrderGenerateWeiXinRequest request = response.body();
                        if (request != null && request.retcode == 0) {
                            Log.e(TAG, "OrderGenerateWeiXinRequest success!");
                            PayReq req = new PayReq();
                            req.appId = mWeiXinKey;
                            req.partnerId = request.partnerId;
                            req.prepayId = request.prepayId;
                            req.nonceStr = request.nonceStr;
                            req.timeStamp = request.timeStamp;
                            // A fixed package value that is also part of the signed string, so
                            // changing it changes the signature.
                            req.packageValue = "Sign=WXPay";
                            // extData carries productId along with the request.
                            req.extData = productId;
                            // 微信sign，MD5加密
                            req.sign = buildWeixinSign(req, request.mchkey);
                            mWXAPI.sendReq(req);
                        } else {
                            validateOrderFail();
                        }
                        butClick(true);
                    }

                    @Override
                    public void onFailure(Call<OrderGenerateWeiXinRequest> call, Throwable t) {
                        butClick(true);
                    }
                });
    }

    /**
     * Appends "&key=" and the merchant key to the field string and returns the upper-case MD5 hex.
     */
    private String buildWeixinSign(PayReq req, String mchKey) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(buildWeixinStringA(req));
        stringBuilder.append("&key=").append(mchKey);
        return MD5.getMD5ofStr(stringBuilder.toString()).toUpperCase();
    }

    /**
     * Fields appear in ascending key order, which the WeChat Pay signing scheme requires because
     * it sorts parameters by name. Reordering them yields a different hash.
     */
    private String buildWeixinStringA(PayReq req) {
        StringBuilder builder = new StringBuilder();
        builder.append("appid=").append(req.appId);
        builder.append("&noncestr=").append(req.nonceStr);
        builder.append("&package=").append(req.packageValue);
        builder.append("&partnerid=").append(req.partnerId);
        builder.append("&prepayid=").append(req.prepayId);
        builder.append("&timestamp=").append(req.timeStamp);
        return builder.toString();
    }

    private void validateOrderFail() {
        ToastUtil.showToast(mContext, "服务器正忙,请稍后再试!");
        finish();
    }

    /**
     * Left empty; this screen only acts on getUserInfo replies.
     */
    @Override
    public void getWxAppletToken(WxLoginBean bean) {

    }

    /**
     * Handles the reply to the request made from onEvent. It closes the confirmation dialog and
     * builds a LoginResponse with the uid parsed from desc and the fresh VIP status, expiry, name
     * and image URL. It then saves that as JSON under "userInfoJson", passes it to AccountManager
     * and the module users, and finishes.
     */
    @Override
    public void getUserInfo(UserInfoResponse bean, String desc) {
        if (payAlertDialog != null && payAlertDialog.isShowing()) {
            payAlertDialog.dismiss();
        }
        LoginResponse loginResponse = new LoginResponse();
        // desc must hold a decimal uid, or parseInt throws.
        loginResponse.setUid(Integer.parseInt(desc));
        loginResponse.setVipStatus(bean.getVipStatus());
        loginResponse.setExpireTime(bean.getExpireTime());
        loginResponse.setUsername(bean.getUsername());
        loginResponse.setImgSrc(bean.getMiddle_url());
        SPUtil.Instance().putString("userInfoJson", new Gson().toJson(loginResponse));
        AccountManager.newInstance().setBean(loginResponse);
        AccountManager.newInstance().initModuleUser(loginResponse);
        finish();
    }

    @Override
    public void getUidByToken(WxLoginBean bean) {

    }


    @Override
    public void showLoading(String desc) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows a short toast through the application context; the deduction click handler uses it for
     * the low-balance message.
     */
    @Override
    public void toast(String desc) {
        Toast.makeText(MyApplication.getInstance(), desc, Toast.LENGTH_SHORT).show();
    }
}
