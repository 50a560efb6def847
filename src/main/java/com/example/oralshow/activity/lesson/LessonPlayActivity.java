/*
 * Plays one lesson video, lets the user collect it, share it, export a PDF of it, cache it locally
 * or save it to the album, and opens dubbing for it. The lesson and its sibling list come from the
 * launching intent, and onNewIntent swaps both in place. User, VIP and sharing operations go
 * through mNeedHelpInterFace, which only arrives over EventBus, so it must be set before onCreate
 * reads it. Downloads report to one Handler on the main thread, while a Timer pushes the latest
 * progress text to the loading view every 500 ms. When a cached copy completes, playback switches
 * to the local file at the same position.
 */
package com.example.oralshow.activity.lesson;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.commonlibrary.CommonConstant;
import com.example.commonlibrary.util.LibPermissionDialogUtil;
import com.example.oralshow.OralApplication;
import com.example.oralshow.R;
import com.example.oralshow.activity.dub.DubbingActivity;
import com.example.oralshow.activity.lesson.fragment.IntroductionFragment;
import com.example.oralshow.activity.lesson.fragment.rank.RankFragment;
import com.example.oralshow.activity.lesson.fragment.recommend.RecommendFragment;
import com.example.oralshow.adapter.CommonPagerAdapter;
import com.example.oralshow.entity.PDFResponce;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.entity.UpdateScoreEntity;
import com.example.oralshow.event.BeFinishEvent;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.event.OralLoginEventbus;
import com.example.oralshow.mvp.model.NetWorkManager;
import com.example.oralshow.mvp.presenter.LessonPlayPresenter;
import com.example.oralshow.mvp.view.LessonPlayContract;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.network.DownloadFile;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
import com.example.oralshow.sqlite.dao.TalkLessonDao;
import com.example.oralshow.util.HttpStatusUtilOral;
import com.example.oralshow.util.LogUtilOral;
import com.example.oralshow.util.OralTextUtil;
import com.example.oralshow.util.SaveAlbumUtil;
import com.example.oralshow.util.ScreenUtils;
import com.example.oralshow.util.StorageUtil;
import com.example.oralshow.util.TimeUtil;
import com.example.oralshow.util.ToastUtilOral;
import com.example.oralshow.util.dialog.ChooseDialog;
import com.example.oralshow.util.video.BaseVideoControl;
import com.example.oralshow.util.video.MyOnTouchListener;
import com.example.oralshow.util.video.NormalVideoControl;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.permission.PermissionLists;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonPlayActivity extends AppCompatActivity implements LessonPlayContract.LessonPlayView {

    private ImageView icMore;
    private NormalVideoControl mVideoControl;
    private VideoView mVideoView;
    private RatingBar mDifficultyRb;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private CommonPagerAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ImageView mCollect;
    private RankFragment mRankFragment;
    private RecommendFragment recommendFragment;
    private IntroductionFragment introductionFragment;
    private TextView mLoadingTv;
    private View mLoadingView;
    /**
     * Lesson being shown; every path, URL, DAO call and fragment refresh is keyed by its voaId,
     * and onNewIntent replaces it.
     */
    private TalkLesson talkLesson;
    private List<TalkLesson> mTalkLessonList;
    private TalkLessonDao mTalkLessonDao;
    private INeedHelpInterFace mNeedHelpInterFace;
    /**
     * Remote video URL, chosen in onCreate by VIP status and in onNewIntent by OralTextUtil; used
     * whenever no cached copy exists.
     */
    private String mPathMp4;
    /**
     * Cache location for the playback copy, per user and per voaId; checkVideoFileExist, initVideo
     * and the download handler all test this same path.
     */
    private String rightLocalPath = "";
    private String rightLocalPathFolder = "";
    /**
     * True from the first progress message until completion, failure or save; while set, the back
     * control re-shows the loading view instead of finishing.
     */
    private boolean isDownloading = false;
    /**
     * At most one timer runs: each download start cancels the previous one, and the handler
     * cancels it when a download ends.
     */
    private Timer mMsgTimer;
    /**
     * Last progress text built by the handler; stays null until the first progress message, so the
     * timer shows nothing before that.
     */
    private String mMsg;
    /**
     * Per-user folder for album copies, created in onCreate; onNewIntent keeps it, since the user
     * does not change there.
     */
    private File saveFile;
    /**
     * Target of an album save in progress, so a failure deletes that partial file instead of the
     * cache copy; download() clears it.
     */
    private File mPendingSaveFile;
    // 用来记录权限同意情况
    private SharedPreferences permissionSp;
    private AlertDialog permissionAlertDialog;
    /**
     * Lazily loaded "LOCK" preferences, read by getLockState.
     */
    private SharedPreferences sp = null;
    private String sp_name = "PERMISSION";
    private String sp_key_name = "record";

    private LessonPlayPresenter lessonPlayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before posting CanPostNewNeedHelpEvent lets a NewNeedHelpEvent delivered
        // during that post reach getNewNeedHelp; mNeedHelpInterFace is dereferenced a few lines
        // below and has no other assignment.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        setContentView(R.layout.oral_activity_lesson_play);
        permissionSp = getSharedPreferences(sp_name, Activity.MODE_PRIVATE);
        lessonPlayPresenter = new LessonPlayPresenter();
        lessonPlayPresenter.attchView(this);
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new CanPostNewNeedHelpEvent());
        mTalkLessonDao = new TalkLessonDao(this);
        Intent intent = getIntent();
        talkLesson = (TalkLesson) intent.getSerializableExtra("talklesson");
        mTalkLessonList = (List<TalkLesson>) intent.getSerializableExtra("talklessonList");
        // Must run after talkLesson and mTalkLessonList are read, since the rating bar, collect
        // button and fragments are all built from them.
        bindviewAndClick();
        if (mNeedHelpInterFace.isVip()) {
            mPathMp4 = CommonConstant.STATICVIP_URL + talkLesson.getVideo();
        } else{
            mPathMp4 = CommonConstant.STATIC0_URL + talkLesson.getVideo();
        }
        // Example: user id 7 and voaId 123 give <external cache>/original/vedio/7/123.mp4.
        rightLocalPath = getExternalCacheDir() + "/original/vedio/" + mNeedHelpInterFace.getUserid()  + "/" + talkLesson.getVoaId() + ".mp4";
        rightLocalPathFolder = getExternalCacheDir() + "/original/vedio/" + mNeedHelpInterFace.getUserid() + "/";
        saveFile = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/" + mNeedHelpInterFace.getUserid());
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        // initVideo needs rightLocalPath already set, because it prefers the cached file over
        // mPathMp4.
        initVideo();
        NetWorkManager.getInstance().init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pauses the old lesson before its URL, paths and player are replaced for the new intent.
        mVideoView.pause();
        talkLesson = (TalkLesson) intent.getSerializableExtra("talklesson");
        mTalkLessonList = (List<TalkLesson>) intent.getSerializableExtra("talklessonList");
        mPathMp4= OralTextUtil.getVedioUrl(
                talkLesson.getCategory(),
                talkLesson.getVoaId());
        rightLocalPath = getExternalCacheDir() + "/original/vedio/" + mNeedHelpInterFace.getUserid() + "/" + talkLesson.getVoaId() + ".mp4";
        rightLocalPathFolder = getExternalCacheDir() + "/original/vedio/" + mNeedHelpInterFace.getUserid() + "/";
        initVideo();
        // Reset first because initCllection leaves the icon unchanged when it only inserts a new
        // row.
        mCollect.setImageResource(R.drawable.not_selected);
        initCllection();
        if (introductionFragment != null) {
            introductionFragment.setText(talkLesson.getDescCn());
        }
        if (recommendFragment != null) {
            recommendFragment.upData(mTalkLessonList, talkLesson.getVoaId());
        }
        if (mRankFragment != null) {
            mRankFragment.refreshData(talkLesson);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initCllection() {
        // A lesson with no row yet is inserted and counts as not collected; otherwise the stored
        // flag "1" marks it collected.
        if (mTalkLessonDao.hasTalkLesson(talkLesson.getVoaId()) == 0) {
            mTalkLessonDao.insertSingleLesson(OralApplication.getUserid(), talkLesson);
        } else {
            String isCollect = mTalkLessonDao.isCollect(talkLesson.getVoaId());
            if ("1".equals(isCollect)) {
                mCollect.setImageResource(R.drawable.select);
            } else {
                mCollect.setImageResource(R.drawable.not_selected);
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindviewAndClick() {
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mDifficultyRb = (RatingBar) findViewById(R.id.difficulty_rb2);
        mDifficultyRb.setMax(10);
        // HotFlg must parse as an int; with max 10 it is drawn as a 0–10 progress on the bar.
        mDifficultyRb.setProgress(Integer.parseInt(talkLesson.getHotFlg()));
        icMore = (ImageView) findViewById(R.id.ic_more);
        icMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });

        mCollect = (ImageView) findViewById(R.id.collect);
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userid = OralApplication.getUserid();
                // A user id of "0" counts as logged out, so a login request is posted instead of a
                // collect change.
                if (userid.equals("0")) {
                    EventBus.getDefault().post(new OralLoginEventbus());
                } else {
                    // The DAO flag decides the direction; it is only updated later, when the
                    // presenter calls back updateCollect with the same "insert" or "del" type.
                    boolean collect = "1".equals(mTalkLessonDao.isCollect(talkLesson.getVoaId()));
                    if (collect) {
                        lessonPlayPresenter.updateCollect(userid, talkLesson.getVoaId(), "Iyuba", "0", 0, OralApplication.getAppid(), "del", "jptalkshow", "json");
                    } else {
                        lessonPlayPresenter.updateCollect(userid, talkLesson.getVoaId(), "Iyuba", "0", 0, OralApplication.getAppid(), "insert", "jptalkshow", "json");
                    }

                }
            }
        });

        initCllection(); //数据库内是否收藏并初始化按钮

        mLoadingTv = (TextView) findViewById(R.id.loading_tv);
        mLoadingView = findViewById(R.id.loading_view);

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.detail_tabs);
        String[] mTitles = {"简介","排行","其他视频"};

        introductionFragment = IntroductionFragment.newInstance(talkLesson.getDescCn());
        mRankFragment = RankFragment.newInstance(talkLesson);
        recommendFragment = RecommendFragment.newInstance(mTalkLessonList, talkLesson.getVoaId());
        mFragmentList.add(introductionFragment);
        mFragmentList.add(mRankFragment);
        mFragmentList.add(recommendFragment);

        mFragmentAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        // A limit of 2 keeps all three pages alive, so the fragment references refreshed in
        // onNewIntent stay attached.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(0);

        mTabLayout.setupWithViewPager(mViewPager);
        findViewById(R.id.dubbing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dubbing records the voice, so the microphone is asked for first.
                final List permissions = new ArrayList<>();
                // Each entry pairs a permission with a title and a reason shown in the explanation
                // dialog.
                permissions.add(new Pair<>(PermissionLists.getRecordAudioPermission(), new Pair<>("麦克风权限", "录制配音时朗读的音频，用于评测打分使用")));
                LibPermissionDialogUtil.getInstance().showMsgDialog(LessonPlayActivity.this, permissions, new LibPermissionDialogUtil.OnPermissionResultListener() {
                    @Override
                    public void onGranted(boolean isAllAuthorize) {
                        // Dubbing starts only when every requested permission was granted; a
                        // partial grant does nothing.
                        if (isAllAuthorize) {
                            requestAudioSuccessTurnAudioRecord();
                        }
                    }
                });
            }
        });
    }

    private void showChooseDialog() {
        String downloadTxt = checkVideoFileExist() ? "已下载" : "下载";
        // The download entry is listed only when the lesson has both a title and a Chinese
        // description, which shifts the later indices.
        boolean isTalkTextVideoHave = !TextUtils.isEmpty(talkLesson.getTitle()) && !TextUtils.isEmpty(talkLesson.getDescCn());

        List<String> items = new ArrayList<>();
        items.add("分享");
        items.add("导出PDF");
        if (isTalkTextVideoHave) {
            items.add(downloadTxt);
        }
        items.add("保存视频到相册");

        new ChooseDialog(new ChooseDialog.ChooseDialogCallback() {
            @Override
            public void select(int item) {
                // Indices follow the built list: with all four entries, 2 is download and 3 is
                // album save; with the download entry dropped, the album save sits at 2, and case
                // 2 sends it to showPermissionDialog through the isTalkTextVideoHave check.
                switch (item) {
                    case 0:
                        // Any lock state other than the default blocks sharing and downloading for
                        // minors.
                        if (getLockState()) {
                            Toast.makeText(LessonPlayActivity.this.getApplicationContext(), "此功能不对未成年人开放", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String apptype = mNeedHelpInterFace.getApptype();
                        // The "dajia" flavor overrides the apptype put in the share URL.
                        if (OralApplication.getFlavor().equals("dajia")) {
                            apptype = "dajia";
                        }
                        String url = CommonConstant.M_URL + "/voaS/playPY.jsp?id=" + talkLesson.getVoaId() + "&apptype=" + apptype ;
                        mNeedHelpInterFace.shared(null, talkLesson.getPic(), url, talkLesson.getDescCn(), talkLesson.getTitle(), "快来学习啦！");
                        break;
                    case 1:
                        // VIP users get the PDF directly; other logged-in users first see the
                        // credit notice and pay through deductIntegral.
                        if (mNeedHelpInterFace.isLogin()) {
                            if (mNeedHelpInterFace.isVip()) {
                                showPDFDialog(true);
                            } else {
                                showCreditDialog();
                            }
                        } else {
                            Toast.makeText(LessonPlayActivity.this, "请登录后操作", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        if (getLockState()) {
                            Toast.makeText(LessonPlayActivity.this.getApplicationContext(), "此功能不对未成年人开放", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mNeedHelpInterFace.isLogin()) {
                            if (isTalkTextVideoHave) {
                                downloadLesson();
                            } else {
                                showPermissionDialog();
                            }
                        } else {
                            Toast.makeText(LessonPlayActivity.this, "请登录后操作", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        if (mNeedHelpInterFace.isLogin()) {
                            showPermissionDialog();
                        } else {
                            Toast.makeText(LessonPlayActivity.this, "请登录后操作", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }, this, items).showChooseDialog();
    }

    //动态申请权限
    private void showPermissionDialog() {
        // Only storage permission is requested; a full grant leads to downloadSaveLesson, which
        // still requires VIP.
        final List permissions = new ArrayList<>();
        permissions.add(new Pair<>(PermissionLists.getWriteExternalStoragePermission(), new Pair<>("存储权限", "保存配音的音频文件，用于评测打分使用")));
        LibPermissionDialogUtil.getInstance().showMsgDialog(this, permissions, new LibPermissionDialogUtil.OnPermissionResultListener() {

            @Override
            public void onGranted(boolean isAllAuthorize) {
                if (isAllAuthorize) {
                    downloadSaveLesson();
                }
            }
        });
    }

    /**
     * Treats any stored STATE other than 2, which is also the default when the key is absent, as
     * locked.
     */
    private boolean getLockState() {
        if (sp == null) {
            sp = getSharedPreferences("LOCK", Context.MODE_PRIVATE);
        }
        return sp.getInt("STATE", 2) != 2;
    }

    private static String getText(Context ct, TalkLesson talkLesson) {
        return MessageFormat.format(ct.getString(R.string.oral_video_share_content),
                talkLesson.getTitle_cn(), talkLesson.getTitle(), talkLesson.getDescCn());
    }

    public void requestAudioSuccessTurnAudioRecord() {
        // Playback is paused before leaving, which records mCurPosition so the video stays paused
        // when it is prepared again.
        stopPlaying(); //停止播放视频
        if (mNeedHelpInterFace.isLogin()) {
            //每次进入配音都使用新的时间戳
            long timeStamp = TimeUtil.getTimeStamp();
            startActivity(DubbingActivity.buildIntent(this, talkLesson, timeStamp));
        } else {
            ToastUtilOral.shortToast(this, "您还没有登录，请先登录！");
        }
    }

    /**
     * 只判断本地视频文件是否存在
     */
    private void downloadLesson( ) {

        // ---存在
		if (checkVideoFileExist() ) {
			// With the cached copy present nothing is downloaded and playback is not interrupted.
			LogUtilOral.d("文件已存在");
            //----不存在
		} else {
            stopPlaying(); //停止播放视频
            // Offline users get a toast and the loading view is never shown, so nothing is left to
            // hide.
            if (!HttpStatusUtilOral.checkNetWorkConnect(this)) {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingTv.setVisibility(View.VISIBLE);

            mLoadingTv.setText("正在下载~");

            download();
		}

    }

    public void download() {
        // Clearing the pending save target makes a later failure delete the cache copy instead of
        // an album file.
        mPendingSaveFile = null;
        if (mMsgTimer != null) {
            mMsgTimer.cancel();
        }
        mMsgTimer = new Timer();
        // TimerTask runs off the main thread, so the text update is posted with runOnUiThread;
        // every 500 ms it re-shows whatever mMsg the handler last built.
        mMsgTimer.schedule(new TimerTask() {
            @Override
            public void run() {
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
        }, 0, 500);

        if (!checkVideoFileExist()) {
            // Handler messages report progress, completion or failure for this cache download to
            // the handler below.
            DownloadFile downloadFile = new DownloadFile(handler);
            downloadFile.downloadFile(mPathMp4, rightLocalPath);
        }
    }

    /**
     * 保存下载
     */
    private void downloadSaveLesson() {
        // Album saving is for VIP members only, checked before anything else.
        if (!mNeedHelpInterFace.isVip()) {
            Toast.makeText(this, "会员才能使用此功能", Toast.LENGTH_SHORT).show();
            return;
        }
        // ---存在
        File path = new File(saveFile, talkLesson.getVoaId() + ".mp4");
        // An existing album copy is treated as already saved, so nothing is downloaded again.
        if (path.exists()) {
            LogUtilOral.d("文件已存在");
            Toast.makeText(this, "视频已保存到相册", Toast.LENGTH_SHORT).show();
            //----不存在
        } else {
            stopPlaying(); //停止播放视频
            if (!HttpStatusUtilOral.checkNetWorkConnect(this)) {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingTv.setVisibility(View.VISIBLE);

            mLoadingTv.setText("正在下载~");

            downloadSave();
        }

    }

    public void downloadSave() {
        if (mMsgTimer != null) {
            mMsgTimer.cancel();
        }
        mMsgTimer = new Timer();
        mMsgTimer.schedule(new TimerTask() {
            @Override
            public void run() {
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
        }, 0, 500);

        // The guard checks the album copy in saveFile, where the save is written (a cached copy
        // for playback must not skip the save and leave the loading view up).
        File path = new File(saveFile, talkLesson.getVoaId() + ".mp4");
        // The album target is recorded before the download starts so a failure message can remove
        // the partial file.
        if (!path.exists()) {
            mPendingSaveFile = path;
            DownloadFile downloadFile = new DownloadFile(handler);
            // downloadFile2 is the save variant; its completion arrives as message 3 carrying the
            // file path in obj.
            downloadFile.downloadFile2(mPathMp4, path.getAbsolutePath());
        }
    }

    /**
     * 检测下载情况
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 0:
                    isDownloading = true; // 正在下载
                    // Percent is arg1 * 100 / arg2 in long arithmetic; arg1 = 3 and arg2 = 12 give
                    // 300 / 12 = 25, shown as "25%"; arg2 must be non-zero.
                    long current = msg.arg1 * 100L;
                    long total = msg.arg2;
                    long l = current / total;
                    mMsg = "正在下载视频  " + l + "%";
                    break;

                case 1:
                    // 下载完成
                    isDownloading = false;
                    // Assumes a download started the timer; both download paths create it before
                    // any message can come.
                    mMsgTimer.cancel(); // 停止Timer


                    // Only a completed cache file switches playback; otherwise the loading view
                    // stays up.
                    if (checkVideoFileExist()) {
                        onDownloadFinish(1, mMsg);
                        Toast.makeText(LessonPlayActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 2:
                    // 下载异常
                    mMsgTimer.cancel(); // 停止Timer
                    isDownloading = false;
                    Toast.makeText(LessonPlayActivity.this, "下载异常", Toast.LENGTH_SHORT).show();
                    mLoadingView.setVisibility(View.GONE);
                    mLoadingTv.setVisibility(View.GONE);
                    // 删除下载不完整的视频文件
                    if (mPendingSaveFile != null) {
                        mPendingSaveFile.delete();
                        mPendingSaveFile = null;
                    } else if (checkVideoFileExist()) {
                        new File(rightLocalPath).delete();
                    }
                    break;
                case 3:
                    // 保存完成
                    isDownloading = false;
                    mMsgTimer.cancel(); // 停止Timer
                    String p=(String)msg.obj;
                    // Registers the finished file from msg.obj with the system album through
                    // SaveAlbumUtil.
                    SaveAlbumUtil.saveVideo(getApplicationContext(), new File(p));
                    mLoadingView.setVisibility(View.GONE);
                    Toast.makeText(LessonPlayActivity.this, "视频保存到相册成功",Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * 下载完毕
     */
    public void onDownloadFinish(int code, String content) {
        // Code 0 refreshes the progress text from the timer; code 1 comes from the handler once
        // the cache file exists.
        switch (code) {
            case 0: // 刷新进度
                mLoadingTv.setText(content);
                break;
            case 1: // 完成
                mLoadingView.setVisibility(View.GONE);
                setVideoAndAudio();
                // Records the cached path for this user and lesson in the DAO after playback has
                // been switched.
                mTalkLessonDao.setLocalPath(mNeedHelpInterFace.getUserid(), talkLesson.getVoaId(), rightLocalPath);
                break;
            default:
                break;
        }
    }

    /**
     * 切换为播放本地下载的视频，并跳回原播放位置
     */
    public void setVideoAndAudio() {
        try {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }

            // Position is read before the source changes, since setVideoURI restarts from the
            // beginning.
            int position = (int) mVideoView.getCurrentPosition();
            mVideoView.setVideoURI(Uri.fromFile(new File(rightLocalPath)));
            // Seeks one millisecond earlier than the saved spot: 12000 ms becomes 11999 ms.
            mVideoView.seekTo(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCreditDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("非VIP用户每篇PDF需扣除20积分");
        // Acknowledging goes to language choice as a non-VIP, so the chosen language is charged
        // before the PDF is made.
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showPDFDialog(false);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void showPDFDialog(boolean isVip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = {"日语", "中日双语"};

        builder.setTitle("请选择导出文件的语言")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // List position maps to the server flag: position 0 sends "1", position 1
                        // sends "0"; both VIP and charged paths pass it on unchanged.
                        switch (which) {
                            case 0:
                                //0是日语
                                if (isVip) {
                                    makePDF("1");
                                } else {
                                    deductIntegral(talkLesson.getVoaId(), "1");
                                }
                                break;
                            case 1:
                                if (isVip) {
                                    makePDF("0");
                                } else {
                                    deductIntegral(talkLesson.getVoaId(), "0");
                                }
                                break;
                        }
                    }
                });
        builder.show();
    }

    public void deductIntegral(String voaid, String flag) {
        Date dt = new Date(System.currentTimeMillis());
        // The sign is the current time as yyyyMMddHHmmss, URL-encoded (digits stay as they are)
        // and Base64-encoded with DEFAULT flags, which adds a trailing line break.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String time = formatter.format(dt);
        String sign = null;
        try {
            sign = Base64.encodeToString(URLEncoder.encode(time, "UTF-8").getBytes(), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpRetrofitManager
                .getInstance()
                .getRetrofitService()
                .updateScore(UrlConstant.UPDATE_SCORE, sign, mNeedHelpInterFace.getUserid(), OralApplication.getAppid(), voaid)
                .enqueue(new Callback<UpdateScoreEntity>() {
                    @Override
                    public void onResponse(Call<UpdateScoreEntity> call, Response<UpdateScoreEntity> response) {
                        // The PDF is made only when the body's result is the string "200"; any
                        // other result counts as a failed deduction.
                        if (response.isSuccessful() && "200".equals(response.body().getResult())) {
                            makePDF(flag);

                        } else {
                            Toast.makeText(getApplicationContext(), "积分扣除失败,请查看积分！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateScoreEntity> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), "积分扣除失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void makePDF(String flag) {
        HttpRetrofitManager.getInstance().getRetrofitService()
                .makePDF(UrlConstant.CREATE_PDF,"voa", talkLesson.getVoaId(), flag)
                .enqueue(new Callback<PDFResponce>() {
                    @Override
                    public void onResponse(Call<PDFResponce> call, Response<PDFResponce> response) {
                        // When the server reports the file missing nothing is shown, not even an
                        // error toast.
                        if (response.isSuccessful() && response.body().isExists()) {
                            String path = response.body().getPath();
                            showPdfFinishDialog(path);
                        }
                    }

                    @Override
                    public void onFailure(Call<PDFResponce> call, Throwable t) {
                        Toast.makeText(LessonPlayActivity.this, "生成pdf失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void showPdfFinishDialog(final String path) {
        // The server path is joined to the apps host under "/iyuba"; this one string is shown,
        // copied, opened and shared.
        final String downloadPath = CommonConstant.APPS_URL + "/iyuba" + path;
        AlertDialog ad = new AlertDialog.Builder(this)
                .setTitle("PDF已生成 请妥善保存。")
                .setMessage("下载链接：" + downloadPath + "\n[已复制到剪贴板]\n")
                .setNegativeButton("打开", null)
                .setPositiveButton("关闭", null)
                .setNeutralButton("发送", null)
                .create();
        ad.setCanceledOnTouchOutside(false);
        ad.show();

        try {
            // The message view is looked up after show(), once the dialog has built its views;
            // tapping it copies the link again.
            View dialogMessageView = ad.getWindow().getDecorView().findViewById(android.R.id.message);
            if (dialogMessageView != null) {
                dialogMessageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OralTextUtil.copy2ClipBoard(LessonPlayActivity.this, downloadPath);
                        Toast.makeText(LessonPlayActivity.this, "PDF下载链接已复制到剪贴板", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are set on the buttons after show() because getButton returns them only then;
        // set this way, a tap on "打开" or "发送" does not dismiss the dialog, while "关闭" keeps the
        // default dismiss.
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(downloadPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

        ad.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = talkLesson.getTitle() + " PDF";
                mNeedHelpInterFace.shared(null, talkLesson.getPic(), downloadPath, talkLesson.getDescCn(), title, "快来学习啦！");
            }
        });

        // The link is copied at once so the "[已复制到剪贴板]" line in the message holds true.
        OralTextUtil.copy2ClipBoard(this, downloadPath);
        Toast.makeText(this, "PDF下载链接已复制到剪贴板", Toast.LENGTH_SHORT).show();

    }


    public void initVideo() {
        MyOnTouchListener listener = new MyOnTouchListener(this);
        listener.setSingleTapListener(mSingleTapListener);
        // A new control is built on each call, so onNewIntent gets fresh callbacks on the same
        // VideoView.
        mVideoControl = new NormalVideoControl(this);
        mVideoControl.setMode(1);
        mVideoControl.setBackCallback(new BaseVideoControl.BackCallback() {
            @Override
            public void onBack() {
                // While a download runs, back re-shows the loading view instead of leaving, so the
                // download is not abandoned.
                if (!isDownloading) {
                    finish();
                } else {
                    mLoadingTv.setVisibility(View.VISIBLE);
                    mLoadingView.setVisibility(View.VISIBLE);
                }
            }
        });
        mVideoControl.setToTvCallBack(new BaseVideoControl.ToTvCallback() {
            @Override
            public void onToTv() {
                // 点击电视播放
                List<String> urls = new ArrayList<>();
                List<String> titles = new ArrayList<>();
            }
        });
        mVideoView.setControls(mVideoControl);

        mVideoControl.setOnTouchListener(listener);
        // Re-installs the normal prepared listener, replacing the pausing one a previous
        // completion may have set.
        mVideoView.setOnPreparedListener(videoPreparedListener);
        mVideoView.setOnCompletionListener(videoCompletionListener);
        // The cached copy is preferred; without it the remote URL is streamed.
        if (checkVideoFileExist()) {
            mVideoView.setVideoURI(Uri.fromFile(new File(rightLocalPath)));
        } else {
            mVideoView.setVideoPath(mPathMp4);
        }


        setVideoViewParams();
    }

    MyOnTouchListener.SingleTapListener mSingleTapListener = new MyOnTouchListener.SingleTapListener() {
        @Override
        public void onSingleTap() {
            if (mVideoControl != null) {
                // A tap shows hidden controls and hides them after 2000 ms only while playing; a
                // tap on visible controls hides them at once.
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
    OnPreparedListener videoPreparedListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {

            // Once stopPlaying has saved a position, later preparations stay paused instead of
            // auto-starting.
            if (mCurPosition != 0L) {
                pauseVideoPlayer("0");
            } else {
                mVideoView.start();
            }

        }
    };

    OnCompletionListener videoCompletionListener = new OnCompletionListener() {
        @Override
        public void onCompletion() {
            // After completion the video restarts, and the replacement listener keeps it paused at
            // the start until the user plays it.
            mVideoView.restart();
            mVideoView.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    pauseVideoPlayer("1");
                }
            });
        }
    };


    /**
     * 检测当前课程的视频是否已下载到本地
     */
    public boolean checkVideoFileExist() {
        // Tests only the per-user cache path, not the album copy in saveFile.
        return StorageUtil.checkFileExist(rightLocalPath);
    }

    /**
     * 携带播放信息重新打开本页面
     */
    private void chooseDevice(String url, String title, List<String> urls, List<String> titles) {
        // Reopens this activity with url, urls, titles and title extras.
        Intent intent = new Intent(this, LessonPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("urls", (Serializable) urls);
        intent.putExtra("titles", (Serializable) titles);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    /**
     * Playback position in milliseconds saved by stopPlaying; no other shown code writes it, so
     * once set it stays non-zero.
     */
    private long mCurPosition;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reached when the activity handles the rotation itself; the video size is recomputed for
        // the new orientation.
        super.onConfigurationChanged(newConfig);
        // 当横竖屏切换时会走此方法
        setVideoViewParams();
    }

    private void setVideoViewParams() {
        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        int screenSize[] = ScreenUtils.getScreenSize(this);
        lp.width = screenSize[0];
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            lp.height = screenSize[1];// 全屏高度
        } else {// 竖屏
            // Portrait keeps a 16:9 box: width 1080 gives (int)(1080 * 0.5625) = 607.
            lp.height = (int) (lp.width * 0.5625);// 屏幕宽度 * 9 / 16
        }
        mVideoView.setLayoutParams(lp);
    }


    //停止播放
    public void stopPlaying() {
        // Only a playing video records its position; a paused one keeps the earlier value.
        if (mVideoView.isPlaying()) {
            mCurPosition = mVideoView.getCurrentPosition();
            pauseVideoPlayer("0");
        }
    }

    private void pauseVideoPlayer(String s ) {
        mVideoView.pause();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops further runOnUiThread updates after the activity is gone.
        if (mMsgTimer != null) {
            mMsgTimer.cancel();
        }
        if (lessonPlayPresenter != null) {
            lessonPlayPresenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewNeedHelp(NewNeedHelpEvent newNeedHelpEvent) {
        // The only assignment of mNeedHelpInterFace; VIP, login, user id and share calls all go
        // through it.
        mNeedHelpInterFace = newNeedHelpEvent.getiNeedHelpInterFace();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beFinish(BeFinishEvent beFinishEvent) {
        // Any BeFinishEvent closes this page.
        finish();
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void toast(String msg) {
        // The application context lets the toast show even if the activity is finishing.
        Toast.makeText(OralApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void updateCollect(String type, String voaId, String category) {
        // Any type other than "insert" is treated as removal; the DAO flag written here is what
        // initCllection and the collect click read next time, and it is stored for the current
        // lesson.
        if (type.equals("insert")) {
            mCollect.setImageResource(R.drawable.select);
            mTalkLessonDao.updateCollect("1", talkLesson.getVoaId());
        } else {
            mCollect.setImageResource(R.drawable.not_selected);
            mTalkLessonDao.updateCollect("0", talkLesson.getVoaId());
        }
    }
}
