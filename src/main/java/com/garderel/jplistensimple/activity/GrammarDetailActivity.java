/*
 * Displays one grammar entry at a time from a list passed in through the Intent and lets the user
 * step backward and forward through that list. The user can also toggle the entry's collection
 * flag, which is saved through GrammarDao and broadcast on EventBus. Sentence audio comes from a
 * URL built from the current entry and is played by a Player. mHandler polls that Player every 500
 * ms to move the adapter's playing highlight. mPosition is the shared cursor into mListGrammar.
 * setData, the collect click handler and the audio URL all read it, so it must be updated before
 * calling setData.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.GrammarDetailAdapter;
import com.garderel.jplistensimple.adapter.GrammarItemAdapter;
import com.garderel.jplistensimple.entity.GrammarBean;
import com.garderel.jplistensimple.entity.eventbus.GrammarCollectEventbus;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.sqlite.dao.GrammarDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GrammarDetailActivity extends BaseActivity {

    Button bt_last;
    Button bt_next;
    CheckBox cb_collect;
    FrameLayout gd_fl_collect;
    RecyclerView gd_rv_gras;
    ScrollView scroll;
    ImageView title_bg;
    TextView txt_pos_hint;
    TextView txt_word;

    private Context mContext;

    /**
     * Index into mListGrammar. nextGrammar and lastGrammar keep it within 0..size-1.
     */
    private int mPosition;//语法的位置
    /**
     * Index into the current grammar's getList(). It selects which sentence's idindex goes into
     * the audio URL.
     */
    private int mPositionSentence;//例句的位置

    private int grammarid;//语法id
    private int sourceid;//语法所属的栏目（文章）id
    private String mLessonid;//课程号
    private int idindex;//例句id
    private int mSource;

    private GrammarDetailAdapter grammarDetailAdapter;
    private GrammarItemAdapter grammarItemAdapter;


    private GrammarDao grammarDao;
    /**
     * Width scale for the title background, set in onCreate as screen pixels divided by 240. It
     * stays 1 until then.
     */
    private int mWidthMuti = 1;

    private List<GrammarBean> mListGrammar = new ArrayList<>();

    /**
     * Taken from the player's duration in the completion listener. mHandler stops polling 300 ms
     * before it.
     */
    private int mEndtime;//例句播放结束时间
    public Player oriVideoPlayer;   //音频播放器

    private void initView() {
        txt_word = (TextView) findViewById(R.id.txt_word);
        cb_collect = (CheckBox) findViewById(R.id.cb_collect);
        gd_rv_gras = (RecyclerView) findViewById(R.id.gd_rv_gras);
        bt_last = (Button) findViewById(R.id.bt_last);
        bt_next = (Button) findViewById(R.id.bt_next);
        txt_pos_hint = (TextView) findViewById(R.id.txt_pos_hint);
        title_bg=(ImageView)findViewById(R.id.title_bg);
        scroll=findViewById(R.id.scroll);
        gd_fl_collect=findViewById(R.id.gd_fl_collect);
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextGrammar();
            }
        });
        bt_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastGrammar();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_detail);
        initView();
        setBackListener();
        // Integer division. For example, 1080 / 240 = 4, while a screen under 240 px gives 0.
        mWidthMuti = getResources().getDisplayMetrics().widthPixels / 240;
        grammarDao = GrammarDao.getInstance();
        mContext = this;
        // The extra must hold a non-empty list and startPosition must be a valid index, otherwise
        // get(mPosition) below throws.
        mListGrammar.addAll((List<GrammarBean>) getIntent().getSerializableExtra("grammerList"));
        mPosition = getIntent().getIntExtra("startPosition", 0);
        mLessonid = getIntent().getStringExtra("lessonid");
        // Falls back to 1 when the caller passes no source.
        mSource = getIntent().getIntExtra("source", 1);
        sourceid = mListGrammar.get(mPosition).getSourceid();
        grammarid = mListGrammar.get(mPosition).getGrammarid();

        mTitle.setText("语法详情");

        // The player is built before the first render so audio can start as soon as the screen is
        // shown.
        initIJKPlayer();
        setData(mListGrammar.get(mPosition));



        gd_fl_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Collecting needs a logged-in account. Otherwise a LoginEventbus is posted and
               // nothing changes.
               if(!AccountManager.newInstance().isLogin()){
                   EventBus.getDefault().post(new LoginEventbus());
                   Toast.makeText(MyApplication.getInstance(), "请登录", Toast.LENGTH_SHORT).show();
                   return;
               }
                GrammarBean mCollectGrammar = mListGrammar.get(mPosition);

                // Flips the flag. A value of 0 becomes 1, and any other value becomes 0.
                if (mCollectGrammar.getIsCollection() == 0) {
                    mCollectGrammar.setIsCollection(1);
                    cb_collect.setChecked(true);
                } else {
                    mCollectGrammar.setIsCollection(0);
                    cb_collect.setChecked(false);

                }
                // Persists according to the new value, then broadcasts the bean so other listeners
                // can refresh their collection state.
                if (mCollectGrammar.getIsCollection() == 1) {
                    grammarDao.addCollectionData(mCollectGrammar);
                } else {
                    grammarDao.deleteCollectionData(mCollectGrammar);
                }
                EventBus.getDefault().post(new GrammarCollectEventbus(mCollectGrammar));
            }
        });

    }

    /**
     * 初始化播放器
     */
    private void initIJKPlayer() {
        // The default completion listener returns the player to idle. originalAutioPlay replaces
        // it with its own listener.
        oriVideoPlayer = new Player();
        oriVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                oriVideoPlayer.reset();
            }
        });
    }


    /**
     * 下一个语法
     */
    void nextGrammar() {
        // Stays on the last entry. For example, with 5 items and mPosition 4 it returns unchanged.
        if (mPosition>=mListGrammar.size()-1) {
            return;
        }
        mPosition++;
        setData(mListGrammar.get(mPosition));
        if (mListGrammar.get(mPosition).getIsCollection()==1) {
            cb_collect.setChecked(true);
        } else {
            cb_collect.setChecked(false);
        }


    }

    /**
     * 上一个语法（同上）
     */
    void lastGrammar() {
        // Stays on the first entry when already at index 0.
        if (mPosition <=0) {
            return;
        }
        mPosition--;
        setData(mListGrammar.get(mPosition));
        if (mListGrammar.get(mPosition).getIsCollection()==1) {
            cb_collect.setChecked(true);
        } else {
            cb_collect.setChecked(false);
        }
    }


    /**
     * 根据语法实体来设置布局
     *
     * @param grammarBean
     */
    private void setData(GrammarBean grammarBean) {
        // A null bean changes nothing. A null grammar text clears txt_word but returns early, so
        // the hint and sentence list keep the previous entry's content.
        if (grammarBean == null) return;
        String grammar = grammarBean.getGrammar();
        txt_word.setText(grammar);
        if (grammar==null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_bg.getLayoutParams();
        // Width grows with the text length. For example, a 4-character grammar at scale 4 gives 4
        // * 10 * 4 = 160 px.
        layoutParams.width = grammar.length() * 10 * mWidthMuti;
        title_bg.setLayoutParams(layoutParams);

        // Shown 1-based. For example, mPosition 2 in a list of 5 gives "3/5".
        txt_pos_hint.setText(mPosition + 1 + "/" + mListGrammar.size());
        // Example rows are looked up by level, source id and grammar id, each passed as a string.
        List<GrammarBean> GrammarByLevelLessonidGrammarid = grammarDao.getGrammarByLevelLessonidGrammarid("" + grammarBean.getLevel(), "" + grammarBean.getSourceid(), "" + grammarBean.getGrammarid());
        // The first call creates the layout manager and adapter. Later calls swap the adapter's
        // data and refresh it.
        if (grammarItemAdapter == null) {
            gd_rv_gras.setLayoutManager(new LinearLayoutManager(this));
            grammarItemAdapter = new GrammarItemAdapter(GrammarByLevelLessonidGrammarid);
            gd_rv_gras.setAdapter(grammarItemAdapter);
        } else {
            grammarItemAdapter.setGrammarBeanList(GrammarByLevelLessonidGrammarid);
            grammarItemAdapter.notifyDataSetChanged();
        }

        if (grammarBean.getIsCollection() == 1) {
            cb_collect.setChecked(true);
        } else {
            cb_collect.setChecked(false);
        }
    }

    /**
     * Message 0 is a 500 ms polling tick that keeps the sentence highlight in step with playback.
     * Message 10 resets the player and cancels pending ticks.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // For example, with mEndtime 5000, ticks continue while the position is below
                    // 4700. A position of 0 is treated as stopped, so the highlight is cleared.
                    if (oriVideoPlayer.getCurrentPosition() < mEndtime - 300) {
                        if (oriVideoPlayer.getCurrentPosition() == 0) {
                            mHandler.removeMessages(0);
                            grammarDetailAdapter.notifySentencePlaying(0, false);
                            return false;
                        }
                        grammarDetailAdapter.notifySentencePlaying(oriVideoPlayer.getCurrentPosition(), true);
                        mHandler.sendEmptyMessageDelayed(0, 500);
                    } else {
                        mHandler.removeMessages(0);
                        grammarDetailAdapter.notifySentencePlaying(0, false);
                    }
                    break;
                }
                // Falls through into default, which only breaks.
                case 10: {
                    oriVideoPlayer.reset();
                    mHandler.removeMessages(0);//停止播放
                }
                default:
                    break;

            }
            return false;
        }
    });


    /**
     * 播放例句音乐
     */
    private void originalAutioPlay() {
        // A nowClickPostion of -1 means no sentence was clicked. When a different sentence was
        // clicked, the current playback is reset so the idle branch below starts the new one.
        if (grammarDetailAdapter.nowClickPostion != mPositionSentence && grammarDetailAdapter.nowClickPostion != -1) {
            oriVideoPlayer.reset();
            mHandler.removeMessages(0);//停止播放
        }
        if (oriVideoPlayer.isIdle()) {
            StringBuffer str = new StringBuffer();
            // The URL joins the base, the level path for the stored level, "/grammar/", the lesson
            // id and "/". It then appends source id, grammar id and idindex with no separators,
            // plus ".mp3". For example, source 3, grammar 12 and idindex 1 end in "3121.mp3".
            str.append(Constant.JAPAN_AUDIO_BASE_URL_20210623).append(BiaoriUrlUtil.getLevel(SharedDaoHleper.getNlevel())).append("/grammar/").append(mLessonid).append("/")
                    .append(mListGrammar.get(mPosition).getSourceid()).append(mListGrammar.get(mPosition).getGrammarid()).append(mListGrammar.get(mPosition).getList().get(mPositionSentence).getIdindex()).append(".mp3");
            oriVideoPlayer.initialize(mContext, Uri.parse(str.toString()));
            oriVideoPlayer.prepareAndPlay();
            // Replaces the reset listener from initIJKPlayer. On completion it records the
            // duration, tells the adapter which sentence and end time to show, schedules a polling
            // tick and starts the player again.
            oriVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mEndtime = oriVideoPlayer.getDuration();
                    grammarDetailAdapter.notifySentencePlay(mPositionSentence, mEndtime);
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    oriVideoPlayer.start();
                }
            });

        } else {
            // When the player is not idle, a tap toggles pause and resume and tells the adapter
            // the new state.
            if (oriVideoPlayer.isPausing()) {
                oriVideoPlayer.start();
                grammarDetailAdapter.pause(true);

            } else if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.pause();
                grammarDetailAdapter.pause(false);
            }
        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes whatever is at RECORD_PATH when leaving. File.delete returns false without
        // removing a non-empty directory.
        File file = new File(Constant.RECORD_PATH);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
