/*
 * Shows one word or one of two example sentences from a Word passed in the intent, plays its
 * reference audio or the user's own recording, and records and scores the user's reading. A tap on
 * the wave icon goes through the permission dispatcher to requestEvaluate, which alternates
 * between starting a recording and stopping it. Each stop leads to evalutaRecord, which uploads
 * the file and, on success, writes the score and per-word results back into mWord and redraws
 * through setData. Reference playback and own playback share one player, so each first stops the
 * other's icon animation and resets the player. The recording always lives at Constant.RECORD_PATH
 * plus suffix and is deleted on back press.
 */
package com.garderel.jplistensimple.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 词语 句子评分界面
 */
public class WordSentenceActivity extends BaseActivity {

    /**
     * Selects which text of mWord is shown, played and scored: SENTENCE1 or SENTENCE2 pick a
     * sentence, and any other value, including null, falls to the word itself.
     */
    private String mType;
    private Gson gson;
    private Context mContext;
    private Word mWord;
    private Player player;
    /**
     * True from the tap that starts a recording until the tap that stops it; requestEvaluate flips
     * it, and speakOriginal and onDestroy clear it after releasing the recorder.
     */
    private boolean isRecord = false;
    private AudioManager mAudioManager;
    /**
     * Set on every requestEvaluate to RECORD_PATH plus suffix, the file both recorded into and
     * uploaded.
     */
    private String mRecordPath;
    /**
     * Frame animations of the two play icons; they are null until first playback, which the stop
     * helpers check before stopping.
     */
    private AnimationDrawable img_originalDrawable;
    private AnimationDrawable img_ownDrawable;
    TextView txt_sentence;
    TextView txt_sentence_pron;
    TextView txt_sentence_ch;
    ImageView img_original;
    ImageView img_own;
    LinearLayout ll_left;
    LinearLayout ll_own;
    LinearLayout ll_loading;
    LinearLayout ll_record;
    TextView txt_encourage;
    TextView txt_score;
    LinearLayout ll_score;
    ImageView img_low_score;
    RelativeLayout rl_score;
    ImageView iv_wave_1;
    ImageView iv_wave_2;
    ImageView img_loading;
    ImageView iv_wave;
    /**
     * Pulsing rings shown on iv_wave_1 and iv_wave_2 while recording; built in initAnim1 and
     * initAnim2.
     */
    private AnimationSet set1;
    private AnimationSet set2;
    /**
     * animator slides the score panel into place after a successful score, and rotateAnimator
     * spins the loading icon while the upload runs; both are built in onPostCreate and are null
     * before it runs.
     */
    private ObjectAnimator animator;
    private RotateAnimation rotateAnimator;


    /**
     * Values for the TYPE extra; any other value shows the word.
     */
    public static String SENTENCE1 = "sentence1";
    public static String SENTENCE2 = "sentence2";
    public static String WORD = "word";
    public static String TYPE = "type";
    public static String WORDBEAN = "wordbean";

    /**
     * File name appended to Constant.RECORD_PATH for the user's recording; setData also checks
     * that this file exists before showing stored results.
     */
    public static final String suffix = "senDetail.mp4";


    private void initView(){
        txt_sentence = findViewById(R.id.txt_sentence);
        txt_sentence_pron = findViewById(R.id.txt_sentence_pron);
        txt_sentence_ch = findViewById(R.id.txt_sentence_ch);
        img_original = findViewById(R.id.img_original);
        img_own = findViewById(R.id.img_own);
        ll_own = findViewById(R.id.ll_own);
        ll_left = findViewById(R.id.ll_left);
        ll_record = findViewById(R.id.ll_record);
        ll_loading = findViewById(R.id.ll_loading);
        ll_score = findViewById(R.id.ll_score);
        txt_encourage = findViewById(R.id.txt_encourage);
        txt_score = findViewById(R.id.txt_score);
        img_low_score = findViewById(R.id.img_low_score);
        rl_score = findViewById(R.id.rl_score);
        iv_wave_1 = findViewById(R.id.iv_wave_1);
        iv_wave_2 = findViewById(R.id.iv_wave_2);
        img_loading = findViewById(R.id.img_loading);
        iv_wave = findViewById(R.id.iv_wave);

        // Each tap toggles recording, after a permission check.
        iv_wave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                record();
            }
        });

        img_original.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOriginal();
            }
        });
        img_own.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speakOwn();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_sentence);
        initView();
        setBackListener();
        mTitle.setText("评测");

        mContext = this;

        // TYPE decides which text is used throughout, and WORDBEAN supplies the Word; setData does
        // nothing if it is missing.
        mType = getIntent().getStringExtra(TYPE);
        mWord = (Word) getIntent().getSerializableExtra(WORDBEAN);

        // Must run before setData, which needs gson to read stored results.
        initPlayer();

        setData(mWord);
        // The ring animations must exist before the first wave tap reaches requestEvaluate.
        initAnim1();
        initAnim2();

    }

    private void initPlayer(){

        gson = new Gson();
        player = new Player();
        // Creates the recording directory if missing so the recorder has somewhere to write.
        mAudioManager = AudioManager.getInstance(Constant.RECORD_PATH);
        File file = new File(Constant.RECORD_PATH);
        if (!file.exists()){
            file.mkdirs();
        }
    }


    /**
     * Shows scored results only if the word was evaluated before and the local recording still
     * exists; otherwise it shows plain text. Stored results are the JSON written by evalutaRecord,
     * read back as a list of WordResponse and combined with the chosen text by ResultParse. The
     * second sentence gets no translation. Every call ends by hiding the score, the low-score
     * image, the encouragement, the own-playback button and the pronunciation line, so callers
     * that want them shown must make them visible afterwards.
     */
    private void setData(Word word){
        if (word != null){

            if (word.isRecord() && new File(Constant.RECORD_PATH + suffix).exists()){
                Type listType = new TypeToken<List<EvaluteRecordResponse.WordResponse>>(){}.getType();
                List<EvaluteRecordResponse.WordResponse> syleSentence = gson.fromJson(word.getSyleSentence(),listType);
                //句子
                if (SENTENCE1.equals(mType)){
                    txt_sentence.setText(ResultParse.getSenResultEvaluate(syleSentence,word.getSentence()));
                    txt_sentence_ch.setText(word.getSentence_ch());
                }else if (SENTENCE2.equals(mType)){
                    txt_sentence.setText(ResultParse.getSenResultEvaluate(syleSentence,word.getSentence2()));
                }else {
                    //单词
                    txt_sentence.setText(ResultParse.getSenResultEvaluate(syleSentence,word.getWord()));
                    txt_sentence_ch.setText(word.getWord_ch());
                }
            }else { //未评测
                //句子
                if (SENTENCE1.equals(mType)){
                    txt_sentence.setText(word.getSentence());
                    txt_sentence_ch.setText(word.getSentence_ch());
                }else if (SENTENCE2.equals(mType)){
                    txt_sentence.setText(word.getSentence2());
                }else {
                    //单词
                    txt_sentence.setText(word.getWord());
                    txt_sentence_ch.setText(word.getWord_ch());
                }
            }
           ll_score.setVisibility(View.INVISIBLE);
            img_low_score.setVisibility(View.INVISIBLE);
            txt_encourage.setVisibility(View.INVISIBLE);
            ll_own.setVisibility(View.INVISIBLE);
            txt_sentence_pron.setVisibility(View.GONE);
        }
    }


    /**
     * The dispatcher runs requestEvaluate at once if audio and storage permissions are held, or
     * later once the user grants them.
     */
    void record(){
        WordSentenceActivityPermissionsDispatcher.requestEvaluateWithPermissionCheck(this);
    }

    void speakOriginal(){
        // Read before the stop helpers below, because both call player.reset() and would change
        // isPlaying.
        boolean playing = player.isPlaying() && img_originalDrawable != null && img_originalDrawable.isRunning();
        img_ownDrawableStop();
        ll_record_bgBackgroundStop();

        // Tapping play during a recording ends it without uploading, so the next wave tap starts a
        // new recording.
        if (isRecord){
            isRecord = false;
            mAudioManager.release();
            ll_record_bgBackgroundStop();
        }
        //是否在播放
        if (playing){
            img_originalDrawableStop();
        }else {
            requestFilePlayGranted();
        }

    }

    /**
     * The source is built only when the player is idle; when it is not, only the completion
     * listener is replaced. The URL is a level-specific base, then the part of the sound name
     * before the first underscore as a folder, then the full name with .mp3: sound "12_3" gives
     * base + "12/12_3.mp3".
     */
    public void requestFilePlayGranted() {
        try {
            if (player.isIdle()) {
                if (SENTENCE1.equals(mType)){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getSentenceAudioPrepositionUrl(mWord.getLevel()) + mWord.getSound().split("_")[0] + "/" + mWord.getSound() + ".mp3"));
                }else if (SENTENCE2.equals(mType)){
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getBRSentence2Url(mWord.getLevel()) + mWord.getSound().split("_")[0] + "/" + mWord.getSound() + ".mp3"));
                }else {
                    player.initialize(mContext, Uri.parse(BiaoriUrlUtil.getWordAudioPrepositionUrl(mWord.getLevel()) + mWord.getSound().split("_")[0] + "/" + mWord.getSound() + ".mp3"));
                }
                player.prepareAndPlay();

                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The icon animation starts only once the audio is ready, together with
                        // playback.
                        img_originalDrawable = (AnimationDrawable) img_original.getDrawable();
                        img_originalDrawable.start();
                        player.start();
                    }
                });

                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Any playback error is treated as missing audio: the animation stops, the
                        // player resets and the user is told.
                        img_originalDrawableStop();
                        player.reset();
                        ToastUtil.showToast(mContext,"暂无音频，敬请期待！");
                        return false;
                    }
                });
            }

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Ends in the same state as a manual stop: first animation frame shown and the
                    // player reset.
                    img_originalDrawableStop();
                    player.reset();
                }
            });

        } catch (Exception e) {
            // Any exception while building the URL or starting playback only shows a toast.
            ToastUtil.showToast(mContext,"播放音频失败");
        }

    }

    /**
     * Plays the local recording at RECORD_PATH plus suffix. Unlike reference playback, it skips
     * the idle check and starts the icon animation before the audio is prepared; on completion it
     * stops the animation, and img_ownDrawableStop also resets the player.
     */
    void speakOwn(){

        // Captured before img_originalDrawableStop resets the player.
        boolean playing = player.isPlaying() && img_ownDrawable != null && img_ownDrawable.isRunning();
        img_originalDrawableStop();
        ll_record_bgBackgroundStop();


        //是否在播放
        if (playing){
            img_ownDrawableStop();
        }else {

            img_ownDrawable = (AnimationDrawable) img_own.getDrawable();
            img_ownDrawable.start();

            player.initialize(mContext, Uri.parse(Constant.RECORD_PATH + suffix));
            player.prepareAndPlay();

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    img_ownDrawableStop();

                }
            });
        }
    }

    /**
     * Runs on each permitted wave tap and toggles on isRecord: the first call shows the pulsing
     * rings and starts recording to mRecordPath, and the next shows the spinner, stops the
     * recorder and uploads through evalutaRecord. Both playback buttons stay hidden in either
     * phase until evalutaRecord's callback shows them again.
     */
    public void requestEvaluate(){
        ll_left.setVisibility(View.INVISIBLE);
        ll_own.setVisibility(View.INVISIBLE);
        mRecordPath = Constant.RECORD_PATH + suffix;

        //开始播放动画
        if (!isRecord){
            ll_record.setVisibility(View.VISIBLE);
            ll_loading.setVisibility(View.INVISIBLE);
            iv_wave_1.startAnimation(set1);
            iv_wave_2.startAnimation(set2);
        }else {
            ll_record.setVisibility(View.INVISIBLE);
            ll_loading.setVisibility(View.VISIBLE);
            img_loading.startAnimation(rotateAnimator);
            iv_wave_1.clearAnimation();
            iv_wave_2.clearAnimation();
        }

        if (isRecord){
            isRecord = false;
            //停止录音
            mAudioManager.release();

            evalutaRecord();

        }else {
            isRecord = true;
            mAudioManager.prepareAudio(mRecordPath);
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //移动动画
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int screenHeight = size.y;
        //只有高度,以获取屏幕高度（不含底部NavigationBar）

        int[] location = new int[2];
        rl_score.getLocationOnScreen(location);
        //获取该item距屏幕顶部的距离

        int leftY = location[1];

        float alertInitTranslateY = screenHeight - leftY - rl_score.getHeight();
        //把整个item隐藏在屏幕下方

        animator = ObjectAnimator.ofFloat(rl_score, "translationY",alertInitTranslateY, 0);
        animator.setDuration(1000);

        // One full turn around the icon's center each second, repeated until evalutaRecord clears
        // it.
        rotateAnimator = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Sends the recording as a multipart request with the user id, word index, source id, fixed
     * news id and type, plus the text currently shown in txt_sentence. On result 1 it stores the
     * score, the per-word results as JSON and the remote audio URL in mWord and shows the score;
     * any other result or a failure restores the buttons and reports an error.
     */
    public void evalutaRecord(){
        File file = new File(mRecordPath);
        Map<String, RequestBody> map = new HashMap<>();
        //数据
        map.put("userId", toRequestBody(AccountManager.newInstance().getUserId() + ""));
        map.put("IdIndex", toRequestBody(mWord.getIdindex() + ""));
        map.put("paraId", toRequestBody(mWord.getSourceid() + ""));
        map.put("newsId", toRequestBody("10000"));
        map.put("type", toRequestBody("biaori"));

        /*读取文件*/
        RequestBody bodyFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The key carries the rest of the part header, so the server receives field "file" with
        // the recording's file name.
        map.put("file\";filename=\"" + file.getName(), bodyFile);

        // URL-encode, then turn "+" into "%20": "a b" becomes "a+b" and then "a%20b".
        String sentence = null;
        try {
            sentence = URLEncoder.encode(txt_sentence.getText().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        map.put("sentence",toRequestBody(sentence.replaceAll("\\+","%20")));

        Call<EvaluteRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile(Constant.EVALUTE_RECORD,map);
        call.enqueue(new Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                if (response.body() != null && response.body().result == 1){
                    EvaluteRecordResponse.EvaluteDetail item = response.body().data;
                    mWord.setRecord(true);
                    mWord.setScore(Double.valueOf(item.total_score));
                    mWord.setSyleSentence(gson.toJson(item.words));
                    mWord.setRecordPathRemote(item.URL);
                    mWord.setRecordPathLocal(Constant.RECORD_PATH + mWord.getId());

                    WordSentenceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // setData runs first because it hides the score views; the lines after
                            // it show them again.
                            setData(mWord);
                            ll_left.setVisibility(View.VISIBLE);
                            ll_own.setVisibility(View.VISIBLE);

                            ll_record.setVisibility(View.VISIBLE);
                            ll_loading.setVisibility(View.INVISIBLE);
                            img_loading.clearAnimation();

                            txt_encourage.setVisibility(View.VISIBLE);
                            txt_sentence_pron.setVisibility(View.VISIBLE);

                            // Score on a 100 scale: total_score times 20, rounded, so 3.5 gives 70
                            // and 2.9 gives 58. Below 60 only the low-score image is shown instead
                            // of the number.
                            long score = Math.round(Double.valueOf(item.total_score) * 20);
                            if (score < 60){
                                img_low_score.setVisibility(View.VISIBLE);
                                ll_score.setVisibility(View.INVISIBLE);
                            }else {
                                txt_score.setText(score + "");
                                ll_score.setVisibility(View.VISIBLE);
                                img_low_score.setVisibility(View.INVISIBLE);
                            }
                            // Joins each word's pron with a trailing space for the pronunciation
                            // line.
                            StringBuilder sb = new StringBuilder();
                            for (EvaluteRecordResponse.WordResponse words :item.words){
                                sb.append(words.pron + " ");
                            }
                            txt_sentence_pron.setText(sb.toString());
                            animator.start();
                        }
                    });
                    ToastUtil.showToast(mContext,"评测成功");

                }else {
                    // An empty body or a result other than 1 restores the buttons and stops the
                    // spinner without changing mWord.
                    ll_left.setVisibility(View.VISIBLE);
                    ll_own.setVisibility(View.VISIBLE);
                    ll_record.setVisibility(View.VISIBLE);
                    ll_loading.setVisibility(View.INVISIBLE);
                    img_loading.clearAnimation();
                    ToastUtil.showToast(mContext,"评测失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                ll_left.setVisibility(View.VISIBLE);
                ll_own.setVisibility(View.VISIBLE);
                ll_record.setVisibility(View.VISIBLE);
                ll_loading.setVisibility(View.INVISIBLE);
                img_loading.clearAnimation();
                ToastUtil.showToast(mContext,"评测失败，请稍后再试");
            }
        });
    }


    private RequestBody toRequestBody (String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Shows the first frame again so the icon returns to its resting image, and resets the shared
     * player even if the animation never started.
     */
    private void img_originalDrawableStop(){
        if (img_originalDrawable != null){
            img_originalDrawable.selectDrawable(0);
            img_originalDrawable.stop();
        }
        player.reset();

    }

    /**
     * Stops only the ring animations; the recorder keeps running.
     */
    private void ll_record_bgBackgroundStop(){
        iv_wave_1.clearAnimation();
        iv_wave_2.clearAnimation();
    }

    private void img_ownDrawableStop(){
        if (img_ownDrawable != null){
            img_ownDrawable.selectDrawable(0);
            img_ownDrawable.stop();
        }
        player.reset();
    }

    /**
     * Called when permissions are denied but the system will still ask again.
     */
    public void requestEvaluateDenied() {
        ToastUtil.showToast(mContext,"申请权限失败,请打开录音和存储权限才能正常使用程序功能!");
    }

    /**
     * Called when permissions are denied and no further prompt will appear, so the message points
     * the user to settings.
     */
    void showInfo() {
        ToastUtil.showToast(mContext,"请到设置中打开录音和存储权限才能正常使用程序功能!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which reruns requestEvaluate if access was granted.
        WordSentenceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //删掉录音缓存
        File file = new File(Constant.RECORD_PATH);
        new File(Constant.RECORD_PATH + suffix).delete();
        if (file.exists()){
            file.delete();
        }
    }

    /**
     * Inner ring grows from 1.0 to 1.3 times its size around its center and fades from full to
     * half opacity, 800 ms per cycle, repeating.
     */
    private void initAnim1(){
        set1 = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alpha = new AlphaAnimation(1 , 0.5f);
        scaleAnimation.setDuration(800);
        //动画播放次数
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alpha.setRepeatCount(Animation.INFINITE);

        set1.setDuration(800);
        set1.addAnimation(scaleAnimation);
        set1.addAnimation(alpha);
    }

    /**
     * Outer ring continues where the inner ring stops, from 1.3 to 1.6 times its size and from 0.5
     * to 0.1 opacity, so the two rings read as one expanding pulse.
     */
    private void initAnim2(){
        set2 = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 1.6f, 1.3f, 1.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alpha = new AlphaAnimation(0.5f , 0.1f);
        scaleAnimation.setDuration(800);
        //动画播放次数
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alpha.setRepeatCount(Animation.INFINITE);

        set2.setDuration(800);
        set2.addAnimation(scaleAnimation);
        set2.addAnimation(alpha);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and, if a recording is still running, the recorder.
        player.stopAndRelease();
        if (isRecord){
            isRecord = false;
            mAudioManager.release();
        }
    }
}
