/*
 * Shows one word at a time from a word list and lets the user step through it, play the word or
 * example audio, record their own reading, have it scored by a server, and mark the word as
 * collected. onCreate loads the list and position, and initPlayer must run before setData, because
 * setData may call speakWord right away. One Player serves word, example and own-recording
 * playback, and the icon stop helpers reset it, so each play method reads its "already playing"
 * state before calling them. evaluteType picks what text is shown, what is recorded, which audio
 * plays and which score type is requested. requestEvaluate toggles between starting a recording
 * and sending it to evalutaRecord, whose reply updates the Word and the score panel.
 */
package com.garderel.jplistensimple.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.commonlibrary.util.LibPermissionDialogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.permission.PermissionLists;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.UpdateCollectionResponse;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.eventbus.UpdateCollectEventbus;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.event.MediaPauseEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WordDetailActivity extends BaseActivity {
    /**
     * Extension of every recording file; the recorder, speakOwn and setData all build the path as
     * RECORD_PATH + word id + this suffix.
     */
    public static final String suffix = ".mp4";
    /**
     * Intent extra key holding the starting index into the word list; it defaults to 0 when
     * absent.
     */
    public static final String WordDetailActivity_POSITION = "WordDetailActivity_POSITION";
    /**
     * Single player shared by all playback in this screen; starting any one sound goes through
     * stop helpers that reset it first.
     */
    private Player player;
    private AlertDialog permissionAlertDialog;
    /**
     * Words being browsed, read from the shared-preferences JSON or, when that is missing, from
     * the database; mPosition indexes into it.
     */
    private List<Word> mListWord;
    /**
     * Taps on the collect control closer together than this many milliseconds are ignored by
     * collect().
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last collect tap that was accepted, compared against the current time to
     * debounce.
     */
    private long lastClickTime = 0;
    private Gson gson;
    private RotateAnimation rotateAnimator;

    /**
     * Current evaluation mode, one of the constants below; it starts in word mode and swift()
     * cycles it.
     */
    private int evaluteType = 3;
    /**
     * ORIGINAL is never an evaluation mode here; it is only passed as the type argument of
     * requestFilePlayGranted when playing the reference audio.
     */
    private static final int WORD = 3, SENTENCE_SHORT = 0, SENTENCE_LONG = 1, ORIGINAL = 2;

    /**
     * True between the tap that starts a recording and the tap that stops it; requestEvaluate uses
     * it to decide which of the two to do.
     */
    private boolean isRecord = false;
    private AudioManager mAudioManager;

    private WordDao mWordDao;

    private AnimationDrawable ll_record_bgBackground;
    private AnimationDrawable img_speakerDrawable;
    private AnimationDrawable img_ownDrawable;
    /**
     * Index of the word on screen; getLastWord and getNextWord keep it within 0 and size - 1.
     */
    private int mPosition;
    private AnimationDrawable img_originalDrawable;
    private AnimationDrawable img_sen1Drawable;
    private AnimationDrawable img_sen2Drawable;
    private AnimationDrawable img_wordDrawable;
    /**
     * Pulsing ring animations shown on the two wave images while recording; built in onCreate by
     * initAnim1 and initAnim2.
     */
    private AnimationSet set1;
    private AnimationSet set2;

    /**
     * Preferences file that keeps the auto-play switch across launches, under the key
     * IS_AUTO_PLAY.
     */
    private SharedPreferences autoPlaySp;
    private boolean isAutoPlay = false;

    private Context mContext;

    TextView txt_word;
    TextView txt_pron;
    TextView txt_explain;
    TextView txt_sentence;
    TextView txt_sentence_ch;
    CheckBox cb_collect;
    ImageView img_speaker;
    ImageView img_original;
    ImageView img_own;
    LinearLayout ll_left;
    LinearLayout ll_record;
    LinearLayout ll_loading;
    ImageView img_loading;
    LinearLayout ll_own;
    Button iv_last;
    Button iv_next;
    Button iv_right;
    ImageView img_swift;
    ImageView iv_wave;
    ImageView iv_wave_1;
    ImageView iv_wave_2;
    LinearLayout ll_score;
    TextView txt_encourage;
    TextView txt_score;
    TextView txt_pos_hint;
    ImageView img_low_score;
    RelativeLayout rl_score;
    TextView txt_sentence_pron;
    LinearLayout ll_singleSen;

    // 标识是否为双面模式
    private boolean isTwoPage = false;

    FrameLayout wd_fl_collect;

    /**
     * Slides the score panel up from below the screen to its place; built in onPostCreate and
     * started after a successful evaluation.
     */
    private ObjectAnimator animator;
    /**
     * Path of the file being recorded, set by requestEvaluate and read by evalutaRecord to upload
     * it.
     */
    private String mRecordPath;
    /**
     * Looks up every view and wires each tap to its handler; it runs from onCreate before any data
     * is shown, since setData writes into these views.
     */
    private void initView() {
        txt_word = (TextView)findViewById(R.id.txt_word);
        txt_pron = (TextView)findViewById(R.id.txt_pron);
        txt_explain = (TextView)findViewById(R.id.txt_explain);
        txt_sentence = (TextView)findViewById(R.id.txt_sentence);
        txt_sentence_ch = (TextView)findViewById(R.id.txt_sentence_ch);
        cb_collect = (CheckBox)findViewById(R.id.cb_collect);
        img_speaker = (ImageView) findViewById(R.id.img_speaker);
        img_original = (ImageView)findViewById(R.id.img_original);
        img_own = (ImageView)findViewById(R.id.img_own);
        ll_left = (LinearLayout)findViewById(R.id.ll_left);
        ll_record = (LinearLayout)findViewById(R.id.ll_record);
        ll_loading = (LinearLayout)findViewById(R.id.ll_loading);
        img_loading = (ImageView)findViewById(R.id.img_loading);
        ll_own = (LinearLayout)findViewById(R.id.ll_own);
        ll_score = (LinearLayout)findViewById(R.id.ll_score);
        txt_encourage = (TextView)findViewById(R.id.txt_encourage);
        txt_score = (TextView)findViewById(R.id.txt_score);
        txt_pos_hint = (TextView)findViewById(R.id.txt_pos_hint);
        img_low_score = (ImageView)findViewById(R.id.img_low_score);
        txt_sentence_pron = (TextView)findViewById(R.id.txt_sentence_pron);
        ll_singleSen = (LinearLayout)findViewById(R.id.ll_singleSen);
        rl_score = (RelativeLayout)findViewById(R.id.rl_score);
        iv_wave_1 = (ImageView)findViewById(R.id.iv_wave_1);
        iv_wave_2 = (ImageView)findViewById(R.id.iv_wave_2);

        wd_fl_collect = (FrameLayout)findViewById(R.id.wd_fl_collect);
        iv_last = (Button)findViewById(R.id.iv_last);
        iv_next = (Button)findViewById(R.id.iv_next);
        img_swift = (ImageView)findViewById(R.id.img_swift);
        iv_wave = (ImageView)findViewById(R.id.iv_wave);
        iv_right = findViewById(R.id.iv_right);


        iv_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLastWord();
            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextWord();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAutoPlay();
            }
        });
        wd_fl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        img_swift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swift();
            }
        });
        img_speaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakWord();
            }
        });
        img_original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOriginal();
            }
        });
        // Recording needs a logged-in user; otherwise a login event is posted and a toast shown,
        // and no permission dialog opens.
        iv_wave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountManager.newInstance().isLogin()) {
                    showPermissionDialog();
                } else {
                    EventBus.getDefault().post(new LoginEventbus());
                    Toast.makeText(MyApplication.getInstance(), "请登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
       img_own.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               speakOwn();
           }
       });

    }

    /**
     * Sets up preferences, views, the word list and the player, then shows the word at the
     * starting index.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        // Pauses audio playing elsewhere in the app before this screen makes its own sounds.
        EventBus.getDefault().post(new MediaPauseEventbus());
        autoPlaySp = getSharedPreferences("AUTO_PLAY", MODE_PRIVATE);
        isAutoPlay = autoPlaySp.getBoolean("IS_AUTO_PLAY", false);
        initView();
        setBackListener();

        mContext = this;
        mImgRight.setVisibility(View.VISIBLE);
        if (isAutoPlay){
            mImgRight.setButtonDrawable(R.mipmap.ic_on);
        }else {
            mImgRight.setButtonDrawable(R.mipmap.ic_off);
        }
        gson = new Gson();
        mWordDao = new WordDao(mContext);

        // The list arrives as JSON in shared preferences under WORD_LIST; Gson needs the TypeToken
        // to rebuild the generic List<Word>.
        String json = MyApplication.getInstance().getSharedPreferences("DATA_TRANSMISSION", MODE_PRIVATE).getString("WORD_LIST", null);
        Type listType = new TypeToken<List<Word>>() {}.getType();
        mListWord = new Gson().fromJson(json, listType);
        // A missing entry gives a null json string and a null list, so the database's level words
        // are used instead.
        if (mListWord == null){
            mListWord = mWordDao.getLevelWord();
        }
        // The index must lie within the list; the get on the following lines assumes it does.
        mPosition = getIntent().getIntExtra(WordDetailActivity_POSITION, 0);
        mTitle.setText("单词详情");
        // Must come before setData, because setData calls speakWord when auto-play is on and
        // speakWord uses the player.
        initPlayer();
        setData(mListWord.get(mPosition), true);

        // The ring animations are built after the first setData; they are only needed once
        // recording starts.
        initAnim1();
        initAnim2();
    }

    /**
     * Creates the shared player at full volume on both channels, gets the recorder for the
     * recording directory, and creates that directory when it does not exist yet.
     */
    private void initPlayer() {
        player = new Player();
        player.getMediaPlayer().setVolume(1, 1);
        mAudioManager = AudioManager.getInstance(Constant.RECORD_PATH);
        File file = new File(Constant.RECORD_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取上一个单词
     */
    void getLastWord() {
        // At index 0 nothing changes apart from the toast; otherwise all playback and the
        // recording animation stop before moving back.
        if (mPosition > 0) {
            img_originalDrawableStop();
            img_speakerDrawableStop();
            img_ownDrawableStop();
            ll_record_bgBackgroundStop();
            // Releasing the recorder and clearing isRecord drops any recording in progress, so the
            // next record tap starts fresh for the new word.
            mAudioManager.release();
            isRecord = false;
            // The index is decremented before it is used, so for example position 3 shows the word
            // at index 2.
            setData(mListWord.get(--mPosition), true);
        } else {
            ToastUtil.showToast(this, "已经是第一个单词了");
        }
    }
    /**
     * 获取下一个单词
     */
    void getNextWord(){
        // With 10 words the last valid index is 9, so at position 9 only the toast is shown.
        if (mPosition < mListWord.size() - 1){
            img_originalDrawableStop();
            img_speakerDrawableStop();
            img_ownDrawableStop();
            ll_record_bgBackgroundStop();
            mAudioManager.release();
            isRecord = false;
            setData(mListWord.get(++mPosition), true);
        } else {
            ToastUtil.showToast(this, "已经是最后一个单词了");
        }
    }

    /**
     * Flips the auto-play switch, updates the title-bar icon and saves the new value right away,
     * so setData on later navigation reads the new state.
     */
    void setAutoPlay(){
        isAutoPlay = !isAutoPlay;
        if (isAutoPlay){
            mImgRight.setButtonDrawable(R.mipmap.ic_on);
            autoPlaySp.edit().putBoolean("IS_AUTO_PLAY", true).apply();
            ToastUtil.showToast(mContext, "已打开上下切换单词时自动播放音频");
        }else {
            mImgRight.setButtonDrawable(R.mipmap.ic_off);
            autoPlaySp.edit().putBoolean("IS_AUTO_PLAY", false).apply();
            ToastUtil.showToast(mContext, "已关闭上下切换单词时自动播放音频");
        }
    }

    /**
     * 单词收藏
     */
    void collect(){
        // Collecting needs a logged-in user; otherwise a login event is posted and nothing is
        // stored.
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            Toast.makeText(MyApplication.getInstance(), "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Debounce: for taps at 10000 ms and 10600 ms the gap is 600, below 1000, so the second
        // tap is undone by flipping the checkbox back and returns without changing lastClickTime.
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            cb_collect.setChecked(!cb_collect.isChecked());
            return;
        } else {
            lastClickTime = currentClickTime;
        }
        Word word = mListWord.get(mPosition);
        // The local database gets the inverse of the checkbox's checked state as it stands when
        // this line runs.
        mWordDao.collect(word.getId(), !cb_collect.isChecked());
        String action = "";
        // The server action comes from the Word's own flag: a word not yet collected is sent as
        // "add", a collected one as "del".
        if (!word.isCollect()) {
            action = "add";
        } else {
            action = "del";
        }
        collectionToService(word.getId() + "", action);
    }

    /**
     * Sends the collect change for the logged-in user, and on a result of "1" updates the matching
     * word in the list and the checkbox.
     */
    private void collectionToService(String wordId, String action) {
        HttpRetrofitManager.getInstance().getRetrofitService().updateWordCollect(Constant.UPDATE_WORD_COLLECT,
                        AccountManager.newInstance().getUserId() + "", wordId, action, "274")
                .enqueue(new Callback<UpdateCollectionResponse>() {
                    @Override
                    public void onResponse(Call<UpdateCollectionResponse> call, Response<UpdateCollectionResponse> response) {
                        // Only a body whose result is "1" counts as success; any other reply, or a
                        // failure, leaves the Word and the checkbox as they were before the reply.
                        if (response.body() != null && response.body().getResult().equals("1")) {
                            Word word = null;
                            // The word is found again by id rather than by mPosition, because the
                            // user may have moved to another word before the reply arrives.
                            for (int i = 0; mListWord != null && i < mListWord.size(); i++) {
                                if (String.valueOf(mListWord.get(i).getId()).equals(wordId)) {
                                    word = mListWord.get(i);
                                    break;
                                }
                            }
                            // Posting the updated word lets other screens refresh their collect
                            // state.
                            if (word != null) {
                                if (action.equals("add")) {
                                    word.setCollect(true);
                                    cb_collect.setChecked(true);
                                } else {
                                    word.setCollect(false);
                                    cb_collect.setChecked(false);
                                }
                                EventBus.getDefault().post(new UpdateCollectEventbus(word));
                            }
                        }
                    }

                    // A network failure is only logged; no state is rolled back.
                    @Override
                    public void onFailure(Call<UpdateCollectionResponse> call, Throwable t) {
                        Log.d("WordDetailActivity", "收藏失败");
                    }

                });
    }

    /**
     * 切换评测类型
     */
    void swift(){
        // Cycle order: word → long sentence (or short sentence when sentence2 is empty) → short
        // sentence → word. Any value other than WORD or SENTENCE_LONG goes back to WORD.
        if (evaluteType == WORD){
            if (!TextUtils.isEmpty(mListWord.get(mPosition).getSentence2())){
                evaluteType = SENTENCE_LONG;
            }else {
                evaluteType = SENTENCE_SHORT;
            }
        }else if(evaluteType == SENTENCE_LONG){
            evaluteType = SENTENCE_SHORT;
        }else {
            evaluteType = WORD;
        }
        // The text being evaluated is shown trimmed, with an empty string for a null field; the
        // long sentence has no translation, so that line is cleared.
        if (evaluteType == SENTENCE_SHORT) {
            txt_sentence.setText(mListWord.get(mPosition).getSentence() != null ? mListWord.get(mPosition).getSentence().trim() : "");
            txt_sentence_ch.setText(mListWord.get(mPosition).getSentence_ch() != null ? mListWord.get(mPosition).getSentence_ch().trim() : "");
            ToastUtil.showToast(mContext, "已切换为评测句子");
        } else if (evaluteType == SENTENCE_LONG){
            txt_sentence.setText(mListWord.get(mPosition).getSentence2() != null ? mListWord.get(mPosition).getSentence2().trim() : "");
            txt_sentence_ch.setText("");
            ToastUtil.showToast(mContext, "已切换为评测短句");
        }  else{
            txt_sentence.setText(mListWord.get(mPosition).getWord() != null ? mListWord.get(mPosition).getWord().trim() : "");
            txt_sentence_ch.setText(mListWord.get(mPosition).getWord_ch() != null ? mListWord.get(mPosition).getWord_ch().trim() : "");
            ToastUtil.showToast(mContext, "已切换为评测单词");
        }
        // Any score, pronunciation line and own-recording button from an earlier evaluation are
        // hidden, because they belonged to the text that was shown before.
        txt_sentence_pron.setVisibility(View.GONE);
        ll_score.setVisibility(View.INVISIBLE);
        img_low_score.setVisibility(View.INVISIBLE);
        ll_own.setVisibility(View.INVISIBLE);
        txt_encourage.setVisibility(View.INVISIBLE);
    }
    /**
     * 读单词
     */
    void speakWord(){
        // A second tap while the word is sounding stops it; this needs both the player playing and
        // the speaker animation running.
        boolean playing = player.isPlaying() && img_speakerDrawable != null && img_speakerDrawable.isRunning();
        img_originalDrawableStop();// 防止已开启原音
        img_ownDrawableStop();// 防止已开启我的录音
        ll_record_bgBackgroundStop();//防止已开启录音
        EventBus.getDefault().post(new MediaPauseEventbus());
        // Each stop helper above also calls player.reset() on the one Player shared by word,
        // original and own-recording playback, so whether the word was playing is read before them.
        if (playing){
            img_speakerDrawableStop();
        } else {
            // The speaker image's drawable has to be an AnimationDrawable, or this cast fails.
            img_speakerDrawable = (AnimationDrawable) img_speaker.getDrawable();
            img_speakerDrawable.start();
            // New audio is loaded only when the player is idle; the stop helpers above reset it,
            // which is what lets a new sound load.
            if (player.isIdle()){
                Uri uri;
                // A sound value that already starts with "http" is used as the URL as it is.
                if (mListWord.get(mPosition).getSound().startsWith("http")){
                    uri = Uri.parse(mListWord.get(mPosition).getSound());
                } else {
                    // Otherwise the URL is built from the sound name; for sound "123_4" and source
                    // "S" it is base + "S/word/123/123_4.mp3", the folder being the part before
                    // the first underscore.
                    Word orderWord = mListWord.get(mPosition);
                    uri = Uri.parse(Constant.JAPAN_AUDIO_BASE_URL_20210623 + orderWord.getSource() + "/word/"
                            + orderWord.getSound().split("_")[0] + "/" + orderWord.getSound() + ".mp3");
                }
                player.initialize(mContext, uri);
                player.prepareAndPlay();
            }
            // The listeners are set after every tap, so they replace those left by speakOwn or
            // requestFilePlayGranted on the shared player.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_speakerDrawableStop();
                    player.reset();
                }
            });
            // Returning false tells MediaPlayer the error was not handled, so it also calls the
            // completion listener.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    img_speakerDrawableStop();
                    player.reset();
                    ToastUtil.showToast(mContext, "暂无音频，敬请期待！");
                    return false;
                }
            });
        }
    }
    /**
     * 播放原音
     */
    void speakOriginal() {
        // Sentence modes need a stored example sentence; with none, the tap does nothing. Word
        // mode always goes on.
        if (evaluteType != WORD && TextUtils.isEmpty(mListWord.get(mPosition).getSentence())) {
            return;
        }
        // Read before the stop helpers below, which reset the player and would make it look idle.
        boolean playing = player.isPlaying() && img_originalDrawable != null && img_originalDrawable.isRunning();
        img_speakerDrawableStop();// 防止单词在读
        img_ownDrawableStop();// 防止已开启我的录音
        ll_record_bgBackgroundStop();//防止已开启录音
        // Playing the reference audio cancels an unfinished recording, releasing the recorder so
        // the next record tap starts a new one.
        if (isRecord){
            isRecord = false;
            mAudioManager.release();
            ll_record_bgBackgroundStop();// 停止录音
        }
        EventBus.getDefault().post(new MediaPauseEventbus());
        // A tap while the reference audio plays stops it; otherwise it is loaded and played for
        // the current mode.
        if (playing) {
            img_originalDrawableStop();
        } else {
            requestFilePlayGranted(ORIGINAL);
        }
    }

    /**
     * Lists the microphone and storage permissions, each with a title and a reason for the dialog,
     * and records only when the helper reports that they were granted.
     */
    private void showPermissionDialog() {
        List permissionList = new ArrayList<>();
        permissionList.add(new Pair(PermissionLists.getRecordAudioPermission(),
                new Pair<>("麦克风权限", "录制配音时朗读的音频，用于评测打分使用")));
        permissionList.add(new Pair(PermissionLists.getWriteExternalStoragePermission(),
                new Pair<>("存储权限", "保存配音的音频文件，用于评测打分使用")));
        LibPermissionDialogUtil.getInstance().showMsgDialog(mContext, permissionList,
                new LibPermissionDialogUtil.OnPermissionResultListener() {
                    @Override
                    public void onGranted(boolean granted) {
                        // When permission is refused nothing happens; the user has to tap again to
                        // be asked again.
                        if (granted) {
                            record();
                        }
                    }
                });
    }

    /**
     * 录制配音
     */
    void record(){
        // Same guard as speakOriginal: sentence modes need a stored example sentence.
        if (evaluteType != WORD && TextUtils.isEmpty(mListWord.get(mPosition).getSentence())){
            return;
        }
        img_originalDrawableStop();// 防止已开启原音
        img_speakerDrawableStop();// 防止已开启单词
        img_ownDrawableStop();// 防止已开启我的录音
        // The same call both starts and stops recording, depending on isRecord.
        requestEvaluate();
    }

    /**
     * 播放我的录音
     */
    void speakOwn(){
        // A second tap while the own recording plays stops it.
        boolean playing = player.isPlaying() && img_ownDrawable != null && img_ownDrawable.isRunning();
        img_originalDrawableStop();// 防止已开启原音
        img_speakerDrawableStop();//  防止单词在读
        ll_record_bgBackgroundStop();//防止已开启录音
        if (playing){
            img_ownDrawableStop();
        } else {
            img_ownDrawable = (AnimationDrawable) img_own.getDrawable();
            img_ownDrawable.start();
            // Plays the file requestEvaluate recorded for this word, found by the same path rule
            // of RECORD_PATH + id + suffix.
            player.initialize(mContext, Uri.parse(Constant.RECORD_PATH + mListWord.get(mPosition).getId() + suffix));
            player.prepareAndPlay();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            // Here the completion listener only stops the animation; that helper also resets the
            // player.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_ownDrawableStop();
                }
            });
        }
    }


    /**
     * Fills every view for the given word; isClearAnim is true on navigation so auto-play can
     * start, and false when refreshing after an evaluation so the word is not read again.
     */
    private void setData(Word word, boolean isClearAnim){
        if (word != null) {

            // 设置是否显示喇叭图标
            if (word.getSound() == null || word.getSound().equals("")) {
                ll_left.setVisibility(View.INVISIBLE);
                ll_left.setClickable(false);
                img_speaker.setVisibility(View.GONE);
            } else {
                ll_left.setVisibility(View.VISIBLE);
                ll_left.setClickable(true);
                img_speaker.setVisibility(View.VISIBLE);
            }

            txt_word.setText(word.getWord());

            // The part of speech is prefixed in 【】 only when it is present and not the literal
            // text "null" in any letter case.
            if (!TextUtils.isEmpty(word.getSpeech()) && !"null".equalsIgnoreCase(word.getSpeech())) {
                txt_explain.setText("【" + word.getSpeech().trim() + "】" + word.getWord_ch());
            } else {
                txt_explain.setText(word.getWord_ch());
            }
            txt_sentence.setText(word.getSentence());
            txt_sentence_ch.setText(word.getSentence_ch());

            txt_pos_hint.setText((mPosition + 1) + "/" + mListWord.size());

            // The pronunciation is wrapped in brackets and then URL-decoded, so percent escapes
            // become characters and any "+" becomes a space; if decoding throws, the raw bracketed
            // text is shown.
            if (!TextUtils.isEmpty(word.getPron()) && !word.getPron().equals("null")) {
                StringBuffer sb = new StringBuffer("[");
                sb.append(word.getPron()).append(']');
                try {
                    txt_pron.setVisibility(View.VISIBLE);
                    txt_pron.setText(URLDecoder.decode(sb.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    txt_pron.setText(sb.toString());
                }
            } else {
                txt_pron.setVisibility(View.GONE);
            }

            ll_singleSen.setVisibility(View.VISIBLE);
            isTwoPage = false;

            // A word without a long sentence cannot stay in long-sentence mode, so the mode falls
            // back to the short sentence and stays there for later words.
            if (evaluteType == SENTENCE_LONG) {
                if (TextUtils.isEmpty(word.getSentence2())) {
                    evaluteType = SENTENCE_SHORT;
                }
            }
            if (word != null) {
                // Scored colouring is shown only when the word has a saved evaluation and its
                // recording file is still on disk.
                if (word.isRecord() && new File(Constant.RECORD_PATH + mListWord.get(mPosition).getId() + suffix).exists()) {
                    Type listType = new TypeToken<List<EvaluteRecordResponse.WordResponse>>() {}.getType();
                    // The evaluation's per-word results were stored as JSON in the Word;
                    // ResultParse marks them on the text for the current mode.
                    List<EvaluteRecordResponse.WordResponse> mList = gson.fromJson(word.getSyleSentence(), listType);
                    if (evaluteType == SENTENCE_SHORT) {
                        txt_sentence.setText(ResultParse.getSenResultEvaluate(mList, word.getSentence()));
                        txt_sentence_ch.setText(word.getSentence_ch());
                    }else if (evaluteType == SENTENCE_LONG){
                        txt_sentence.setText(ResultParse.getSenResultEvaluate(mList, word.getSentence2()));
                        txt_sentence_ch.setText("");
                    } else {
                        txt_sentence.setText(ResultParse.getSenResultEvaluate(mList, word.getWord()));
                        txt_sentence_ch.setText(word.getWord_ch());
                    }
                } else {
                    if (evaluteType == SENTENCE_SHORT) {
                        txt_sentence.setText(word.getSentence());
                        txt_sentence_ch.setText(word.getSentence_ch());
                    } else if (evaluteType == SENTENCE_LONG){
                        txt_sentence.setText(word.getSentence2());
                        txt_sentence_ch.setText("");
                    } else {
                        txt_sentence.setText(word.getWord());
                        txt_sentence_ch.setText(word.getWord_ch());
                    }
                }
                // Sets the checkbox from the Word's flag; collectionToService keeps that flag up
                // to date.
                cb_collect.setChecked(word.isCollect());

                ll_score.setVisibility(View.INVISIBLE);
                img_low_score.setVisibility(View.INVISIBLE);
                txt_encourage.setVisibility(View.INVISIBLE);
                ll_own.setVisibility(View.INVISIBLE);
                txt_sentence_pron.setVisibility(View.GONE);
            }
            // Auto-play runs only on navigation and when the switch is on, and only for a non-null
            // word.
            if (isAutoPlay && isClearAnim){
                speakWord();
            }
        }
    }

    //请求评测
    public void requestEvaluate() {
        // Starts a recording on the first call and, on the second, stops it and sends it for
        // scoring; the ring animations and rotateAnimator must already exist, which onCreate and
        // onPostCreate ensure.
        if (permissionAlertDialog != null) {
            permissionAlertDialog.dismiss();
        }
        ll_left.setVisibility(View.INVISIBLE);
        ll_own.setVisibility(View.INVISIBLE);
        // One recording file per word, so recording the same word again replaces the earlier file.
        mRecordPath = Constant.RECORD_PATH + mListWord.get(mPosition).getId() + suffix;
        EventBus.getDefault().post(new MediaPauseEventbus());
        // Before recording, the rings pulse on the record button; while stopping, the record
        // button is hidden and a spinner runs until the evaluation reply comes back.
        if (!isRecord) {//未开始录音
            ll_record.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.INVISIBLE);
            iv_wave_1.startAnimation(set1);
            iv_wave_2.startAnimation(set2);
        } else {//已经在录音
            ll_record.setVisibility(View.INVISIBLE);
            ll_loading.setVisibility(View.VISIBLE);
            img_loading.startAnimation(rotateAnimator);
            iv_wave_1.clearAnimation();
            iv_wave_2.clearAnimation();
        }
        // The recorder is released before evalutaRecord reads the file.
        if (isRecord) {
            isRecord = false;
            mAudioManager.release();
            evalutaRecord();
        } else {
            isRecord = true;
            mAudioManager.prepareAudio(mRecordPath);
        }
    }


    /**
     * Runs after onCreate and builds the score panel slide-in and the spinner rotation.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //获取手机屏幕的高度
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        //获取分数布局当前位置
        int[] startLocation = new int[2];
        // Top edge of the score panel in screen pixels, used as the start of the distance to
        // slide.
        rl_score.getLocationOnScreen(startLocation);
        //获取分数布局高度
        int scoreHeight = rl_score.getHeight();
        //初始化布局动画
        int animHeight = height - startLocation[1] - scoreHeight;
        // Slide distance is screen height minus panel top minus panel height; with 1920, 1500 and
        // 200 the panel starts 220 px lower and moves up to 0 over one second.
        animator = ObjectAnimator.ofFloat(rl_score, "translationY", animHeight, 0);
        animator.setDuration(1000);
        //初始化加载动画
        rotateAnimator = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Spins the loading image once per second around its centre, repeating until
        // clearAnimation is called.
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Uploads the recorded file with user, word and mode fields and, on success, stores the score
     * on the recorded word and shows the result.
     */
    public void evalutaRecord() {
        File file = new File(mRecordPath);
        //评测请求参数
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("userId", toRequestBody(AccountManager.newInstance().getUserId() + ""));
        // Every text field is sent as a plain-text request body made by toRequestBody.
        requestBodyMap.put("IdIndex", toRequestBody(mListWord.get(mPosition).getIdindex() + ""));
        // paraId is "0" for a word and "1" for either sentence mode.
        if (evaluteType == WORD) {
            requestBodyMap.put("paraId", toRequestBody("0"));
        } else {
            requestBodyMap.put("paraId", toRequestBody("1"));
        }
        requestBodyMap.put("newsId", toRequestBody(mListWord.get(mPosition).getSourceid() + ""));
        requestBodyMap.put("type", toRequestBody(getType()));
        //单文件信息 -> 语言类型 + 文件真实名字
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // When the map is sent as multipart parts, the quotes in this key close the part name and
        // add a filename, so the part's header carries the recording's real file name.
        requestBodyMap.put("file\";filename=\"" + file.getName(), fileRequestBody);
        //单句
        String sentence = null;
        // The shown text is URL-encoded as UTF-8, so a scored sentence is sent as it currently
        // appears on screen.
        try {
            sentence = URLEncoder.encode(txt_sentence.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // URLEncoder turns spaces into "+"; replacing them gives "%20", so "a b" is sent as
        // "a%20b".
        requestBodyMap.put("sentence", toRequestBody(sentence.replaceAll("\\+", "%20")));
        Call<EvaluteRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile(Constant.EVALUTE_RECORD, requestBodyMap);
        // The result belongs to the recorded word, even if the user has moved on meanwhile.
        final Word recordedWord = mListWord.get(mPosition);
        call.enqueue(new Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                // Success needs a body with result 1; anything else takes the failure branch,
                // which restores the buttons.
                if (response.body() != null && response.body().result == 1) {
                    EvaluteRecordResponse.EvaluteDetail evaluteDetail = response.body().data;
                    recordedWord.setRecord(true);
                    // The raw score is stored as the server sends it; the value shown is scaled
                    // further down.
                    recordedWord.setScore(Double.valueOf(evaluteDetail.total_score));
                    recordedWord.setSyleSentence(gson.toJson(evaluteDetail.words));
                    recordedWord.setRecordPathRemote(evaluteDetail.URL);
                    recordedWord.setRecordPathLocal(Constant.RECORD_PATH + recordedWord.getId());
                    // Views are updated inside runOnUiThread so that they change on the main
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The screen refreshes with whatever word is now current, with
                            // isClearAnim false so auto-play does not read it aloud.
                            setData(mListWord.get(mPosition), false);
                            ll_left.setVisibility(View.VISIBLE);
                            ll_own.setVisibility(View.VISIBLE);
                            ll_record.setVisibility(View.VISIBLE);
                            ll_loading.setVisibility(View.INVISIBLE);
                            img_loading.clearAnimation();
                            txt_encourage.setVisibility(View.VISIBLE);
                            txt_sentence_pron.setVisibility(View.VISIBLE);

                            // The shown score is the total times 20, rounded; 3.4 gives 68 and
                            // shows the number, while 2.9 gives 58, below 60, and shows the
                            // low-score image.
                            long forUiScore = Math.round(Double.valueOf(evaluteDetail.total_score) * 20);
                            if (forUiScore < 60) {
                                img_low_score.setVisibility(View.VISIBLE);
                                ll_score.setVisibility(View.INVISIBLE);
                            } else {
                                txt_score.setText(forUiScore + "");
                                ll_score.setVisibility(View.VISIBLE);
                                img_low_score.setVisibility(View.INVISIBLE);
                            }

                            // Pronunciations are joined with "__" and no separator after the last,
                            // so "a", "b" become "a__b" for ResultParse.
                            StringBuilder stringBuilder = new StringBuilder();
                            List<EvaluteRecordResponse.WordResponse> words = evaluteDetail.words;
                            for (int i = 0; i < words.size(); i++) {
                                if (i < words.size() - 1) {
                                    stringBuilder.append(words.get(i).pron + "__");
                                } else {
                                    stringBuilder.append(words.get(i).pron);
                                }
                            }
                            txt_sentence_pron.setText(ResultParse.getSenResultEvaluatePron(words, stringBuilder.toString()));
                            // Slides the score panel in on every successful evaluation.
                            animator.start();
                        }
                    });
                    ToastUtil.showToast(mContext, "评测成功");
                } else {
                    // On a rejected reply the record, own and left buttons come back and the
                    // spinner stops; the Word keeps any earlier score.
                    ll_left.setVisibility(View.VISIBLE);
                    ll_own.setVisibility(View.VISIBLE);
                    ll_record.setVisibility(View.VISIBLE);
                    ll_loading.setVisibility(View.INVISIBLE);
                    img_loading.clearAnimation();
                    ToastUtil.showToast(mContext, "评测失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                // A network failure restores the same controls as a rejected reply.
                ll_left.setVisibility(View.VISIBLE);
                ll_own.setVisibility(View.VISIBLE);
                ll_record.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.INVISIBLE);
                img_loading.clearAnimation();
                ToastUtil.showToast(mContext, "评测失败，请稍后再试");
            }
        });
    }

    /**
     * RequestBody封装
     */
    private RequestBody toRequestBody(String value) {
        // Wraps a string as a text/plain body for the evaluation form.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }


    /**
     * Loads and plays the reference audio for the current mode when the player is idle; type is
     * used only in two-page mode, to choose which sentence animation to stop.
     */
    public void requestFilePlayGranted(final int type) {
        try {
            // When the player is not idle, only the completion listener below is replaced and
            // nothing new starts.
            if (player.isIdle()) {
                if (evaluteType == SENTENCE_SHORT) {
                    Word orderWord = mListWord.get(mPosition);
                    String sentenceSoundUrl = Constant.JAPAN_AUDIO_BASE_URL_20210623 + orderWord.getSource() + "/wordExamples/"
                            + orderWord.getSound().split("_")[0] + "/" + orderWord.getSound() + ".mp3";
                    player.initialize(mContext, Uri.parse(sentenceSoundUrl));
                } else if(evaluteType == SENTENCE_LONG){
                    // Long-sentence audio for source "10000" comes from WORD_SENTENCE_URL; other
                    // sources get a base URL from BiaoriUrlUtil chosen by the word's level.
                    if ("10000".equals(mListWord.get(mPosition).getSource())) {
                        player.initialize(mContext, Uri.parse(Constant.WORD_SENTENCE_URL + mListWord.get(mPosition).getSound().split("_")[0] + "/" + mListWord.get(mPosition).getSound() + ".mp3"));
                    } else {
                        player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentence2Url(mListWord.get(mPosition).getLevel()) + mListWord.get(mPosition).getSound().split("_")[0] + "/" + mListWord.get(mPosition).getSound() + ".mp3"));
                    }
                } else {
                    Uri uri;
                    if (mListWord.get(mPosition).getSound().startsWith("http")) {
                        uri = Uri.parse(mListWord.get(mPosition).getSound());
                    } else {
                        Word orderWord = mListWord.get(mPosition);
                        String wordSoundUrl;
                        // In word mode a missing source, or the text "null", uses the "10000"
                        // folder; the path is otherwise built as in speakWord.
                        if (orderWord.getSource() == null || orderWord.getSource().equals("null")) {
                            wordSoundUrl = Constant.JAPAN_AUDIO_BASE_URL_20210623 + "10000/word/" + orderWord.getSound().split("_")[0] + "/" + orderWord.getSound() + ".mp3";
                        } else {
                            wordSoundUrl = Constant.JAPAN_AUDIO_BASE_URL_20210623 + orderWord.getSource() + "/word/" + orderWord.getSound().split("_")[0] + "/" + orderWord.getSound() + ".mp3";
                        }
                        uri = Uri.parse(wordSoundUrl);
                    }
                    player.initialize(mContext, uri);
                }
                player.prepareAndPlay();
                // The original-audio animation starts only once the audio is prepared, so nothing
                // moves while it loads.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (!isTwoPage) {
                            img_originalDrawable = (AnimationDrawable) img_original.getDrawable();
                            img_originalDrawable.start();
                        }
                        player.start();
                    }
                });
                // Returning false lets MediaPlayer go on to call the completion listener as well.
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (!isTwoPage) {
                            img_originalDrawableStop();
                        } else {
                            if (type == 0) {
                                img_sen1DrawableStop();
                            } else {
                                img_sen2DrawableStop();
                            }
                        }
                        player.reset();
                        ToastUtil.showToast(mContext, "暂无音频，敬请期待！");
                        return false;
                    }
                });
            }
            // On completion the matching animation stops and the player is reset so the next sound
            // can load.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!isTwoPage) {
                        img_originalDrawableStop();
                    } else {
                        if (type == 0) {
                            img_sen1DrawableStop();
                        } else {
                            img_sen2DrawableStop();
                        }
                    }
                    player.reset();
                }
            });
        } catch (Exception e) {
            ToastUtil.showToast(mContext, "播放失败");
        }
    }
    /**
     * 原音动画
     */
    private void img_originalDrawableStop() {
        // Puts the animation back on its first frame before stopping it, so the icon rests in its
        // still state; the shared player is reset even when no animation exists yet.
        if (img_originalDrawable != null) {
            img_originalDrawable.selectDrawable(0);
            img_originalDrawable.stop();
        }
        player.reset();
    }
    /**
     * 停止录音背景波纹动画
     */
    private void ll_record_bgBackgroundStop() {
        // Only clears the ring animations; unlike the other stop helpers it does not touch the
        // player.
        iv_wave_1.clearAnimation();
        iv_wave_2.clearAnimation();
    }
    /**
     * 单词喇叭动画
     */
    private void img_speakerDrawableStop() {
        if (img_speakerDrawable != null) {
            img_speakerDrawable.selectDrawable(0);
            img_speakerDrawable.stop();
        }
        player.reset();
    }
    /**
     * 我的录音动画
     */
    private void img_ownDrawableStop() {
        if (img_ownDrawable != null) {
            img_ownDrawable.selectDrawable(0);
            img_ownDrawable.stop();
        }
        player.reset();
    }


    private void img_wordDrawableStop() {
        if (img_wordDrawable != null) {
            img_wordDrawable.selectDrawable(0);
            img_wordDrawable.stop();
        }
        player.reset();
    }

    private void img_sen1DrawableStop() {
        if (img_sen1Drawable != null) {
            img_sen1Drawable.selectDrawable(0);
            img_sen1Drawable.stop();
        }
        player.reset();
    }

    private void img_sen2DrawableStop() {
        if (img_sen2Drawable != null) {
            img_sen2Drawable.selectDrawable(0);
            img_sen2Drawable.stop();
        }
        player.reset();
    }

    /**
     * After the usual back handling, it tries to remove the recording directory.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        File file = new File(Constant.RECORD_PATH);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onPause() {
        // Resets the player and stops every running icon animation so nothing plays while the
        // screen is in the background.
        super.onPause();
        player.reset();
        if (img_originalDrawable != null) {
            img_originalDrawable.stop();
        }
        if (img_ownDrawable != null) {
            img_ownDrawable.stop();
        }
        if (ll_record_bgBackground != null) {
            ll_record_bgBackground.stop();
        }
        if (img_speakerDrawable != null) {
            img_speakerDrawable.stop();
        }
        if (img_wordDrawable != null) {
            img_wordDrawable.stop();
        }

        if (img_sen1Drawable != null) {
            img_sen1Drawable.stop();
        }
        if (img_sen2Drawable != null) {
            img_sen2Drawable.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and the recorder for good; they must not be used after this.
        player.stopAndRelease();
        mAudioManager.release();

    }

    /**
     * 录音动画1
     */
    private void initAnim1() {
        // Inner ring: grows from 1.0 to 1.3 times its size around its centre while fading from
        // full to half opacity; the set sets the 800 ms length and the children repeat without
        // end.
        set1 = new AnimationSet(true);
        /*创建缩放动画*/
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, //控件的拉伸倍数
                Animation.RELATIVE_TO_SELF, 0.5f,   //相对于自身x轴的中心点 0.5是x轴的中间
                Animation.RELATIVE_TO_SELF, 0.5f);  //相对于自身y轴的中心点 0.5是y轴的中间
        /*创建透明动画*/
        AlphaAnimation alpha = new AlphaAnimation(1.f, 0.5f);//透明度动画
        /*然后设置动画持续时间 单位是毫秒*/
        scale.setDuration(800);
        //设置动画无限重复
        scale.setRepeatCount(-1);
        alpha.setRepeatCount(-1);
        set1.setDuration(800);
        /*然后添加动画效果*/
        set1.addAnimation(scale);
        set1.addAnimation(alpha);
    }

    /**
     * 录音动画2
     */
    private void initAnim2() {
        // Outer ring: starts where the inner one stops, growing from 1.3 to 1.6 and fading from
        // 0.5 to 0.1, so the two together look like one wave moving outward.
        set2 = new AnimationSet(true);
        /*创建缩放动画*/
        ScaleAnimation scale = new ScaleAnimation(1.3f, 1.6f, 1.3f, 1.6f, //控件的拉伸倍数
                Animation.RELATIVE_TO_SELF, 0.5f,   //相对于自身x轴的中心点 0.5是x轴的中间
                Animation.RELATIVE_TO_SELF, 0.5f);  //相对于自身y轴的中心点 0.5是y轴的中间
        /*创建透明动画*/
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 0.1f);//透明度动画
        /*然后设置动画持续时间 单位是毫秒*/
        scale.setDuration(800);
        //设置动画无限重复
        scale.setRepeatCount(-1);
        alpha.setRepeatCount(-1);
        set2.setDuration(800);
        /*然后添加动画效果*/
        set2.addAnimation(scale);
        set2.addAnimation(alpha);
    }


    /**
     * Builds the evaluation type from the word's level name plus "word", "ShortSentence" or
     * "LongSentence" for the current mode.
     */
    private String getType() {
        int level = mListWord.get(mPosition).getLevel();
        int nLevel = level;
        // This level-6 default is replaced in all three modes and is kept only if evaluteType
        // holds another value.
        String type = CommonUtils.getNlevelNameByNlevel(6) + "word";
                if (evaluteType == SENTENCE_SHORT) {
                    type = CommonUtils.getNlevelNameByNlevel(nLevel) + "ShortSentence";
                }else if (evaluteType == SENTENCE_LONG){
                    type = CommonUtils.getNlevelNameByNlevel(nLevel) + "LongSentence";
                }
        // Word mode is checked separately, after the sentence cases, and also uses the word's own
        // level.
        if (evaluteType == WORD) {
            type = CommonUtils.getNlevelNameByNlevel(nLevel) + "word";
        }
        return type;
    }

}
