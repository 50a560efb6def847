/*
 * Plays a finished dubbing back over its lesson video, shows the scores, and publishes the dubbing
 * to a server so it can be shared. onCreate reads the lesson, per-paragraph recordings and scores
 * from the Intent. It then prepares the muted video, the lesson audio and, when the file exists, a
 * merged recording. start() begins playback only once every player it needs is prepared. While the
 * video runs, a 50 ms poll maps the video position to a paragraph and plays that paragraph's
 * recorded take through a separate player, and pause() and start() suspend and resume that chain
 * along with the rest. Publishing posts the takes as JSON through Retrofit, moves the loading
 * dialog to success or failure, and opens sharing with the id the server returns.
 */
package com.example.oralshow.activity.dub.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.OralApplication;
import com.example.oralshow.R;
import com.example.oralshow.activity.dub.DubbingActivity;
import com.example.oralshow.entity.PostItem;
import com.example.oralshow.entity.PreviewInfoBean;
import com.example.oralshow.entity.SendDubbingResponse;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.entity.VoaText;
import com.example.oralshow.entity.WavListItem;
import com.example.oralshow.event.BeFinishEvent;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
import com.example.oralshow.util.LogUtilOral;
import com.example.oralshow.util.OralTextUtil;
import com.example.oralshow.util.ScreenUtils;
import com.example.oralshow.util.StorageUtil;
import com.example.oralshow.util.ToastUtilOral;
import com.example.oralshow.util.dialog.LoadingAdDialog;
import com.example.oralshow.util.video.BaseVideoControl;
import com.example.oralshow.util.video.MyOnTouchListener;
import com.example.oralshow.util.video.NormalVideoControl;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has several players that must stay in step: the muted video view, up to two audio players
 * started with it, and a per-paragraph take player driven by a timer.
 */
public class PreviewActivity extends AppCompatActivity {

    VideoView mVideoView;
    TextView mPublishShareTv;
    TextView mShareFriendsTv;
    Button mBackBtn;
    ProgressBar mProgressAccuracy;
    TextView mTextAccuracy;
    ProgressBar mProgressCompleteness;
    TextView mTextCompleteness;
    ProgressBar mProgressFluence;
    TextView mTextFluence;

    /**
     * Null when no merged recording exists for this voaId and timestamp, and set back to null in
     * onDestroy; every use checks for null first.
     */
    private MediaPlayer mAacMediaPlayer;
    /**
     * Plays the lesson's own audio under the muted video; start() will not run until this player
     * exists and is prepared.
     */
    private MediaPlayer mMp3MediaPlayer;
    private TalkLesson mVoa;
    private List<VoaText> mVoaTexts;
    private long mTimestamp;
    /**
     * Recorded takes by integer key. onCreate replaces this initial map with the one from the
     * Intent, and buildList sends its values sorted.
     */
    private HashMap<Integer, WavListItem> map=new HashMap<>();
    /**
     * The running 50 ms position poll. It is disposed whenever a take is queued, paused or
     * replaced, so at most one poll is live.
     */
    private Disposable dis;
    /**
     * Plays one paragraph's recorded take at a time. The poll resets it and loads it, and its
     * listeners start it and then re-arm the poll.
     */
    private MediaPlayer dubbingPlayer;
    /**
     * Lets the poll hand each tick to the UI thread, where the video view and players are used.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Ready flags set by the prepared listeners. start() checks them so that the first callback to
     * arrive does not begin playback early.
     */
    private boolean mAacPrepared;
    private boolean mMp3Prepared;
    /**
     * Set only by pause() when it actually stopped a take or the poll, so start() resumes just
     * what pause() interrupted and then clears the flag.
     */
    private boolean mDubbingWasPlaying;
    private boolean mPollingWasActive;
    /**
     * Index of the paragraph whose take was last looked up, or -1 before the first paragraph's
     * timing. A new take is loaded only when this value changes.
     */
    private int dubbingPosition=-1;
    private static final String MY_DUBBING_PREFIX = CommonConstant.VOA_URL + "/voa/talkShowShare.jsp?shuoshuoId=";
    /**
     * Stays 0 until a publish response carries an id, so a share link built before publishing ends
     * in 0.
     */
    private Integer shuoshuoId=0;
    /**
     * 课程数据通过Intent传递的键
     */
    private static final String VOA = "voa";
    /**
     * 段落数据通过Intent传递的键
     */
    private static final String VOA_TEXT = "VOA_TEXT";
    /**
     * 时间戳
     */
    private static final String TIMESTAMP = "timestamp";
    private static final String MAP = "map";
    /**
     * Extra read into isFromReleased; when true, the back button is hidden.
     */
    private static final String IS_FROM_UNRELEASED="isFromReleased";
    private static final String PREVIEW_INFO="previewInfo";
    /**
     * Local file path of the lesson video. onCreate must set it before initMedia, because
     * getVideoUri builds the video URI from it.
     */
    private String rightLocalPath="";
    private String rightLocalPathFolder = "";
    private String mUid;
    private String mPathMp4;
    private PreviewInfoBean previewInfoBean;
    private boolean isFromReleased;
    private LoadingAdDialog mLoadingDialog;
    private String mUserName;
    private Context mContext;

    /**
     * 构建Intent
     *
     * @param voaTexts 数据集合
     * @param context  上下文
     * @return Intent
     */
    public static Intent buildIntent(List<VoaText> voaTexts, Context context, TalkLesson voa, Map<Integer, WavListItem> map, PreviewInfoBean previewInfoBean, long timestamp,boolean isFromReleased) {

        // Each value is read back in onCreate under the same key. The map is cast to Serializable
        // so it travels as a single extra.
        Intent intent = new Intent();
        intent.putExtra(VOA, voa);
        intent.putExtra(VOA_TEXT, (Serializable) voaTexts);
        intent.putExtra(MAP, (Serializable) map);
        intent.putExtra(PREVIEW_INFO, previewInfoBean);
        intent.putExtra(TIMESTAMP, timestamp);
        intent.putExtra(IS_FROM_UNRELEASED, isFromReleased);
        intent.setClass(context, PreviewActivity.class);
        return intent;
    }

    /**
     * Order matters here. Views are bound before the score bars are filled, and the video path is
     * set before initMedia. previewInfoBean and mVoa must be present in the Intent, because both
     * are used without null checks.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //无title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
         //全屏设置，隐藏窗口所有装饰
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.oral_activity_preview);
        mContext=this;
        EventBus.getDefault().register(this);
        // mINeedHelpInterFace is read a few lines below, so a NewNeedHelpEvent must reach
        // getNewNeedHelp before then. It is registered first so it can receive that event.
        EventBus.getDefault().post(new CanPostNewNeedHelpEvent());
        bindViewAndClick();
        mTimestamp = getIntent().getLongExtra(TIMESTAMP, 0);
        mVoa = (TalkLesson) getIntent().getSerializableExtra(VOA);
        mVoaTexts = getIntent().getParcelableArrayListExtra(VOA_TEXT);
        map = (HashMap<Integer, WavListItem>) getIntent().getSerializableExtra(MAP);
        isFromReleased=getIntent().getBooleanExtra(IS_FROM_UNRELEASED, false);
        previewInfoBean= (PreviewInfoBean) getIntent().getSerializableExtra(PREVIEW_INFO);
        mLoadingDialog = new LoadingAdDialog(this);
        // formatTitle colours the last five characters, so for this title the highlighted part is
        // "积分 +5".
        mLoadingDialog.setTitleText(formatTitle("正在发布配音，请耐心等待\n成功后积分 +5"));
        mLoadingDialog.setMessageText(formatMessage(previewInfoBean.getWordCount(),previewInfoBean.getAverageScore(),previewInfoBean.getRecordTime()));
        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                LogUtilOral.e("cancelUpload cancelUpload cancelUpload");
            }
        });
        // Retry is handled inside the dialog. Nothing in this class re-sends the request from
        // here.
        mLoadingDialog.setRetryOnClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mLoadingDialog.retry();
            }
        });

        mUid=mINeedHelpInterFace.getUserid();
        mUserName=mINeedHelpInterFace.getUserName();
        // Reads previewInfoBean, so it must come after that bean is read from the Intent.
        setProgressBar();
        try {
            // Started before dubbingPlayer is created. Ticks are posted to the main handler, so
            // the first one cannot run until onCreate returns, and by then the player exists.
            startDubbingOb();
            mAacMediaPlayer = new MediaPlayer();
            dubbingPlayer=new MediaPlayer();
            // Takes are loaded with prepareAsync by the poll, so each one begins as soon as it is
            // ready.
            dubbingPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // After a take ends, the poll is re-armed so the next paragraph can be picked up. With
            // 3 paragraphs, finishing index 2 returns without re-arming, because none follow.
            dubbingPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(dubbingPosition == mVoaTexts.size()-1)
                    {
                        return;
                    }
                    startDubbingOb();
                }
            });


            // The player named for AAC plays the merged recording at its mp3 path, while
            // mMp3MediaPlayer plays the lesson's own audio file. Nothing merges the takes
            // (dubbingPlayer plays them one by one), so without a merge there is no AAC player.
            if (new File(getMp3RecordPath(Integer.parseInt(mVoa.getVoaId()), mTimestamp)).exists()) {
                mAacMediaPlayer.setDataSource(getMp3RecordPath(Integer.parseInt(mVoa.getVoaId()), mTimestamp));
                mAacMediaPlayer.prepareAsync();
                mAacMediaPlayer.setVolume(1.0F, 1.0F);
                // Each prepared callback calls start(). start() does nothing until the background
                // player, and this player when present, are prepared, and it then starts them together.
                mAacMediaPlayer.setOnPreparedListener(mAacPreparedListener);
            } else {
                // Releasing and nulling the player here is what start(), pause() and the seek
                // handler treat as "no merged recording".
                mAacMediaPlayer.release();
                mAacMediaPlayer = null;
            }
            mMp3MediaPlayer = new MediaPlayer();
            mMp3MediaPlayer.setDataSource(StorageUtil.getAudioFile(mContext,Integer.parseInt(mVoa.getVoaId())).getAbsolutePath());
            mMp3MediaPlayer.prepareAsync();
            mMp3MediaPlayer.setVolume(1.0F, 1.0F);
            mMp3MediaPlayer.setOnPreparedListener(mMp3PreparedListener);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(isFromReleased)
        {
            mBackBtn.setVisibility(View.GONE);
        }else {
            mBackBtn.setVisibility(View.VISIBLE);
        }
        mPathMp4= OralTextUtil.getVedioUrl(mVoa.getCategory(),mVoa.getVoaId());
        // Both paths are built under the external cache and grouped by user id; the file path is
        // the folder plus voaId and ".mp4".
        rightLocalPath=getExternalCacheDir()+"/original/vedio/"+mINeedHelpInterFace.getUserid()+"/"+mVoa.getVoaId()+".mp4";
        rightLocalPathFolder=getExternalCacheDir()+"/original/vedio/"+mINeedHelpInterFace.getUserid()+"/";
        initMedia();
    }

    /**
     * Builds the merged-recording path and swaps "aac" for "mp3". String.replace changes every
     * occurrence in the absolute path, directories included; for example, a path ending in
     * "12.aac" becomes one ending in "12.mp3".
     */
    public String getMp3RecordPath(int voaId, long timestamp) {
        File file = getAacRecordFile(voaId, timestamp);
        return file.getAbsolutePath().replace("aac", "mp3");
    }
    /**
     * Builds the dialog message with a coloured accuracy figure and a remark chosen by score. For
     * example, averageScore 75 gives "正确率75%" followed by the 60–79 remark. 80 and above get the
     * first remark, and below 60 gets the last.
     */
    public CharSequence formatMessage(int wordCount,int averageScore,String recordTime){
        SpannableStringBuilder style=new SpannableStringBuilder();
        //设置文字
        style.append("您一共配音了"+wordCount+"个单词，\n读了"+recordTime+"s秒的时间，\n");

        SpannableString spanString = new SpannableString("正确率" + averageScore+ "%");
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#F85778")), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        style.append(spanString);
        if(averageScore >= 80){
            style.append("，读的真棒~");
        }else if(averageScore >= 60){
            style.append("，\n读的一般般，还需要努力呀～");
        }else {
            style.append("，\n分数好低，还需努力啊~");
        }
        return style;
    }

    /**
     * The title must be at least five characters long; with a shorter title the span start would
     * be negative and setSpan would throw.
     */
    public CharSequence formatTitle(String title){
        /**最后5个字符设置为高亮颜色*/
        SpannableString spanString = new SpannableString(title);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#F85778"));
        spanString.setSpan(span, title.length() - 5, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 绑定控件并设置点击事件
     */
    private void bindViewAndClick() {
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mPublishShareTv = (TextView) findViewById(R.id.tv_publish_share);
        mShareFriendsTv = (TextView) findViewById(R.id.tv_share_friends);
        mBackBtn = (Button) findViewById(R.id.back_btn);
        mProgressAccuracy = (ProgressBar) findViewById(R.id.progress_accuracy);
        mTextAccuracy = (TextView) findViewById(R.id.tv_accuracy);
        mProgressCompleteness = (ProgressBar) findViewById(R.id.progress_completeness);
        mTextCompleteness = (TextView) findViewById(R.id.tv_completeness);
        mProgressFluence = (ProgressBar) findViewById(R.id.progress_fluence);
        mTextFluence = (TextView) findViewById(R.id.tv_fluence);
        findViewById(R.id.tv_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBackHome();
            }
        });
        findViewById(R.id.tv_publish_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReleaseAndShare();
            }
        });
        findViewById(R.id.tv_share_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShareFriends();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickBackBtn();
            }
        });
    }


    /**
     * Goes through startMainActivity, which posts BeFinishEvent before finishing.
     */
    public void onClickBackHome() {
        startMainActivity();
    }

    /**
     * Pauses first so that video and audio stop while the upload dialog is shown.
     */
    public void onClickReleaseAndShare() {
        pause();
        try {
            File aacFile = getAacRecordFile(Integer.parseInt(mVoa.getVoaId()), mTimestamp);
            String mp3Path = aacFile.getAbsolutePath().replace("aac", "mp3");
            File file = new File(mp3Path);
            // A voaId or category that does not parse as an integer is caught below, and then no
            // dialog or request is started.
            releaseDubbing(map, Integer.parseInt(mVoa.getVoaId()), mVoa.getSound(), previewInfoBean.getAverageScore(), Integer.parseInt(mVoa.getCategory()), mUid, mUserName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the loading dialog, then sends the takes with lesson and user details as one JSON
     * body. The header values and fixed PostItem fields are sent exactly as written.
     */
    public void releaseDubbing(Map<Integer, WavListItem> map, int voaId, String sound, int score, int category, String userId, String userName) {
        showLoadingDialog();

        Map<String, String> headMap = new HashMap<>();
        headMap.put("protocol", "60002");
        headMap.put("content", "3");
        headMap.put("userid", String.valueOf(userId));
        PostItem item = new PostItem();
        item.setAppName("biaori");
        item.setFlag(1);
        item.setFormat("json");
        item.setParaId(0);
        item.setIdIndex(0);
        item.setPlatform("android");
        item.setScore(score);
        item.setShuoshuotype(3);
        item.setSound(sound);
        item.setTopic("biaori");
        item.setUsername(userName);
        item.setVoaid(voaId);
        item.setCategory(category);
        item.setWavListItems(buildList(map));
        // enqueue runs the request off the UI thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can update views directly.
        HttpRetrofitManager.getInstance().getRetrofitService()
                .sendDubbingComment(UrlConstant.SEND_DUBBING_COMMENT, headMap, getBody(item))
                .enqueue(new Callback<SendDubbingResponse>() {
                    @Override
                    public void onResponse(Call<SendDubbingResponse> call, Response<SendDubbingResponse> response) {

                        // Only a body whose message is exactly "OK" counts as success.
                        // TextUtils.equals also returns false for a null message.
                        if (response.body() != null && TextUtils.equals(response.body().message, "OK")) {

                            // Must be set before showShareView, which builds the share link from
                            // this field.
                            shuoshuoId=response.body().shuoshuoId != null ? response.body().shuoshuoId : 0;
                            showPublishSuccess(R.string.released_success2);//设置LoadingDialog标题后关闭Dialog
                            showShareHideReleaseButton();//隐藏发布按钮，显示分享按钮
                            showShareView(response.body().filePath);
                            showToast(getResources().getString(R.string.released_success));
                            // Static flag, so the dubbing screen can read the publish outcome
                            // after this one closes.
                            DubbingActivity.isSend=true;
                        } else {
                            showPublishFailure(R.string.released_failure);
                            showToast(R.string.released_failure);
                            DubbingActivity.isSend=false;
                        }
                    }

                    @Override
                    public void onFailure(Call<SendDubbingResponse> call, Throwable t) {
                        ToastUtilOral.shortToast(mContext,getResources().getString(R.string.networkError));
                        showPublishFailure(R.string.released_failure);
                        LogUtilOral.d("ddd");
                    }
                });
    }

    /**
     * 创建排序后的列表
     *
     * @param map 录音数据集合
     * @return List<WavListItem>
     */
    private List<WavListItem> buildList(Map<Integer, WavListItem> map) {
        List<WavListItem> itemList = new ArrayList<>();

        for (Integer key : map.keySet()) {
            itemList.add(map.get(key));
        }


        Collections.sort(itemList);


        return itemList;
    }
    /**
     * body请求体
     */
    private RequestBody getBody(PostItem item) {
        String content = new Gson().toJson(item);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    /**
     * Pauses playback, then opens the same share flow as after publishing, using the current
     * shuoshuoId.
     */
    public void onClickShareFriends() {
        pause();
        showShareView("shareString");
    }

    /**
     * Path of the merged recording for this lesson and timestamp; getMp3RecordPath derives the
     * player's path from it.
     */
    private File getAacRecordFile(int voaId, long timestamp) {

        return StorageUtil.getAacMergeFile(mContext,voaId, timestamp);
    }
    public void OnClickBackBtn(){
        finish();
    }

    /**
     * In landscape the window goes fullscreen and the back button is hidden; in portrait both are
     * undone. The video is then resized for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBackBtn.setVisibility(View.GONE);
        } else {
            mBackBtn.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setVideoViewParams();
    }
    /**
     * Width always fills the screen. In portrait the height is width × 0.5625 (16:9), so a
     * 1080-pixel width gives 607 after the int cast; in landscape it takes the full screen height.
     */
    private void setVideoViewParams() {
        ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
        int[] screenSize = ScreenUtils.getScreenSize(this);
        layoutParams.width = screenSize[0];
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//landscape为横屏
            layoutParams.height = screenSize[1];
        } else {//portrait为竖屏
            layoutParams.height = (int) (layoutParams.width * 0.5625);
        }
        mVideoView.setLayoutParams(layoutParams);
    }
    /**
     * Each score is shown both as bar progress and as plain text from the same previewInfoBean
     * value.
     */
    private void setProgressBar(){
        mProgressAccuracy.setProgress(previewInfoBean.getAverageScore());
        mTextAccuracy.setText(""+previewInfoBean.getAverageScore());
        mProgressCompleteness.setProgress(previewInfoBean.getCompleteness());
        mTextCompleteness.setText(""+previewInfoBean.getCompleteness());
        mProgressFluence.setProgress(previewInfoBean.getFluence());
        mTextFluence.setText(""+previewInfoBean.getFluence());
    }

    /**
     * Connects the custom controls and tap handling to the video view, loads the local video file
     * muted, and keeps the audio players aligned with the video through seeks.
     */
    public void initMedia() {
        MyOnTouchListener myOnTouchListener = new MyOnTouchListener(this);
        myOnTouchListener.setSingleTapListener(mSingleTapListener);
        mVideoControl = new NormalVideoControl(this);
        mVideoControl.setMode(0);
        mVideoControl.setButtonListener(mBtnListener);
        // 后退按钮
        mVideoControl.setBackCallback(new BaseVideoControl.BackCallback() {
            @Override
            public void onBack() {
                finish();
            }
        });
        mVideoView.setControls(mVideoControl);
        mVideoControl.setOnTouchListener(myOnTouchListener);
        mVideoView.setVideoURI(getVideoUri(Integer.parseInt(mVoa.getVoaId())));
        // Muted because the sound comes from the separate audio players, which start together with
        // the video in start().
        mVideoView.setVolume(0);
        mVideoView.setOnPreparedListener(mVideoPreparedListener);
        mVideoView.setOnCompletionListener(mVideoCompletionListener);
        mVideoView.setOnSeekCompletionListener(new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                // After the video finishes seeking, both audio players jump to the same
                // millisecond so the sound stays in step.
                long ms = mVideoView.getCurrentPosition();
                if (mMp3MediaPlayer != null) {
                    mMp3MediaPlayer.seekTo((int) (ms));
                }

                if (mAacMediaPlayer != null) {
                    mAacMediaPlayer.seekTo((int) (ms));
                }
            }
        });
    }
    VideoControlsButtonListener mBtnListener = new VideoControlsButtonListener() {

        // Toggles every player together through pause() or start(), and reports the click as
        // handled.
        @Override
        public boolean onPlayPauseClicked() {
            // Nothing can be toggled until both the video view and the lesson-audio player exist.
            if (mVideoView == null || mMp3MediaPlayer == null) {
                return false;
            }
            // If any one of the three is playing, the whole set is paused; otherwise start()
            // resumes them, subject to its readiness checks.
            if (mVideoView.isPlaying() || (mAacMediaPlayer != null && mAacMediaPlayer.isPlaying()) || mMp3MediaPlayer.isPlaying()) {
                pause();
            } else { //未播放
                start();
            }
            return true;
        }

        @Override
        public boolean onPreviousClicked() {
            // The remaining buttons all return false, so this listener does not handle them.
            return false;
        }

        @Override
        public boolean onNextClicked() {
            return false;
        }

        @Override
        public boolean onRewindClicked() {
            return false;
        }

        @Override
        public boolean onFastForwardClicked() {
            return false;
        }
    };
    /**
     * 视频单击监听
     */
    MyOnTouchListener.SingleTapListener mSingleTapListener = new MyOnTouchListener.SingleTapListener() {
        // Shows hidden controls, hiding them again after 2 seconds only while the video plays;
        // when the controls are visible, a tap hides them at once.
        @Override
        public void onSingleTap() {
            if (mVideoControl != null) {
                if (mVideoControl.getControlVisibility() == View.GONE) {
                    mVideoControl.show();
                    if (mVideoView.isPlaying()) {
                        mVideoControl.hideDelayed(2000L);
                    }
                } else {
                    mVideoControl.hideDelayed(0L);
                }
            }
        }
    };
    private NormalVideoControl mVideoControl;
    /**
     * AAC播放器准备好了
     */
    MediaPlayer.OnPreparedListener mAacPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Marks this player ready first, so start() can see it. start() still waits for the
            // lesson audio if that is not yet prepared.
            mAacPrepared = true;
            start();
        }
    };
    /**
     * MP3播放器准备好了
     */
    MediaPlayer.OnPreparedListener mMp3PreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mMp3Prepared = true;
            start();
        }
    };
    /**
     * The video gets no ready flag of its own; its prepared callback simply tries start(), which
     * checks the audio players.
     */
    OnPreparedListener mVideoPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            start();
        }
    };
    OnCompletionListener mVideoCompletionListener = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            // restart() then pause() rewinds the video to the start without playing it.
            mVideoView.restart();
            mVideoView.pause();
            // Resetting to -1 makes the next poll tick treat the current paragraph as changed, so
            // the first take can be loaded again on replay.
            dubbingPosition = -1;
            startDubbingOb();
            if (mAacMediaPlayer != null) {
                // Both audio players are rewound and paused as well, so start() resumes everything
                // from zero.
                mAacMediaPlayer.seekTo(0);
                mAacMediaPlayer.pause();
            }
            if (mMp3MediaPlayer != null) {
                mMp3MediaPlayer.seekTo(0);
                mMp3MediaPlayer.pause();
            }
        }
    };
    /**
     * The video always comes from rightLocalPath, whatever id is passed.
     */
    public Uri getVideoUri(int id) {
        //构建一个File对象 调用fromFile
        Uri uri = Uri.fromFile(new File(rightLocalPath));
        return uri;
    }
    /**
     * Does nothing until the lesson audio is prepared and, if a merged recording exists, that
     * player is prepared too. Each prepared callback calls this method, so playback begins on
     * whichever callback arrives last.
     */
    public void start() {
        if (mVideoView != null && mMp3MediaPlayer != null && mMp3Prepared
                && (mAacMediaPlayer == null || mAacPrepared)) {
            mVideoView.start();
            if (mAacMediaPlayer != null) {
                mAacMediaPlayer.start();
            }
            mMp3MediaPlayer.start();
            // Resumes a take only if pause() interrupted it, so a take that has already finished
            // is not replayed.
            if (mDubbingWasPlaying) {
                mDubbingWasPlaying = false;
                dubbingPlayer.start();
            }
            // Re-arms the poll only if pause() disposed a live one.
            if (mPollingWasActive) {
                mPollingWasActive = false;
                startDubbingOb();
            }
        }
    }

    /**
     * Stops all players and the poll, and records what was running so that start() can restore the
     * same state.
     */
    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (mAacMediaPlayer != null) {
            mAacMediaPlayer.pause();
        }
        if (mMp3MediaPlayer != null) {
            mMp3MediaPlayer.pause();
        }
        if (dubbingPlayer != null && dubbingPlayer.isPlaying()) {
            dubbingPlayer.pause();
            mDubbingWasPlaying = true;
        }
        if (dis != null && !dis.isDisposed()) {
            dis.dispose();
            mPollingWasActive = true;
        }
    }

    /**
     * 视频播放过程中实时的与段落去的对应关系
     */
    private void startDubbingOb() {
        if (dis != null && !dis.isDisposed()) {
            dis.dispose();
        }
        dis = Observable.interval(50, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mMainHandler.post(command);
                    }
                }))
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // For example, with timings 0, 4.5 and 9 seconds, a position of 5000 ms gives
                // index 1, so the take for paragraph 2 is loaded.
                if(dubbingPosition != findVoaPosition(mVideoView.getCurrentPosition())) {
                    dubbingPosition = findVoaPosition(mVideoView.getCurrentPosition());
                    // The index is passed plus one. Before the first timing the index is -1, so 0
                    // is passed.
                    File dubbingFile = StorageUtil.getParaRecordMP4File(mContext, Integer.parseInt(mVoa.getVoaId()), dubbingPosition + 1, mTimestamp);
                    if (dubbingFile.exists()) {
                        dubbingPlayer.reset();
                        dubbingPlayer.setDataSource(dubbingFile.getAbsolutePath());
                        dubbingPlayer.prepareAsync();
                        // The poll stops once a take is queued, and the take player's completion
                        // listener re-arms it. If the file is missing, the poll keeps running, but
                        // dubbingPosition is already updated, so that paragraph is not checked
                        // again.
                        dis.dispose();
                    }
                }
            }
        },
        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Returns the last index whose start time (timing in seconds × 1000) is strictly before
     * currentPosition. With ascending timings this is the paragraph in progress. An empty list, or
     * a position at or before the first timing, gives -1.
     */
    private int findVoaPosition(long currentPosition) {

        int position = -1;
        for (int i = 0; i < mVoaTexts.size(); i++) {
            if (currentPosition > (mVoaTexts.get(i).timing * 1000)) {
                position = i;
            }
        }
        return position;
    }

    public void showToast(int msgId) {
        ToastUtilOral.shortToast(mContext,getString(msgId));
    }

    public void showToast(String string) {
        ToastUtilOral.shortToast(mContext,string);
    }
    /*
    获取配音分享链接
     */
    public String getMyDubbingUrl(int shuoshuoId) {
            // The link puts the id and the app flavor into the fixed share prefix; with id 0 it
            // points at no published dubbing.
            return MY_DUBBING_PREFIX + shuoshuoId + "&apptype=" + OralApplication.getFlavor();
    }


    /**
     * Fills the share-text resource with the lesson's Chinese title, its title and its Chinese
     * description, in that order.
     */
    private static String getText(Context context, TalkLesson voa) {
        return MessageFormat.format(context.getString(R.string.oral_video_share_content), voa.getTitle_cn(), voa.getTitle(), voa.getDescCn());
    }

    /**
     * The link always comes from this.shuoshuoId, not from the argument. The title combines the
     * user name with the lesson's Chinese title, and the image is the lesson picture.
     */
    public void showShareView(String shuoshuoUrl) {
        String shareTitle = "播音员：" + mUserName + " " + mVoa.getTitle_cn();
        String shareString = "快来学习啦！";

        String imgUrl = mVoa.getPic();
        String url = getMyDubbingUrl(this.shuoshuoId);
        String text = getText(mContext, mVoa);
            mINeedHelpInterFace.shared(null,imgUrl,url,text,shareTitle,shareString);
    }

    public void showShareHideReleaseButton(){
        mPublishShareTv.setVisibility(View.GONE);
        mShareFriendsTv.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog(){
        // The VIP flag is passed to the dialog at show time, so mINeedHelpInterFace must already
        // be set.
        mLoadingDialog.show(mINeedHelpInterFace.isVip());
    }

    public void dismissLoadingDialog(){
        mLoadingDialog.dismiss();
    }
    public void showPublishSuccess(int stringId) {
        // Sets the highlighted success title and then closes the dialog straight away, so
        // formatTitle's five-character rule applies to this string.
        mLoadingDialog.showSuccess(formatTitle(getString(stringId)));
        dismissPublishDialog();
    }
    void dismissPublishDialog(){
        mLoadingDialog.dismiss();
    }


    public void showPublishFailure(int stringId) {
        // Leaves the dialog open on its failure state with a retry button, unlike success, which
        // closes it.
        mLoadingDialog.showFailure(getString(stringId));
        mLoadingDialog.showRetryButton();
    }


    /**
     * Unregisters from EventBus, stops the poll, and releases each player that still exists.
     * Nulling the fields makes the null checks elsewhere skip them.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dis != null) {
            dis.dispose();
        }
        if (mAacMediaPlayer != null) {
            mAacMediaPlayer.release();
            mAacMediaPlayer = null;
        }
        if (mMp3MediaPlayer != null) {
            mMp3MediaPlayer.release();
            mMp3MediaPlayer = null;
        }
        if (dubbingPlayer != null) {
            dubbingPlayer.release();
            dubbingPlayer = null;
        }
    }
    private INeedHelpInterFace mINeedHelpInterFace;
    /**
     * Runs on the main thread and replaces the interface used for user id, name, VIP status and
     * sharing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewNeedHelp(NewNeedHelpEvent newNeedHelp){
        mINeedHelpInterFace=newNeedHelp.getiNeedHelpInterFace();
    }

    /**
     * Posts BeFinishEvent for its subscribers and then closes this screen.
     */
    public void startMainActivity(){
        EventBus.getDefault().post(new BeFinishEvent());
        finish();
    }
    public void startLoginActivity(){

    }
}
