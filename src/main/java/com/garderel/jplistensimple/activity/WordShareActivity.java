/*
 * Shows a check-in card with the user's name, avatar, level, answered-word count, accuracy and a
 * QR code, then shares a screenshot of it through OnekeyShare. onCreate fills the card from
 * WordDao, SPUtil and AccountManager for the level passed in the nlevel extra. Tapping share opens
 * the share sheet pointed at images/share.png and then captures the window into that same file.
 * When a share completes, startInterfaceADDScore reports it to the credits endpoint, shows the
 * result in a toast and finishes the activity; cancel just finishes.
 */
package com.garderel.jplistensimple.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.SignBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.QRCodeEncoder;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WordShareActivity extends Activity {

    private Context mContext;
    private WordDao mWordDao;
    /**
     * Level key read from the nlevel extra in onCreate; it selects the word statistics and also
     * supplies idindex for the score request.
     */
    private int mNlevel;

    TextView txt_level;
    TextView txt_wordNum;
    TextView txt_ratio;
    Button btn_share;
    TextView txt_cancel;
    TextView txt_username;
    TextView txt_hint;
    CircleImageView iv_elvator;
    ImageView iv_qr_code;


    private void initView() {
        txt_level = findViewById(R.id.txt_level);
        txt_wordNum = findViewById(R.id.txt_wordNum);
        txt_ratio = findViewById(R.id.txt_ratio);
        btn_share = findViewById(R.id.btn_share);
        txt_cancel = findViewById(R.id.txt_cancel);
        txt_username = findViewById(R.id.txt_username);
        txt_hint = findViewById(R.id.txt_hint);
        iv_elvator = findViewById(R.id.iv_elvator);
        iv_qr_code = findViewById(R.id.iv_qr_code);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lets the layout draw under the status bar, which is made transparent below, so the card
        // fills the whole screen.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_word_share);
        initView();
        //从点过来不同传递参数
        mNlevel = getIntent().getIntExtra("nlevel", OwnConstant.getDefaultLevel(
                OwnConstant.getShowLessonSourceType()));
        mContext = this;
        mWordDao = new WordDao(mContext);
        //设置单词答案
        txt_username.setText(AccountManager.newInstance().getUserName());
        // If no nlevel extra was passed, the counts come from the default level for the current
        // lesson source type.
        int answeredWordSum = mWordDao.getAnsweredWordSum(mNlevel);
        // Shows the stored level minus one: if loadLevel returns 5, the card reads "4".
        txt_level.setText("" + (SPUtil.Instance().loadLevel(mNlevel) - 1));
        txt_wordNum.setText("" + answeredWordSum);
        //设置单词答案正确率,四舍五入取整
        double ratio = 0;
        int rightWordSum = mWordDao.getRightWordSum(mNlevel);
        // Both sums must be non-zero, so a level with no answers shows 0% instead of dividing by
        // zero; for example 45 right of 60 answered gives 75.0.
        if (rightWordSum != 0 && answeredWordSum != 0) {
            ratio = 1.0 * rightWordSum / answeredWordSum * 100;
        }
        // Formats with no decimals, rounding to the nearest whole percent: 2 right of 3 gives
        // 66.67, shown as "67%".
        txt_ratio.setText(String.format("%.0f", ratio) + "%");

        // The default avatar icon is shown while loading and also when the user's image cannot be
        // loaded.
        Glide.with(mContext).load(AccountManager.newInstance().getImgSrc())
                .placeholder(R.mipmap.ic_elvator)
                .error(R.mipmap.ic_elvator)
                .into(iv_elvator);


        TextView tv_desc = findViewById(R.id.tv_desc);
        tv_desc.setText("刚刚在 「爱日语」上完成了打卡");


        // The QR code encodes the app's detail page for id 274, the same id later sent as appid in
        // the score request.
        String content = CommonConstant.APP_URL + "/android/androidDetail.jsp?id=274";
        // The launcher icon is drawn as the QR logo; it is recycled once the QR bitmap is set, and
        // any Throwable there is only logged.
        Bitmap mBitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                R.mipmap.ic_launcher);

        //创建二维码
        Bitmap qrBitmapWithLogo = QRCodeEncoder.syncEncodeQRCode(content,
                128,
                Color.BLACK,
                mBitmap);

        try {
            iv_qr_code.setImageBitmap(qrBitmapWithLogo);
            mBitmap.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    void share() {
        // Opens the share sheet with srid 82, the user id and app id 274, then writes the
        // screenshot to the file the sheet is given as its image.
        showShareOnMoment(this, 82, AccountManager.newInstance().getUserId() + "", "274");
        writeBitmapToFile();
    }

    void cancel() {
        finish();
    }

    /**
     * 分享到朋友圈
     */
    public void showShareOnMoment(Context context, final int flag, final String userID, final String AppId) {

        // Configures a silent OnekeyShare with some platforms hidden and attaches a listener, so
        // that only a completed share triggers the score request.
        final OnekeyShare oks = new OnekeyShare();
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        // Hides these three platforms so they do not appear in the share sheet.
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(Wechat.NAME);
        // Same images/share.png path that writeBitmapToFile writes to.
        oks.setImagePath(CommonUtils.getExternalFilesDir("images") + "/share.png");//确保此路径下存在此张图片
        oks.setSilent(true);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // Only a completed share earns credits; errors and cancels are just logged and
                // leave the activity open.
                startInterfaceADDScore(flag, userID, AppId);


            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Log.e("--分享失败===", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {

                Log.e("--分享取消===", "....");
            }
        });
// 启动分享GUI
        oks.show(context);
    }


    private void startInterfaceADDScore(int flag, String userId, String appId) {

        // This local level is the one taken from the intent extra in onCreate,
        // so idindex matches the level shown on the card.
        int mNlevel = this.mNlevel;
        // Sends the same value shown on the card: the stored level minus one.
        int second = SPUtil.Instance().loadLevel(mNlevel) - 1;

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        // Today's date as yyyy-MM-dd, Base64-encoded, is passed as the flag parameter.
        String flagstr = Base64.encodeToString(dateString.getBytes(), Base64.DEFAULT);

        String url = CommonConstant.API_CN_URL + "/credits/updateScore.jsp?srid=" + flag + "&mobile=1&flag=" + flagstr
                + "&uid=" + userId + "&appid=" + appId + "&idindex=" + second;
        Call<SignBean> call = HttpRetrofitManager.getInstance().getRetrofitService().updateJifen(url);
        // Runs the request asynchronously; every path below ends the activity except the 203
        // branch, which relies on the finish call after it.
        call.enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {


                SignBean bean = response.body();
                // An empty body closes the screen without any message.
                if (bean == null) {
                    WordShareActivity.this.finish();
                    return;
                }
                // Result "200" shows the reward; a missing or empty money field counts as 0, so
                // only the running total is shown.
                if ("200".equals(bean.getResult())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            float money = 0;
                            if (!TextUtils.isEmpty(bean.getMoney())) {
                                money = Float.parseFloat(bean.getMoney());
                            }
                            float totalcredit = Float.parseFloat(bean.getTotalcredit());
                            if (money > 0) {
                                // Amounts are divided by 100 for display: money 150 becomes 1.5
                                // and totalcredit 1000 becomes 10, as formatted by
                                // getFormatDouble.
                                Toast.makeText(mContext, "分享成功,本次分享获得" + CommonUtils.getFormatDouble(money * 0.01)
                                        + "元,总计: " + CommonUtils.getFormatDouble(totalcredit * 0.01)
                                        + "元,满10元可在\"爱语吧\"公众号提现", Toast.LENGTH_LONG).show();
                                WordShareActivity.this.finish();
                            } else {
                                Toast.makeText(mContext, "分享成功,总计: " + CommonUtils.getFormatDouble(totalcredit * 0.01)
                                        + "元,满10元可在\"爱语吧\"公众号提现", Toast.LENGTH_LONG).show();
                                WordShareActivity.this.finish();
                            }
                        }
                    });

                } else if ("203".equals(bean.getResult())) {
                    //今日领取红包次数已达上限
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "分享成功，每日最多可领取3次红包", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                // Reached for "203" and for any other result, so the activity closes whatever the
                // server answers.
                WordShareActivity.this.finish();
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                // A network or parsing failure shows a short failure toast and closes the screen.
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();

                WordShareActivity.this.finish();
            }
        });

    }

    /**
     * Captures the whole window from its drawing cache and saves it as images/share.png,
     * overwriting any earlier copy.
     */
    public void writeBitmapToFile() {
        // The buttons are hidden while the cache is built so they do not appear in the shared
        // image, then shown again.
        btn_share.setVisibility(View.GONE);
        txt_cancel.setVisibility(View.GONE);
        View v = getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        btn_share.setVisibility(View.VISIBLE);
        txt_cancel.setVisibility(View.VISIBLE);
        // If no cache bitmap is produced, nothing is written and any earlier share.png is left in
        // place.
        if (bitmap == null) {
            return;
        }
        // Marks the capture opaque, so the saved PNG has no transparency.
        bitmap.setHasAlpha(false);
        bitmap.prepareToDraw();
        File file = new File(CommonUtils.getExternalFilesDir("images"), "share.png");

        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect; write errors are only
            // logged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
