/*
 * Runs one stage of a four-option vocabulary quiz. onCreate loads the stage's words, plus a
 * distractor pool from the next stage, and resumes at a saved position. initChoice then calls
 * reset, draws three distinct distractors, and fills the options (initChoiceData) and the
 * explanation panel (initBottomData). A tap goes to setBackground, which locks further taps,
 * stores the result in the DAO and testRecordMap, plays the tapped word's audio and lets
 * isContinue check the failure threshold. nextWord advances, or on the last word raises saved
 * progress and shows a completion dialog. The collected records are uploaded when the user leaves
 * through a dialog or the back key.
 */
package com.garderel.jplistensimple.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ExamRecordPost;
import com.garderel.jplistensimple.entity.ExamRecordResponse;
import com.garderel.jplistensimple.entity.Score;
import com.garderel.jplistensimple.entity.TestRecord;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.event.PassLevelChangeNlevelNotChange;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.DeviceInfoUtil;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.OutsideClickDialog;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExceriseWordActivity extends BaseActivity {
    TextView rb_1;
    TextView rb_2;
    TextView rb_3;
    TextView rb_4;
    Button btn_explain;
    Button btn_next;
    TextView txt_word;
    LinearLayout ll_see_explain;
    TextView txt_word_bottom;
    TextView txt_pron_bottom;
    TextView txt_explain_bottom;
    TextView txt_sentence_bottom;
    TextView txt_sentence_ch_bottom;
    LinearLayout ll_option;
    LinearLayout ll_bottom;
    CheckBox cb_collect;
    View view_transpant;
    ImageView ic_close;

    private WordDao mWordDao;
    private List<Word> mWordList;
    private List<Word> mChoiceList;
    private int mLevel = 1;//记录闯关到第几关了
    private int mClickLevel = 1;//当前点击的第几关
    /**
     * Indices into mChoiceList for the current question's three distractors, kept in step with
     * mRandomChoice so that neither an index nor a displayed text repeats.
     */
    private List<Integer> mRandomList = new ArrayList<>();
    private List<String> mRandomChoice = new ArrayList<>();
    private Random random = new Random();
    /**
     * Read from the saved "curpos" value when the object is built; onCreate sets it to 0 when the
     * opened stage is not the furthest one reached.
     */
    private int mPosQuestion = SPUtil.Instance().loadInt("curpos");
    /**
     * The 1-based option slot (1..4) holding the right answer, drawn again in reset for every
     * question; -1 only before the first reset.
     */
    private int mRightPos = -1;
    /**
     * Running count of right answers in this stage; isContinue subtracts it from the number
     * answered to get the wrong count.
     */
    private int mRightCount = 0;
    private boolean mIsCanClick = true;//避免连续点击

    private View mSuccessView;
    /**
     * The 1-based slot last tapped, set by clickOption1..4 just before setBackground reads it.
     */
    private int mClickPos;
    private CustomDialog mAlertDialog;

    private MediaPlayer mediaPlayer;
    private int mNlevel;
    private DeviceInfoUtil mDeviceInfo;
    private String mBeginTime;
    /**
     * One TestRecord per question, keyed by question position, so a second record for the same
     * position would replace the first.
     */
    private Map<Integer, TestRecord> testRecordMap = new HashMap<>();
    /**
     * Display strings of the tapped option and of the right option, compared in analysisUserAnswer
     * to grade the answer.
     */
    private String mClickWord;
    private String mRightWord;

    /**
     * Binds the layout views and routes each click to its handler; it must run before anything
     * touches rb_1..rb_4 or ll_bottom, which reset does.
     */
    private void initView() {
        rb_1 = findViewById(R.id.rb_1);
        rb_2 = findViewById(R.id.rb_2);
        rb_3 = findViewById(R.id.rb_3);
        rb_4 = findViewById(R.id.rb_4);
        btn_explain = findViewById(R.id.btn_explain);
        btn_next = findViewById(R.id.btn_next);
        txt_word = findViewById(R.id.txt_word);
        ll_see_explain = findViewById(R.id.ll_see_explain);
        txt_word_bottom = findViewById(R.id.txt_word_bottom);
        txt_pron_bottom = findViewById(R.id.txt_pron_bottom);
        txt_explain_bottom = findViewById(R.id.txt_explain_bottom);
        txt_sentence_bottom = findViewById(R.id.txt_sentence_bottom);
        txt_sentence_ch_bottom = findViewById(R.id.txt_sentence_ch_bottom);
        ll_option = findViewById(R.id.ll_option);
        ll_bottom = findViewById(R.id.ll_bottom);
        cb_collect = findViewById(R.id.cb_collect);
        view_transpant = findViewById(R.id.view_transpant);
        ic_close = findViewById(R.id.ic_close);
        rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOption1();
            }
        });
        rb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOption2();
            }
        });
        rb_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOption3();
            }
        });
        rb_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOption4();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextWord();
            }
        });
        btn_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeExplain();
            }
        });
        cb_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        view_transpant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disapperBottom();
            }
        });
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excerise_word);
        mediaPlayer = new MediaPlayer();
        // Playback is asynchronous: setBackground calls prepareAsync, and this listener starts the
        // sound once preparation finishes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        initView();
        setBackListener();
        img_right.setVisibility(View.VISIBLE);
        img_right.setImageDrawable(getResources().getDrawable(R.drawable.excerise_history));
        // Opens the history of the stage's words. While the explanation panel is visible the
        // current word has been answered, so mPosQuestion is passed; otherwise mPosQuestion - 1 is
        // passed. For example, on unanswered index 4 the screen gets 3.
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExceriseWordActivity.this, WordsCompletedDetailActivity.class);
                intent.putExtra("words", (Serializable) mWordList);
                if (ll_bottom.getVisibility() == View.VISIBLE) {//已经点击了选项
                    intent.putExtra("position", mPosQuestion);
                } else {
                    intent.putExtra("position", mPosQuestion - 1);
                }
                intent.putExtra("clickLevel", mClickLevel);
                startActivity(intent);
            }
        });
        mClickLevel = getIntent().getIntExtra("click_pos", 1);
        mNlevel = getIntent().getIntExtra("nLevel", 1);//闯关每个大概念是独立分开的，所以取的时候应该区分开来
        // mLevel is the furthest stage reached for this mNlevel; comparing it with mClickLevel
        // decides whether progress is saved and whether the position resumes.
        mLevel = SPUtil.Instance().loadLevel(mNlevel);

        mWordDao = new WordDao(this);
        mAlertDialog = new CustomDialog(this, R.style.dialog_style);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // Distractors come from the next stage's words. When that stage is empty the pool falls
        // back to stage 1's words.
        mWordList = mWordDao.getWord(mClickLevel);
        mChoiceList = mWordDao.getWord(mClickLevel + 1);
        if (mChoiceList.size() == 0) {
            mChoiceList = mWordDao.getWord(1);//如果mClickLevel是最后一关的话，那么下一关就是第一关
        }
        mDeviceInfo = new DeviceInfoUtil(this);
        mBeginTime = mDeviceInfo.getCurrentTime();

        // Only the furthest stage reached resumes from the saved position; a replayed earlier
        // stage starts at its first word.
        if (mLevel != mClickLevel) {//当前点击关不是闯到的关，那么展示第一个单词
            mPosQuestion = 0;
        }
        // The title shows the 1-based question number over the stage size; for example, position 0
        // of 20 words shows "1/20".
        mTitle.setText((mPosQuestion + 1) + "/" + mWordList.size());
        initChoice();

        // tvList is filled after initChoice has run. That order still works because tvList is only
        // read in setBackground, which needs a tap.
        tvList = new ArrayList<>();
        tvList.add(rb_1);
        tvList.add(rb_2);
        tvList.add(rb_3);
        tvList.add(rb_4);

    }


    /**
     * clearAnimation drops any fall-down animation still running, so the option block replays it
     * from the start for the new word.
     */
    private void setTransiton() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        ll_option.clearAnimation();
        ll_option.startAnimation(animation);
    }


    //随机生成不同答案,防止重复答案
    private void initChoice() {
        // reset must run first: it empties both lists and draws mRightPos, which initChoiceData
        // needs for placing the answer.
        reset();
        // Draws random pool entries until three are accepted. An entry is rejected if its index
        // was already used, if its text duplicates an accepted one, if its text is empty or if its
        // word is null. The pool therefore needs at least three usable entries with distinct text
        // for the loop to end. Odd positions compare the Japanese word and even positions the
        // Chinese meaning, matching what initChoiceData displays.
        do {
            int index = random.nextInt(mChoiceList.size());
            String data;
            if ((mPosQuestion % 2) != 0) {
                data = mChoiceList.get(index).getWord();
            } else {
                data = mChoiceList.get(index).getWord_ch();
            }
            if (!mRandomList.contains(index) && !mRandomChoice.contains(data) && !TextUtils.isEmpty(data)
                    && mChoiceList.get(index).getWord() != null) {
                mRandomList.add(index);
                mRandomChoice.add(data);
            }
        } while (mRandomList.size() < 3);
        initChoiceData();
        initBottomData();
    }

    private List<TextView> tvList;

    /**
     * Question parity picks the direction. At an odd position (for example 3) the prompt shows the
     * Chinese meaning and the options show word[pron]; at an even position the prompt shows the
     * word and the options show meanings. The right answer goes into slot mRightPos and c1..c3
     * fill the other slots in order. With mRightPos 3, that gives rb_1=c1, rb_2=c2, rb_3=right,
     * rb_4=c3. Each option's tag holds its Word, which setBackground reads for the audio URL.
     */
    private void initChoiceData() {
        Word word = mWordList.get(mPosQuestion);
        int size = mPosQuestion % 2;
        Word c1 = mChoiceList.get(mRandomList.get(0));
        Word c2 = mChoiceList.get(mRandomList.get(1));
        Word c3 = mChoiceList.get(mRandomList.get(2));

        String data1;
        String data2;
        String data3;
        if (size == 1) {
            data1 = c1.getWord() + "[" + c1.getPron() + "]";
            data2 = c2.getWord() + "[" + c2.getPron() + "]";
            data3 = c3.getWord() + "[" + c3.getPron() + "]";

            mRightWord = word.getWord() + "[" + word.getPron() + "]";
            txt_word.setText(word.getWord_ch());
        } else {
            data1 = c1.getWord_ch();
            data2 = c2.getWord_ch();
            data3 = c3.getWord_ch();

            mRightWord = word.getWord_ch();
            txt_word.setText(word.getWord());
        }
        if (mRightPos == 1) {
            rb_1.setText(mRightWord);
            rb_1.setTag(word);
            rb_2.setText(data1);
            rb_2.setTag(c1);
            rb_3.setText(data2);
            rb_3.setTag(c2);
            rb_4.setText(data3);
            rb_4.setTag(c3);
        } else if (mRightPos == 2) {
            rb_2.setText(mRightWord);
            rb_2.setTag(word);
            rb_1.setText(data1);
            rb_1.setTag(c1);
            rb_3.setText(data2);
            rb_3.setTag(c2);
            rb_4.setText(data3);
            rb_4.setTag(c3);
        } else if (mRightPos == 3) {
            rb_3.setText(mRightWord);
            rb_3.setTag(word);
            rb_1.setText(data1);
            rb_1.setTag(c1);
            rb_2.setText(data2);
            rb_2.setTag(c2);
            rb_4.setText(data3);
            rb_4.setTag(c3);
        } else if (mRightPos == 4) {
            rb_4.setText(mRightWord);
            rb_4.setTag(word);
            rb_1.setText(data1);
            rb_1.setTag(c1);
            rb_2.setText(data2);
            rb_2.setTag(c2);
            rb_3.setText(data3);
            rb_3.setTag(c3);
        }
    }

    //初始化底部的数据，属于弹窗
    private void initBottomData() {
        // Fills the explanation panel for the current word; the part of speech in 【】 is prefixed
        // only when getWordNum() is 1.
        txt_word_bottom.setText(mWordList.get(mPosQuestion).getWord());
        txt_pron_bottom.setText("[" + mWordList.get(mPosQuestion).getPron() + "]");
        if (mWordList.get(mPosQuestion).getWordNum() == 1) {
            txt_explain_bottom.setText("【" + mWordList.get(mPosQuestion).getSpeech() + "】" + mWordList.get(mPosQuestion).getWord_ch());
        } else {
            txt_explain_bottom.setText(mWordList.get(mPosQuestion).getWord_ch());
        }
        txt_sentence_bottom.setText(mWordList.get(mPosQuestion).getSentence());
        txt_sentence_ch_bottom.setText(mWordList.get(mPosQuestion).getSentence_ch());
        cb_collect.setChecked(mWordList.get(mPosQuestion).isCollect());
        // On the last word the next button's label is switched, and nextWord takes its completion
        // branch on the next tap.
        if (mPosQuestion == (mWordList.size() - 1)) {
            btn_next.setText("完成");
        }
    }


    //每次点击重置答案
    private void reset() {
        // Re-enables taps, hides the explanation panel and whites out all four options before the
        // next question is drawn.
        mIsCanClick = true;
        mRandomList.clear();
        mRandomChoice.clear();
        ll_bottom.setVisibility(View.GONE);
        rb_1.setBackgroundResource(R.mipmap.bg_option_white);
        rb_2.setBackgroundResource(R.mipmap.bg_option_white);
        rb_3.setBackgroundResource(R.mipmap.bg_option_white);
        rb_4.setBackgroundResource(R.mipmap.bg_option_white);
        // nextInt(4) yields 0..3, so adding 1 gives slot numbers 1..4 that match rb_1..rb_4 and
        // mClickPos.
        mRightPos = random.nextInt(4) + 1;//设置需要随机的范围
    }


    private void setBackground(TextView tv) {
        // Only the first tap on a question counts; later taps return here until reset sets
        // mIsCanClick back to true.
        if (!mIsCanClick) {
            return;
        }
        mIsCanClick = false;
        ll_bottom.setVisibility(View.VISIBLE);
        // The tapped slot number is compared with mRightPos. The DAO is given 1 for a right answer
        // and 2 for a wrong one.
        if (mClickPos == mRightPos) {
            tv.setBackgroundResource(R.mipmap.bg_option_right);
            mRightCount++;
            mWordDao.updateAnswer(mWordList.get(mPosQuestion).getId(), 1);
            mClickWord = mRightWord;
        } else {
            mWordDao.updateAnswer(mWordList.get(mPosQuestion).getId(), 2);
            tv.setBackgroundResource(R.mipmap.bg_option_wrong);
            setRightBackground();
            // tvList is 0-based while slots are 1-based. A tap on slot 2 reads tvList index 1,
            // which is rb_2.
            mClickWord = (String) (tvList.get(mClickPos - 1)).getText();
        }
        Log.d("mClickWord", "setBackground: " + mClickWord);
        // The sound is that of the tapped option's word, taken from its tag, not necessarily the
        // right word's. The URL is the base, then the source, then "/word/", then the sound name
        // up to its first underscore, then "/" and the full sound name with ".mp3". For example,
        // sound "ab_12" gives .../word/ab/ab_12.mp3.
        Word word = (Word) tv.getTag();
        String url = Constant.JAPAN_AUDIO_BASE_URL_20210623
                + word.getSource() + "/word/" + word.getSound().split("_")[0] + "/" + word.getSound() + ".mp3";
        // reset returns the player to its idle state so a new data source can be set even while a
        // previous sound is playing; an IOException from setDataSource is rethrown unchecked.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The answer is recorded first, so that isContinue then works on counts that include this
        // question.
        analysisUserAnswer(mRightWord, mClickWord);//记录答案
        isContinue();
    }


    /**
     * mClickPos must be set before setBackground runs, because setBackground compares it with
     * mRightPos.
     */
    void clickOption1() {
        mClickPos = 1;
        setBackground(rb_1);
    }

    void clickOption2() {
        mClickPos = 2;
        setBackground(rb_2);
    }

    void clickOption3() {
        mClickPos = 3;
        setBackground(rb_3);
    }

    void clickOption4() {
        mClickPos = 4;
        setBackground(rb_4);
    }


    /**
     * Called only after a wrong tap, so the user also sees which slot held the right answer.
     */
    private void setRightBackground() {
        if (mRightPos == 1) {
            rb_1.setBackgroundResource(R.mipmap.bg_option_right);
        } else if (mRightPos == 2) {
            rb_2.setBackgroundResource(R.mipmap.bg_option_right);
        } else if (mRightPos == 3) {
            rb_3.setBackgroundResource(R.mipmap.bg_option_right);
        } else if (mRightPos == 4) {
            rb_4.setBackgroundResource(R.mipmap.bg_option_right);
        }
    }

    /**
     * The wrong count is (mPosQuestion + 1) - mRightCount, and the stage fails once it reaches 20%
     * of the stage size. With 20 words the threshold is 4.0, so the fourth wrong answer opens the
     * failure dialog. The ratio shown for 10 answered and 6 right is "60.00%".
     */
    private void isContinue() {
        DecimalFormat df = new DecimalFormat("0.00");
        if ((mPosQuestion + 1) - mRightCount >= mWordList.size() * 0.2) {
            StringBuilder builder = new StringBuilder();
            builder.append("共做：").append(mPosQuestion + 1).append("题")
                    .append("，做对：").append(mRightCount).append("题")
                    .append("，正确比例：").append(df.format(mRightCount * 1.0f / (mPosQuestion + 1) * 100)).append("%");
            showAlertDialog(builder.toString(), "闯关失败", true);
        }
    }

    /**
     * On the last word, saved progress is raised only when this is the furthest stage reached. The
     * event is posted, the completion dialog opens, and the method returns without advancing.
     */
    void nextWord() {
        if (mPosQuestion == mWordList.size() - 1) {
            if (mLevel == mClickLevel) {
                SPUtil.Instance().plusLevel(mNlevel);
            }
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange(mNlevel));
            showCompleteDialog();
            return;
        }
        // Otherwise the options animate in, the position advances, the title is updated and
        // initChoice rebuilds the options and the panel for the new word.
        setTransiton();
        if (mPosQuestion < mWordList.size()) {
            mPosQuestion++;
            mTitle.setText((mPosQuestion + 1) + "/" + mWordList.size());
            initChoice();
        } else {
            ToastUtil.showToast(this, "已经是第一个单词了");
        }
    }

    void seeExplain() {
        ll_see_explain.setVisibility(View.VISIBLE);
    }

    void collect() {
        // The DAO takes the new state; the in-memory flag is flipped after this call.
        mWordDao.collect(mWordList.get(mPosQuestion).getId(), !mWordList.get(mPosQuestion).isCollect());
        mWordList.get(mPosQuestion).setCollect(!mWordList.get(mPosQuestion).isCollect());
    }

    /**
     * Tapping the transparent overlay only hides the explanation panel, the same as the close icon
     * in close.
     */
    void disapperBottom() {
        ll_see_explain.setVisibility(View.GONE);
    }

    void close() {
        ll_see_explain.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // The back key first closes an open explanation panel and goes no further.
        if (ll_see_explain.getVisibility() == View.VISIBLE) {
            ll_see_explain.setVisibility(View.GONE);
            return;
        }
        // Both branches store 0, so the next visit to the furthest stage starts at its first word.
        if (mLevel == mClickLevel) {//只有最后一关才记录关数和位置
            if (mPosQuestion == (mWordList.size() - 1)) {
                SPUtil.Instance().putInt("curpos", 0);
            } else {
                SPUtil.Instance().putInt("curpos", 0);
            }
        }
        // Leaving before the last question asks for confirmation; the record is uploaded when the
        // exit is confirmed.
        if (mPosQuestion < (mWordList.size() - 1)) {
            showAlertDialog("尚未闯关成功，即将退出？", "", false);
        } else {
            // At the last word the records are uploaded and the activity leaves without asking;
            // the completion dialog also reaches this path through onBackPressed.
            uploadExamRecord();
            super.onBackPressed();
        }

    }


    /**
     * The single mAlertDialog is reused with a newly inflated view on each call. With isShowCancel
     * true (stage failed), the left button opens the error list (type 2 for this stage), uploads
     * and finishes. With false (exit confirmation), the left button only dismisses. The right
     * button always uploads and finishes.
     */
    private void showAlertDialog(String content, String title, boolean isShowCancel) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);
        mAlertDialog.setContentView(view);
        TextView tv_content = view.findViewById(R.id.tv_dialog_content);
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        View line = view.findViewById(R.id.line);
        Button btn_no = view.findViewById(R.id.btn_dialog_no);
        Button btn_yes = view.findViewById(R.id.btn_dialog_yes);
        tv_content.setText(content);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (isShowCancel) {
            btn_no.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            btn_no.setText("错误列表");
        } else {
            btn_no.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            btn_no.setText("取消");
        }
        // The dialog is shown only while the activity is alive, since showing a window for a
        // finishing or destroyed activity fails.
        if (!ExceriseWordActivity.this.isFinishing() && !ExceriseWordActivity.this.isDestroyed()) {
            mAlertDialog.show();
        }

        // The width is set to 80% of the display width after show; for example, a 1080-pixel
        // display gives 864.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        mAlertDialog.getWindow().setAttributes(params);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if (isShowCancel) {
                    Intent intent = new Intent(ExceriseWordActivity.this, WordAllListActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("position", mClickLevel);
                    startActivity(intent);
                    uploadExamRecord();
                    ExceriseWordActivity.this.finish();
                }
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadExamRecord();
                ExceriseWordActivity.this.finish();
            }
        });
    }


    private void showCompleteDialog() {
        // Touching outside the dialog acts like its close icon: it shows a toast, then calls
        // onBackPressed, which at the last word uploads the records and leaves.
        Dialog dialog = new OutsideClickDialog(this, R.style.Dialog) {
            @Override
            protected void onTouchOutside() {
                ToastUtil.showToast(ExceriseWordActivity.this, "恭喜您闯关成功呢，请开始下一关吧！");
                ExceriseWordActivity.this.onBackPressed();
            }
        };
        mSuccessView = LayoutInflater.from(this).inflate(R.layout.dialog_word_share, null);
        TextView txt_stage_num = mSuccessView.findViewById(R.id.txt_stage_num);
        TextView txt_word_num = mSuccessView.findViewById(R.id.txt_word_num);
        ImageView iv_close = mSuccessView.findViewById(R.id.iv_close);
        Button button = mSuccessView.findViewById(R.id.btn_share);

        dialog.setContentView(mSuccessView);
        // saved progress was raised in SPUtil, but mLevel still holds the value read in onCreate,
        // so for the furthest stage mLevel counts the stage just cleared. Otherwise mLevel - 1
        // stages are reported. If getLevelWordNum() returns 20 and mLevel is 3, the first branch
        // shows 60 words.
        if (mLevel == mClickLevel) {
            txt_stage_num.setText("恭喜您成功闯过" + mLevel + "关");
            txt_word_num.setText("共学习单词" + (mLevel * LevelHelper.getLevelWordNum()) + "个");
        } else {
            txt_stage_num.setText("恭喜您成功闯过" + (mLevel - 1) + "关");
            txt_word_num.setText("共学习单词" + ((mLevel - 1) * LevelHelper.getLevelWordNum()) + "个");
        }
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ToastUtil.showToast(ExceriseWordActivity.this, "恭喜您闯关成功呢，请开始下一关吧！");
                ExceriseWordActivity.this.onBackPressed();
            }
        });
        // Sharing needs a login, so without one a LoginEventbus event is posted instead; in both
        // cases the activity then leaves via onBackPressed.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AccountManager.newInstance().isLogin()) {
                    Intent intent = new Intent(ExceriseWordActivity.this, WordShareActivity.class);
                    intent.putExtra("nlevel", mNlevel);
                    startActivity(intent);
                } else {
                    EventBus.getDefault().post(new LoginEventbus());
                }
                ExceriseWordActivity.this.onBackPressed();
            }
        });
    }

    private void uploadExamRecord() {
        // Nothing is sent when no question was answered or no user is logged in.
        if (testRecordMap.size() == 0) {
            return;
        }
        if (!AccountManager.newInstance().isLogin()) {
            return;
        }
        Call<ExamRecordResponse> examRecord = HttpRetrofitManager.getInstance().getRetrofitService()
                .uploadExamRecord(Constant.UPLOAD_EXAMRECORD_URL, getExamRecordBody());
        // The request is enqueued asynchronously and may finish after the activity has closed. The
        // success toast is posted with runOnUiThread and names the points only when jiFen is not
        // 0; a failure is only logged and the records are not kept for a retry.
        examRecord.enqueue(new Callback<ExamRecordResponse>() {
            @Override
            public void onResponse(Call<ExamRecordResponse> call, Response<ExamRecordResponse> response) {
                if (response.body() != null && response.body().result == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response.body().jiFen == 0) {
                                ToastUtil.showToast(ExceriseWordActivity.this, "测评数据成功同步到云端。");
                            } else {
                                ToastUtil.showToast(ExceriseWordActivity.this, "测评数据成功同步到云端" + " +" + response.body().jiFen + "积分");
                            }
                        }
                    });
                } else {
                    Log.e("error", "测评数据上传失败");
                }
            }

            @Override
            public void onFailure(Call<ExamRecordResponse> call, Throwable t) {
                Log.e("error", "测评数据上传失败");
            }
        });
    }

    //分析答案 rightAnswer正确答案 userAnswer用户回答
    private void analysisUserAnswer(String rightAnswer, String userAnswer) {
        // Called only with mRightWord and mClickWord, so the fields read below hold the same
        // strings as the parameters.
        TestRecord record = new TestRecord();
        record.UserAnswer = mClickWord;
        record.RightAnswer = mRightWord;
        record.BeginTime = mBeginTime;
        record.TestTime = mDeviceInfo.getCurrentTime();
        record.TestMode = "W";
        record.Category = "单词闯关";
        record.LessonId = mWordList.get(mPosQuestion).getId();
        record.TestId = mWordList.get(mPosQuestion).getIdindex();
        record.TitleNum = 0;
        record.IsUpload = 1;
        record.uid = AccountManager.newInstance().getUserId() + "";
        // A record counts as right when the two strings are equal, or for the pair of right answer
        // "0" and user answer "1".
        if (userAnswer.equals(rightAnswer) || ("0".equals(rightAnswer) && "1".equals(userAnswer))) {//判断正确
            record.AnswerResut = 1;
        } else {
            record.AnswerResut = 0;
        }
        // Keyed by question position, so each answered question contributes one record to the
        // upload.
        testRecordMap.put(mPosQuestion, record);
    }

    private ExamRecordPost getExamRecordBody() {
        // The sign is the MD5 of the user id, the app id, the lesson from
        // BiaoriUrlUtil.getLevel(mNlevel), a salt and today's yyyy-MM-dd date, in that order, so
        // it changes from day to day.
        String sign = MD5.getMD5ofStr(AccountManager.newInstance().getUserId()
                + "YOUR_APP_ID" + BiaoriUrlUtil.getLevel(mNlevel) + "YOUR_SIGN_SALT" + getCurTime());
        ExamRecordPost examRecordPost = new ExamRecordPost();
        examRecordPost.setAppId("YOUR_APP_ID");
        examRecordPost.setUid(AccountManager.newInstance().getUserId() + "");
        examRecordPost.setLesson(BiaoriUrlUtil.getLevel(mNlevel));
        examRecordPost.setSign(sign);
        examRecordPost.setFormat("json");
        examRecordPost.setDeviceId(Build.MODEL);
        examRecordPost.setMode(2);

        // All stored records are sent, and the right ones are counted for the score.
        ArrayList<TestRecord> recordList = new ArrayList<>(testRecordMap.values());
        int rightCount = 0;
        for (int i = 0; i < recordList.size(); i++) {
            if (1 == recordList.get(i).AnswerResut) {
                rightCount++;
            }
        }
        examRecordPost.setTestList(recordList);

        List<Score> scoreList = new ArrayList<>();
        Score score = new Score();
        score.lessontype = "W";
        score.category = "W";
        // The score is the percentage of right records over mPosQuestion + 1; for example, 15
        // right at position 19 gives "75.0" with testCnt "20".
        score.Score = rightCount * 100.0 / (mPosQuestion + 1) + "";
        score.testCnt = (mPosQuestion + 1) + "";
        scoreList.add(score);
        examRecordPost.setScoreList(scoreList);
        return examRecordPost;
    }

    /**
     * Returns only the day, in yyyy-MM-dd form, for the sign in getExamRecordBody.
     */
    private String getCurTime() {
        long current = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd").format(current);
        return time;
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed so its window does not outlive the activity, and the player is
        // released to free its native resources.
        super.onDestroy();
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
