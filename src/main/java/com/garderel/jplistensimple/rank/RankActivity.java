/*
 * Leaderboard screen that lets the user pick a category tab and a day, week or month range, asks
 * RankPresenter for the first page of that ranking, and hands the results to RankAdapter. The
 * presenter answers through the RankMvpView methods here. They replace the adapter's data on a
 * fresh load and append rows for a later page. Scrolling to the end asks for the next page, based
 * on how many rows the adapter already holds. mDataType, mRangeType and uid are the shared state
 * that every request reads. The share menu builds a signed ranking URL from the current user's own
 * rank entry.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.commonlibrary.CommonConstant;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.widget.recycler.EndlessListRecyclerView;
import com.garderel.jplistensimple.Interface.Shareable;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.bean.IRankInfo;
import com.garderel.jplistensimple.rank.bean.ReadRankInfo;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.util.ShareUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.LoadingView;
import com.garderel.jplistensimple.view.ShareDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排行榜界面
 */
public class RankActivity extends BaseActivity implements RankMvpView {
    /**
     * Number of entries asked for on every request, whether it is the first page or a later one.
     */
    private static final int SIZE = 20;
    RankPresenter mPresenter;
    LoadingView mWaitingDialog;
    private RankAdapter mAdapter;
    //范围类型: D-日，W-周，M-月
    private String mRangeType;
    //数据类型: 口语，阅读，听力，测试，学习
    private int mDataType;
    /**
     * User id read once in onCreate; every rank request and the share URL use this stored value.
     */
    private int uid;
    //标签
    TextView text_listen;
    TextView text_speak;
    TextView text_read;
    TextView text_study;
    TextView text_test;
    Spinner spinner_range;
    EndlessListRecyclerView recycler_rank;

    /**
     * Fired when the list scrolls to its end; it passes the number of rows already held along with
     * SIZE. For example, after one full page dataSize is 20, so the call asks for 20 more beyond
     * those. Only SPEAK, LISTEN, TEST and STUDY have a load-more request; any other type does
     * nothing here.
     */
    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView.OnEndlessListener() {
        @Override
        public void onEndless() {
            int dataSize = mAdapter.getDataSize();
            switch (mDataType) {
                case DataType.SPEAK:
                    mPresenter.loadMoreSpeakRank(uid, mRangeType, dataSize, SIZE);
                    break;
                case DataType.LISTEN:
                    // LISTEN and STUDY share the study ranking call and are told apart by the type
                    // string. That string comes back in onStudyRankLoaded and must match its cases
                    // there.
                    mPresenter.loadMoreStudyRank(uid, mRangeType, dataSize, SIZE, "listening");
                    break;
                case DataType.TEST:
                    mPresenter.loadMoreTestRank(uid, mRangeType, dataSize, SIZE);
                    break;
                case DataType.STUDY:
                    mPresenter.loadMoreStudyRank(uid, mRangeType, dataSize, SIZE, "all");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Intent that opens this screen; it carries no extras.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, RankActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        initView();
        setBackListener();

        mWaitingDialog = new LoadingView(this).setContent(getString(R.string.loading));
        mPresenter = new RankPresenter();

        // Start on the daily range. The spinner's position 0 maps to the same D, so reporting that
        // position does not trigger a second load.
        mRangeType = "D";
        // -1 matches no DataType, so the SPEAK selection in onPostCreate counts as a change and
        // performs the first load.
        mDataType = -1;
        uid = AccountManager.newInstance().getUserId();
        mTitle.setText("排行榜");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The view is attached before any load starts below, so the presenter has a view to report
        // to.
        mPresenter.attachView(this);

        spinner_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to D, W and M, and other positions are ignored; a real
                // change reloads the current category.
                switch (position) {
                    case 0:
                        checkAndSetRangeType("D");
                        break;
                    case 1:
                        checkAndSetRangeType("W");
                        break;
                    case 2:
                        checkAndSetRangeType("M");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // The adapter and the endless listener must exist before the first data load, because both
        // the results and the load-more callback use mAdapter.
        mAdapter = new RankAdapter();
        recycler_rank.setOnEndlessListener(mEndlessListener);
        recycler_rank.setAdapter(mAdapter);

        checkAndSetDataType(DataType.SPEAK);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onPostCreate.
        mPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rank_without_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                // Sharing needs a logged-in user; otherwise the code shows a toast and posts a
                // LoginEventbus event on the default bus.
                if (AccountManager.newInstance().isLogin()) {
                    IRankInfo currentUserRankInfo = mAdapter.getCurrentRankInfo();

                    // When the current user has no rank entry, the app itself is shared instead of
                    // a ranking.
                    if (currentUserRankInfo == null) {
                        ShareUtil.shareApp(this);
                    } else {
                        // The sign parameter is the MD5 of the uid followed by ranking274; for uid
                        // 123 the string hashed is 123ranking274. rankingType comes from
                        // getDataTypeDescription and follows the active tab.
                        StringBuilder urlStringBuilder = new StringBuilder(CommonConstant.M_URL + "/i/getRanking.jsp?");
                        urlStringBuilder
                                .append("uid=").append(uid)
                                .append("&rankingType=").append(getDataTypeDescription())
                                .append("&topic=biaori").append("&appId=274")
                                .append("&sign=").append(MD5.getMD5ofStr(uid + "ranking274"));

                        // The entry's pair supplies the share text in first and the image URL in
                        // second, which matches the argument order of RankShareStuff.
                        Pair<String, String> descriptionInfo = currentUserRankInfo.getDescriptionInfo();
                        RankShareStuff shareStuff = new RankShareStuff(descriptionInfo.second, urlStringBuilder.toString(), descriptionInfo.first, "我的AI日语排名～～");
                        new ShareDialog(this)
                                .setShareTitle("我的AI日语排名～～")
                                .setShareStuff(shareStuff)
                                .show();
                    }
                } else {
                    ToastUtil.showToast(this, "请先登录!");
                    EventBus.getDefault().post(new LoginEventbus());
                }
                break;
            default:
                break;
        }

        // Every item, handled or not, still passes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the presenter to show or hide the loading dialog built in onCreate.
     */
    @Override
    public void setWaitingDialog(boolean isShow) {
        if (isShow) {
            mWaitingDialog.show();
        } else {
            mWaitingDialog.dismiss();
        }
    }

    @Override
    public void setRecyclerEndless(boolean enable) {
        recycler_rank.setEndless(enable);
    }

    @Override
    public void showLoadError() {
        ToastUtil.showToast(this, "获取数据失败，请稍后再试!");
    }

    @Override
    public void onStudyRankLoaded(List<StudyRankInfo> studyRankInfoList,
                                  StudyRankInfo currentUserRankInfo, boolean newData,
                                  String studyRankType) {
        // A new load replaces the list and the current user's entry, while a later page only
        // appends rows. The type string is the one passed to the presenter: listening for the
        // LISTEN tab and all for STUDY. Any other value is ignored.
        if (newData) {
            switch (studyRankType) {
                case "listening":
                    mAdapter.setListenRankData(studyRankInfoList, currentUserRankInfo);
                    break;
                case "all":
                    mAdapter.setStudyRankData(studyRankInfoList, currentUserRankInfo);
                    break;
                default:
                    break;
            }
        } else {
            switch (studyRankType) {
                case "listening":
                    mAdapter.addListenRankData(studyRankInfoList);
                    break;
                case "all":
                    mAdapter.addStudyRankData(studyRankInfoList);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSpeakRankLoaded(List<SpeakRank> speakRankList, SpeakRank currentUserRankInfo,
                                  boolean newData) {
        // Same replace-or-append rule as the study ranking, applied to speaking data.
        if (newData) {
            mAdapter.setSpeakRankData(speakRankList, currentUserRankInfo);
        } else {
            mAdapter.addSpeakRankData(speakRankList);
        }
    }

    @Override
    public void onReadRankLoaded(List<ReadRankInfo> readRanklist, ReadRankInfo currentUserRankInfo,
                                 boolean newData) {
        // Same replace-or-append rule, applied to reading data.
        if (newData) {
            mAdapter.setReadRankData(readRanklist, currentUserRankInfo);
        } else {
            mAdapter.addReadRankData(readRanklist);
        }
    }

    @Override
    public void onTestRankLoaded(List<TestRankInfo> testRankInfoList,
                                 TestRankInfo currentUserRankInfo, boolean newData) {
        // Same replace-or-append rule, applied to test data.
        if (newData) {
            mAdapter.setTestRankData(testRankInfoList, currentUserRankInfo);
        } else {
            mAdapter.addTestRankData(testRankInfoList);
        }
    }

    /**
     * Binds the tab, spinner and list views, and routes each tab's click to its click method.
     */
    private void initView() {
        text_listen = findViewById(R.id.text_listen);
        text_speak = findViewById(R.id.text_speak);
        text_read = findViewById(R.id.text_read);
        text_study = findViewById(R.id.text_study);
        text_test = findViewById(R.id.text_test);
        spinner_range = findViewById(R.id.spinner_range);
        recycler_rank = findViewById(R.id.recycler_rank);

        text_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickStudy();
            }
        });

        text_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickTest();
            }
        });

        text_listen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListen();
            }
        });

        text_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickSpeak();
            }
        });

        text_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickRead();
            }
        });

    }

    /**
     * Each tab click sets its own category. Clicking the tab that is already active does nothing,
     * because checkAndSetDataType ignores a repeat.
     */
    void clickStudy() {
        checkAndSetDataType(DataType.STUDY);
    }

    void clickTest() {
        checkAndSetDataType(DataType.TEST);
    }

    void clickListen() {
        checkAndSetDataType(DataType.LISTEN);
    }

    void clickSpeak() {
        checkAndSetDataType(DataType.SPEAK);
    }

    void clickRead() {
        checkAndSetDataType(DataType.READ);
    }

    /**
     * Reloads only when the range really changes, so selecting the same range again sends no
     * request.
     */
    private void checkAndSetRangeType(String rangeType) {
        if (!mRangeType.equals(rangeType)) {
            mRangeType = rangeType;
            refreshData();
        }
    }

    /**
     * Only a change of category updates the tab highlight and reloads the data; choosing the
     * current category again does nothing.
     */
    private void checkAndSetDataType(int dataType) {
        if (mDataType != dataType) {
            mDataType = dataType;
            setDataTypeView();
            refreshData();
        }
    }

    /**
     * Maps the category to the rankingType value in the share URL. STUDY and any unknown value,
     * including the initial -1, fall to studying.
     */
    private String getDataTypeDescription() {
        switch (mDataType) {
            case DataType.SPEAK:
                return "speaking";
            case DataType.LISTEN:
                return "listening";
            case DataType.READ:
                return "reading";
            case DataType.TEST:
                return "testing";
            default:
                return "studying";
        }
    }

    /**
     * Highlights the tab for mDataType and clears the other four. The first argument to
     * selectTextView is the tab that gets selected.
     */
    private void setDataTypeView() {
        switch (mDataType) {
            case DataType.STUDY:
                selectTextView(text_study, text_listen, text_speak, text_read, text_test);
                break;
            case DataType.LISTEN:
                selectTextView(text_listen, text_speak, text_read, text_study, text_test);
                break;
            case DataType.TEST:
                selectTextView(text_test, text_listen, text_speak, text_read, text_study);
                break;
            case DataType.SPEAK:
                selectTextView(text_speak, text_listen, text_read, text_study, text_test);
                break;
            case DataType.READ:
                selectTextView(text_read, text_listen, text_speak, text_study, text_test);
                break;
            default:
                break;
        }
    }

    /**
     * The chosen view is set last, so it stays selected even if it also appears among the views
     * that were cleared.
     */
    private void selectTextView(TextView selectedTextView, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }

        selectedTextView.setSelected(true);
    }

    /**
     * Asks for the first page of the current category and range. Only SPEAK, LISTEN, TEST and
     * STUDY send a request.
     */
    private void refreshData() {
        switch (mDataType) {
            case DataType.SPEAK:
                mPresenter.initSpeakRank(uid, mRangeType, SIZE);
                break;
            case DataType.LISTEN:
                mPresenter.initStudyRank(uid, mRangeType, SIZE, "listening");
                break;
            case DataType.TEST:
                mPresenter.initTestRank(uid, mRangeType, SIZE);
                break;
            case DataType.STUDY:
                mPresenter.initStudyRank(uid, mRangeType, SIZE, "all");
                break;
            default:
                break;
        }
    }

    /**
     * Share content for a ranking; it returns the values given to its constructor.
     */
    private static class RankShareStuff implements Shareable {
        private String imageUrl;
        private String url;
        private String description;
        private String title;

        RankShareStuff(String imageUrl, String url, String description, String title) {
            this.imageUrl = imageUrl;
            this.url = url;
            this.description = description;
            this.title = title;
        }

        @Override
        public String getShareUrl() {
            return url;
        }

        @Override
        public String getShareImageUrl() {
            return imageUrl;
        }

        /**
         * No audio is shared, so this returns an empty string.
         */
        @Override
        public String getShareAudioUrl() {
            return "";
        }

        @Override
        public String getShareTitle() {
            return title;
        }

        @Override
        public String getShareLongText() {
            return description;
        }

        /**
         * The short and long share texts are the same description.
         */
        @Override
        public String getShareShortText() {
            return description;
        }
    }
}
