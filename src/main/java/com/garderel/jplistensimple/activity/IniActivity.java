/*
 * Runs the launch screen. On first launch a consent dialog that cannot be dismissed must be
 * accepted before startInit runs, and the acceptance is stored so later launches go straight to
 * startInit. startInit sets up sharing and account data and may request a splash ad. Two seconds
 * later it shows the skip button and starts a one-second countdown on a background Timer. Timer
 * ticks and ad callbacks reach the main thread through the handler: message 9 redraws the
 * countdown, and message 8 opens MainActivity and finishes. Tapping through to the ad sets
 * isAdClick and stops the countdown, so coming back ends in message 8 instead.
 */
package com.garderel.jplistensimple.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.commonlibrary.CommonConstant;
import com.iyuba.imooclib.IMooc;
import com.iyuba.module.privacy.PrivacyInfoHelper;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.ShareInit;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.util.AdSplashUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.Web;

import java.util.Timer;
import java.util.TimerTask;

// 启动页：首次打开需同意用户协议和隐私政策，之后展示开屏广告并倒计时进入MainActivity
public class IniActivity extends AppCompatActivity {
    /**
     * Lowered by one on each timer tick. Message 9 shows it and leaves once it drops below 1. The
     * first tick comes after one second, so 5 becomes 4 at 1 s and reaches 0 at 5 s, when
     * MainActivity opens.
     */
    private int recLen = 5;//跳过倒计时提示5秒
    private MyApplication mApplication;
    private AdSplashUtil adSplashUtil;
    private Button btn_skip;
    private Context mContext;
    /**
     * A cancelled java.util.Timer can never schedule again. So every cancel here must be followed
     * by leaving the screen, through onResume, onActivityResult, the skip button or onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Non-null only once the countdown has been scheduled; the skip button and ad tap handlers
     * check it before cancelling the timer.
     */
    private TimerTask timerTask;
    private TextView init_tv_ad;
    private ImageView ivBase, ivAd;
    /**
     * Picture name handed over by the ad loader's loadLocal callback; LoadAdImage appends it to
     * the static host path after /dev/.
     */
    private String mPicPath;
    /**
     * Counts presses of 不同意; the second press finishes the activity.
     */
    private int rejectCount = 0;
    /**
     * Set once the user has gone to the ad or the skip button. onResume uses it to go to
     * MainActivity, and startTimerIniActivity uses it to skip scheduling the countdown.
     */
    private boolean isAdClick=false;
    /**
     * Bound to the main looper, so the Timer thread and the ad callbacks post messages here
     * instead of touching views directly.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Sent by loadLocal once the ad loader has a picture path.
                case 1:
                    LoadAdImage();
                    break;
                case 8:
                    // Returning from the ad page sends this from both onActivityResult and
                    // onResume; only the first one opens MainActivity.
                    if (isFinishing()) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.setClass(IniActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                // Sent on every tick from the Timer thread, and once from onActivityResult with
                // recLen forced to 0. For example, the tick that takes recLen from 1 to 0 shows
                // 跳过(0s), then cancels the timer and sends message 8.
                case 9:
                    btn_skip.setText("跳过(" + recLen + "s)");
                    if (recLen < 1) {
                        //跳转Main界面
                        timer.cancel();
                        handler.sendEmptyMessage(8);
                    }
                    break;
            }
            //如果消息被处理则返回true
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_ini);
        mContext = this;
        mApplication = (MyApplication) getApplication();
        initView();
        // Only the dialog's 同意 button writes this flag, so until it is pressed no sharing, account
        // or ad setup runs.
        if (SPUtil.Instance().loadBoolean("Is_Agree_Privacy")) {
            startInit();
        } else {
           showFirstOpenAlertDialog();
        }
    }

    private void initView() {
        init_tv_ad = findViewById(R.id.init_tv_ad);
        init_tv_ad.setVisibility(View.GONE);
        btn_skip = findViewById(R.id.btn_skip);
        btn_skip.setVisibility(View.GONE);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timerTask != null) {
                    timer.cancel();
                }
                isAdClick = true;
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        ivBase = findViewById(R.id.base);
        //默认占位图
        if (getResources().getString(R.string.my_app_name).equals("日语口语秀")){
            Glide.with(mContext).load(R.mipmap.init_pic4).into(ivBase);
        }else {
            Glide.with(mContext).load(R.mipmap.init_pic2).into(ivBase);
        }
        ivAd = findViewById(R.id.ad);
        //默认占位图
       if (getResources().getString(R.string.my_app_name).equals("日语口语秀")){
           ivAd.setImageResource(R.mipmap.init_pic3);
       }else {
           ivAd.setImageResource(R.mipmap.init_pic);
       }
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a fixed time cutoff an ad tap does nothing. After it, the tap marks the
                // ad as clicked and stops the countdown without opening anything itself.
                boolean sync = (System.currentTimeMillis() < 1680339727000L);
                if (sync) {
                    return;
                }
                isAdClick =true;
                if (timerTask != null) {
                    timer.cancel();
                }
            }
        });
    }

    private void startInit() {
        //初始化分享
        new ShareInit().initShare(mContext);
        initApplicationData();
        // Uses the same cutoff as the ad tap. Only after it is a splash ad requested; before it
        // IMooc is given an empty id and no ad is loaded.
        boolean showPrivacy = (System.currentTimeMillis() > 1680339727000L);
        if (showPrivacy) {
            aboutAD();
        } else {
            IMooc.setYoudaoId("");
        }
        // The skip button and countdown appear two seconds later, so the ad view is shown alone
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startTimerIniActivity();
            }
        },2000);

    }

    private void showFirstOpenAlertDialog() {
        SpannableString spannableString;
        String str = "1.为了更方便您使用我们的软件，我们会根据您使用具体功能时，申请必要的权限，如摄像头，存储权限等。\n2.使用本app需要您了解并同意用户协议及隐私权政策，点击同意即代表您已阅读并同意该协议。";
        String key_urlAgreement = "用户协议及隐私权政策";
        // Offset of the linked phrase inside str; both spans below are measured from it.
        int start = str.indexOf(key_urlAgreement);
        TextView textView = new TextView(this);
        textView.setPadding(30, 0, 30, 0);
        textView.setTextSize(15);
        spannableString = new SpannableString(str);
        String url_Agreement = CommonUtils.getUserAgreementUrl(mContext);
        ClickableSpan spanUA = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Intent intent =  Web.buildIntent(mContext, url_Agreement, "用户协议");
                startActivity(intent);
            }
        };
        String url_PrivacyPolicy= CommonUtils.getPrivacyPolicyUrl(mContext);
        ClickableSpan spanPP = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Intent intent =  Web.buildIntent(mContext, url_PrivacyPolicy, "隐私政策");
                startActivity(intent);
            }
        };
        spannableString.setSpan(spanUA, start, start + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//4是用户协议字数
        spannableString.setSpan(spanPP, start + 5, start + 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//跳过中间的“及”，覆盖隐私权政策5个字
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Not cancelable, so back and outside taps cannot dismiss it; only the two buttons close
        // it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("个人信息保护政策")
                .setView(textView)
                .setCancelable(false)
                .create();
        // Stores the consent first so the next launch skips this dialog, then takes the same
        // startInit path as a returning user.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "同意", (dialog1, which) -> {
            SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
            dialog.dismiss();
            startInit();
            PrivacyInfoHelper.getInstance().putApproved(true);
        });

        // The first refusal shows a warning and builds a fresh dialog. The second one (rejectCount
        // 2) finishes the activity without storing anything.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "不同意", (dialog12, which) -> {
            rejectCount++;
            if (rejectCount > 1) {
                finish();
            } else {
                Toast.makeText(this, "不同意用户协议和隐私政策将无法使用app，再次点击不同意将会退出app", Toast.LENGTH_SHORT).show();
                showFirstOpenAlertDialog();
            }
        });
        dialog.show();
    }

    /**
     * Copies the day-sentence setting into a shared static. For a logged-in user, it also asks the
     * account manager to refresh data for that user id.
     */
    private void initApplicationData() {
        CommonConst.SHOW_DAY_SENTENCE = SharedDaoHleper.getDaySentenceDate();
        if (AccountManager.newInstance().isLogin()) {
            AccountManager.newInstance().refreshUserData(AccountManager.newInstance().getUserId() + "");
        }
    }

    private void aboutAD() {
        // Clears any stored ad link first, so the tap handler in LoadAdImage opens nothing until
        // the ad loader stores a new link.
        SPUtil.Instance().putString("startuppic_Url", "");
        adSplashUtil = new AdSplashUtil(mContext, ivAd, init_tv_ad);
        adSplashUtil.setCallback(new AdSplashUtil.SCallback() {
            @Override
            public void loadLocal(String picPath) {
                mPicPath = picPath;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void startTimer() {
            }

            // Falls back to the built-in picture. A tap then opens a fixed promotion page in Web
            // for result, marks the ad clicked and stops the countdown, so onActivityResult later
            // leads to MainActivity.
            @Override
            public void finishGo() {
                try {
                    ivAd.setImageResource(R.mipmap.init_pic);
                    ivAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, Web.class);
                            intent.putExtra("url", "http://app.vendor.example");

                            intent.putExtra("title", "推广");
                            startActivityForResult(intent, 0);
                            isAdClick =true;
                            timer.cancel();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClick() {
                isAdClick =true;
                timer.cancel();
            }
        });
        adSplashUtil.requestAd();
    }

    private void startTimerIniActivity() {
        // Acts as a once-only guard: a second call finds the button already visible and returns
        // without scheduling another task.
        if (btn_skip.getVisibility()!= View.VISIBLE){
            btn_skip.setVisibility(View.VISIBLE);
        }else {
            return;
        }
        // If the ad was clicked during the first two seconds, no countdown starts; navigation then
        // waits for onResume or onActivityResult.
        if (!isAdClick){
            timerTask = new TimerTask() {
                public void run() {
                    recLen--;
                    handler.sendEmptyMessage(9);
                }
            };
            // First tick after one second, then one per second, each run on the Timer's own
            // thread.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing on a plain first resume. After an ad tap, coming back goes straight to
        // MainActivity.
        if (isAdClick){
            handler.sendEmptyMessage(8);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the ad page (request 0) when queryBook(-1) returns at least one row
        // opens MainActivity at once. Otherwise recLen is forced to 0, so message 9 shows 0s,
        // cancels the timer and sends message 8 anyway.
        if (requestCode == 0 && BookDao.getInstance().queryBook(-1).size() > 0) {
            handler.sendEmptyMessage(8);
            return;
        }
        recLen = 0;
        handler.sendEmptyMessage(9);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the pending start of it, so neither runs after the user left.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        // adSplashUtil exists only if aboutAD ran.
        if(adSplashUtil!=null) {
            adSplashUtil.destroy();
        }
    }

    /**
     * Runs on the main thread through message 1. A tap opens the stored ad link only after the ad
     * request has ended and a non-empty link was stored; otherwise the tap does nothing.
     */
    public void LoadAdImage() {
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adSplashUtil.isRequestEnd()) {
                    if (!TextUtils.isEmpty(SPUtil.Instance().loadString("startuppic_Url"))) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, Web.class);
                        intent.putExtra("url", SPUtil.Instance().loadString("startuppic_Url"));
                        intent.putExtra("title", "推广");
                        startActivityForResult(intent, 0);
                        isAdClick =true;
                        if (timerTask!= null) {
                            timer.cancel();
                        }
                    }
                }
            }
        });
        // Loads the remote picture from the static host, /dev/ and mPicPath, and switches the base
        // view to the second placeholder.
        Glide.with(mContext)
                .load(CommonConstant.STATIC3_URL + "/dev/" + mPicPath)
                .into(ivAd);
        Glide.with(mContext).load(R.mipmap.init_pic2)
                .into(ivBase);
    }
}
