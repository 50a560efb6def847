/*
 * Builds a scrolling portal page with three lists filled from the network: micro lessons, news and
 * oral-show series. newInstance puts the lesson type into the arguments, and onCreate reads it
 * back and registers the fragment with EventBus. onCreateView inflates the layout and binds the
 * views and click handlers. onViewCreated then computes the date in GMT+8, wires the title fade
 * and starts three independent Retrofit requests; each callback builds its own RecyclerView only
 * when the response has data. EventBus handlers on the main thread update mlessonType and mNLevel,
 * which onResume and the word pass-through launcher read later.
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.OralApplication;
import com.example.oralshow.activity.SeriesLessonActivity;
import com.example.oralshow.entity.CommonResponceOral;
import com.example.oralshow.entity.SeriesTitleBean;
import com.iyuba.headlinelibrary.data.model.Headline;
import com.iyuba.headlinelibrary.ui.content.VideoContentActivityNew;
import com.iyuba.imooclib.ui.content.ContentActivity;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.LogoutEvent;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.ExerciseWordWrapperActivity;
import com.garderel.jplistensimple.activity.NewsWrapperActivity;
import com.garderel.jplistensimple.activity.immoc.ImmocActivity;
import com.garderel.jplistensimple.activity.lesson.HomeLessonActivity;
import com.garderel.jplistensimple.activity.oral.OralActivity;
import com.garderel.jplistensimple.adapter.PortalPageAdapter;
import com.garderel.jplistensimple.entity.MicroLessonDataBean;
import com.garderel.jplistensimple.entity.NewsDataBean;
import com.garderel.jplistensimple.event.MediaPauseEventbus;
import com.garderel.jplistensimple.event.UpdateBookLevelEvent;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.event.WordPassThroughLevelChangeEvent;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.LogUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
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

public class PortalPageFragmentForDaJiaVivo extends Fragment {

    /**
     * Argument key written by newInstance and read back in onCreate; ARG_PARAM2 does the same for
     * the string parameter.
     */
    private static final String LESSON_TYPE_PARAM = "lessonType";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from getContext() in onCreateView and then used by the click listeners and network
     * callbacks to build intents and layout managers.
     */
    private Context mContext;

    /**
     * Created in onViewCreated with the GMT+8 zone; initTheDayData is its only reader.
     */
    private Calendar mCalendar;

    private int mYear;
    /**
     * Stored 1-based, because initTheDayData adds one to Calendar.MONTH.
     */
    private int mMonth;
    private int mDay;
    private int mWeek;

    ImageView mLastSentence;
    ImageView mNextSentence;
    TextView mTimePartOne;
    TextView mTimePartTwo;
    TextView mTimePartThree;
    LinearLayout mEveryDaySentenceLayout;
    MyTextView mEveryDaySentenceTxt;
    RecyclerView mMicroLessonRecycler;
    RecyclerView mNewsRecycler;
    RecyclerView mOralShowRecycler;
    TextView mBookNameTxt;
    ImageView mBookImage;
    TextView mLessonStudyRecord;
    TextView mPassLevelTxt;
    ScrollView mPortalPageScroll;
    TextView mPortalPageHeadTitle;

    private PortalPageAdapter mMicroLessonAdapter;
    private PortalPageAdapter mNewsAdapter;
    private PortalPageAdapter mOralShowAdapter;

    private static final int CORNER = 3;
    /**
     * Zero-padding prefixes: each is "0" when the matching value is below 10, so concatenation
     * gives fixed-width month and day, e.g. month 3 and day 7 become "03" and "07".
     */
    private String innerMonth = "";
    private String innerDay = "";
    /**
     * Assigned in onViewCreated only after initTheDayData has run, so the comparison inside
     * initTheDayData sees null on that first call.
     */
    private String currentDay;
    /**
     * Cleared by initTheDayData whenever the freshly computed day string equals currentDay.
     */
    private boolean mBoolCanNextSentence = false;

    private int mlessonType;
    /**
     * Starts at 1 and is replaced by UpdateBookLevelEvent or UpdateDataForNewNlevel; it is sent to
     * the word exercise and used as the key for SPUtil.loadLevel.
     */
    private int mNLevel = 1;
    private String mParam2;
    ImageView pass_through_btn;

    public PortalPageFragmentForDaJiaVivo(){

    }

    /**
     * Binds every view field and attaches the navigation listeners; it runs inside onCreateView,
     * so all fields are set before onViewCreated starts the requests that fill the recyclers.
     */
    private void initView(View view) {

        mLastSentence = view.findViewById(R.id.last_sentence_img);
        mNextSentence = view.findViewById(R.id.next_sentence_img);
        mTimePartOne = view.findViewById(R.id.time_part_one);
        mTimePartTwo = view.findViewById(R.id.time_part_two);
        mTimePartThree = view.findViewById(R.id.time_part_three);
        mEveryDaySentenceLayout = view.findViewById(R.id.everyday_sentence_layout);
        mEveryDaySentenceTxt = view.findViewById(R.id.everyday_sentence_txt);
        mBookNameTxt = (TextView) view.findViewById(R.id.bookTxt);
        mLessonStudyRecord = view.findViewById(R.id.lessonStudyRecordTxt);
        mPassLevelTxt = view.findViewById(R.id.passLevelTxt);

        mMicroLessonRecycler = view.findViewById(R.id.microLessonRecycler);
        mNewsRecycler = view.findViewById(R.id.newsRecycler);
        mOralShowRecycler = view.findViewById(R.id.oralshowRecycler);

        mBookImage = (ImageView) view.findViewById(R.id.bookImage);
        mPortalPageScroll = view.findViewById(R.id.portal_page_scroll);
        mPortalPageHeadTitle = view.findViewById(R.id.portal_page_head_title);

        TextView jumpToLessonChooseOne = view.findViewById(R.id.jump_to_lesson_choose_one);
        ImageView jumpToLessonChooseTwo = view.findViewById(R.id.jump_to_lesson_choose_two);
        ImageView startLessonBtnBook = view.findViewById(R.id.start_lesson_btn_book);
        ImageView homeIvImooc = view.findViewById(R.id.home_iv_imooc);
        ImageView homeIvOralMore = view.findViewById(R.id.home_iv_oral_more);

        pass_through_btn = view.findViewById(R.id.pass_through_btn);

        CardView ppCvWord,ppCvStudy;
        ppCvWord = view.findViewById(R.id.pp_cv_word);
        ppCvStudy = view.findViewById(R.id.pp_cv_study);


        // The handler calls jumpToWordPassThrough at click time, so it sends whatever mNLevel
        // holds then, not its value when the view was bound.
        ppCvWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToWordPassThrough();
            }
        });

        ppCvStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startStudy();
            }
        });

        // This "more" link opens the news list, not the micro-lesson list.
        TextView homeTvMicroMore = view.findViewById(R.id.home_tv_more);
        homeTvMicroMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newsMore();
            }
        });

        TextView homeTvOralMore = view.findViewById(R.id.home_tv_oral_more);
        homeTvOralMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oralShowMore();
            }
        });

    }

    /**
     * Stores both parameters in the argument Bundle so they are restored when the system recreates
     * the fragment.
     */
    public static PortalPageFragmentForDaJiaVivo newInstance(int param1, String param2) {
        PortalPageFragmentForDaJiaVivo fragment = new PortalPageFragmentForDaJiaVivo();
        Bundle args = new Bundle();
        args.putInt(LESSON_TYPE_PARAM, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments, mlessonType stays 0 and mParam2 stays null.
        if (getArguments() != null) {
            mlessonType = getArguments().getInt(LESSON_TYPE_PARAM);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Registration lasts from onCreate to onDestroy, so events can arrive before onCreateView
        // binds the views; that is why the handlers check the text views for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portal_page_dajia_vivo, container, false);
        mContext = getContext();
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Calendar.setTimeZone makes the later get calls recompute the fields in GMT+8, so the
        // date shown follows that zone and not the device zone.
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        // The order matters: initTheDayData must fill mYear, mMonth and mDay and the padding
        // strings before currentDay is built from them.
        viewEvent();
        initTheDayData();
        // For example, month 3 and day 17 give the year followed by "03" and then "17".
        currentDay = mYear + innerMonth + mMonth + innerDay + mDay;

        // Each request fills only its own recycler, so the responses may arrive in any order.
        requestMicroLessonData();
        requestNewsData();
        requestOralData();
    }

    private void viewEvent() {
        mPortalPageScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title stays invisible for the first 80 pixels of scroll; after that alpha is
                // scrollY times 0.005, e.g. 80 gives 0.4 and 200 gives 1.0.
                if (scrollY < 80) {
                    mPortalPageHeadTitle.setAlpha(0f);
                } else {
                    mPortalPageHeadTitle.setAlpha((float) (scrollY * 0.005));
                }
            }
        });
    }

    //跳转到单词闯关
    public void jumpToWordPassThrough() {
        // The exercise screen receives the current level under the "nlevel" extra.
        Intent intent = new Intent(mContext, ExerciseWordWrapperActivity.class);
        intent.putExtra("nlevel", mNLevel);
        startActivity(intent);
    }

    //跳转到学习
    public void startStudy() {
        startActivity(new Intent(requireActivity(), HomeLessonActivity.class));
    }

    //微课跳转
    public void microMore() {
        // Sends the pause action as an app-wide broadcast before opening the course screen.
        Intent intent = new Intent("com.ai.dajia.pause");
        OralApplication.getsContext().sendBroadcast(intent);
        startActivity(new Intent(requireActivity(), ImmocActivity.class));
    }

    //新闻更多
    public void newsMore() {
        // News pauses playback in two ways, with the broadcast and with a MediaPauseEventbus post,
        // before opening the news screen.
        Intent intent = new Intent("com.ai.dajia.pause");
        OralApplication.getsContext().sendBroadcast(intent);

        EventBus.getDefault().post(new MediaPauseEventbus());
        startActivity(new Intent(mContext, NewsWrapperActivity.class));
    }

    //秀场更多
    public void oralShowMore() {
        startActivity(new Intent(mContext, OralActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新学习记录和闯关等级
        if (mLessonStudyRecord != null && mPassLevelTxt != null) {
            // The record is looked up by mlessonType, so a lesson type changed by an event shows
            // up on the next resume.
            mLessonStudyRecord.setText(SharedDaoHleper.getLessonStudyRecord(mlessonType).getData1());
            // The level shown comes from SPUtil storage keyed by mNLevel, not from the event
            // values.
            mPassLevelTxt.setText("当前闯关等级，第" + SPUtil.Instance().loadLevel(mNLevel) + "关");
        }
    }

    private void initTheDayData() {
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is why one is added next.
        mMonth = mCalendar.get(Calendar.MONTH);

        mMonth = mMonth + 1;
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

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        // The flag is cleared only when the day string matches the one already stored in
        // currentDay.
        if ((mYear + innerMonth + mMonth + innerDay + mDay).equals(currentDay)) {
            mBoolCanNextSentence = false;
        }
    }


    void requestTheDayData() {
    }

    //请求微课数据
    void requestMicroLessonData() {
        // Every parameter is a fixed constant, and the signature is the MD5 of a fixed string made
        // from the first value and "class6".
        HttpRetrofitManager.getInstance().getRetrofitService().getMicroLessonData(Constant.GET_MICRO_LESSON_DATA_URL,
                "10102", "6", "1", "" + MD5.getMD5ofStr("10102class6"), "1", "20").enqueue(new Callback<MicroLessonDataBean>() {
            @Override
            public void onResponse(Call<MicroLessonDataBean> call, Response<MicroLessonDataBean> response) {
                // Needs a successful HTTP status, a body with result "1" and a non-empty data
                // list; in any other case the recycler is left as the layout defined it.
                if (response.isSuccessful() && response.body() != null && "1".equals(response.body().getResult())
                        && response.body().getData() != null && response.body().getData().size() != 0) {
                    initMicroLessonRecycler(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<MicroLessonDataBean> call, Throwable t) {
                LogUtil.d("portalPage get microLesson data faild!");
            }
        });
    }

    /**
     * Shows the lessons in a horizontal list; the adapter gets only the micro-lesson list and mode
     * 1.
     */
    private void initMicroLessonRecycler(List<MicroLessonDataBean.LessonDetail> listData) {

        mMicroLessonRecycler.setVisibility(View.VISIBLE);

        LinearLayoutManager microLessonLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mMicroLessonRecycler.setLayoutManager(microLessonLayoutManager);

        mMicroLessonAdapter = new PortalPageAdapter(mContext, listData, null, null, 1);
        mMicroLessonAdapter.setmPortalPageClickCallback(new PortalPageAdapter.PortalPageClickCallback() {
            @Override
            public void OnClick(int position) {

                Intent intent = new Intent("com.ai.dajia.pause");
                OralApplication.getsContext().sendBroadcast(intent);

                // The lesson id string is parsed to an int and passed with "japan" to the course
                // content screen.
                mContext.startActivity(ContentActivity.buildIntent(mContext, Integer.parseInt(listData.get(position).getId()), "japan"));
            }
        });
        mMicroLessonRecycler.setAdapter(mMicroLessonAdapter);

    }

    //请求新闻数据
    void requestNewsData() {
        HttpRetrofitManager.getInstance().getRetrofitService().getNewsData(Constant.GET_NEWS_DATA_URL, "json", "0",
                "android", "-1", "1", "10", "jp").enqueue(new Callback<NewsDataBean>() {
            @Override
            public void onResponse(Call<NewsDataBean> call, Response<NewsDataBean> response) {
                // Unlike the micro-lesson request, no result code is checked here; a non-empty
                // data list is enough.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                        && response.body().getData().size() != 0) {
                    initNewsRecycler(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<NewsDataBean> call, Throwable t) {
                LogUtil.d("portalPage get news data faild!");
            }
        });
    }

    /**
     * The adapter shows the raw news list, while the video screen is given a parallel Headline
     * list in the same order, so a click position indexes both.
     */
    private void initNewsRecycler(List<NewsDataBean.NewsRequestData> list) {

        //转换为Headline列表
        List<Headline> headlines = new ArrayList<>();
        synchronized (HomeFragment.class) {
            if (headlines.size() > 0) {
                headlines.clear();
            }
            Headline italicTopic;
            for (NewsDataBean.NewsRequestData news : list) {

                italicTopic = new Headline();
                italicTopic.categoryCode = news.getCategory();
                italicTopic.createTime = news.getCreatTime();
                italicTopic.description = news.getDescCn();
                italicTopic.hotFlg = news.getHotFlg();
                italicTopic.id = news.getVoaId();
                italicTopic.pic = news.getPic();
                italicTopic.readCount = news.getReadCount();
                // The sound path from the server is prefixed with the VIP sound base URL.
                italicTopic.sound = CommonConstant.VOA_SOUNDS_VIP_URL + news.getSound();
                // A missing or non-numeric texts value leaves textS at 0.
                try {
                    // A missing or non-numeric texts value leaves textS at 0.
                    italicTopic.textS = Integer.parseInt(news.getTexts());
                } catch (NumberFormatException e) {
                }
                italicTopic.title = news.getTitle();
                italicTopic.titleCn = news.getTitle_cn();
                // Every converted item gets the same fixed type.
                italicTopic.type = "japanvideos";

                headlines.add(italicTopic);
            }
        }

        mNewsRecycler.setVisibility(View.VISIBLE);

        // Two columns; vertical scrolling is turned off so the outer ScrollView does the scrolling
        // and the grid lays out all its rows.
        GridLayoutManager newsGridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mNewsRecycler.setLayoutManager(newsGridLayoutManager);
        // Mode 2 with only the news list filled.
        mNewsAdapter = new PortalPageAdapter(mContext, null, list, null, 2);
        mNewsAdapter.setmPortalPageClickCallback(new PortalPageAdapter.PortalPageClickCallback() {
            @Override
            public void OnClick(int position) {
                //暂停播放
                Intent intent = new Intent("com.ai.dajia.pause");
                OralApplication.getsContext().sendBroadcast(intent);

                // The full Headline list and the clicked position are passed, so the video screen
                // opens at that item.
                startActivity(VideoContentActivityNew.buildIntent(mContext, headlines, position));
            }
        });
        mNewsRecycler.setAdapter(mNewsAdapter);
    }

    //请求秀场数据
    void requestOralData() {
        HttpRetrofitManager.getInstance().getRetrofitService().getOralShowData(Constant.GET_ORAL_SHOW_DATA_URL)
                .enqueue(new Callback<CommonResponceOral<SeriesTitleBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponceOral<SeriesTitleBean>> call, Response<CommonResponceOral<SeriesTitleBean>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                                && response.body().getData().size() != 0) {
                            initOralRecycler(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponceOral<SeriesTitleBean>> call, Throwable t) {
                        LogUtil.d("portalPage get oralShow data faild!");
                    }
                });
    }

    /**
     * Same two-column, non-scrolling grid as the news list, using mode 3 with only the series
     * list.
     */
    private void initOralRecycler(List<SeriesTitleBean> listData) {

        mOralShowRecycler.setVisibility(View.VISIBLE);

        GridLayoutManager oralShowGridLayoutManager = new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mOralShowRecycler.setLayoutManager(oralShowGridLayoutManager);
        mOralShowAdapter = new PortalPageAdapter(mContext, null, null, listData, 3);
        mOralShowAdapter.setmPortalPageClickCallback(new PortalPageAdapter.PortalPageClickCallback() {
            @Override
            public void OnClick(int position) {

                // Here playback is paused only through EventBus, not by broadcast.
                EventBus.getDefault().post(new MediaPauseEventbus());

                Intent intent = new Intent(mContext, SeriesLessonActivity.class);
                // The clicked bean is passed as a Serializable extra under "seriesTitleBean".
                intent.putExtra("seriesTitleBean", (Serializable) listData.get(position));
                startActivity(intent);
            }
        });
        mOralShowRecycler.setAdapter(mOralShowAdapter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; until this point the fragment keeps receiving
        // events even without a view.
        super.onDestroy();
        //卸载EventBus注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Updates both lesson type and level without refreshing any text; the new values show on the
     * next onResume or level event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadBookChange(UpdateBookLevelEvent event) {
        //切换bookId
        mlessonType = event.getBookLevel();
        //切换nLevel
        mNLevel = event.getnLevel();
    }

    //退出登陆后清除本地nlevel存储
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        // Resets the levels kept by SPUtil, so onResume and later events read the reset values.
        SPUtil.Instance().resetLevel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel nlevel) {
        // The new level also becomes the key used for SPUtil.loadLevel and the word exercise
        // extra.
        mNLevel = nlevel.getnLevel();
        if (mPassLevelTxt != null) {
            mPassLevelTxt.setText("当前闯关等级，第" + SPUtil.Instance().loadLevel(mNLevel) + "关");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passLevelChange(WordPassThroughLevelChangeEvent event) {
        if (mPassLevelTxt != null) {
            // Shows the level carried by the event directly instead of reading SPUtil.
            mPassLevelTxt.setText("当前闯关等级，第" + event.passThroughLevel + "关");
        }
    }
}
