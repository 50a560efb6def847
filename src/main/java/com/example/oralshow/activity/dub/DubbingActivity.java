/*
 * Runs a dubbing screen for one lesson. It caches the lesson's video and background audio locally,
 * loads the sentence list from the server, and lets the user play a sentence of the original,
 * record over the muted video while the background audio plays, replay that recording in sync, and
 * upload each recording for scoring. The DubbingAdapter drives most actions through the three
 * callback objects defined here. mVideoView, mAccAudioPlayer and mRecordPlayer share one timeline,
 * kept in step by seekTo, start and pause. Scores are saved through the two evaluation DAOs and
 * restored into the sentence list when texts load. Per-sentence timings collect in map and
 * previewInfoBean for PreviewActivity.
 */
package com.example.oralshow.activity.dub;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.R;
import com.example.oralshow.activity.dub.preview.PreviewActivity;
import com.example.oralshow.entity.AiResponse;
import com.example.oralshow.entity.EvaluateScore;
import com.example.oralshow.entity.PreviewInfoBean;
import com.example.oralshow.entity.SendEvaluateResponse;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.entity.VoaText;
import com.example.oralshow.entity.VoaTextResponse;
import com.example.oralshow.entity.WavListItem;
import com.example.oralshow.entity.WordCollectResponse;
import com.example.oralshow.entity.WordResponse;
import com.example.oralshow.event.BeFinishEvent;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.network.DownloadFile;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
import com.example.oralshow.sqlite.dao.EvWordTableDao;
import com.example.oralshow.sqlite.dao.EvaluateTableDao;
import com.example.oralshow.sqlite.dao.TalkLessonDao;
import com.example.oralshow.util.HttpStatusUtilOral;
import com.example.oralshow.util.LogUtilOral;
import com.example.oralshow.util.OralTextUtil;
import com.example.oralshow.util.ScreenUtils;
import com.example.oralshow.util.StorageUtil;
import com.example.oralshow.util.TimeUtil;
import com.example.oralshow.util.ToastUtilOral;
import com.example.oralshow.util.video.BaseVideoControl;
import com.example.oralshow.util.video.MyOnTouchListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DubbingActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance of this screen; onBack reads it to decide
     * whether a draft may be saved.
     */
    public static boolean isSend = false;
    private static final String VOA = "voa_data";
    private static final String TIMESTAMP = "timestamp";
    private Context mContext;
    /**
     * Owns the microphone recording: its file path is set per sentence by RecordingCallback.init,
     * and its isRecording flag gates both starting and stopping.
     */
    private MediaRecordHelper mediaRecordHelper;
    public DubbingAdapter mAdapter;
    private TalkLesson mTalkLesson;
    private TalkLessonDao mTalkLessonDao;
    private MediaPlayer mAccAudioPlayer; // 背景音
    private AudioEncoder mAudioEncoder;
    private String mPathMp4;
    /**
     * Session key taken from the launching intent, 0 when absent; it is passed with the voa id to
     * every StorageUtil record lookup and to the adapter, so recordings from different sessions of
     * the same lesson stay apart.
     */
    private long mTimeStamp;
    private boolean mIsFirstIn = true;

    private NewScoreCallback mNewScoreCallback;
    private INeedHelpInterFace mINeedHelpInterFace;

    /**
     * Latest progress text written by downloadHandler; the timer started in download() reads it
     * every 500 ms and copies it to the loading label.
     */
    private String mMsg;
    /**
     * 需要回显的内容
     */
    private EvaluateTableDao evaluateTableDao;
    private EvWordTableDao evWordTableDao;


    /**
     * Looks up every view field this class uses and wires the three word-panel buttons; it must
     * run right after setContentView and before any init method touches these fields.
     */
    private void bindviewAndClick() {
        word = findViewById(R.id.word);
        pron = findViewById(R.id.pron);
        def = findViewById(R.id.def);
        wordRoot = findViewById(R.id.jiexi_root);
        mVideoView = findViewById(R.id.video_view_dub);
        mRecyclerView = findViewById(R.id.recycler_view);


        mLoadingView = findViewById(R.id.loading_view);
        mLoadingTv = findViewById(R.id.loading_tv);
        mPreview = findViewById(R.id.preview_dubbing);
        mFlLoadError = findViewById(R.id.fl_load_error);
        dubbing_fl_loading = findViewById(R.id.dubbing_fl_loading);
        //点击事件
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        findViewById(R.id.dialog_btn_addword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });
        findViewById(R.id.iv_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAudioClicked();
            }
        });
    }

    public void onViewClicked() {
        wordRoot.setVisibility(View.GONE);
    }

    /**
     * Adds the word currently shown in the dictionary panel to the user's word list; getUserid
     * must hold a numeric string here, since it is parsed with Integer.parseInt.
     */
    public void onAddClicked() {
        //添加生词本
        if (mINeedHelpInterFace != null && mINeedHelpInterFace.isLogin()) {
            // Wraps the single word in a one-element list so the shared insertWords path can be
            // reused.
            String[] word = new String[]{wordString};
            List<String> json = Arrays.asList(word);
            insertWords(Integer.parseInt(mINeedHelpInterFace.getUserid()), json);
        } else {
            ToastUtilOral.shortToast(this, "请先登录");
        }
    }

    /**
     * Joins the words with commas and sends them with the "insert" operation; the toast reports
     * success only when the body's parse() is true, and a non-successful HTTP status shows
     * nothing.
     */
    public void insertWords(int uid, List<String> words) {
        String revisedWords = buildUpdateWords(words);
        HttpRetrofitManager.getInstance().getRetrofitService().updateWords(UrlConstant.UPDATE_WORDS, uid, "insert", "Iyuba", revisedWords).
                enqueue(new Callback<WordCollectResponse.Update>() {
                    @Override
                    public void onResponse(Call<WordCollectResponse.Update> call, Response<WordCollectResponse.Update> response) {
                        if (response.isSuccessful()) {
                            if (response.body().parse()) {
                                showToast(getResources().getString(R.string.play_ins_new_word_success));
                            } else {
                                showToast("添加生词未成功");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WordCollectResponse.Update> call, Throwable t) {
                        showToast("添加生词未成功");
                        LogUtilOral.d("ddd");
                    }
                });
    }

    /**
     * 将单词列表用逗号拼接
     */
    private String buildUpdateWords(List<String> words) {
        StringBuilder revisedWords = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            if (i == 0) {
                revisedWords.append(words.get(i));
            } else {
                revisedWords.append(",").append(words.get(i));
            }
        }
        return revisedWords.toString();
    }

    /**
     * Plays the pronunciation of the current word: reset returns the shared player to idle so a
     * new source can be set even if it played before, and the prepared listener in initMedia
     * starts playback once prepareAsync finishes.
     */
    public void onAudioClicked() {
        try {
            wordPlayer.reset();
            wordPlayer.setDataSource(playUrl + wordString);
            wordPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the launch intent; TalkLesson goes in as a Serializable extra, which onCreate casts
     * back, and the time stamp becomes mTimeStamp.
     */
    public static Intent buildIntent(Context activity, TalkLesson textList, long timeStamp) {
        Intent intent = new Intent();
        intent.setClass(activity, DubbingActivity.class);
        intent.putExtra(VOA, textList);
        intent.putExtra(TIMESTAMP, timeStamp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //初始化界面与控件
        setContentView(R.layout.oral_activity_dubbing);
        bindviewAndClick();
        // Registering before posting CanPostNewNeedHelpEvent lets a NewNeedHelpEvent posted in
        // reply reach getNewNeedHelp; the lines below read mINeedHelpInterFace.getUserid(), so
        // they depend on it being set by then.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new CanPostNewNeedHelpEvent());
        mTalkLesson = (TalkLesson) getIntent().getSerializableExtra(VOA);
        mTimeStamp = getIntent().getLongExtra(TIMESTAMP, 0);
        mTalkLessonDao = new TalkLessonDao(this);
        evaluateTableDao = new EvaluateTableDao(this);
        evWordTableDao = new EvWordTableDao(this);
        // Remote video URL, built from the lesson's category and voa id; download() fetches it
        // after the background audio.
        mPathMp4 = OralTextUtil.getVedioUrl(
                mTalkLesson.getCategory(),
                mTalkLesson.getVoaId());
        // The cached video lives under a folder per user and is named by voa id, so each user
        // keeps a separate copy of the same lesson.
        rightLocalPath = getExternalCacheDir() + "/original/vedio/" + mINeedHelpInterFace.getUserid() + "/" + mTalkLesson.getVoaId() + ".mp4";
        rightLocalPathFolder = getExternalCacheDir() + "/original/vedio/" + mINeedHelpInterFace.getUserid() + "/";
        mContext = this;
        previewInfoBean = new PreviewInfoBean();
        // Order matters: initMedia creates the players and may start the download or prepare
        // playback, initRecyclerView needs the callbacks and previewInfoBean created above, and
        // syncVoaTexts fills the adapter afterwards.
        initMedia();
        initRecyclerView();
        initListener();
        syncVoaTexts(Integer.parseInt(mTalkLesson.getVoaId()));//加载句子文本

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages first stops a delayed sentence-end pause from reaching the
        // players after they are released below.
        handler.removeCallbacksAndMessages(null);
        if (mAccAudioPlayer.isPlaying()) {
            mAccAudioPlayer.pause();
        }
        mAccAudioPlayer.release();
        wordPlayer.release();
        mRecordPlayer.release();
        if (mMsgTimer != null) {
            mMsgTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        // The adapter reports each user action back here: video and record playback, recording,
        // score results and word taps.
        mAdapter = new DubbingAdapter();
        mAdapter.setPlayVideoCallback(mPlayVideoCallback);
        mAdapter.setPlayRecordCallback(mPlayRecordCallback);
        mAdapter.setRecordingCallback(mRecordingCallback);
        mAdapter.setScoreCallback(new DubbingAdapter.ScoreCallback() {
            @Override
            public void onResult(int position, int score, int fluent, String url) {
                // Keeps the preview data and the stored evaluation row in step for the sentence at
                // position.
                previewInfoBean.setSentenceScore(position, score);
                previewInfoBean.setSentenceFluent(position, fluent);
                previewInfoBean.setSentenceUrl(position, url);
                evaluateTableDao.setFluent(mTalkLesson.getVoaId(), mINeedHelpInterFace.getUserid(), String.valueOf(position), fluent, url);
            }
        });
        mAdapter.setmWordInterceptCallback(new DubbingAdapter.WordInterceptCallback() {
            @Override
            public void showWord(WordResponse response) {
                showWordView(response);
            }
        });
        mAdapter.setTimeStamp(mTimeStamp);
        mRecyclerView.setAdapter(mAdapter);
        // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
        // change animations.
        mRecyclerView.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initListener() {
        mPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Preview opens only when at least one recording file exists for this lesson and
                // session; playback is paused first so nothing keeps sounding behind the next
                // screen.
                if (StorageUtil.hasRecordFile(getApplicationContext(), Integer.parseInt(mTalkLesson.getVoaId()), mTimeStamp)) {
                    pause();
                    startPreviewActivity();
                } else {
                    showToast("还没有配音哦，点击话筒试试吧");
                }
            }
        });

        // The error panel doubles as a retry button that reloads the sentence texts.
        mFlLoadError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncVoaTexts(Integer.parseInt(mTalkLesson.getVoaId()));
            }
        });
    }


    /**
     * 下载视频
     */
    private FrameLayout dubbing_fl_loading;
    /**
     * True from the first progress message until the download finishes or fails.
     */
    private boolean isDownloading = false;
    public VideoView mVideoView;
    /**
     * Video length in milliseconds, filled once the video view reports it is prepared.
     */
    public long mDuration;
    public View mLoadingView;
    public TextView mPreview;
    public TextView mLoadingTv;
    public FrameLayout mFlLoadError;
    public RecyclerView mRecyclerView;
    /**
     * Created fresh by each download() call and cancelled by the finish or failure message.
     */
    private Timer mMsgTimer;
    /**
     * Receives download messages. what 0 is progress, 1 is finished, 2 is failed and 3 is the
     * background audio in place. It only stores the progress text in mMsg. The timer in
     * download() shows that text on screen.
     */
    Handler downloadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isDownloading = true;
                    // Bytes are multiplied as a long so large files cannot overflow int; for arg1
                    // 512 and arg2 2048 the result is 512 * 100 / 2048 = 25. arg2 must be nonzero.
                    long percent = msg.arg1 * 100L / msg.arg2;
                    mMsg = "正在下载视频  " + percent + '%';
                    break;
                case 1:
                    isDownloading = false;
                    // The timer is cancelled before the finish step so a late tick cannot
                    // overwrite the loading text after the panel is hidden.
                    mMsgTimer.cancel();
                    if (StorageUtil.checkFileExist(rightLocalPath)) {
                        onDownloadFinish(1, mMsg);
                        Toast.makeText(DubbingActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:

                    mMsgTimer.cancel();
                    isDownloading = false;
                    Toast.makeText(DubbingActivity.this, "下载异常", Toast.LENGTH_SHORT).show();
                    // Removes any partial video so the next checkVideoAndMedia does not take it
                    // for a complete download.
                    if (StorageUtil.checkFileExist(rightLocalPath)) {
                        new File(rightLocalPath).delete();
                    }
                    break;
                case 3:
                    // The background audio is in place; the video comes next.
                    new DownloadFile(downloadHandler).downloadFile(mPathMp4, rightLocalPath);
                    break;
            }
            return false;
        }
    });
    private String rightLocalPath = "";
    private String rightLocalPathFolder = "";

    /**
     * With the video already cached, playback is prepared at once; otherwise the loading overlay
     * stays up and the download path runs, ending in onDownloadFinish(1) which does the same
     * setup.
     */
    public void checkVideoAndMedia() {
        if (StorageUtil.checkFileExist(rightLocalPath)) {
            dubbing_fl_loading.setVisibility(View.GONE);
            setVideoAndAudio();
            LogUtilOral.e("下载完成");
        } else {
            LogUtilOral.e("下载未完成");
            dubbing_fl_loading.setVisibility(View.VISIBLE);
            mLoadingTv.setText("正在下载~");
            downloadLesson();
        }
    }

    /**
     * Re-checks the file and the network before starting; with no connection only a toast is shown
     * and the overlay stays visible.
     */
    private void downloadLesson() {
        if (StorageUtil.checkFileExist(rightLocalPath)) {
            LogUtilOral.d("文件已存在");
        } else {
            if (HttpStatusUtilOral.checkNetWorkConnect(this)) {
                dubbing_fl_loading.setVisibility(View.VISIBLE);
                mLoadingTv.setVisibility(View.VISIBLE);
                mLoadingTv.setText("正在下载~");
                download();
            } else {
                Toast.makeText(DubbingActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts a 500 ms UI refresh of the progress text, then the two-stage fetch: background audio
     * first, after which downloadHandler's message 3 starts the video download to rightLocalPath.
     */
    public void download() {
        mMsgTimer = new Timer();
        mMsgTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Nothing is shown until the first progress message has set mMsg.
                if (mMsg != null) {
                    LogUtilOral.d("下载进度" + mMsg);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFinish(0, mMsg);
                        }
                    });
                }
            }
        }, 0L, 500L);
        if (!StorageUtil.checkFileExist(rightLocalPath)) {
            DownloadFile downloadFile = new DownloadFile(downloadHandler);
            // The background audio first (what 3 then fetches the video).
            downloadFile.downloadFile2(CommonConstant.VOA_SOUNDS_VIP_URL + mTalkLesson.getSound(), StorageUtil.getAudioFile(this, Integer.parseInt(mTalkLesson.getVoaId())).getAbsolutePath());
        }
    }

    /**
     * 视频贴片，底部操作栏集合
     */
    private DubbingVideoControl mVideoControl;

    /**
     * Points the video view at the cached file and synchronously prepares the background player
     * from the lesson's audio file; any failure is only logged, leaving both players unprepared.
     */
    public void setVideoAndAudio() {
        try {
            mVideoView.setVideoURI(Uri.fromFile(new File(rightLocalPath)));
            String accAudioPath = StorageUtil.getAudioFile(DubbingActivity.this, Integer.parseInt(mTalkLesson.getVoaId())).getAbsolutePath();
            LogUtilOral.e("背景音地址" + accAudioPath);
            mAccAudioPlayer.setDataSource(accAudioPath);
            mAccAudioPlayer.prepare();
            mVideoView.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    mDuration = mVideoView.getDuration();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the three MediaPlayers and the video controls before checkVideoAndMedia, because the
     * download-complete and seek-complete paths use them.
     */
    private void initMedia() {
        mediaRecordHelper = new MediaRecordHelper();
        mAccAudioPlayer = new MediaPlayer();

        wordPlayer = new MediaPlayer();
        wordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mRecordPlayer = new MediaPlayer();


        MyOnTouchListener touchListener = new MyOnTouchListener(this);
        touchListener.setSingleTapListener(mSingleTapListener);
        mVideoControl = new DubbingVideoControl(mContext);
        // Hides the full-screen button and installs a play/pause handler that pauses or resumes
        // through this class so the background and recording players follow the video.
        mVideoControl.setMode(0);
        mVideoControl.setFullScreenBtnVisible(false);
        mVideoControl.setButtonListener(new VideoControlsButtonListener() {
            @Override
            public boolean onPlayPauseClicked() {
                // Returning true marks the click as handled, so the control does not run its own
                // toggle; the other buttons return false and keep their default behaviour.
                if (mVideoView.isPlaying()) {
                    pause();
                } else {
                    mVideoView.start();
                    // Resuming hands the adapter's current sentence back to its repeatPlayVoaText
                    // so the list follows playback again.
                    mAdapter.repeatPlayVoaText(mRecyclerView, mAdapter.getOperateVoaText());
                }
                return true;
            }

            @Override
            public boolean onFastForwardClicked() {
                return false;
            }

            @Override
            public boolean onNextClicked() {
                return false;
            }

            @Override
            public boolean onPreviousClicked() {
                return false;
            }

            @Override
            public boolean onRewindClicked() {
                return false;
            }
        });
        mVideoControl.setBackCallback(new BaseVideoControl.BackCallback() {//返回
            @Override
            public void onBack() {
                try {
                    // A draft is saved only when the video is cached, nothing has been published
                    // in this process and at least one sentence recording exists for this session.
                    if (StorageUtil.checkFileExist(rightLocalPath)) {//判断本地视频是否存在
                        finish();
                        if (!isSend) {//没有发布
                        if (getFinishNum(Integer.parseInt(mTalkLesson.getVoaId()), mTimeStamp) > 0 ) {//录音数大于0
                                saveDraft();//保存草稿
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mVideoView.setControls(mVideoControl);
        mVideoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                try {
                    // Reloading the video and resetting then re-preparing the background player
                    // puts both back at the start, since a completed MediaPlayer must return to
                    // idle before a new data source can be set.
                    mVideoView.setVideoURI(Uri.fromFile(new File(rightLocalPath)));//进度条完成，reload
                    mAccAudioPlayer.reset();
                    String accAudioPath = StorageUtil.getAudioFile(DubbingActivity.this, Integer.parseInt(mTalkLesson.getVoaId())).getAbsolutePath();
                    mAccAudioPlayer.setDataSource(accAudioPath);
                    mAccAudioPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //监听手势
        mVideoControl.setOnTouchListener(touchListener);
        // Runs after the controls and listeners are attached so the video set here is shown with
        // them.
        checkVideoAndMedia();
        mVideoView.setOnSeekCompletionListener(new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                // isSeekToItem is set only by startPlayVideo; it arms one delayed pause of
                // delayTime ms so just the selected sentence plays. Clearing it first keeps later
                // seeks from arming another.
                if (isSeekToItem) {
                    isSeekToItem = false;
                    LogUtilOral.e("评测原视频播放暂停");
                    handler.sendEmptyMessageDelayed(1, delayTime);
                }
                // Every completed seek also tries to start the recorder; it starts only while the
                // adapter is in recording mode and no recording is already running.
                startRecording();
            }
        });
    }

    /**
     * The double check prevents a second recorder_Media call while one recording is active.
     */
    private void startRecording() {
        if (mAdapter.isRecording && !mediaRecordHelper.isRecording) {
            try {
                LogUtilOral.d("recordstartRecording: " + System.currentTimeMillis());
                mediaRecordHelper.recorder_Media();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //重录处理
    private int delayTime;
    /**
     * delayTime and isSeekToItem carry a sentence's play length from startPlayVideo to the
     * seek-complete listener.
     */
    private boolean isSeekToItem;
    /**
     * Message 1 is the delayed end-of-sentence pause; its pending copies are removed whenever a
     * new playback starts or a recording playback stops.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
//          分句的重录
            if (msg.what == 1) {
                pause();
            }
        }
    };

    /**
     * mRecordPlayer replays the user's recordings; wordPlayer plays dictionary pronunciations.
     */
    private MediaPlayer mRecordPlayer, wordPlayer;

    DubbingAdapter.PlayVideoCallback mPlayVideoCallback = new DubbingAdapter.PlayVideoCallback() {
        @Override
        public void start(VoaText voaText) {
            // Clears any pending sentence-end pause from an earlier sentence before seeking to the
            // new one.
            handler.removeCallbacksAndMessages(null);
            startPlayVideo(voaText);
        }

        @Override
        public boolean isPlaying() {
            return isPlayVideo();
        }

        @Override
        public int getCurPosition() {
            // The video position is a long and is narrowed to int for the adapter.
            return (int) mVideoView.getCurrentPosition();
        }

        @Override
        public void stop() {
            pause();
        }
    };

    DubbingAdapter.PlayRecordCallback mPlayRecordCallback = new DubbingAdapter.PlayRecordCallback() {

        @Override
        public void start(VoaText voaText) {
            startPlayRecord(voaText);
        }

        // Also removes pending messages so an earlier sentence-end pause cannot interrupt what
        // runs next.
        @Override
        public void stop() {
            pause();
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public int getLength() {
            return mRecordPlayer.getDuration();
        }
    };

    DubbingAdapter.RecordingCallback mRecordingCallback = new DubbingAdapter.RecordingCallback() {
        @Override
        public void init(String filePath) {
            File recordFile = new File(filePath);
            try {
                if (recordFile.exists()) {
                    recordFile.delete();
                }
                recordFile.createNewFile();
            } catch (IOException e) {
                // 创建文件失败时执行其他操作或捕获异常
                e.printStackTrace();
            }
            initRecord(filePath);
        }

        @Override
        public void start(VoaText voaText) {//跟读点击事件
            startRecording(voaText);
        }

        @Override
        public boolean isRecording() {
            return isOnRecording();
        }

        @Override
        public void stop() {
            stopRecording();
        }

        @Override
        public void convert(int index, List<VoaText> textList) {
            String path = mediaRecordHelper.getMP4FilePath();
            File file = new File(path);
        }

        // index is 1-based, so index - 1 selects the sentence in textList. The upload runs only if
        // the recorded file is non-empty and that slot exists; for index 0 or an empty file the
        // recorder is stopped and a toast shown.
        @Override
        public void upload(int index, List<VoaText> textList, int target, int start) {
                String filePath = mediaRecordHelper.getMP4FilePath();
                File mp4File = new File(filePath);
                LogUtilOral.e("评测网络请求开始，录音结束" + filePath + "存在" + mp4File.exists());
                if (mp4File.length() != 0 && (index-1) >= 0 && (index-1) < textList.size()) {
                    // The same 1-based index is sent as both IdIndex and paraId, and target and
                    // start travel unchanged through uploadSentence to the stored evaluation.
                    uploadSentence(textList.get((index - 1)).sentence,
                            index,
                            textList.get(index - 1).getVoaId(),
                            index,
                            "biaori",
                            mINeedHelpInterFace.getUserid(),
                            mp4File,filePath,target,start
                    );
                } else {
                    //失败的情况
                    mediaRecordHelper.stopRecord();
                    showToast("空的文件！，不能进行评测");
                }

        }
    };

    public void initRecord(String filePath) {
        mediaRecordHelper.setFilePath(filePath);
    }

    /**
     * Mutes the video and seeks it and the background audio to the sentence start in milliseconds,
     * so the recording hears only the background track. Normally the recorder starts from the
     * seek-complete listener; for a sentence at 0 ms it is started here directly.
     */
    public void startRecording(VoaText voaText) {
        try {
            mVideoView.setVolume(0f);
            int seekToMillSec = TimeUtil.secToMilliSec(voaText.timing);
           mVideoView.seekTo(seekToMillSec);
            mAccAudioPlayer.seekTo(TimeUtil.secToMilliSec(voaText.timing));
            mVideoView.start();
            if (seekToMillSec == 0) {
                startRecording();
            }
            if (!mAccAudioPlayer.isPlaying()) {
                mAccAudioPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("配音出现异常");
        }
    }

    public boolean isOnRecording() {
        return mediaRecordHelper.isRecording;
    }

    /**
     * Stopping only acts while a recording is active, and then pauses both the background audio
     * and the video.
     */
    public void stopRecording() {
        if (mediaRecordHelper.isRecording) {
            LogUtilOral.d("recordstopRecording: 2" + System.currentTimeMillis());
            mediaRecordHelper.stopRecord();
            mAccAudioPlayer.pause();
            pauseVideoView();
        }
    }

    /**
     * For a sentence with timing 3.0 and endTiming 5.5 the video seeks to 3000 ms and delayTime
     * becomes 2500, so the seek-complete listener pauses playback 2.5 s later. With a null
     * sentence the video simply resumes with sound.
     */
    public void startPlayVideo(VoaText voaText) {
        pause();
        handler.removeCallbacksAndMessages(null);//全部停止播放
        mVideoView.setVolume(1f);
        if (voaText != null) {
            mVideoView.seekTo(TimeUtil.secToMilliSec(voaText.timing));
            isSeekToItem = true;
            delayTime = (int) ((voaText.endTiming - voaText.timing) * 1000);
            LogUtilOral.e("持续时间" + delayTime);//用以对于分句的播放停止
        }//播放当前句子所对应的voatext
        mVideoView.start();
    }

    public boolean isPlayVideo() {
        return mVideoView.isPlaying();
    }

    /**
     * Once the sentence's recording is prepared, the video is muted and it and the background
     * audio are sought to the sentence start, then start() runs whichever of the three players is
     * idle. On completion everything pauses and the adapter's handler gets message 1.
     */
    public void startPlayRecord(VoaText voaText) {
        mRecordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mVideoView.setVolume(0f);
                seekTo(TimeUtil.secToMilliSec(voaText.timing));//跳转
                start();//开始所有
            }
        });
        mRecordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.pause();//音频跟视频一起停
                mPlayRecordCallback.stop();
                mAdapter.handler.sendEmptyMessage(1);
            }
        });
        try {
            mRecordPlayer.reset();
            // The file is looked up by voa id, sentence paraId and the session time stamp,
            // matching the path the recorder wrote to.
            mRecordPlayer.setDataSource(StorageUtil.getParaRecordMP4File(getApplicationContext(), voaText.getVoaId(), voaText.paraId,mTimeStamp).getAbsolutePath());
            mRecordPlayer.prepareAsync();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each player is started only if it is not already playing, so calling this during playback
     * does not restart anything.
     */
    public void start() {
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
        if (!mAccAudioPlayer.isPlaying()) {
            mAccAudioPlayer.start();
        }
        if (!mRecordPlayer.isPlaying()) {
            mRecordPlayer.start();
        }
    }

    /**
     * Moves the video and background audio together; the recording player is not moved and keeps
     * its own position.
     */
    public void seekTo(int msec) {
        mVideoView.seekTo(msec);
        mAccAudioPlayer.seekTo(msec);
    }

    /**
     * Message 0 shows progress text; message 1 hides the overlay, prepares playback and records
     * the cached video path for this user and lesson.
     */
    public void onDownloadFinish(int what, String message) {
        switch (what) {
            case 0:
                mLoadingTv.setText(message);
                break;
            case 1:
                dubbing_fl_loading.setVisibility(View.GONE);
                setVideoAndAudio();
                mTalkLessonDao.setLocalPath(mINeedHelpInterFace.getUserid(), mTalkLesson.getVoaId(), rightLocalPath);
                break;
        }
    }


    /**
     * 1、同步当前voa 文本信息
     * 2、更新界面的评分，进度
     *
     * @param voaId
     */
    private void syncVoaTexts(int voaId) {
        // A successful response with a missing or empty list shows the error panel; a network
        // failure only shows a toast and leaves the list as it was.
        HttpRetrofitManager.getInstance().getRetrofitService().getVoaTexts(UrlConstant.GET_VOATEST_URL,"json",voaId).enqueue(new Callback<VoaTextResponse>() {
            @Override
            public void onResponse(@NonNull Call<VoaTextResponse> call, @NonNull Response<VoaTextResponse> response) {
                if (response.isSuccessful() && response.body().voaTexts != null) {
                    if (response.body().voaTexts.size() == 0) {//合法性
                        showEmptyTexts();
                    } else {
                        showVoaTexts(response.body().voaTexts);
                    }
                } else {
                    showEmptyTexts();
                }
            }

            @Override
            public void onFailure(@NonNull Call<VoaTextResponse> call, @NonNull Throwable t) {
                ToastUtilOral.shortToast(mContext, getResources().getString(R.string.networkError));
                LogUtilOral.d("ddd");
            }
        });
    }

    public void showVoaTexts(List<VoaText> voaTextList) {
        LogUtilOral.e("获取数据成功" + voaTextList.size());
        mFlLoadError.setVisibility(View.GONE);
        // A missing or "0" user id only triggers a warning; loading continues and stored scores
        // are looked up under that id.
        if (TextUtils.isEmpty(mINeedHelpInterFace.getUserid()) || mINeedHelpInterFace.getUserid().equals("0")) {
            showToast("未登录！");
        }
        List<EvaluateScore> evaluateScores = evaluateTableDao.getEvaluate(mTalkLesson.getVoaId(), mINeedHelpInterFace.getUserid());
        if (evaluateScores != null && evaluateScores.size() > 0) {
            for (EvaluateScore evaluateScore : evaluateScores) {
                for (VoaText voaText : voaTextList) {
                    // Stored rows are matched to sentences by paraId compared as strings,
                    // restoring score, word results and progress, with isDataBase marking the
                    // values as coming from storage.
                    if (evaluateScore.paraId.equals(String.valueOf(voaText.paraId))) {
                        voaText.words = evWordTableDao.getEvWord(mTalkLesson.getVoaId(), mINeedHelpInterFace.getUserid(), evaluateScore.paraId);
                        voaText.isEvaluate = true;
                        voaText.isDataBase = true;
                        voaText.setIscore(true);
                        voaText.setIsshowbq(true);
                        voaText.setScore(Integer.parseInt(evaluateScore.score));
                        voaText.progress = evaluateScore.progress;
                        voaText.progress2 = evaluateScore.progress2;
                    }
                }
                // A nonzero fluent value marks a row that also has a scoring result for the
                // preview.
                if (evaluateScore.fluent != 0) {
                    previewInfoBean.setSentenceScore(evaluateScore.getParaId(), evaluateScore.getScore());
                    previewInfoBean.setSentenceFluent(evaluateScore.getParaId(), evaluateScore.fluent);
                    previewInfoBean.setSentenceUrl(evaluateScore.getParaId(), evaluateScore.url);
                }
                // A nonzero endTime marks a row with saved timing, which is rebuilt into map so
                // preview works without re-recording.
                if (evaluateScore.endTime != 0.0F) {
                    WavListItem wavListItem = new WavListItem();
                    wavListItem.setUrl(evaluateScore.url);
                    wavListItem.setBeginTime(evaluateScore.beginTime);
                    wavListItem.setEndTime(evaluateScore.endTime);
                    wavListItem.setDuration(evaluateScore.duration);
                    int paraId = Integer.parseInt(evaluateScore.paraId);
                    wavListItem.setIndex(paraId);
                    buildMap(paraId, wavListItem);
                }
            }
        }
        for (VoaText voaText : voaTextList) {
            voaText.setVoaId(Integer.parseInt(mTalkLesson.getVoaId()));
        }
        mVoaTextList = voaTextList;
        mAdapter.setList(mVoaTextList);
        // Starts the adapter's evaluated-sentence count at the number of stored rows;
        // getEvaluateResponse increments it for sentences scored for the first time.
        mAdapter.mEvaluateNum = evaluateScores.size();
        mAdapter.notifyDataSetChanged();
        previewInfoBean.setVoaTexts(voaTextList);
    }

    public void showEmptyTexts() {
        mAdapter.setList(Collections.emptyList());
        mAdapter.notifyDataSetChanged();
        mFlLoadError.setVisibility(View.VISIBLE);
    }

    /**
     * Preview needs at least one timed recording in map; otherwise only a toast is shown.
     */
    public void startPreviewActivity() {
        stopStudyRecord("1");
        previewInfoBean.initIndexList();
        if (map == null || map.size() == 0) {
            showToast("textList 为空");
        } else {
            startActivity(PreviewActivity.buildIntent(
                    mVoaTextList,
                    this,
                    mTalkLesson,
                    map,
                    previewInfoBean,
                    mTimeStamp,
                    false
            ));
        }
    }

    public void showToast(String s) {
        ToastUtilOral.shortToast(mContext, "" + s);
    }

    /**
     * MediaPlayer.isPlaying throws IllegalStateException in some states, which is caught here so
     * pausing never crashes.
     */
    public void pause() {
        if (mVideoView.isPlaying()) {
            pauseVideoView();
        }
        try {
            if (mAccAudioPlayer.isPlaying()) {
                mAccAudioPlayer.pause();
            }
            if (mRecordPlayer.isPlaying()) {
                mRecordPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            ToastUtilOral.shortToast(mContext, "播放器停止异常！");
        }
    }

    //词典

    private String playUrl = "http://dict.youdao.com/dictvoice?audio=";
    private String wordString;
    TextView word;
    TextView pron;
    TextView def;
    CardView wordRoot;

    public void showWord(WordResponse response) {
        showWordView(response);
    }

    /**
     * Pauses the video, keeps the word for the add and audio buttons, then slides the panel in.
     * The empty click listener makes the panel absorb taps so they do not reach views behind it.
     */
    private void showWordView(WordResponse info) {
        pauseVideoView();

        wordString = info.getKey();
        wordRoot.startAnimation(initAnimation());
        wordRoot.setVisibility(View.VISIBLE);
        wordRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        word.setText(info.getKey());
        def.setText(info.getDef());
        pron.setText(String.format("[%s]", info.getPron()));
    }

    /**
     * Slides the view in from 300 px to its left over 200 ms.
     */
    public TranslateAnimation initAnimation() {
        TranslateAnimation animation = new TranslateAnimation(-300f, 0, 0, 0);
        animation.setDuration(200);
        return animation;
    }


    MyOnTouchListener.SingleTapListener mSingleTapListener = new MyOnTouchListener.SingleTapListener() {

        @Override
        public void onSingleTap() {
            // A tap on hidden controls shows them and, while the video plays, hides them again
            // after 2 s; a tap on visible controls hides them at once.
            if (mVideoControl != null) {
                if (mVideoControl.getControlVisibility() == View.GONE) {
                    mVideoControl.show();
                    if (mVideoView.isPlaying()) {
                        mVideoControl.hideDelayed(2000);
                    }
                } else {
                    mVideoControl.hideDelayed(0);
                }
            }
        }
    };

    private PreviewInfoBean previewInfoBean;
    private List<VoaText> mVoaTextList;
    /**
     * Timing entries per 1-based sentence position, filled from storage in showVoaTexts and from
     * new results in getEvaluateResponse, then handed to PreviewActivity.
     */
    private Map<Integer, WavListItem> map = new HashMap<>();

    /**
     * position is 1-based. The entry begins at that sentence's timing and ends at the next
     * sentence's timing, or at its own endTiming when it is the last; with three sentences,
     * position 3 uses endTiming of index 2.
     */
    public void getEvaluateResponse(SendEvaluateResponse response, int position, File recordFile, int target, int start) {
        LogUtilOral.d("评测请求成功" + response.getTotal_score());
        WavListItem wavListItem = new WavListItem();
        wavListItem.setUrl(response.getURL());
        wavListItem.setBeginTime(mVoaTextList.get(position - 1).timing);
        if (position < mVoaTextList.size()) {
            wavListItem.setEndTime(mVoaTextList.get(position).timing);
        } else {
            wavListItem.setEndTime(mVoaTextList.get(position - 1).endTiming);
        }
        // The recording length in ms is divided by 1000 and rounded to one decimal; Locale.US
        // gives a dot separator that Float.parseFloat reads on any device locale, so 2345 ms
        // becomes 2.3.
        wavListItem.setDuration(Float.parseFloat(String.format(Locale.US, "%.1f", (float) getAudioFileVoiceTime(recordFile.getAbsolutePath()) / 1000)));
        wavListItem.setIndex(position);
        buildMap(position, wavListItem);
        // The total score is scaled as sqrt(total * 2000) and truncated: 5 gives exactly 100, 2
        // gives 63.
        int score = (int) Math.sqrt(Float.parseFloat(response.getTotal_score()) * 2000);
        evaluateTableDao.setEvaluate( mTalkLesson.getVoaId(), mINeedHelpInterFace.getUserid(), String.valueOf(position), String.valueOf(score),target, start);
        evaluateTableDao.setEvaluateTime( mTalkLesson.getVoaId(), mINeedHelpInterFace.getUserid(), String.valueOf(position), wavListItem.getBeginTime(), wavListItem.getEndTime(), wavListItem.getDuration());
        for (SendEvaluateResponse.WordsBean word : response.getWords()) {
            evWordTableDao.setEvWord( mTalkLesson.getVoaId(), mINeedHelpInterFace.getUserid(), String.valueOf(position), word);
        }
        mNewScoreCallback.onResult(position, score, response);
        // Clamped at 0, so position 0 still marks the first sentence; the evaluated count rises
        // only the first time a sentence is scored, and isDataBase false marks a fresh result.
        int index = Math.max(position - 1, 0);
        if (!mVoaTextList.get(index).isEvaluate) {
            mAdapter.mEvaluateNum++;
            mVoaTextList.get(index).isEvaluate = true;
        }
        mVoaTextList.get(index).isDataBase = false;
    }

    public void evaluateError(String error) {
        showToast(error);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The pause is posted to the UI thread so this works from any thread.
     */
    private void pauseVideoView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVideoView.pause();
            }
        });
        stopStudyRecord("0");
    }

    public void stopStudyRecord(String isFinished) {
    }

    private void buildMap(int position, WavListItem wavListItem) {
        map.put(position, wavListItem);
    }


    //============评测部分=================留给上一级实现
    interface NewScoreCallback {
        void onResult(int position, int score, SendEvaluateResponse response);

        void onError(String error);
    }

    private RequestBody toRequestBody(String label) {
        return RequestBody.create(MediaType.parse("text/plain"), label);
    }

    /**
     * Sends the recording as a multipart map; the key with an embedded filename sets the file
     * part's name and filename, the style Retrofit PartMap uses. The sentence is URL-encoded as
     * UTF-8 before being sent as plain text.
     */
    public void uploadSentence(String sentence, int IdIndex, int Voaid, int paraId, String type, String user_id, File file, String filePath, int startrec, int endrec) {//file为上传文件
        // 创建 RequestBody
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody(user_id));
        params.put("IdIndex", toRequestBody(IdIndex + ""));
        params.put("paraId", toRequestBody(paraId + ""));
        params.put("newsId", toRequestBody(Voaid + ""));
        params.put("type", toRequestBody(type));
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        params.put("file\";filename=\"" + file.getName(), fileBody);
        String encodedString = null;
        try {
            encodedString = URLEncoder.encode(sentence, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace(); // 处理异常
        }
        params.put("sentence", toRequestBody(encodedString));
        HttpRetrofitManager.getInstance().getRetrofitService().uploadSentence(UrlConstant.ORAL_SHOW_EVALUATE,params).enqueue(new Callback<AiResponse.GetEvaluateResponse>() {
            @Override
            public void onResponse(Call<AiResponse.GetEvaluateResponse> call, Response<AiResponse.GetEvaluateResponse> response) {
                if (response.isSuccessful()) {
                    // paraId is used as the 1-based position for building the result, and startrec
                    // and endrec are passed on as stored values.
                    getEvaluateResponse(response.body().data,paraId,file,startrec,endrec);
                }
                if (response.errorBody() != null) {
                    Log.d("onResponse", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<AiResponse.GetEvaluateResponse> call, Throwable t) {
                ToastUtilOral.shortToast(mContext, getResources().getString(R.string.networkError));
                LogUtilOral.d("ddd");
            }
        });
    }

    /**
     * Measures a file's length in milliseconds with a temporary MediaPlayer; a null or empty path
     * or an IOException gives 0, and the player is released in every case.
     */
    public long getAudioFileVoiceTime(String filePath) {//获取文件录音时长
        long duration = 0; // 毫秒数
        if (filePath == null || filePath.isEmpty()) {
            return duration;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(filePath);
            mp.prepare();
            duration = mp.getDuration();
            mp.stop();
        } catch (IOException e) {
            Log.i("tag", e.getMessage());
        }
        mp.reset();
        mp.release();
        return duration;
    }

    /**
     * Fills the screen width; in landscape the height is the screen height, otherwise 0.5625 of
     * the width, a 16:9 frame, so 1080 px wide gives 607 px high.
     */
    private void setVideoViewParams() {
        ViewGroup.LayoutParams vlp = mVideoView.getLayoutParams();
        int[] widthAndHeight = ScreenUtils.getScreenSize(this);
        vlp.width = widthAndHeight[0];
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            vlp.height = widthAndHeight[1];
        } else {
            vlp.height = ((int) (vlp.width * 0.5625));
        }
        mVideoView.setLayoutParams(vlp);
    }

    void setNewScoreCallback(NewScoreCallback newScoreCallback) {
        mNewScoreCallback = newScoreCallback;
    }

    int getFinishNum(int voaId , long  timeStamp) {
        return StorageUtil.getRecordNum(mContext,voaId, timeStamp);
    }

    /**
     * Stores the helper that supplies login state and user id; the main-thread mode runs it on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewNeedHelp(NewNeedHelpEvent event) {
        mINeedHelpInterFace = event.getiNeedHelpInterFace();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beFinish(BeFinishEvent event) {
        finish();
    }

    private void saveDraft() {
    }
}
