/*
 * Plays one title's audio with a MediaPlayer and hosts three tabbed pages: questions, transcript
 * and shadowing. A half-second tick keeps the seek bar, the time labels, the highlighted
 * transcript sentence and a saved listen ring in step with playback. The title list and the
 * current title's texts, answers and explanation live in MyApplication. Switching title reloads
 * those from the local tables, notifies the pages and rebuilds the player. A listening session
 * opens at the first play and is uploaded through the presenter when the audio ends, when the
 * title changes and when the screen is destroyed.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.event.AnswerEvent;
import com.garderel.jplistensimple.event.TongjiChangeEvent;
import com.garderel.jplistensimple.fragment.AudioEvaluteFragment;
import com.garderel.jplistensimple.fragment.ListenTextFragment;
import com.garderel.jplistensimple.fragment.QuestionFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.presenter.TitleQuestionPresenter;
import com.garderel.jplistensimple.mvp.view.TitleQuestionContract;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.DateUtil;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.iyuba.module.toolbox.MD5;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import timber.log.Timber;

/**
 * The listening test of one title: plays its audio, and hosts the question, transcript and
 * shadowing pages. Opened with "position_title" (or "position" from the favourites) as an index
 * into MyApplication's title list, whose text, answers and explanation are already set there.
 */
public class TitleQuestionActivity extends BaseActivity implements QuestionFragment.OnFragmentInteractionListener,
        TitleQuestionContract.TitleQuestionView {
    /**
     * This is the list object MyApplication returns; mPosition indexes it, and the title objects
     * in it are updated directly for favourite and progress changes.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleList;
    /**
     * Changed only by switchTitle, after a range check against mTitleList.
     */
    private int mPosition;
    private int mExamId;
    private TitleInfoDao mTitleInfoDao;
    private TextDao mTextDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    private TitleQuestionPresenter mPresenter;

    private QuestionFragment mQuestionFragment;
    private ListenTextFragment mTextFragment;
    private AudioEvaluteFragment mEvaluteFragment;
    private TextView[] mTabs;

    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageView imgPlay, imgFavorite;
    private SeekBar seekBar;
    private TextView txtCurrent, txtTotal;
    /**
     * Index of the transcript sentence last highlighted, or -1 before any. Plus one, it is also
     * sent as the sentence count of the study record.
     */
    private int mSentence = -1;
    /** Listen progress of the current title as a ring angle (0-360). */
    private int mListenAngle;
    /** Start of the current listening session, null while nothing was played. */
    private String mBeginTime;

    /**
     * Re-posts itself every 500 ms on the main looper until onDestroy removes it, even while
     * paused. It only samples when a prepared player exists.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared) {
                showProgress(mPlayer.getCurrentPosition());
            }
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_question);
        setBackListener();
        Intent intent = getIntent();
        // "position_title" wins. "position" is read only as its default, and the index is 0 when
        // neither extra is set.
        mPosition = intent.getIntExtra("position_title", intent.getIntExtra("position", 0));
        mExamId = intent.getIntExtra("EXAM_ID", 0);
        mTitleList = MyApplication.getInstance().getTitleInfoList();
        mTitleInfoDao = new TitleInfoDao(this);
        mTextDao = new TextDao(this);
        mAnswerDao = new AnswerDao(this);
        mExplainDao = new ExplainDao(this);
        mPresenter = new TitleQuestionPresenter();
        mPresenter.attchView(this);

        imgPlay = findViewById(R.id.img_play);
        imgFavorite = findViewById(R.id.img_favorite);
        seekBar = findViewById(R.id.seekbar_audio);
        txtCurrent = findViewById(R.id.txt_current_time);
        txtTotal = findViewById(R.id.txt_total_time);
        // Tab order matches the page order used by showPage: 0 questions, 1 transcript, 2
        // shadowing.
        mTabs = new TextView[]{findViewById(R.id.tab_question), findViewById(R.id.tab_text), findViewById(R.id.tab_evaluate)};
        for (int i = 0; i < mTabs.length; i++) {
            final int page = i;
            mTabs[i].setOnClickListener(v -> showPage(page));
        }
        imgPlay.setOnClickListener(v -> togglePlay());
        imgFavorite.setOnClickListener(v -> toggleFavorite());
        findViewById(R.id.txt_previous).setOnClickListener(v -> switchTitle(mPosition - 1));
        findViewById(R.id.txt_next).setOnClickListener(v -> switchTitle(mPosition + 1));
        findViewById(R.id.txt_show_answer).setOnClickListener(v ->
                startActivity(new Intent(this, ShowAnswerActivity.class).putExtra(ShowAnswerActivity.POSITION, mPosition)));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. The tick's setProgress also fires this listener, with
                // fromUser false, and must not seek the player back.
                if (fromUser && mPrepared) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        mQuestionFragment = QuestionFragment.newInstance(mExamId);
        mTextFragment = ListenTextFragment.newInstance();
        mEvaluteFragment = AudioEvaluteFragment.newInstance();
        // All three pages are added once and later only shown or hidden, so each keeps its state
        // across tab changes. commitNow makes them exist before showPage and bindTitle run.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.title_question_container, mQuestionFragment)
                .add(R.id.title_question_container, mTextFragment)
                .add(R.id.title_question_container, mEvaluteFragment)
                .commitNow();
        showPage(0);
        bindTitle();
        mHandler.post(mTick);
    }

    private void showPage(int page) {
        Fragment[] pages = {mQuestionFragment, mTextFragment, mEvaluteFragment};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (i == page) ft.show(pages[i]);
            else ft.hide(pages[i]);
            mTabs[i].setSelected(i == page);
            // The selected tab takes the primary colour and the others a fixed grey.
            mTabs[i].setTextColor(i == page ? getResources().getColor(R.color.colorPrimary) : 0xFF888888);
        }
        ft.commitNow();
    }

    /** Shows the title at mPosition: heading, favourite mark, audio. */
    private void bindTitle() {
        // Without titles the screen shows only a generic heading, and no player is created.
        if (mTitleList == null || mTitleList.isEmpty()) {
            mTitle.setText("试题");
            return;
        }
        DetailInfoBean.ItemListBean.TitleInfoBean title = mTitleList.get(mPosition);
        mTitle.setText(title.getTitleName());
        imgFavorite.setImageResource(title.isFavorite() ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        mListenAngle = title.getProgressListen();
        // Reset so that the first tick of the new title highlights a sentence again.
        mSentence = -1;
        // The audio comes from MyApplication's current text list, so that list must belong to
        // mPosition before this runs; switchTitle sets it first.
        preparePlayer();
    }

    /** The title's audio: text sound "a_b_c" is served at Question_AUDIO_URL + "a/c". */
    private void preparePlayer() {
        // releasePlayer also clears mPrepared, so the tick and togglePlay ignore playback until
        // the new player is prepared.
        releasePlayer();
        List<DetailInfoBean.ItemListBean.TextListBean> texts = MyApplication.getInstance().getTextList();
        if (texts == null || texts.isEmpty() || texts.get(0).getSound() == null) {
            return;
        }
        // Only the first text's sound names the audio. With fewer than three parts no player is
        // made, and play taps do nothing.
        String[] parts = texts.get(0).getSound().split("_");
        if (parts.length < 3) {
            return;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        try {
            mPlayer.setDataSource(Constant.Question_AUDIO_URL + parts[0] + "/" + parts[2]);
            mPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                // The seek bar range is the duration in milliseconds, the same unit showProgress
                // receives.
                seekBar.setMax(mp.getDuration());
                txtTotal.setText(TitleTypeUtil.transTime(mp.getDuration() / 1000));
            });
            mPlayer.setOnCompletionListener(mp -> {
                // Passing the full duration puts the seek bar at its end and the ring at 360.
                showProgress(mp.getDuration());
                imgPlay.setImageResource(R.mipmap.icon_home_play);
                // Uploads with endFlg 1 and clears mBeginTime, so the next play opens a new
                // session.
                uploadStudyTime(1);
            });
            // Until the prepared callback runs, mPrepared stays false and play taps and seeks are
            // ignored.
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // If the source cannot be set, the player stays assigned but is never prepared, so
            // playing stays disabled.
            Timber.e(e, "audio");
        }
    }

    private void togglePlay() {
        if (mPlayer == null || !mPrepared) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            imgPlay.setImageResource(R.mipmap.icon_home_play);
        } else {
            // Only the first start after an upload opens a session; pausing and resuming keep the
            // same begin time.
            if (mBeginTime == null) {
                mBeginTime = DateUtil.getCurTime();
            }
            mPlayer.start();
            // sample from the start of playback, so the progress does not lag up to one tick behind
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
            imgPlay.setImageResource(R.mipmap.icon_home_pause);
        }
    }

    /** Moves the seek bar, highlights the sentence being heard and keeps the listen progress. */
    private void showProgress(int ms) {
        seekBar.setProgress(ms);
        txtCurrent.setText(TitleTypeUtil.transTime(ms / 1000));
        List<DetailInfoBean.ItemListBean.TextListBean> texts = MyApplication.getInstance().getTextList();
        int sentence = -1;
        // Picks the last sentence whose start, in seconds, is at or before the position. For
        // example, with timings 0, 4 and 9 and ms 6000, sentence 1 is chosen.
        for (int i = 0; texts != null && i < texts.size(); i++) {
            if (texts.get(i).getTiming() * 1000 <= ms) sentence = i;
        }
        // Only a change of sentence notifies the transcript, so the list is not scrolled again on
        // every tick. A position before every sentence start keeps the previous highlight.
        if (sentence != mSentence && sentence >= 0) {
            mSentence = sentence;
            mTextFragment.notifyItemAndScroll(sentence);
        }
        int duration = mPlayer.getDuration();
        if (duration > 0 && !mTitleList.isEmpty()) {
            // The product is taken in long so ms*360 cannot overflow on long audio. For example,
            // 30000 ms of 120000 gives 90.
            int angle = (int) Math.min(360, (long) ms * 360 / duration);
            // The ring only grows: seeking back never lowers it, and the table is written only
            // when the angle rises.
            if (angle > mListenAngle) {
                mListenAngle = angle;
                DetailInfoBean.ItemListBean.TitleInfoBean title = mTitleList.get(mPosition);
                title.setProgressListen(angle);
                mTitleInfoDao.updatenListenProgress(String.valueOf(title.getTitleNum()), angle);
            }
        }
    }

    private void toggleFavorite() {
        if (mTitleList == null || mTitleList.isEmpty()) {
            return;
        }
        DetailInfoBean.ItemListBean.TitleInfoBean title = mTitleList.get(mPosition);
        // collect(id, true) clears the mark, collect(id, false) sets it.
        mTitleInfoDao.collect(title.getTitleNum(), title.isFavorite());
        title.setFavorite(!title.isFavorite());
        imgFavorite.setImageResource(title.isFavorite() ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        Toast.makeText(this, title.isFavorite() ? "收藏成功" : "取消收藏", Toast.LENGTH_SHORT).show();
    }

    /** Loads the neighbouring title into MyApplication and refreshes the three pages. */
    private void switchTitle(int position) {
        // position is the current index plus or minus one. Out of range, a first-title or
        // last-title toast shows and the current title stays.
        if (mTitleList == null || position < 0 || position >= mTitleList.size()) {
            Toast.makeText(this, position < 0 ? "已经是第一题" : "已经是最后一题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uploading before mPosition changes makes the record name the title that was actually
        // heard.
        uploadStudyTime(0);
        mPosition = position;
        int titleNum = mTitleList.get(position).getTitleNum();
        // MyApplication's lists are replaced before the pages are notified and before bindTitle
        // reads the text list for the new audio.
        MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(titleNum));
        MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(titleNum));
        MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(titleNum));
        mQuestionFragment.notifyAdapter();
        mTextFragment.notifyAdapter();
        mEvaluteFragment.notifyAdapter();
        // The play icon is reset because bindTitle releases the old player even while it is
        // playing.
        imgPlay.setImageResource(R.mipmap.icon_home_play);
        bindTitle();
    }

    @Override
    public void onPostAnswerEvent(String answer, String answerDetail) {
        // The adapter has stored the choice; the lists behind this screen refresh their rings.
        EventBus.getDefault().post(new AnswerEvent());
        EventBus.getDefault().post(new TongjiChangeEvent());
    }

    /** Sends the time listened since mBeginTime (logged-in users only); endFlg 1 when the audio ended. */
    private void uploadStudyTime(int endFlg) {
        // Nothing is sent without an open session, for guests, or when there are no titles.
        if (mBeginTime == null || !AccountManager.newInstance().isLogin() || mTitleList.isEmpty()) {
            return;
        }
        String uid = String.valueOf(AccountManager.newInstance().getUserId());
        String end = DateUtil.getCurTime();
        // The sign is the MD5 of the user id, begin time and end time joined in that order.
        String sign = MD5.getMD5ofStr(uid + mBeginTime + end);
        // The last argument counts the sentences reached, at least 1: mSentence -1 or 0 gives 1,
        // and 3 gives 4.
        mPresenter.updateStudyRecordNew("json", uid, mBeginTime, end, "biaori", "1", "0", "android", "274", "",
                String.valueOf(mTitleList.get(mPosition).getTitleNum()), sign, endFlg, Math.max(mSentence + 1, 1));
        // Clearing the begin time closes the session, so a later title change or onDestroy does
        // not send the same time again.
        mBeginTime = null;
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is only paused here; the session stays open until a title change, completion or
        // destroy uploads it.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            imgPlay.setImageResource(R.mipmap.icon_home_play);
        }
    }

    @Override
    protected void onDestroy() {
        // The upload runs first, while the title list and position are still in place; then the
        // tick stops before the player is released.
        uploadStudyTime(0);
        mHandler.removeCallbacks(mTick);
        releasePlayer();
        // Posted on every close, so lists showing study statistics refresh.
        EventBus.getDefault().post(new TongjiChangeEvent());
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void getAdEntryAllComplete(AdEntryBean adEntryBean) {
    }

    @Override
    public void showReward(String reward) {
        Toast.makeText(this, "获得奖励" + reward, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
