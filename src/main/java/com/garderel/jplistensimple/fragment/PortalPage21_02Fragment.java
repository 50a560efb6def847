/*
 * Builds the home portal screen: a header title that fades in as the page scrolls, a
 * daily-sentence pager, the chosen textbook with its study record and pass-through level, three
 * two-column panels of micro lessons, news and oral-show series, and a HomeFragment placed in a
 * nested container. onViewCreated runs setup in a fixed order: bind views, pin the calendar to
 * GMT+8, show book info, compute the shown day and remember it as currentDay, then start four
 * asynchronous Retrofit requests whose callbacks each fill their own view. The calendar, the
 * zero-padding prefixes and mBoolCanNextSentence are shared state for the day pager methods.
 * EventBus subscriptions, held from onCreate to onDestroy, keep book and level text in sync, while
 * clicks either start activities or post events for the host to act on.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.activity.SeriesLessonActivity;
import com.example.oralshow.entity.CommonResponceOral;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.util.GlideRoundTransform;
import com.iyuba.headlinelibrary.data.model.Headline;
import com.iyuba.headlinelibrary.ui.content.VideoContentActivityNew;
import com.iyuba.imooclib.ui.content.ContentActivity;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.LogoutEvent;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.DropdownTitleActivity;
import com.garderel.jplistensimple.activity.EveryDaySentenceActivity;
import com.garderel.jplistensimple.activity.ExerciseWordWrapperActivity;
import com.garderel.jplistensimple.activity.NewsWrapperActivity;
import com.garderel.jplistensimple.activity.jps.LessonChoiceActivity;
import com.garderel.jplistensimple.adapter.PortalPageAdapter;
import com.garderel.jplistensimple.entity.EverydaySentenceDayBean;
import com.garderel.jplistensimple.entity.MicroLessonDataBean;
import com.garderel.jplistensimple.entity.NewsDataBean;
import com.garderel.jplistensimple.event.FragmentChangedInMainEvent;
import com.garderel.jplistensimple.event.MediaPauseEventbus;
import com.garderel.jplistensimple.event.UpdateBookLevelEvent;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.event.WordPassThroughLevelChangeEvent;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.LogUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.MyTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortalPage21_02Fragment extends Fragment{

    /**
     * Key under which newInstance stores the lesson type that onCreate reads back; ARG_PARAM2
     * below works the same way for the string argument.
     */
    private static final String LESSON_TYPE_PARAM = "lessonType";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Corner value handed to GlideRoundTransform, applied after CenterCrop, when the book cover is
     * loaded.
     */
    private static final int CORNER = 3;

    ImageView mLastSentence;
    ImageView mNextSentence;
    ImageView pass_through_btn;
    TextView mTimePartOne;
    TextView mTimePartTwo;
    TextView mTimePartThree;
    LinearLayout mEveryDaySentenceLayout;
    MyTextView mEveryDaySentenceTxt;
    TextView mBookNameTxt;
    TextView mLessonStudyRecord;
    TextView mPassLevelTxt;
    RecyclerView mMicroLessonRecycler;
    RecyclerView mNewsRecycler;
    RecyclerView mOralShowRecycler;
    ImageView mBookImage;
    ScrollView mPortalPageScroll;
    TextView mPortalPageHeadTitle;

    private PortalPageAdapter mMicroLessonAdapter;
    private PortalPageAdapter mNewsAdapter;
    private PortalPageAdapter mOralShowAdapter;

    private Context mContext;
    /**
     * Zero-padding prefixes, "0" or "", recomputed by initTheDayData so that month and day always
     * take two digits in the date key.
     */
    private String innerMonth = "";
    private String innerDay = "";
    /**
     * The day the sentence pager currently shows; lastSentence and nextSentence move it one day at
     * a time.
     */
    private Calendar mCalendar;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mWeek;
    /**
     * Gates nextSentence: false while the pager shows today, so the user can never page past the
     * day the screen opened on.
     */
    private boolean mBoolCanNextSentence = false;

    private String mParam1;
    private String mParam2;
    private int mlessonType;
    /**
     * Date key for the opening day, set once in onViewCreated; it stays null during the first
     * initTheDayData call, so that call never matches it.
     */
    private String currentDay;
    /**
     * Starts at 1 and is replaced by the setter and by the book and level events; it is sent as
     * the "nlevel" extra and used as the key for loading the saved pass-through level.
     */
    private int mNLevel = 1;

    public void setmNLevel(int mNLevel) {
        this.mNLevel = mNLevel;
    }

    public PortalPage21_02Fragment() {
    }

    /**
     * Arguments go through a Bundle so the fragment can be recreated by the framework with the
     * no-argument constructor and still read them in onCreate.
     */
    public static PortalPage21_02Fragment newInstance(int lessonType, String param2) {
        PortalPage21_02Fragment fragment = new PortalPage21_02Fragment();
        Bundle args = new Bundle();
        args.putInt(LESSON_TYPE_PARAM, lessonType);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mlessonType stays 0 and mParam2 stays null.
        if (getArguments() != null) {
            mlessonType = getArguments().getInt(LESSON_TYPE_PARAM);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registering here, paired with unregister in onDestroy, keeps the subscribers alive while
        // the view is destroyed and recreated, which is why the level handlers check mPassLevelTxt
        // for null.
        EventBus.getDefault().register(PortalPage21_02Fragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portal_page, container, false);
        // mContext is captured here and later used by click handlers, Glide and the network
        // callbacks.
        mContext = getContext();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because every later step writes to the views it looks up.
        initView(view);
        mCalendar = Calendar.getInstance();
        // Pinning the zone makes the day fields and the request date follow GMT+8 rather than the
        // device's own zone.
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        initAboutBook();
        viewEvent();
        initTheDayData();
        // Built from the fields initTheDayData just set; each later initTheDayData compares its
        // new key against this one.
        currentDay = mYear + innerMonth + mMonth + innerDay + mDay;
        // The four requests run concurrently and each callback only touches its own view, so the
        // order in which they return does not matter.
        requestTheDayData();
        requestMicroLessonData();
        requestNewsData();
        requestOralData();
        // the past-paper catalogue (HomeFragment, the home page of the JLPT builds) sits in the portal's free panel
        getChildFragmentManager().beginTransaction().replace(R.id.portal_page_relative, new HomeFragment()).commit();
    }

    private void initView(View view){
        mLastSentence = (ImageView) view.findViewById(R.id.last_sentence_img);
        mNextSentence = (ImageView) view.findViewById(R.id.next_sentence_img);
        mTimePartOne = (TextView) view.findViewById(R.id.time_part_one);
        mTimePartTwo = (TextView) view.findViewById(R.id.time_part_two);
        mTimePartThree = (TextView) view.findViewById(R.id.time_part_three);
        mEveryDaySentenceLayout = (LinearLayout) view.findViewById(R.id.everyday_sentence_layout);
        mEveryDaySentenceTxt = (MyTextView) view.findViewById(R.id.everyday_sentence_txt);
        mBookNameTxt = (TextView) view.findViewById(R.id.bookTxt);
        mLessonStudyRecord = (TextView) view.findViewById(R.id.lessonStudyRecordTxt);
        mPassLevelTxt = (TextView) view.findViewById(R.id.passLevelTxt);
        mMicroLessonRecycler = (RecyclerView) view.findViewById(R.id.microLessonRecycler);
        mNewsRecycler = (RecyclerView) view.findViewById(R.id.newsRecycler);
        mOralShowRecycler = (RecyclerView) view.findViewById(R.id.oralshowRecycler);
        mBookImage = (ImageView) view.findViewById(R.id.bookImage);
        mPortalPageScroll = (ScrollView) view.findViewById(R.id.portal_page_scroll);
        mPortalPageHeadTitle = (TextView) view.findViewById(R.id.portal_page_head_title);
        TextView mJumpToLessonChoose = (TextView) view.findViewById(R.id.jump_to_lesson_choose_one);
        ImageView mSelectBookLayout = (ImageView) view.findViewById(R.id.jump_to_lesson_choose_two);
        ImageView mStartLessonBtn = (ImageView) view.findViewById(R.id.start_lesson_btn_book);
        ImageView mMicroMore = (ImageView) view.findViewById(R.id.home_iv_imooc);
        ImageView mOralShowMore = (ImageView) view.findViewById(R.id.home_iv_oral_more);
        ImageView mMore = (ImageView) view.findViewById(R.id.home_iv_more);
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//更多活动
                // Posts a MediaPauseEventbus before leaving the page, the same step newsMore takes
                // before opening the news screen.
                EventBus.getDefault().post(new MediaPauseEventbus());
            startActivity(new Intent(getActivity(), DropdownTitleActivity.class));
            }
        });
        pass_through_btn = (ImageView) view.findViewById(R.id.pass_through_btn);
        //上翻一天
        mLastSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastSentence();
            }
        });
        //下翻一天
        mNextSentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextSentence();
            }
        });
        //点击闯关后跳转
        pass_through_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWordPassThrough();
            }
        });
        //点击底部整个布局，跳转到每日一句
        mEveryDaySentenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpDaySentenceActivity();
            }
        });
        //教材选择跳转到选择界面
        mJumpToLessonChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToLessonChoose();
            }
        });
        //教材选择跳转到选择界面
        mSelectBookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToLessonChoose();
            }
        });
        //点击开始学习按钮返回learn界面
        mStartLessonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStudy();
            }
        });
//点击更多按钮跳转到相应界面
        mMicroMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                microMore();
            }
        });
        view.findViewById(R.id.newsMore).setOnClickListener(v -> newsMore()); // newsMore() was never wired
        mOralShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oralShowMore();
            }
        });
    }

    private void viewEvent() {
        // View.setOnScrollChangeListener exists only from API level 23.
        mPortalPageScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 80 pixels the title stays invisible; beyond that alpha grows linearly,
                // e.g. scrollY 80 gives 0.4 and scrollY 200 gives 1.0.
                if (scrollY < 80) {
                    mPortalPageHeadTitle.setAlpha(0);

                } else {
                    mPortalPageHeadTitle.setAlpha((float) (scrollY * 0.005));
                }
            }
        });
    }

    /**
     * 点击上一天
     */
    public void lastSentence() {
        clearTimeData();
        // Calendar.add rolls over month and year boundaries, so stepping back from the first of a
        // month lands on the last day of the month before.
        mCalendar.add(Calendar.DATE, -1);
        initTheDayData();
        requestTheDayData();
        // Set after initTheDayData, so any step back enables forward paging even though the shown
        // day is no longer today.
        mBoolCanNextSentence = true;
    }

    /**
     * 点击下一天
     */
    public void nextSentence() {
        // Trace: on opening the flag is false, so forward does nothing; one step back sets it
        // true; stepping forward again reaches currentDay, initTheDayData clears the flag, and the
        // next forward click returns here.
        if (!mBoolCanNextSentence) {
            return;
        }
        clearTimeData();
        mCalendar.add(Calendar.DATE, 1);
        initTheDayData();
        requestTheDayData();
    }

    /**
     * 点击闯关跳转界面
     */
    public void jumpToWordPassThrough() {
        Intent intent = new Intent(mContext, ExerciseWordWrapperActivity.class);
        // The current mNLevel goes along so the exercise screen opens at the same level shown on
        // this page.
        intent.putExtra("nlevel", mNLevel);
        startActivity(intent);
    }

    /**
     * 跳转到每日一句具体界面
     */
    public void jumpDaySentenceActivity() {
        startActivity(new Intent(mContext, EveryDaySentenceActivity.class));
    }

    /**
     * 选择本/跟换教材
     */
    public void jumpToLessonChoose() {
        startActivity(new Intent(mContext, LessonChoiceActivity.class));
    }

    /**
     * 点击开始学习按钮了
     */
    public void startStudy() {
        // Only posts an event carrying 1; the subscriber outside this class decides which page
        // that selects, as with the values 2 and 3 below.
        EventBus.getDefault().post(new FragmentChangedInMainEvent(1));
    }

    /**
     * 更多微课跳转
     */
    public void microMore(){
        //点击更多之后应该跳转到微课界面
    EventBus.getDefault().post(new FragmentChangedInMainEvent(2));
    }
    /**
     * 更多新闻跳转
     */
    public void newsMore(){
        EventBus.getDefault().post(new MediaPauseEventbus());
        startActivity(new Intent(mContext, NewsWrapperActivity.class));
    }
    /**
     * 口语秀更多
     */
    public void oralShowMore(){
        EventBus.getDefault().post(new FragmentChangedInMainEvent(3));
    }
    //====================================================================================================
    private void initAboutBook() {
        mBookNameTxt.setText(CommonUtils.getBookName(mlessonType));
        Glide.with(mContext)
                .load(CommonUtils.getIconAboutBook(mlessonType))
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER))
                .into(mBookImage);
        // The study-record line is the getData1 text of the record stored for the current lesson
        // type.
        mLessonStudyRecord.setText(SharedDaoHleper.getLessonStudyRecord(mlessonType).getData1());
        // The level shown is the saved value that SPUtil loads for mNLevel, so it changes whenever
        // mNLevel changes.
        mPassLevelTxt.setText("当前闯关等级，第" + SPUtil.Instance().loadLevel(mNLevel) + "关");
    }

    /**
     * 可见时刷新学习记录和闯关等级
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This callback can arrive before onCreateView has bound the views, hence the null checks
        // before refreshing the record and level text.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != mLessonStudyRecord && null != mPassLevelTxt) {
                mLessonStudyRecord.setText(SharedDaoHleper.getLessonStudyRecord(mlessonType).getData1());
                mPassLevelTxt.setText("当前闯关等级，第" + SPUtil.Instance().loadLevel(mNLevel) + "关");
            }
        }
    }

    /**
     * 清除数据
     */
    private void clearTimeData() {
        // Clearing before a new request means that a failed or empty response leaves blank fields
        // instead of the previous day's sentence.
        mTimePartOne.setText("");
        mTimePartTwo.setText("");
        mTimePartThree.setText("");
        mEveryDaySentenceTxt.setText("");
    }

    /**
     * 初始化当前日期
     */
    private void initTheDayData() {
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the month number people use.
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        if (mMonth < 10) {//处理xxxx-7-5格式的日期转换后造成的问题
            innerMonth = "0";
        } else {
            innerMonth = "";
        }
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Example: month 7 and day 5 get the prefixes "0" and "0", giving the key year + "07" +
        // "05", so every key has the same eight-digit shape.
        if (mDay < 10) {//处理xxxx-7-5格式的日期转换后造成的问题
            innerDay = "0";
        } else {
            innerDay = "";
        }
        mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        // Reaching the opening day again turns forward paging off; this comparison is how
        // nextSentence stops at today.
        if ((mYear + innerMonth + mMonth + innerDay + mDay).equals(currentDay)) {
            mBoolCanNextSentence = false;
        }

        mTimePartOne.setText("" + mDay);
        mTimePartTwo.setText("日" + "  " + mMonth + "月");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so mWeek-1 indexes 0 to 6 and
        // week_in_jp needs seven entries starting with Sunday.
        mTimePartThree.setText(getResources().getStringArray(R.array.week_in_jp)[mWeek-1]);
    }

    /**
     * 请求网络数据——当天每日一句
     */
    void requestTheDayData() {
        Call<EverydaySentenceDayBean> responce = HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .getEverydaySentence(Constant.GET_EVERYDAY_SENTENCE_URL, "" + mYear + innerMonth + mMonth + innerDay + mDay);//得到当天的每日一句
        responce.enqueue(new Callback<EverydaySentenceDayBean>() {
            @Override
            public void onResponse(Call<EverydaySentenceDayBean> call, Response<EverydaySentenceDayBean> response) {
                // Only a result of "200" with a non-empty data list changes the view; anything
                // else leaves the text cleared by clearTimeData.
                if (response.isSuccessful() && null != response.body() && "200".equals(response.body().getResult())) {
                    EverydaySentenceDayBean.SentenceAndWord mSentenceAndWord;
                    if (null != response.body().getData() && response.body().getData().size() != 0) {
                        mSentenceAndWord = response.body().getData().get(0);
                        // Only the first entry of the returned list is shown, as the sentence
                        // followed by dashes and its source.
                        mEveryDaySentenceTxt.setText(mSentenceAndWord.getSentence() + "          ——"
                                + " ——" + mSentenceAndWord.getSource());
                    }
                }
            }

            @Override
            public void onFailure(Call<EverydaySentenceDayBean> call, Throwable t) {
                // A network failure shows a toast and leaves the fields blank from the earlier
                // clear.
                ToastUtil.showToast(mContext, "网络开小差了，请稍后重试");
            }
        });
    }

//==================================================================================================
    /**
     * 请求网络数据——微课数据
     */
    void requestMicroLessonData() {

        // All query values are fixed string literals, and the signature is the MD5 of those same
        // values joined around "class", so changing either number means changing it in both
        // places.
        Call<MicroLessonDataBean> responce = HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .getMicroLessonData(Constant.GET_MICRO_LESSON_DATA_URL,
                        ""+10102,
                        ""+6,
                        "1",
                        "" + MD5.getMD5ofStr("" + 10102 + "class" + 6),
                        "1",
                        "20"
                );

        responce.enqueue(new Callback<MicroLessonDataBean>() {
            @Override
            public void onResponse(Call<MicroLessonDataBean> call, Response<MicroLessonDataBean> response) {
                // This service marks success with a result of "1", unlike the "200" checked for
                // the daily sentence.
                if (response.isSuccessful() && null != response.body() && "1".equals(response.body().getResult())) {
                    if (null != response.body().getData() && response.body().getData().size() != 0) {
                        initMicroLessonRecycler(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<MicroLessonDataBean> call, Throwable t) {
                LogUtil.d("portalPage get microLesson data faild!");
            }
        });
    }

    /**
     * 显示微课consult
     */
    private void initMicroLessonRecycler(final List<MicroLessonDataBean.LessonDetail> listData) {
        mMicroLessonRecycler.setVisibility(View.VISIBLE);
        // Turning off vertical scrolling lets the grid lay out all its rows inside the outer
        // ScrollView and scroll with the page instead of on its own; the news and oral grids do
        // the same.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMicroLessonRecycler.setLayoutManager(layoutManager);

        // PortalPageAdapter takes one list per slot; each panel fills only its own slot, leaves
        // the others null and passes a mode number, 1 here, 2 for news and 3 for oral show.
        mMicroLessonAdapter = new PortalPageAdapter(mContext, listData, null, null, 1);
        mMicroLessonAdapter.setmPortalPageClickCallback(new PortalPageAdapter.PortalPageClickCallback() {
            @Override
            public void OnClick(int position) {
                // The lesson id arrives as a string and is parsed here, so a non-numeric id throws
                // NumberFormatException on click.
                mContext.startActivity(ContentActivity.buildIntent(mContext, Integer.parseInt(listData.get(position).getId()), "japan"));
            }
        });
        mMicroLessonRecycler.setAdapter(mMicroLessonAdapter);
    }

//====================================================================================================
    /**
     * 请求网络数据——新闻数据
     */
    void requestNewsData() {
        // Every query value is a fixed literal, so the panel always asks for the same kind of news
        // list.
        Call<NewsDataBean> responce = HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .getNewsData(Constant.GET_NEWS_DATA_URL,
                        "json",
                        "0",
                        "android",
                        "-1",
                        "1",
                        "10",
                        "jp"
                );
        responce.enqueue(new Callback<NewsDataBean>() {
            @Override
            public void onResponse(Call<NewsDataBean> call, Response<NewsDataBean> response) {
                // Unlike the other two requests, no result code is checked; any successful
                // response with a non-empty data list fills the panel.
                if (response.isSuccessful() && null != response.body()) {
                    if (null != response.body().getData() && response.body().getData().size() != 0) {
                        initNewsRecycler(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsDataBean> call, Throwable t) {
                LogUtil.d("portalPage get news data faild!");
            }
        });
    }

    /**
     * 显示新闻consult
     */
    private void initNewsRecycler(final List<NewsDataBean.NewsRequestData> list) {
        // Each item becomes a Headline in the same order as list, so the position the adapter
        // reports indexes both lists.
        final List<Headline> headlines = new ArrayList<>();
        synchronized (HomeFragment.class) {
            if (headlines.size() > 0) {
                headlines.clear();
            }
            for (NewsDataBean.NewsRequestData newsRequestData : list) {
                Headline headline = new Headline();
                headline.categoryCode = newsRequestData.getCategory();
                headline.createTime = newsRequestData.getCreatTime();
                headline.description = newsRequestData.getDescCn();
                headline.hotFlg = newsRequestData.getHotFlg();
                headline.id = newsRequestData.getVoaId();
                headline.pic = newsRequestData.getPic();
                headline.readCount = newsRequestData.getReadCount();
                // The sound path from the response is appended to a shared URL prefix to make a
                // full address.
                headline.sound = CommonConstant.VOA_SOUNDS_VIP_URL + newsRequestData.getSound();
                // A missing or non-numeric texts value leaves textS at 0.
                try {
                    headline.textS = Integer.parseInt(newsRequestData.getTexts());
                } catch (NumberFormatException e) {
                }
                headline.title = newsRequestData.getTitle();
                headline.titleCn = newsRequestData.getTitle_cn();
                // Every converted item gets the same type, whatever category the response gives
                // it.
                headline.type = "japanvideos";
                headlines.add(headline);
            }
        }

        mNewsRecycler.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mNewsRecycler.setLayoutManager(layoutManager);
        // The adapter draws from the raw response list, and the click handler uses the converted
        // headlines.
        mNewsAdapter = new PortalPageAdapter(mContext, null, list, null, 2);
        mNewsAdapter.setmPortalPageClickCallback(new PortalPageAdapter.PortalPageClickCallback() {
            @Override
            public void OnClick(int position) {
                // The whole headline list goes to the video screen along with the clicked
                // position, not just the one item.
                startActivity(VideoContentActivityNew.buildIntent(mContext, headlines, position));
            }
        });
        mNewsRecycler.setAdapter(mNewsAdapter);
    }

//=======================================================================================================
//oral
    /**
     * 请求网络数据——口语秀数据
     */
    void requestOralData() {
        // This request takes only the service URL, with no query values.
        Call<CommonResponceOral<SeriesTitleBean>> responce = HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .getOralShowData(Constant.GET_ORAL_SHOW_DATA_URL);
        responce.enqueue(new Callback<CommonResponceOral<SeriesTitleBean>>() {
            @Override
            public void onResponse(Call<CommonResponceOral<SeriesTitleBean>> call, Response<CommonResponceOral<SeriesTitleBean>> response) {
                if (response.isSuccessful() && null != response.body() ) {
                    if (null != response.body().getData() && response.body().getData().size() != 0) {
                        initOralRecycler(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponceOral<SeriesTitleBean>> call, Throwable t) {
                LogUtil.d("portalPage get oralShow data faild!");
            }
        });
    }

    /**
     * 显示口语秀consult
     */
    private void initOralRecycler(final List<SeriesTitleBean> listData) {
        mOralShowRecycler.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mOralShowRecycler.setLayoutManager(layoutManager);
        mOralShowAdapter = new PortalPageAdapter(mContext, null, null, listData, 3);
        mOralShowAdapter.setmPortalPageClickCallback(new PortalPageAdapter.PortalPageClickCallback() {
            @Override
            public void OnClick(int position) {
                Intent intent = new Intent(mContext, SeriesLessonActivity.class);
                // The cast needs SeriesTitleBean to be Serializable so the item can travel as an
                // intent extra.
                intent.putExtra("seriesTitleBean", (Serializable) listData.get(position));
                startActivity(intent);
            }
        });
        mOralShowRecycler.setAdapter(mOralShowAdapter);
    }


    //==============================================================================================//
    // bus 事件处理
    //==============================================================================================//
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events reach this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(PortalPage21_02Fragment.this);
    }
    //教材变更时刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadBookChange(UpdateBookLevelEvent event) {
        // A book change replaces both the lesson type and mNLevel, then initAboutBook redraws the
        // cover, name, study record and level.
        mlessonType = event.getBookLevel();
        mNLevel = event.getnLevel();
        initAboutBook();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Only the saved level is reset; the level text on screen keeps its old value until the
        // next visibility refresh or level event.
        SPUtil.Instance().resetLevel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel nlevel) {
        // Takes the new level key and reloads its saved value, so the text follows the level
        // chosen elsewhere.
        mNLevel = nlevel.getnLevel();
        if (mPassLevelTxt != null) {
            mPassLevelTxt.setText("当前闯关等级，第" + SPUtil.Instance().loadLevel(mNLevel) + "关");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passLevelChange(WordPassThroughLevelChangeEvent event) {
        if (mPassLevelTxt != null) {
            // Here the level number comes straight from the event instead of being loaded through
            // SPUtil.
            mPassLevelTxt.setText("当前闯关等级，第" + event.passThroughLevel + "关");
        }
    }
}
