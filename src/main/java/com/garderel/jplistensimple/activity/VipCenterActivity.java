/*
 * Runs the membership purchase screen: three tabs of paid plans, each with month options, a user
 * header showing avatar, name and membership expiry, and a popup of support contacts. onCreate
 * binds the views, builds the tabs, fills the header through initData and starts an async fetch of
 * the contact numbers. Each purchase button checks login, maps the checked option to a type and
 * month count, prices it with getMoney and opens the payment screen. A payment result arriving
 * through onNewIntent, every onResume while logged in, and a LoginCompleteEvent all end in
 * initData. The first two go through the presenter, whose getUserInfo callback stores the account
 * first.
 */
package com.garderel.jplistensimple.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.MyGridAdapter;
import com.garderel.jplistensimple.entity.GeneralResponce;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.ServerQQ;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.presenter.VipCenterPresenter;
import com.garderel.jplistensimple.mvp.view.VipCenterContract;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Util;
import com.garderel.jplistensimple.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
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

import timber.log.Timber;

/**
 * Acts as the view half of the VipCenterContract: the presenter reports back through toast and
 * getUserInfo, while showLoading and hideLoading have empty bodies here.
 */
public class VipCenterActivity extends AppCompatActivity implements VipCenterContract.VipCenterView{

    /**
     * APP_ID is sent with both the user-info request and the contact request; SIGN_KEY only feeds
     * the MD5 signature and is never passed as a request field itself.
     */
    private static final String APP_ID = "YOUR_APP_ID";
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private TabHost tabhost;
    TextView txt_viphint;
    TextView buy_iyubi;
    private TextView state;
    // 内容显示
    private TextView localVip;

    Button btn_buy_gold;
    Button btn_buy_local;
    Button btn_buy_all;
    private TextView name;

    // 返回按钮
    private ImageView backBtn;
    private Context mContext;
    private CircleImageView civ_photo;
    private MyGridView gv_tequan;
    private PopupWindow popupWindow;
    private String username;
    /**
     * Contact numbers shown in the support popup; they hold these defaults until
     * requestMessageQQData's response replaces all three with the first server entry.
     */
    private String mEditerQQ = "100000001";
    private String mTechnologyQQ = "100000002";
    private String mManagerQQ = "100000003";
    /**
     * Holds the price of the most recent buyVip call; each purchase overwrites it before it is put
     * in the intent.
     */
    private double price;
    /**
     * One set of month options per tab; the buy methods test them in a fixed order, so the first
     * checked option in that order decides the month count.
     */
    RadioButton rb_all_vip_1;
    RadioButton rb_all_vip_6;
    RadioButton rb_all_vip_12;
    RadioButton rb_all_vip_36;
    RadioButton rb_local_vip_1;
    RadioButton rb_local_vip_6;
    RadioButton rb_local_vip_12;
    RadioButton rb_local_vip_36;
    RadioButton rb_gold_vip_1;
    RadioButton rb_gold_vip_3;
    RadioButton rb_gold_vip_6;
    RadioButton rb_gold_vip_12;

    ImageView img_vip_hint;

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout; it binds
     * the option buttons and header views and routes each button to its purchase or login method.
     */
    private void initView() {
        rb_all_vip_1 = findViewById(R.id.rb_all_vip_1);
        rb_all_vip_6 = findViewById(R.id.rb_all_vip_6);
        rb_all_vip_12 = findViewById(R.id.rb_all_vip_12);
        rb_all_vip_36 = findViewById(R.id.rb_all_vip_36);
        rb_local_vip_1 = findViewById(R.id.rb_local_vip_1);
        rb_local_vip_6 = findViewById(R.id.rb_local_vip_6);
        rb_local_vip_12 = findViewById(R.id.rb_local_vip_12);
        rb_local_vip_36 = findViewById(R.id.rb_local_vip_36);
        rb_gold_vip_1 = findViewById(R.id.rb_gold_vip_1);
        rb_gold_vip_3 = findViewById(R.id.rb_gold_vip_3);
        rb_gold_vip_6 = findViewById(R.id.rb_gold_vip_6);
        rb_gold_vip_12 = findViewById(R.id.rb_gold_vip_12);
        img_vip_hint = findViewById(R.id.img_vip_hint);
        btn_buy_gold = findViewById(R.id.btn_buy_gold);
        txt_viphint = findViewById(R.id.txt_viphint);
        buy_iyubi = findViewById(R.id.buy_iyubi);
        btn_buy_local = findViewById(R.id.btn_buy_local);
        civ_photo = findViewById(R.id.img);
        name = findViewById(R.id.buy_username);
        state = findViewById(R.id.buy_state);
        btn_buy_all = findViewById(R.id.btn_buy_all);
        btn_buy_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyGoldVip();
            }
        });

        txt_viphint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyHint();
            }
        });

        btn_buy_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyLocalVip();
            }
        });

        btn_buy_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyAllVip();
            }
        });

        buy_iyubi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyIyubi();
            }
        });

        civ_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login1();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Attached here and detached in onDestroy; its results come back through the VipCenterView
        // methods at the end of this class.
        vipCenterPresenter = new VipCenterPresenter();
        vipCenterPresenter.attchView(this);

        setContentView(R.layout.activity_vip_center);
        initView();
        // Must be assigned before init(), because composeLayout and MyGridAdapter both use
        // mContext; initView does not read it.
        mContext = this;
        backBtn = findViewById(R.id.button_back);
        backBtn.setOnClickListener(view -> finish());
        // Registration lets onEvent receive LoginCompleteEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // 初始化界面
        init();
        // Needs initView to have run first, since it checks the option buttons and writes to the
        // header views.
        initData();
        // Asynchronous: the popup built later by messageServer shows whatever contact numbers have
        // arrived by then.
        requestMessageQQData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 支付后回到本页时确认支付结果
        Bundle bundle = intent.getExtras();
        // The payment flow returns here with a pay_status extra; the confirmation dialog opens
        // only when it is true, and a missing extra counts as false.
        if (null != bundle) {
            boolean pay_success = bundle.getBoolean("pay_status", false);
            if (pay_success) {

                new AlertDialog.Builder(this).setTitle("提示").setMessage("是否支付成功？")
                        .setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 请求签名：MD5(协议号 + 用户id + 密钥)
                                String sign = MD5.getMD5ofStr("20001" + AccountManager.newInstance().getUserId() + SIGN_KEY);
                                // Same request as in onResume; its result returns through
                                // getUserInfo, which saves the account and redraws the header with
                                // the new expiry.
                                vipCenterPresenter.getUserInfo(
                                        "android", "json", APP_ID, "20001", "" + AccountManager.newInstance().getUserId(), "" + AccountManager.newInstance().getUserId(), sign);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 用户权限
        if (AccountManager.newInstance().isLogin()) {
            String sign = MD5.getMD5ofStr("20001" + AccountManager.newInstance().getUserId() + SIGN_KEY);
            vipCenterPresenter.getUserInfo(
                    "android", "json", APP_ID, "20001", "" + AccountManager.newInstance().getUserId(), "" + AccountManager.newInstance().getUserId(), sign);
        }
    }

    /**
     * 初始化内容
     */
    private void init() {
        // 默认主页
        tabhost = findViewById(R.id.tabhost);
        localVip = findViewById(R.id.view2);
        TextView vip_gold = findViewById(R.id.view3);
        // A TabHost taken from a layout by id must be set up before tabs are added, or addTab
        // fails.
        tabhost.setup();
        tabhost.setFocusable(false);

        // Each indicator comes from composeLayout; setContent points at a container already in
        // this layout, so the tabs only switch visibility.
        TabHost.TabSpec tab1 = tabhost.newTabSpec("tab1").setIndicator(composeLayout("全站VIP", "（不含微课）", R.mipmap.ic_vip_allapp)).setContent(R.id.ll_tab1);
        TabHost.TabSpec tab2 = tabhost.newTabSpec("tab2").setIndicator(composeLayout("本应用VIP", "（不含微课）", R.mipmap.ic_vip_forever)).setContent(R.id.ll_tab2);
        TabHost.TabSpec tab3 = tabhost.newTabSpec("tab3").setIndicator(composeLayout("黄金VIP", "（全部微课）", R.mipmap.ic_vip_gold)).setContent(R.id.ll_tab3);
        tabhost.addTab(tab1);
        tabhost.addTab(tab2);
        tabhost.addTab(tab3);

        // 设置权限介绍gv点击事件
        gv_tequan = findViewById(R.id.gv_tequan);
        // Tapping a grid cell shows the adapter's hint text for that position in a dialog whose
        // only button just closes it.
        gv_tequan.setFocusable(false);
        final MyGridAdapter adapter = new MyGridAdapter(mContext);
        gv_tequan.setAdapter(adapter);
        gv_tequan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String hint = adapter.getHint(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(hint);
                builder.setTitle("权限介绍");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                    }
                });
                builder.create().show();
            }
        });

        localVip.setText("1. 免费用户单词可以闯1关，本应用VIP用户可以闯所有的单词关卡;\n" +
                "2. 本应用VIP应用内无广告，给您一个安静高效的学习空间;\n" +
                "3. VIP用户可享受语音调速功能;\n" +
                "4. 普通用户下载每篇新闻视频花费20积分，VIP用户享受高速无限制下载;\n" +
                "5. 普通用户每篇新闻视频导出PDF花费20积分，VIP用户享受免费导出PDF权限;\n" +
                "6. 普通用户可以免费评测3句，VIP会员可以全部评测;\n" +
                "7. 会员可以在口语秀使用保存视频到相册功能;\n" +
                "注：本应用VIP仅限本Android应用使用。");

        vip_gold.setText("1. 免费送日语真题书+核心词汇书(PDF版)；\n" +
                "2. 新标准日本语初、中、高级，日语N1、N2、N3词汇、听力、语法、阅读等考试专项精讲的所有微课全部免费学习；\n" +
                "3. 尊享个性化学习：历年真题解析一键详解；\n" +
                "4. 享受全站VIP特权；");

        // Opens the third tab when the "from" extra equals "imooc", otherwise the second. The
        // highlight is set here directly because the change listener is attached afterwards and
        // does not fire for this first selection.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from")) && ("imooc").equals(getIntent().getStringExtra("from"))) {
            tabhost.getTabWidget().getChildAt(2).setBackgroundColor((0x80fdda94));
            tabhost.setCurrentTab(2);
        } else {
            tabhost.getTabWidget().getChildAt(1).setBackgroundColor((0x80fdda94));
            tabhost.setCurrentTab(1);
        }

        // Keeps exactly one indicator highlighted: the selected tab gets the highlight color and
        // the other two get a fully transparent color. Switching to "tab1", for example, colors
        // child 0 and clears children 1 and 2.
        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                Log.e("tabid", tabId);
                switch (tabId) {
                    case "tab1":
                        tabhost.getTabWidget().getChildAt(0).setBackgroundColor((0x80fdda94));
                        tabhost.getTabWidget().getChildAt(1).setBackgroundColor(0x00ffffff);
                        tabhost.getTabWidget().getChildAt(2).setBackgroundColor(0x00ffffff);
                        break;
                    case "tab2":
                        tabhost.getTabWidget().getChildAt(0).setBackgroundColor(0x00ffffff);
                        tabhost.getTabWidget().getChildAt(1).setBackgroundColor((0x80fdda94));
                        tabhost.getTabWidget().getChildAt(2).setBackgroundColor(0x00ffffff);
                        break;
                    case "tab3":
                        tabhost.getTabWidget().getChildAt(0).setBackgroundColor(0x00ffffff);
                        tabhost.getTabWidget().getChildAt(1).setBackgroundColor(0x00ffffff);
                        tabhost.getTabWidget().getChildAt(2).setBackgroundColor((0x80fdda94));
                        break;
                }
            }
        });
    }

    /**
     * 生成标签页的指示视图：图片、标题和提示
     */
    public View composeLayout(String title, String content, int image) {
        // Inflated with a null parent; the tab widget applies its own layout parameters when the
        // indicator is added.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
        // 图片
        ImageView imageView = layout.findViewById(R.id.iv_item);
        // tab text
        TextView textView = layout.findViewById(R.id.tv_item);
        // tab text
        TextView textContent = layout.findViewById(R.id.tv_item_hint);
        // 设置图片、内容
        imageView.setImageResource(image);
        textView.setText(title);
        textContent.setText(content);
        return layout;
    }

    /**
     * Prices the plan with getMoney and passes month, vipType, price and a subject and body text
     * to the payment screen. For example, buyVip(0, 3) gets 288.0 from getMoney and sends price
     * "288.0" with the gold subject.
     */
    private void buyVip(int type,int month) {
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        price = getMoney(type, month);
        intent.putExtra("month", month);
        intent.putExtra("vipType", type);
        // The price travels as a string, so a double such as 199 arrives as "199.0".
        intent.putExtra("price", price + "");
        switch (type) {
            case 1:
                intent.putExtra("subject", "全站vip");
                intent.putExtra("body", "花费" + price + "元购买全站vip");
                break;
            case 2:
                    if (month == 0) {
                        intent.putExtra("subject", "永久vip");
                    } else {
                        intent.putExtra("subject", "本应用vip");
                    }
                intent.putExtra("body", "花费" + price + "元购买本应用vip");
                break;
            case 0:
                intent.putExtra("subject", "黄金会员");
                intent.putExtra("body", "爱日语-花费" + price + "元购买爱日语黄金会员");
                break;
        }
        startActivity(intent);
    }

    /**
     * 购买黄金VIP
     */
    void buyGoldVip() {
        // Logged-out users get a LoginEventbus post instead of a purchase; the same gate opens
        // every purchase method.
        if (!isLoginIn()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        // If none of the four options is checked, a toast asks for a choice and nothing is opened.
        if (rb_gold_vip_1.isChecked()) {
            buyVip(0, 1);
        } else if (rb_gold_vip_3.isChecked()) {
            buyVip(0, 3);
        } else if (rb_gold_vip_6.isChecked()) {
            buyVip(0, 6);
        } else if (rb_gold_vip_12.isChecked()) {
            buyVip(0, 12);
        } else {
            ToastUtil.showToast(mContext, "请选择购买VIP类型");
        }
    }

    /**
     * 复制公众号
     */
    void copyHint(){
        ClipboardManager clipboardManager = (ClipboardManager)(mContext.getSystemService(Context.CLIPBOARD_SERVICE));
        // Puts a fixed plain-text string on the clipboard with a null label, then tells the user
        // it was copied.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null,"AI日本語"));
        ToastUtil.showToast(mContext,"公众号已复制，赶快关注微信公众号领会员啦！");
    }

    /**
     * 购买本应用VIP
     */
    void buyLocalVip() {
        if (!isLoginIn()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        if (rb_local_vip_1.isChecked()) {
            buyVip(2, 1);
        } else if (rb_local_vip_6.isChecked()) {
            buyVip(2, 6);
        } else if (rb_local_vip_12.isChecked()) {
            buyVip(2, 12);
        } else if (rb_local_vip_36.isChecked()) {
            buyVip(2, 36);
        } else {
            ToastUtil.showToast(mContext, "请选择购买VIP类型");
        }
    }

    /**
     * 购买全网VIP
     */
    void buyAllVip() {
        if (!isLoginIn()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        if (rb_all_vip_1.isChecked()) {
            buyVip(1, 1);
        } else if (rb_all_vip_6.isChecked()) {
            buyVip(1, 6);
        } else if (rb_all_vip_12.isChecked()) {
            buyVip(1, 12);
        } else if (rb_all_vip_36.isChecked()) {
            buyVip(1, 36);
        } else {
            ToastUtil.showToast(mContext, "请选择购买VIP类型");
        }
    }

    /**
     * 购买爱语币
     */
    void buyIyubi() {
        // Same login gate as the plan purchases; this opens the coin purchase screen with its
        // title passed as an extra.
        if (!isLoginIn()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        // 当前界面购买
        Intent intent = new Intent();
        intent.setClass(mContext, BuyIyubiActivity.class);
        intent.putExtra("title", "购买爱语币");
        startActivity(intent);
    }

    /**
     * 未登录时发起登录
     */
    void login() {
        // Does nothing for a logged-in user; otherwise it posts LoginEventbus, and the login
        // itself is left to whichever subscriber handles that event.
        if (AccountManager.newInstance().isLogin())
            return;
        else
            EventBus.getDefault().post(new LoginEventbus());
    }

    /**
     * Same behavior as login(), bound to the status text instead of the avatar.
     */
    void login1() {
        if (AccountManager.newInstance().isLogin())
            return;
        else
            EventBus.getDefault().post(new LoginEventbus());
    }

    /**
     * Returns the account manager's isLogin result unchanged.
     */
    private boolean isLoginIn() {
        boolean flag = false;
        if (AccountManager.newInstance().isLogin()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 初始化页面
     */
    private void initData() {
        // Re-checks the one-month option on every tab each time this runs, which includes after
        // login and after every user-info refresh.
        rb_all_vip_1.setChecked(true);
        rb_local_vip_1.setChecked(true);
        rb_gold_vip_1.setChecked(true);
        if (AccountManager.newInstance().isLogin()) {
            // The avatar URL is built from the user id, and both Glide caches are skipped so that
            // a changed avatar shows on the next refresh.
            String url = "http://api.example/v2/api?protocol=10005&size=big&uid=" + AccountManager.newInstance().getUserId();
            Glide.with(mContext).load(url).placeholder(R.mipmap.ic_elvator).error(R.mipmap.ic_elvator).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(civ_photo);
            username = AccountManager.newInstance().getUserName();
            name.setVisibility(View.VISIBLE);
            name.setText(username);

            // Members see the hint image and their expiry text from parseVipTime; others see the
            // not-a-member string.
            if (AccountManager.newInstance().isVip()) {
                img_vip_hint.setVisibility(View.VISIBLE);
                state.setText(parseVipTime(AccountManager.newInstance().getExpireTime()));
            } else {
                img_vip_hint.setVisibility(View.GONE);
                state.setText(R.string.person_not_vip);
            }
        } else {
            // Logged-out state: default avatar, no name or hint, and a login prompt in the status
            // text, which login1 handles when tapped.
            Glide.with(mContext).load(R.mipmap.ic_elvator).into(civ_photo);
            img_vip_hint.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            state.setText("请登录");
        }
    }

    /**
     * 生成单号
     *
     * @return
     */
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        key = key.substring(0, 15);
        return key;
    }

    /**
     * 设置个人中心vip时间
     *
     * @param vipTime
     */
    private String parseVipTime(String vipTime) {
        // vipTime must be a decimal count of seconds, as Long.parseLong requires. A negative value
        // yields the lifetime label.
        long millisecondTime = Long.parseLong(vipTime);
        SimpleDateFormat dateFormat;
        String timeStamp = "";

        if (millisecondTime >= 0) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                // The cutoff is parsed in milliseconds and divided by 1000 so both sides are
                // seconds. A value at or below it is multiplied back to milliseconds and shown as
                // yyyy-MM-dd; a larger value yields the lifetime label.
                if (millisecondTime <= dateFormat.parse("2099-01-01").getTime() / 1000) {
                    timeStamp = dateFormat.format(new Date(millisecondTime * 1000));
                } else {
                    timeStamp = "终身VIP";
                }
            } catch (ParseException e) {
                // If the cutoff string fails to parse, the caller gets an empty string instead of
                // a date.
                timeStamp = "";
                e.printStackTrace();
            }
        } else {
            timeStamp = "终身VIP";
        }

        return timeStamp;
    }

    /**
     * 请求客服QQ数据
     */
    private void requestMessageQQData() {

        HttpRetrofitManager.getInstance().getRetrofitService()
                .getServerQQ(Constant.GET_SERVER_QQ, APP_ID).enqueue(new Callback<GeneralResponce<ServerQQ>>() {
            @Override
            public void onResponse(Call<GeneralResponce<ServerQQ>> call, Response<GeneralResponce<ServerQQ>> response) {

                // Only the first entry of the data list is used; an empty list or a failed request
                // leaves the current numbers in place.
                if (response.isSuccessful() && response.body().getData().size() > 0) {

                    mEditerQQ = response.body().getData().get(0).getEditor();
                    mTechnologyQQ = response.body().getData().get(0).getTechnician();
                    mManagerQQ = response.body().getData().get(0).getManager();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponce<ServerQQ>> call, Throwable t) {

            }
        });
    }

    /**
     * 处理客服
     */
    public void messageServer(View v) {
        // Builds a fresh popup on each call, anchored under the view v that was passed in; the
        // numbers shown are the ones held at that moment.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_list_view, null);
        popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        // Dismissal by any route restores full window brightness, undoing the dimming applied when
        // the popup is shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPopupBG(1f);
            }
        });
        /**
         * 跳转编辑QQ
         */
        TextView editerQqTextView = view.findViewById(R.id.txtEditer);
        editerQqTextView.setText("编辑qq：" + mEditerQQ);
        editerQqTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row opens a chat with its current number and then closes the popup, which
                // in turn triggers the brightness restore.
                Util.startQQ(mContext, mEditerQQ);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        /**
         * 跳转技术QQ
         */
        TextView technologyQqTextView = view.findViewById(R.id.txtTechnolegy);
        technologyQqTextView.setText("技术qq：" + mTechnologyQQ);
        technologyQqTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startQQ(mContext, mTechnologyQQ);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        /**
         * 跳转管理QQ
         */
        TextView managerQqTextView = view.findViewById(R.id.txtManager);
        managerQqTextView.setText("投诉qq：" + mManagerQQ);
        managerQqTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startQQ(mContext, mManagerQQ);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //点击外部关闭
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);
        // Dims the screen behind the popup to 60 percent opacity once it is shown.
        setPopupBG(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param value
     */
    public void setPopupBG(float value) {
        // Changes the alpha of the whole activity window: 0.6f dims it while the popup is open and
        // 1f restores it.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();   //获取窗口参数
            lp.alpha = value; 		  //设置背景透明度
            window.setAttributes(lp);
        }
    }

    /**
     * 运行指定qq联系对象
     *
     * @param qq
     */
    private void gotoQQSpecialUser(String qq) {
        if (CommonUtils.isSpecialApplInstalled(this, "com.tencent.mobileqq")) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1&src_type=web&web_src=oicqzone.com";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(this, "暂未安装QQ", Toast.LENGTH_SHORT).show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCompleteEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and detaches the presenter so neither calls back into this
        // finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (vipCenterPresenter != null)
            vipCenterPresenter.detachView();
    }

    @Override
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getUserInfo(UserInfoResponse userInfoResponse,String uid) {
        Timber.d("获取用户数据成功");

        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setUid(Integer.parseInt(uid));
        loginResponse.setExpireTime(userInfoResponse.getExpireTime()+"");
        loginResponse.setMoney(userInfoResponse.getMoney());
        loginResponse.setAmount(userInfoResponse.getIyubi());
        loginResponse.setMobile(userInfoResponse.getMobile());
        loginResponse.setVipStatus(userInfoResponse.getVipStatus());
        loginResponse.setImgSrc(userInfoResponse.getMiddle_url());
        loginResponse.setUsername(userInfoResponse.getUsername());

        AccountManager.newInstance().setBean(loginResponse);
        AccountManager.newInstance().initModuleUser(loginResponse);
        initData();

    }

    /**
     * Created in onCreate; the null check in onDestroy guards the detach call.
     */
    private VipCenterPresenter vipCenterPresenter;

    /**
     * vipType 0:黄金会员 1:全站vip 2:此应用vip month 1:一月vip 3：三个月vip 6：六个月vip  12：一年vip 36：三年vip
     *
     * @param type
     * @param month
     * @return
     */
    public double getMoney(int type, int month) {
        // Prices each plan type by month count: 0 is gold, 1 is site-wide and 2 is this app. Any
        // month not listed for a type leaves the price at 0. For example, getMoney(0, 6) returns
        // 518, while getMoney(1, 3) returns 0 because the site-wide table has no 3-month entry.
        double priceMoney = 0;
        switch (type) {
            case 0:
                switch (month) {
                    case 1:
                        priceMoney = 98;
                        break;
                    case 3:
                        priceMoney = 288;
                        break;
                    case 6:
                        priceMoney = 518;
                        break;
                    case 12:
                        priceMoney = 998;
                        break;
                }
                break;
            case 1:
                switch (month) {
                    case 1:
                        priceMoney = 50;
                        break;
                    case 6:
                        priceMoney = 199;
                        break;
                    case 12:
                        priceMoney = 298;
                        break;
                    case 36:
                        priceMoney = 588;
                        break;
                }
                break;
            case 2:
                switch (month) {
                    case 1:
                        priceMoney = 30;
                        break;
                    case 6:
                        priceMoney = 69;
                        break;
                    case 12:
                        priceMoney = 99;
                        break;
                    case 36:
                        priceMoney = 199;
                        break;
                }
                break;
        }
        return priceMoney;
    }

}
