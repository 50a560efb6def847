/*
 * Builds and shows a study report dialog after a speaking evaluation. It fills in the user's
 * avatar, name, average score and evaluated sentence count, sorts each scored sentence into a good
 * or a not-good list, and draws a QR code for a share page. Callers chain the calls in order: init
 * inflates the view and creates the builder, setData must come before prepare because prepare
 * walks the sentence list, and show creates the dialog that the close and share handlers later
 * dismiss. Once the avatar request finishes, the whole view is rendered to a JPEG in the app's
 * external files directory, and the share button posts that file to WeChat Moments as an image.
 */
package com.garderel.jplistensimple.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.QRCodeEncoder;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * 测评后弹出的测评结果学习报告弹出框
 */

public class EvaluatingStudyReportDialog implements IStudyReportDialog {
    /**
     * Holds the content view set in prepare; show builds mCustomDialog from it, so mCustomDialog
     * stays null until show has run.
     */
    private CustomDialog.Builder mBuilder;
    private CustomDialog mCustomDialog;
    private Context mContext;
    /**
     * The name is fixed, so each report overwrites the previous image, and the share step reads
     * the same path that storeFile writes.
     */
    private static final String FILE_NAME = "reportDialogEvaluating.jpg";
    private View mView;
    private List<LessonDetailBean> mList;
    /**
     * Both counters are shown exactly as passed to setData, with no further calculation.
     */
    private int mEvaluatedSentenceCount = 0;
    private int mAverageScore = 0;

    /**
     * Returns a new object on every call, not a shared one, so each report keeps its own view and
     * data.
     */
    public static EvaluatingStudyReportDialog getInstance() {
        return new EvaluatingStudyReportDialog();
    }

    @Override
    public EvaluatingStudyReportDialog init(Context context) {
        mContext = context;
        // Inflated with no parent, so its size stays zero until the dialog lays it out; storeFile
        // relies on that to know when it can draw.
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_study_report_evaluating, null);
        mBuilder = new CustomDialog.Builder(context);
        return this;
    }

    /**
     * Keeps the list itself rather than a copy. easeScore becomes the displayed average, and the
     * count is displayed as given.
     */
    public EvaluatingStudyReportDialog setData(List<LessonDetailBean> datas,
                                               int easeScore,
                                               int mEvaluatedSentenceCount) {
        mList = datas;
        this.mAverageScore = easeScore;
        this.mEvaluatedSentenceCount = mEvaluatedSentenceCount;
        return this;
    }

    @Override
    public EvaluatingStudyReportDialog prepare() {
        // 头像
        final ImageView headPortra = mView.findViewById(R.id.dialog_report_head_portrait);
        // Avatar URL for the current user id, loaded by Glide further down.
        String headUrl = CommonConstant.API_COM_CN_URL + "/v2/api.iyuba?protocol=10005&uid="
                + AccountManager.newInstance().getUserId() + "&size=big";
        //用户名
        TextView dialog_report_username = mView.findViewById(R.id.dialog_report_username);
        // 描述信息
        TextView dialog_report_type_text = mView.findViewById(R.id.dialog_report_type_text);
        // 平均分
        TextView average_score = mView.findViewById(R.id.average_score);
        // 测评句子数
        TextView sentence_count = mView.findViewById(R.id.sentence_count);
        // 优秀句子和不合格句子
        initEvaluatingSnetence();
        //分享按钮
        Button dialog_report_share_btn = mView.findViewById(R.id.dialog_report_share_btn);
        //关闭
        ImageView dialog_report_close = mView.findViewById(R.id.close);
        // 二维码
        ImageView dialog_report_qr_code = mView.findViewById(R.id.bottom_iv_qrcode);
        // 二维码url
        String shareUrl = CommonConstant.APP_URL + "/share.jsp?appId=274" ;
        // 获取图标
        Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(),
                R.mipmap.ic_launcher);
        // 生成自定义二维码
        Bitmap QRCodeBmp = QRCodeEncoder.syncEncodeQRCode(shareUrl,
                128, Color.BLACK, bmp);

        // Any failure while setting the QR image or recycling the icon is printed and ignored, so
        // the dialog still gets built.
        try {
            dialog_report_qr_code.setImageBitmap(QRCodeBmp);
            // The launcher icon was decoded only to serve as the QR logo, so it is released here.
            bmp.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //设置分享按钮是否显示
        if ("xbiaori".equals("gaozhong")) {
            //如果是高中
            dialog_report_share_btn.setVisibility(View.GONE);
        }
        // 获取头像
        Glide.with(mContext).asBitmap().load(headUrl).centerCrop().into(new BitmapImageViewTarget(headPortra) {
            @Override
            protected void setResource(Bitmap resource) {
                // Wraps the centre-cropped avatar in a circular drawable instead of setting the
                // raw bitmap.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                headPortra.setImageDrawable(circularBitmapDrawable);
                // Saving waits until the avatar is in place, so the stored image includes it.
                storeFile();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Without an avatar the image is still saved.
                storeFile();
            }
        });

        dialog_report_username.setText(AccountManager.newInstance().getUserName());
        dialog_report_type_text.setText("恭喜您完成了本课口语测评~");
        // Appending an empty string turns the int into its decimal text; setText(int) would
        // instead treat the number as a string resource id.
        average_score.setText(mAverageScore + "");
        sentence_count.setText(mEvaluatedSentenceCount + "");

        dialog_report_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 分享到微信朋友圈
                showShareOnMoment(mContext);
            }
        });

        dialog_report_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog exists only after show, so a tap before that does nothing.
                if (mCustomDialog != null) {
                    mCustomDialog.cancel();
                }
            }
        });
        // Only the content is set here; the dialog itself is created in show.
        mBuilder.setContentView(mView);
        return this;
    }

    @Override
    public EvaluatingStudyReportDialog show() {
        // Every call creates a new dialog from the builder's current view.
        mCustomDialog = mBuilder.create();
        mCustomDialog.show();
        return this;
    }

    /**
     * 保存加头像后的图片
     */
    private void storeFile() {
        // 实例化组件
        LinearLayout layoutView = (LinearLayout) mView.findViewById(R.id.layoutView);
        // 获取宽高，未完成布局时稍后重试
        if (mView.getWidth() < 1 || layoutView.getHeight() < 1) {
            // Until layout has given both views a size, this re-posts itself after 200 ms on the
            // current thread's looper. It keeps retrying with no limit until both sizes are
            // positive.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    storeFile();
                }
            }, 200);
            return;
        }
        // The width comes from the root view and the height from layoutView, so the image spans
        // the root's full width and is cut off at layoutView's height. For example, a 1080-wide
        // root and a 1500-high layoutView give a 1080×1500 ARGB_8888 bitmap.
        Bitmap bp = Bitmap.createBitmap(mView.getWidth(), layoutView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);
        // 把视图绘制到 bp 中
        mView.draw(canvas);
        if (null == bp) {
            return;
        }

        // 分享图片不能为透明
        bp.setHasAlpha(false);
        bp.prepareToDraw();
        // Any old file is deleted first so the JPEG written below replaces it.
        File file = new File(mContext.getExternalFilesDir(null) + "/" + FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Written as JPEG at quality 90; write errors are only printed.
            bp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示优秀句子和不合格句子
     */
    private void initEvaluatingSnetence() {
        // Each sentence with a positive score gets an inflated row. A row goes to the not-good
        // list only when its recording file exists, it is marked as recorded (isRecord 1) and its
        // score times 20 is under 60; every other scored sentence goes to the good list. For
        // example, a score of 2 shows 40 and, with a recording, lands in not-good, while a score
        // of 3 shows 60 and lands in good.
        LinearLayout goodSentenceLinear = mView.findViewById(R.id.good_sentence_linear);
        TextView goodSentenceText = mView.findViewById(R.id.good_sentence_text);
        LinearLayout notBedSentenceLinear = mView.findViewById(R.id.not_bed_sentence_linear);
        TextView notBedSentenceText = mView.findViewById(R.id.not_bed_sentence_text);
        int goodNum = 0;
        int notBedNum = 0;
        LinearLayout item = null;
        for (LessonDetailBean bean : mList) {
            // Sentences scored zero or below get no row in either list.
            if (bean.getScore() <= 0){
                continue;
            }
            // Every sentence's path uses the source id of the first list entry, followed by that
            // sentence's own local record file name.
            String path = Constant.LESSON_RECORD_PATH + mList.get(0).getSourceid() + "/" + bean.getRecordPathLocal();
            File file = new File(path);

            if (file.exists() && (bean.getIsRecord() == 1) && bean.getScore() * 20 < 60){
                item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_study_report_item_evaluating,null,false);
                ImageView imageScore  = (ImageView) item.findViewById(R.id.image_score);
                TextView evaluatingSentence = (TextView) item.findViewById(R.id.evaluating_sentence);
                TextView itemScore = (TextView) item.findViewById(R.id.item_score);
                imageScore.setImageResource(R.drawable.report_dialog_not_bed);
                evaluatingSentence.setText(bean.getSentence());
                // Displays score*200/10, the same times-20 scale as the test above; the int cast
                // drops any fraction.
                itemScore.setText(String.format("%s", (int) (bean.getScore() * 200/10)));
                notBedSentenceLinear.addView(item);
                notBedNum ++;

            }else {
                item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_study_report_item_evaluating,null,false);
                ImageView imageScore  = (ImageView) item.findViewById(R.id.image_score);
                TextView evaluatingSentence = (TextView) item.findViewById(R.id.evaluating_sentence);
                TextView itemScore = (TextView) item.findViewById(R.id.item_score);
                imageScore.setImageResource(R.drawable.report_dialog_greater);
                evaluatingSentence.setText(bean.getSentence());
                itemScore.setText(String.format("%s", (int) (bean.getScore() * 200/10)));
                goodSentenceLinear.addView(item);
                goodNum ++;
            }

        }
        // Clears a heading when its list ended up empty, so no section title is shown without
        // rows.
        if (goodNum < 1){
            goodSentenceText.setText("");
        }

        if (notBedNum < 1){
            notBedSentenceText.setText("");
        }
    }

    /**
     * 第三方分享
     */
    private void showShareOnMoment(Context myContext) {
        // setPlatform fixes the target to WeChat Moments, and setSilent asks for a direct share of
        // the saved report image.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(WechatMoments.NAME);
        // Reads the file that storeFile writes, so the shared picture is the rendered report.
        oks.setImagePath(mContext.getExternalFilesDir(null) + "/" + FILE_NAME);
        oks.setText("爱语吧日语系列");
        oks.setTitle("爱语吧日语系列");
        oks.setSilent(true);

        PlatformActionListener platformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // On success, closes the report dialog if it was shown and then confirms with a
                // toast; errors and cancellations below are only logged.
                if (mCustomDialog != null) {
                    mCustomDialog.dismiss();
                }
                ToastUtil.showToast(mContext, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("okCallbackonError", "onError");
                Log.e("--分享失败===", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("okCallbackonError", "onError");
                Log.e("--分享取消===", "....");
            }
        };
        oks.setCallback(platformActionListener);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams sp) {
                // Forces the image-only share type, whatever other fields were set above.
                sp.setShareType(Platform.SHARE_IMAGE);//纯图分享
            }
        });
        oks.show(myContext);
    }

}
