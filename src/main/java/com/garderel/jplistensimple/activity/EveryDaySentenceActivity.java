/*
 * Shows one day's word and sentence, fetched by date, with a Japanese weekday, the month, and the
 * day drawn as two digit images. onCreate sets up a GMT+8 calendar, derives the padded date from
 * it in initTheDayData, and loads that day through requestTheDayData. The previous and next arrows
 * move the calendar one day and repeat the same two calls. The fetched item is kept in listBean:
 * the audio handlers build sound URLs from it, and it is passed to the evaluating screen once
 * boolGetDataFromRemote is true. One Player serves all playback and is reset on each day change
 * and in onStop.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iyuba.play.Player;
import com.iyuba.widget.wd.WaitDialog;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.EverydaySentenceDayBean;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.Calendar;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EveryDaySentenceActivity extends BaseActivity {

    TextView mYearMonth;
    TextView mWeekInJp;
    TextView mGotoEvaluating;
    ImageView mTenPosition;
    ImageView mIndividualPosition;
    TextView mEverydayWord;
    TextView sentence_jp;
    TextView mSentenceJp;
    TextView mSentenceSourceJp;
    TextView mSentenceCn;
    TextView mSentenceSourceCn;
    ImageView wordHorn;
    ImageView sentenceHorn;
    ImageView mLastSentence;
    ImageView mNextSentence;

    /**
     * Calendar of the day being shown; only the arrows change it, one day per tap.
     */
    private Calendar mCalendar;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mWeek;

    /**
     * Hold "0" when the month or day is below 10, so each part of the date string always has two
     * digits.
     */
    private String innerMonth = "";
    private String innerDay = "";

    private EverydaySentenceDayBean.SentenceAndWord listBean;

    private Player mOriginalPlaying;//播放的是原声

    private WaitDialog mWaitDialog;

    /**
     * Date string of the day the activity opened; stepping forward with the next arrow stops here.
     */
    private String currentDay; //当前日期
    /**
     * Starts false, is cleared before each arrow request and is set only after a valid response.
     * gotoEvaluatingFunc returns early while it is false, so the evaluating screen cannot open
     * during a load.
     */
    private boolean boolGetDataFromRemote = false;//是否从网络获取到了数据；


    private void initView() {
        mYearMonth = findViewById(R.id.YearMounth);
        mWeekInJp = findViewById(R.id.weekInJp);
        mGotoEvaluating = findViewById(R.id.gotoEvaluating);
        mTenPosition = findViewById(R.id.tenPosition);
        mIndividualPosition = findViewById(R.id.individualPosition);
        mEverydayWord = findViewById(R.id.everydayWord);
        mSentenceJp = findViewById(R.id.sentence_jp);
        mSentenceSourceJp = findViewById(R.id.sentence_source_jp);
        mSentenceCn = findViewById(R.id.sentence_cn);
        mSentenceSourceCn = findViewById(R.id.sentence_source_cn);
        mLastSentence = findViewById(R.id.lastSentence);
        mNextSentence = findViewById(R.id.nextSentence);
        wordHorn = findViewById(R.id.wordHorn);
        sentenceHorn = findViewById(R.id.sentenceHorn);
        mGotoEvaluating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoEvaluatingFunc();
            }
        });
        mEverydayWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wordClick();
            }
        });
        wordHorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wordHornClick();
            }
        });
        mSentenceJp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentenceJpClick();
            }
        });
        sentenceHorn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentenceJpHornClick();
            }
        });
        mLastSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastSentenceFunc();
            }
        });
        mNextSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSentenceFunc();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_day_sentence);
        initView();
        setBackListener();
        mTitle.setText("每日一句");

        mOriginalPlaying = new Player();
        // Set the time zone to 8:00 East Eighth District
        mCalendar = Calendar.getInstance();
        // All date fields are read in GMT+8, so the day shown follows that zone rather than the
        // device's.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        initTheDayData();
        // Built from the same parts as the request date, after the first initTheDayData call;
        // month 3 and day 7 give the year followed by 0307.
        currentDay = mYear + innerMonth + mMonth + innerDay + mDay;
        SharedDaoHleper.putDaySentenceDate(currentDay);

        mWaitDialog = new WaitDialog(this);
        requestTheDayData();
    }

    //显示评测界面,对该名词句子进行评测
    void gotoEvaluatingFunc() {
        if (!boolGetDataFromRemote) {
            return;
        }
        Intent intent = new Intent(this, SentenceAndWordEvaluatingActivity.class);
        intent.putExtra("listBean", listBean);
        startActivity(intent);
    }

    private void initTheDayData() {
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence +1 to get 1 to 12.
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        if (mMonth < 10) {
            innerMonth = "0";
        } else {
            innerMonth = "";
        }

        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        if (mDay < 10) {
            innerDay = "0";
        } else {
            innerDay = "";
        }

        mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);

        // Hides the next arrow when the shown date string equals currentDay; lastSentenceFunc
        // makes it visible again.
        if ((mYear + innerMonth + mMonth + innerDay + mDay).equals(currentDay)) {
            mNextSentence.setVisibility(View.GONE);
        }

        mYearMonth.setText(mYear + "/" + mMonth);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the array index 0 to 6.
        mWeekInJp.setText(getResources().getStringArray(R.array.week_in_jp)[mWeek - 1]);
        TypedArray digitalPictures = getResources().obtainTypedArray(R.array.digitalPictureArray);
        // Day 27 draws image 2 for the tens and image 7 for the units; days below 10 use image 0
        // for the tens.
        mTenPosition.setImageDrawable(digitalPictures.getDrawable(mDay / 10));
        mIndividualPosition.setImageDrawable(digitalPictures.getDrawable(mDay % 10));
        // A TypedArray from obtainTypedArray must be recycled after use.
        digitalPictures.recycle();
    }

    void requestTheDayData() {
        // The dialog is dismissed in both callbacks, which Retrofit runs on the main thread on
        // Android.
        mWaitDialog.show();
        HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .getEverydaySentence(Constant.GET_EVERYDAY_SENTENCE_URL, mYear + innerMonth + mMonth + innerDay + mDay)
                .enqueue(new Callback<EverydaySentenceDayBean>() {
                    @Override
                    public void onResponse(Call<EverydaySentenceDayBean> call, Response<EverydaySentenceDayBean> response) {
                        mWaitDialog.dismiss();
                        // Any of these counts as failure: an unsuccessful HTTP status, a missing
                        // body, a result other than "200", or a null or empty data list. Each
                        // shows a toast and closes the activity, even when only a neighbouring day
                        // failed.
                        if (!response.isSuccessful() || (response.body() == null) || !"200".equals(response.body().getResult())
                                || (response.body().getData() == null) || (response.body().getData().size() == 0)) {
                            ToastUtil.showToast(EveryDaySentenceActivity.this, "网络开小差了，请稍后重试");
                            finish();
                            return;
                        }
                        // Only the first entry of the day is used.
                        listBean = response.body().getData().get(0);
                        mEverydayWord.setText(listBean.getWord());
                        mSentenceJp.setText(listBean.getSentence());
                        mSentenceSourceJp.setText("--" + listBean.getSource());
                        mSentenceCn.setText(listBean.getSentence_cn());
                        mSentenceSourceCn.setText("--" + listBean.getSource_cn());
                        boolGetDataFromRemote = true;
                    }

                    @Override
                    public void onFailure(Call<EverydaySentenceDayBean> call, Throwable t) {
                        mWaitDialog.dismiss();
                        ToastUtil.showToast(EveryDaySentenceActivity.this, "网络开小差了，请稍后重试");
                        finish();
                    }
                });
    }

    //------------------------播放原声---start------------------------------------------
    // 单词播放
    void wordClick() {
        if (listBean == null) {
            return;
        }
        // The URL is the base, a folder, the first six characters of the sound name, "/" and the
        // full name, so getSound() must be at least six characters long. The sentence handlers use
        // the same layout under everydayJapanSentence/.
        originalAudioPlaying(Constant.EVERYDAY_SENTENCE_BASE_URL + "everydayJapanWord/" + listBean.getSound().substring(0, 6) + "/" + listBean.getSound());
    }

    void wordHornClick() {
        // Unlike wordClick, this also skips a null sound name.
        if (listBean != null && listBean.getSound() != null) {
            originalAudioPlaying(Constant.EVERYDAY_SENTENCE_BASE_URL + "everydayJapanWord/" + listBean.getSound().substring(0, 6) + "/" + listBean.getSound());
        }
    }

    // 句子播放
    void sentenceJpClick() {
        if (listBean == null) {
            return;
        }
        originalAudioPlaying(Constant.EVERYDAY_SENTENCE_BASE_URL + "everydayJapanSentence/" + listBean.getSound().substring(0, 6) + "/" + listBean.getSound());
    }

    void sentenceJpHornClick() {
        if (listBean == null) {
            return;
        }
        originalAudioPlaying(Constant.EVERYDAY_SENTENCE_BASE_URL + "everydayJapanSentence/" + listBean.getSound().substring(0, 6) + "/" + listBean.getSound());
    }


    private void originalAudioPlaying(String url) {
        // Starts a new playback only when isIdle() is true and otherwise ignores the tap; the
        // completion listener calls reset() after each clip.
        if (mOriginalPlaying.isIdle()) {
            mOriginalPlaying.initialize(this, Uri.parse(url));
            mOriginalPlaying.prepareAndPlay();
            mOriginalPlaying.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mOriginalPlaying.start();
                }
            });
            mOriginalPlaying.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mOriginalPlaying.reset();
                }
            });

        }
    }

    //上一句
    void lastSentenceFunc() {
        // Old texts and playback are cleared first, so the previous day's content is not shown
        // while the new request runs.
        clearData();
        // Any earlier day lies before currentDay, so the next arrow is offered again.
        mNextSentence.setVisibility(View.VISIBLE);
        boolGetDataFromRemote = false;
        // Calendar.add rolls across month and year boundaries, so stepping back from day 1 lands
        // on the previous month's last day.
        mCalendar.add(Calendar.DAY_OF_MONTH, -1);
        initTheDayData();
        requestTheDayData();
    }

    //下一句
    void nextSentenceFunc() {
        clearData();
        boolGetDataFromRemote = false;
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // initTheDayData hides the next arrow again if this step reached currentDay.
        initTheDayData();
        requestTheDayData();
    }

    /**
     * Leaves listBean in place; only the next successful response replaces it.
     */
    private void clearData() {
        mEverydayWord.setText("");
        mSentenceJp.setText("");
        mSentenceCn.setText("");
        mSentenceSourceJp.setText("");
        mSentenceSourceCn.setText("");
        mOriginalPlaying.reset();
    }

    //------------------------播放原声----end-----------------------------------------

    @Override
    protected void onStop() {
        super.onStop();
        // Calls reset() on the shared player whenever the activity stops.
        mOriginalPlaying.reset();
    }
}
