/*
 * Runs a practice screen where the user hears a daily word and sentence, records their own reading
 * of each, uploads the recording for scoring and sees the result. One integer, currentState,
 * records which of six audio actions is active, and that action's handler message code is the
 * state times ten. Each button's entry point first stops any other active state with
 * clearAllAudioSource and clearAllAnimation, then sets its own state. A second tap on the same
 * action toggles it instead of restarting it. Scores from the server are stored per day through
 * DaySentenceDao and redrawn from there in onStart.
 */
package com.garderel.jplistensimple.activity;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.commonlibrary.util.LibPermissionDialogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.permission.PermissionLists;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.EverydaySentenceDayBean;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.DaySentenceDao;
import com.garderel.jplistensimple.util.LogUtil;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.RoundProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

/**
 * The activity holds three audio objects: one MediaPlayer for the original audio, a Player for the
 * user's recordings and an AudioManager for capture. They are reset together, so only one audio
 * action runs at a time.
 */
public class SentenceAndWordEvaluatingActivity extends BaseActivity {

    private String spName = "PERMISSION";
    private String sp_key_record = "SP_KEY_RECORD";
    private SharedPreferences permissionSp;
    //用于承载录制音频
    private String recordDir = Constant.AUDIO_FILE_PATH + "EverydaSentence/";

    //自动评测是否完成
    private boolean boolWordEvaluateCompele = false;
    /**
     * Set to true only when a server evaluation of the sentence succeeds; the word flag above does
     * the same for the word.
     */
    private boolean boolSenEvaluateCompele = false;

    /**
     * 0 means idle; 1 is the word original playing, 2 the word being recorded and 3 the word
     * recording playing back. 4 to 6 are the same three actions for the sentence. Times ten, the
     * state gives the handler message code that drives that action's progress ring.
     */
    private int currentState = 0;

    TextView txt_word;
    TextView evalute_word;
    TextView mTxtWordCn;
    RoundProgressBar mWordPlay;
    RoundProgressBar mWordRead;
    ImageView mWordReadPlay;
    RoundProgressBar mWordReadPlaying;
    TextView mWordReadResult;

    TextView mTxtSentence;
    TextView mEvalutSentence;
    TextView mTxtSentenceCn;
    RoundProgressBar mSenPlay;
    RoundProgressBar mSenRead;
    ImageView mSenReadPlay;
    RoundProgressBar mSenReadPlaying;
    TextView mSenReadResult;

    LinearLayout mWordEvalutingLayout;
    LinearLayout mSenEvalutingLayout;

    /**
     * Word and sentence data read from the intent in onCreate; initData dereferences it, so the
     * extra must be present.
     */
    private EverydaySentenceDayBean.SentenceAndWord listBean;

    private String localWordRecordPath;
    private String localSenRecordPath;

    /**
     * True between the first and second tap on a read button. clearAllAnimation sets it back to
     * false, so any interruption makes the next tap start a new recording rather than evaluate
     * one.
     */
    private boolean boolRecord = false;
    private AudioManager mAudioManager;
    private DaySentenceDao mDaySentenceDao;

    /**
     * Replaced in initData by the day from listBean; it keys the stored evaluations and names the
     * recording files.
     */
    private String mTheDay = "20201111";

    public static final String suffix = ".mp4";

    private Player recordPlayer;
    /**
     * Created on first use by initMediaPlay and reused for both the word and the sentence
     * original. It is reset between uses and released only in onDestroy.
     */
    private MediaPlayer mOriginalPlaying;
    /**
     * Lets initMediaPlay tell a paused player, which only needs start, from a reset one, which
     * must prepare the URL again.
     */
    private boolean mOriginalPaused = false;

    /**
     * Duration in milliseconds of whatever was prepared last, original or recording; every
     * progress tick divides by it.
     */
    private int mEndtime;

    private int mWordScore = -1;
    private int mSentenceScore = -1;
    /**
     * Binds the views and routes each button. The two read buttons go through showPermissionDialog
     * with 1 for the word and 2 for the sentence, so recording starts only after the login and
     * permission checks.
     */
    private void initView(){
        txt_word = (TextView)findViewById(R.id.txt_word);
        evalute_word = (TextView) findViewById(R.id.evalute_word);
        mTxtWordCn = (TextView) findViewById(R.id.txt_word_cn);
        mWordPlay = (RoundProgressBar) findViewById(R.id.word_play);
        mWordRead = (RoundProgressBar) findViewById(R.id.word_i_read);
        mWordReadPlay = (ImageView) findViewById(R.id.word_read_play);
        mWordReadPlaying = (RoundProgressBar) findViewById(R.id.word_read_playing);
        mWordReadResult = (TextView) findViewById(R.id.word_read_result);

        mTxtSentence = (TextView) findViewById(R.id.txt_sentence);
        mEvalutSentence = (TextView) findViewById(R.id.evalute_sentence);
        mTxtSentenceCn = (TextView) findViewById(R.id.txt_sentence_cn);
        mSenPlay = (RoundProgressBar) findViewById(R.id.sen_play);
        mSenRead = (RoundProgressBar) findViewById(R.id.sen_i_read);
        mSenReadPlay = (ImageView) findViewById(R.id.sen_read_play);
        mSenReadPlaying = (RoundProgressBar) findViewById(R.id.sen_read_playing);
        mSenReadResult = (TextView) findViewById(R.id.sen_read_result);

        mWordEvalutingLayout = (LinearLayout) findViewById(R.id.word_evaluting_layout);
        mSenEvalutingLayout = (LinearLayout) findViewById(R.id.sen_evaluting_layout);

        mWordPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wordPlayFunc();
            }
        });
        mSenPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                senPlayFunc();
            }
        });
        mWordRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPermissionDialog(1);
            }
        });
        mSenRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPermissionDialog(2);
            }
        });
        mWordReadPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wordReadPlayFunc();
            }
        });
        mSenReadPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                senReadPlayFunc();
            }
        });
        mWordReadPlaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWordReadPlayingFunc();
            }
        });
        mSenReadPlaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSenReadPlayingFunc();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence_and_word_evaluating);
        permissionSp = getSharedPreferences(spName, MODE_PRIVATE);
        initView();
        // Matches the 360 full scale of computeProgress; the sentence ring gets the same maximum
        // inside its handler tick.
        this.mWordPlay.setMax(360);

        mDaySentenceDao = new DaySentenceDao(this);

        listBean = (EverydaySentenceDayBean.SentenceAndWord) getIntent().getSerializableExtra("listBean");

        setBackListener();
        mTitle.setText("口语评测");
        initData();
    }

    private void initData() {
        mTheDay = listBean.getTime();
        txt_word.setText(listBean.getWord());
        mTxtWordCn.setText(listBean.getWord_cn());
        mTxtSentence.setText(listBean.getSentence());
        mTxtSentenceCn.setText(listBean.getSentence_cn());

        mAudioManager = AudioManager.getInstance(Constant.AUDIO_FILE_PATH);
        recordPlayer = new Player();
        //创建录制音频存放路径
        File dirFile = new File(recordDir);
        // Creates the folder, with any missing parents, before any recording is written into it.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        // With the day 20201111 these become word20201111.mp4 and sen20201111.mp4 inside
        // recordDir, so each day has one word file and one sentence file.
        localWordRecordPath = recordDir + "word" + listBean.getTime() + suffix;
        localSenRecordPath = recordDir + "sen" + listBean.getTime() + suffix;

        // A file left from an earlier visit makes its playback button visible straight away.
        if (new File(localWordRecordPath).exists()) {
            mWordReadPlay.setVisibility(View.VISIBLE);
        }
        if (new File(localSenRecordPath).exists()) {
            mSenReadPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen returns to the foreground, so stored scores are redrawn after
        // the activity was in the background.
        initCompeleted();
    }

    /**
     * 已经评测完成的界面生成
     */
    private void initCompeleted() {
        //查询评测
        List<DetailInfoBean.ItemListBean.DaySentence> studys = mDaySentenceDao.getEvalutedData(mTheDay);
        // Each stored row is rebuilt into the same EvaluteDetail the server returns, so live
        // results and stored results share the same display code.
        for (int i = 0, j = studys.size(); i < j; i++) {
            DetailInfoBean.ItemListBean.DaySentence get = studys.get(i);
            EvaluteRecordResponse.EvaluteDetail item = new EvaluteRecordResponse.EvaluteDetail();
            item.sentence = get.getSentence();
            item.URL = get.getURL();
            // word_count is stored as text; a non-numeric value makes parseInt throw.
            item.word_count = Integer.parseInt(get.getWord_count());
            item.total_score = get.getTotal_score();
            Gson gson = new GsonBuilder().serializeNulls().create();
            // The per-word results are stored as a JSON array string and parsed back through a
            // TypeToken, because a generic list type cannot be named by its class alone.
            List<EvaluteRecordResponse.WordResponse> words = gson.fromJson(get.getWords(), new TypeToken<List<EvaluteRecordResponse.WordResponse>>() {
            }.getType());
            item.words = words;
            // Rows tagged "word" go to the word panel; any other tag, including "sen", goes to the
            // sentence panel.
            if ("word".equals(get.getDStype())) {
                wordEvaluteChange(item);
            } else {
                senEvaluteChange(item);
            }
        }
    }

    /**
     * 跟读原声播放
     */
    void wordPlayFunc() {
        //判断是不是其它状态正在进行
        if (currentState == 2 || currentState == 3 || currentState == 4 || currentState == 5 || currentState == 6) {
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);
        }

        // State 1 is left out of the check above, so a second tap keeps the player as it is and
        // initMediaPlay pauses or resumes it. In the URL below, the first six characters of the
        // sound name pick the subfolder, so the name needs at least six characters or substring
        // throws.
        currentState = 1;
        //单词跟读原声播放
        initMediaPlay(Constant.EVERYDAY_SENTENCE_BASE_URL + "everydayJapanWord/" + listBean.getSound().substring(0, 6) + "/" + listBean.getSound(), currentState * 10);

    }

    /**
     * 句子跟读原声播放
     */
    void senPlayFunc() {
        //判断是不是其它状态正在进行
        if (currentState == 1 || currentState == 2 || currentState == 3 || currentState == 5 || currentState == 6) {
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);
        }

        // State 4 is left out of the check above for the same toggle reason. The URL follows the
        // word's naming rule but points to the sentence folder.
        currentState = 4;
        //句子跟读原声播放
        initMediaPlay(Constant.EVERYDAY_SENTENCE_BASE_URL + "everydayJapanSentence/" + listBean.getSound().substring(0, 6) + "/" + listBean.getSound(), currentState * 10);
    }

    /**
     * baseWhat is 10 or 40, the tick code for the ring of the active original.
     */
    private void initMediaPlay(final String path, final int baseWhat) {
        if (mOriginalPlaying == null) {
            mOriginalPlaying = new MediaPlayer();
            mOriginalPlaying.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        }
        // Set again on every call, so the listener posts the current baseWhat. It picks the button
        // by currentState: 1 means the word, any other value means the sentence.
        mOriginalPlaying.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mEndtime = mOriginalPlaying.getDuration();  //获取总长
                if (currentState == 1) {
                    mWordPlay.setBackgroundResource(R.drawable.sen_stop);
                } else {
                    mSenPlay.setBackgroundResource(R.drawable.sen_stop);
                }
                if (!mediaPlayer.isPlaying()) {
                    mOriginalPlaying.start();
                }
                // Starts the progress tick; see cases 10 and 40 in mHandler.
                mHandler.sendEmptyMessage(baseWhat);
            }
        });

        // The same button pauses when playing and resumes when paused. Otherwise it resets the
        // player and prepares the path asynchronously, and playback starts in onPrepared.
        if (mOriginalPlaying.isPlaying()) {
            mOriginalPlaying.pause();
            mOriginalPaused = true;
            // Removing the tick freezes the ring where playback paused; resuming below posts it
            // again.
            mHandler.removeMessages(baseWhat);
            if (currentState == 1) {
                mWordPlay.setBackgroundResource(R.drawable.sen_play);
            } else {
                mSenPlay.setBackgroundResource(R.drawable.sen_play);
            }
            mHandler.sendEmptyMessage(baseWhat + 1);
        } else if (mOriginalPaused) {
            mOriginalPaused = false;
            mOriginalPlaying.start();
            if (currentState == 1) {
                mWordPlay.setBackgroundResource(R.drawable.sen_stop);
            } else {
                mSenPlay.setBackgroundResource(R.drawable.sen_stop);
            }
            mHandler.sendEmptyMessage(baseWhat);
        } else {
            // reset returns the player to its idle state, which setDataSource requires.
            mOriginalPlaying.reset();
            try {
                //跟读原声
                mOriginalPlaying.setDataSource(path);
                // If setDataSource throws, nothing is prepared, so no tick starts and the button
                // keeps its play icon.
                mOriginalPlaying.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 权限申请弹窗
     */
    private void showPermissionDialog(int type) {
        //判断用户是否登录
        if (!AccountManager.newInstance().isLogin()) {
            // Without a login no dialog appears; a LoginEventbus event is posted and recording
            // does not start.
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        // Each entry pairs a permission with a title and the reason shown to the user.
        List permissionC = new ArrayList<>();
        //麦克风权限
        permissionC.add(new Pair<>(PermissionLists.getRecordAudioPermission(), new Pair<>("麦克风权限", "录制配音时朗读的音频，用于评测打分使用")));
        //存储权限
        permissionC.add(new Pair<>(PermissionLists.getWriteExternalStoragePermission(), new Pair<>("存储权限", "保存配音的音频文件，用于评测打分使用")));
        LibPermissionDialogUtil.getInstance().showMsgDialog(this, permissionC, new LibPermissionDialogUtil.OnPermissionResultListener() {
            @Override
            public void onGranted(boolean allGranted) {
                // Recording starts only when every requested permission is granted; a partial
                // grant does nothing.
                if (allGranted) {
                    //进行录制功能操作
                    if (type == 1) {
                        wordRecord();
                    } else {
                        senRecord();
                    }
                }
            }
        });
    }

    /**
     * 单词录制
     */
    void wordRecord() {
        //判断是不是其它状态正在进行
        if (currentState == 1 || currentState == 3 || currentState == 4 || currentState == 5 || currentState == 6) {
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);
        }

        // State 2 is left out of the check above, so a second tap reaches recordCoreFunc with
        // boolRecord still true and ends the recording.
        currentState = 2;
        recordCoreFunc(localWordRecordPath, currentState * 10);
    }

    /**
     * 句子录制
     */
    void senRecord() {
        //判断是不是其它状态正在进行
        if (currentState == 1 || currentState == 2 || currentState == 3 || currentState == 4 || currentState == 6) {
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);
        }

        // State 5 is left out of the check above for the same reason: a second tap ends the
        // sentence recording.
        currentState = 5;
        recordCoreFunc(localSenRecordPath, currentState * 10);
    }

    /**
     * The first tap starts capture to path and a level meter. The next tap in the same state stops
     * everything and uploads the file for evaluation.
     */
    private void recordCoreFunc(String path, int baseWhat) {
        if (!boolRecord) {  //没有录制就进行录制
            boolRecord = true;
            //audioManager 准备工作
            mAudioManager.prepareAudio(path);

            if (currentState == 2) { //单词
                mWordRead.setBackgroundResource(R.drawable.sen_i_stop);
                //句子
            } else if (currentState == 5) {
                mSenRead.setBackgroundResource(R.drawable.sen_i_stop);
            }

            // The meter starts after 200 ms and then polls the voice level every 100 ms (cases 20
            // and 50).
            mHandler.sendEmptyMessageDelayed(baseWhat, 200);

        } else {    //录制了则进行评测
            // These calls leave currentState unchanged, so the checks below still see 2 or 5.
            // clearAllAnimation also sets boolRecord back to false for the next recording.
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);

            //当前是单词的录制
            if (currentState == 2) {
                evalutaRecord(path, 1, listBean.getWord());
            } else if (currentState == 5) {
                evalutaRecord(path, 2, listBean.getSentence());
            }


        }
    }

    /**
     * Builds a multipart upload of the recording with the user id, the kind of item and the day.
     * It routes a successful result to storage and to the matching panel. idIndex is 1 for the
     * word and 2 for the sentence.
     */
    public void evalutaRecord(String filePath, int idIndex, String content) {
        File file = new File(filePath);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", toRequestBody(AccountManager.newInstance().getUserId() + ""));
        map.put("IdIndex", toRequestBody(idIndex + ""));
        map.put("paraId", toRequestBody("1"));
        map.put("newsId", toRequestBody(listBean.getTime()));
        map.put("type", toRequestBody("japan"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Used as a multipart part name, the quotes in this key close the name and add a filename,
        // giving name="file";filename="word20201111.mp4".
        map.put("file\";filename=\"" + file.getName(), requestFile);

        String encode = null;
        try {
            // On the platform UTF-8 is always supported, so the catch is not expected to run.
            encode = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder turns spaces into plus signs; replacing them with %20 keeps them as encoded
        // spaces. For example, "good morning" becomes good+morning and then good%20morning.
        String sentence = encode.replaceAll("\\+", "%20");
        map.put("sentence", toRequestBody(sentence));

        HttpRetrofitManager.getInstance().getRetrofitService()
                .uploadSingleFile(Constant.EVALUTE_RECORD, map)
                .enqueue(new Callback<EvaluteRecordResponse>() {
                    @Override
                    public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                        // The result is routed by the idIndex of the upload, so it is saved and
                        // shown even if the state changed while waiting.
                        if (response.body() != null && response.body().result == 1) {
                            // The result is not gated on currentState, so a reply that arrives
                            // after the user moved on still updates storage and the screen.
                            EvaluteRecordResponse.EvaluteDetail item = response.body().data;
                            if (idIndex == 1) {
                                boolWordEvaluateCompele = true;
                                // Stored under the day and the kind "word", which initCompeleted
                                // reads back on later visits.
                                mDaySentenceDao.inserOrUpdateDaySentenceEvaluate(mTheDay, "word", item);
                                wordEvaluteChange(item);
                            } else if (idIndex == 2) {
                                boolSenEvaluateCompele = true;
                                mDaySentenceDao.inserOrUpdateDaySentenceEvaluate(mTheDay, "sen", item);
                                senEvaluteChange(item);
                            }
                            ToastUtil.showToast(SentenceAndWordEvaluatingActivity.this, "评测成功");
                        } else {
                            // A missing body or any result other than 1 counts as a failure;
                            // nothing is stored.
                            ToastUtil.showToast(SentenceAndWordEvaluatingActivity.this, "评测失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                        ToastUtil.showToast(SentenceAndWordEvaluatingActivity.this, "评测失败，请稍后再试");
                    }
                });
    }

    /**
     * 评测完成的界面初始化(回显)
     */
    private void wordEvaluteChange(EvaluteRecordResponse.EvaluteDetail item) {

        // Reveals the playback button and the result area, then fills in the score and the rebuilt
        // text.
        mWordReadPlay.setVisibility(View.VISIBLE);
        mWordEvalutingLayout.setVisibility(View.VISIBLE);
        //评测得分判断,得分设置显示
        long endScore = Math.round(Double.valueOf(item.total_score) * 20); //总分计算
        // The shown score is total_score times 20, rounded, so 4.3 shows as 86.
        mWordReadResult.setText(endScore + "");
        mWordReadResult.setBackgroundResource(R.drawable.right_ring);

        // ResultParse builds HTML from the per-word results. Mode 0 with the original word
        // replaces the word line; mode 1 with no text fills the evaluation line.
        String mDaySentence = ResultParse.getVariantTextColorFromHtml(item.words, 0, listBean.getWord());
        txt_word.setText(Html.fromHtml(mDaySentence));

        String result = ResultParse.getVariantTextColorFromHtml(item.words, 1, null);
        evalute_word.setText(Html.fromHtml(result));
    }

    /**
     * Mirrors wordEvaluteChange for the sentence panel, using the same ×20 score; it also logs the
     * whole result as JSON.
     */
    private void senEvaluteChange(EvaluteRecordResponse.EvaluteDetail item) {
        Gson gson = new Gson();
        LogUtil.d(gson.toJson(item));

        mSenReadPlay.setVisibility(View.VISIBLE);
        mSenEvalutingLayout.setVisibility(View.VISIBLE);

        //评测得分判断
        long endScore = Math.round(Double.valueOf(item.total_score) * 20); //总分计算
        mSenReadResult.setText(endScore + "");
        mSenReadResult.setBackgroundResource(R.drawable.right_ring);

        String mDaySentence = ResultParse.getVariantTextColorFromHtml(item.words, 0, listBean.getSentence());
        mTxtSentence.setText(Html.fromHtml(mDaySentence));

        String result = ResultParse.getVariantTextColorFromHtml(item.words, 1, null);
        mEvalutSentence.setText(Html.fromHtml(result));
    }

    /**
     * Wraps a form value as a text/plain part for the multipart map.
     */
    private RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Created on the main thread, so its messages run there and can touch views. Each case
     * reschedules itself every 100 ms until its action ends.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:    //跟读原声play
                    // A pause removes this message before it runs, and other actions remove it
                    // through clearAllAnimation. So reaching the else branch means playback
                    // stopped, and everything returns to state 0.
                    if (mOriginalPlaying.isPlaying()) {
                        mSenPlay.setMax(360);
                        int currentPosition = mOriginalPlaying.getCurrentPosition();
                        // For example, 1500 ms into a 6000 ms clip gives 1500 * 360 / 6000 = 90, a
                        // quarter of the ring.
                        int progress = computeProgress(currentPosition, mEndtime);
                        Log.d("computeProgress", progress + "_" + currentPosition + "_" + mEndtime);
                        mWordPlay.setProgress(progress);
                        mHandler.sendEmptyMessageDelayed(10, 100);
                    } else {
                        mHandler.removeMessages(0);
                        clearAllAnimation(currentState * 10);
                        clearAllAudioSource();
                        currentState = 0;
                    }
                    break;
                case 20:    //单词跟读录制
                    // Shows the recorder's level, read with the argument 7, on the ring. This tick
                    // stops only when clearAllAnimation removes message 20.
                    mWordRead.setProgress(mAudioManager.getVoiceLevel(7));
                    mHandler.sendEmptyMessageDelayed(20, 100);
                    break;
                case 30:    //单词跟读播放
                    // Ticks until 300 ms before the end: with a 2000 ms recording, the ring resets
                    // at 1700 ms. A position of 0 is also taken as stopped and returns to state 0.
                    // The reschedule uses currentState * 10, which is 30 during this playback.
                    if (recordPlayer.getCurrentPosition() < mEndtime - 300) {
                        if (recordPlayer.getCurrentPosition() == 0) {
                            clearAllAnimation(currentState * 10);
                            clearAllAudioSource();
                            currentState = 0;
                            return;
                        }
                        mWordReadPlaying.setProgress(computeProgress(recordPlayer.getCurrentPosition(), mEndtime));
                        mHandler.sendEmptyMessageDelayed(currentState * 10, 100);
                    } else {
                        mHandler.removeMessages(0);
                        clearAllAnimation(currentState * 10);
                        clearAllAudioSource();
                        currentState = 0;
                    }
                    break;
                case 40:    //句子跟读原声播放
                    // Same as case 10 but for the sentence ring.
                    if (mOriginalPlaying.isPlaying()) {
                        mSenPlay.setMax(360);
                        mSenPlay.setProgress(computeProgress(mOriginalPlaying.getCurrentPosition(), mEndtime));
                        mHandler.sendEmptyMessageDelayed(40, 100);
                    } else {
                        mHandler.removeMessages(0);
                        clearAllAnimation(currentState * 10);
                        clearAllAudioSource();
                        currentState = 0;
                    }
                    break;
                case 50:    //句子跟读录制
                    // Same as case 20 but for the sentence recording meter.
                    mSenRead.setProgress(mAudioManager.getVoiceLevel(7));
                    mHandler.sendEmptyMessageDelayed(50, 100);
                    break;
                case 60:    //句子跟读播放
                    // Same end rule as case 30, applied to the sentence recording.
                    if (recordPlayer.getCurrentPosition() < mEndtime - 300) {
                        if (recordPlayer.getCurrentPosition() == 0) {
                            clearAllAnimation(currentState * 10);
                            clearAllAudioSource();
                            currentState = 0;
                            return;
                        }
                        mSenReadPlaying.setProgress(computeProgress(recordPlayer.getCurrentPosition(), mEndtime));
                        mHandler.sendEmptyMessageDelayed(currentState * 10, 100);
                    } else {
                        mHandler.removeMessages(0);
                        clearAllAnimation(currentState * 10);
                        clearAllAudioSource();
                        currentState = 0;
                    }
                    break;
            }

        }
    };

    /**
     * 进度计算（以360为满值）
     */
    private int computeProgress(int pos, int total) {
        // Multiplies in double before dividing so short positions keep their fraction; for
        // example, 250 of 1000 ms gives 90.
        return (int) (pos * 360.0 / total);
    }

    //单词跟读播放
    void wordReadPlayFunc() {
        //判断是不是其它状态正在进行
        if (currentState == 1 || currentState == 2 || currentState == 4 || currentState == 5 || currentState == 6) {
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);
        }

        // While playback runs this button is hidden and the pause button takes taps. Only an idle
        // Player is started here, so a tap while it is busy does nothing.
        if (recordPlayer.isIdle()) {
            currentState = 3;
            mWordReadPlay.setVisibility(View.GONE);
            mWordReadPlaying.setVisibility(View.VISIBLE);
            recordPlayer.initialize(this, Uri.parse(localWordRecordPath));
            recordPlayer.prepareAndPlay();
            recordPlayer.start();
            // The duration and the first tick come from onPrepared, 300 ms after preparation,
            // posted with currentState * 10, which is 30 here.
            recordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mEndtime = recordPlayer.getDuration();  //获取总长
                    mHandler.sendEmptyMessageDelayed(currentState * 10, 300);
                }
            });
            // Completion resets only the players and the rings; currentState stays as it was until
            // a tick or another action changes it.
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    clearAllAudioSource();
                    clearAllAnimation(currentState * 10);
                }
            });
        }
    }

    //句子跟读播放
    void senReadPlayFunc() {
        //判断是不是其它状态正在进行
        if (currentState == 1 || currentState == 2 || currentState == 3 || currentState == 4 || currentState == 5) {
            clearAllAudioSource();
            clearAllAnimation(currentState * 10);
        }

        // Mirrors wordReadPlayFunc for the sentence recording, with state 6 and tick code 60.
        if (recordPlayer.isIdle()) {
            currentState = 6;
            mSenReadPlay.setVisibility(View.GONE);
            mSenReadPlaying.setVisibility(View.VISIBLE);
            recordPlayer.initialize(this, Uri.parse(localSenRecordPath));
            recordPlayer.prepareAndPlay();
            recordPlayer.start();
            recordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mEndtime = recordPlayer.getDuration();  //获取总长
                    mHandler.sendEmptyMessageDelayed(currentState * 10, 300);
                }
            });
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    clearAllAudioSource();
                    clearAllAnimation(currentState * 10);
                }
            });
        }
    }

    //单词播放暂停功能
    void onWordReadPlayingFunc() {
        // A pause does not remove the tick, so case 30 keeps polling. A tap while paused resets
        // the player rather than resuming it.
        if (recordPlayer.isPausing()) {
            recordPlayer.reset();
            mWordReadPlaying.setBackgroundResource(R.drawable.sen_stop);
        } else {
            recordPlayer.pause();
            mWordReadPlaying.setBackgroundResource(R.drawable.sen_play);
        }
    }

    //句子播放暂停功能
    void onSenReadPlayingFunc() {
        // Same pause and reset handling as onWordReadPlayingFunc, for the sentence recording.
        if (recordPlayer.isPausing()) {
            recordPlayer.reset();
            mSenReadPlaying.setBackgroundResource(R.drawable.sen_stop);
        } else {
            recordPlayer.pause();
            mSenReadPlaying.setBackgroundResource(R.drawable.sen_play);
        }
    }

    /**
     * Shared teardown for every action. The MediaPlayer is reset for reuse, not released, and
     * mOriginalPaused is cleared so the next original play prepares its URL again.
     */
    private void clearAllAudioSource() {
        if (mOriginalPlaying != null)
            mOriginalPlaying.reset();
        mOriginalPaused = false;
        mAudioManager.release();
        recordPlayer.reset();
    }

    /**
     * Removes only the ticks for baseWhat and the next two codes, then returns every button and
     * ring to its idle look whatever the state. It leaves currentState unchanged.
     */
    private void clearAllAnimation(int baseWhat) {
        mHandler.removeMessages(baseWhat);
        mHandler.removeMessages(baseWhat + 1);
        mHandler.removeMessages(baseWhat + 2);

        mSenPlay.setBackgroundResource(R.drawable.sen_play);
        mSenPlay.setProgress(0);
        mWordPlay.setBackgroundResource(R.drawable.sen_play);
        mWordPlay.setProgress(0);
        boolRecord = false;
        mSenRead.setProgress(0);
        mSenRead.setBackgroundResource(R.drawable.sen_i_read);
        mWordRead.setProgress(0);
        mWordRead.setBackgroundResource(R.drawable.sen_i_read);

        // The recording playback buttons are restored only when their file exists; otherwise they
        // keep their current visibility.
        if (new File(localWordRecordPath).exists()) {
            mWordReadPlay.setVisibility(View.VISIBLE);
            mWordReadPlaying.setProgress(0);
            mWordReadPlaying.setVisibility(View.GONE);
        }

        if (new File(localSenRecordPath).exists()) {
            mSenReadPlay.setVisibility(View.VISIBLE);
            mSenReadPlaying.setProgress(0);
            mSenReadPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped first so none runs against the players released below.
        mHandler.removeCallbacksAndMessages(null);
        clearAllAudioSource();
        if (mOriginalPlaying != null) {
            mOriginalPlaying.release();
            mOriginalPlaying = null;
        }
    }

}
