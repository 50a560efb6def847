/*
 * Shows one user's study-report detail records for the category given by the "type" extra, as a
 * list that loads more items as the user scrolls. instance() starts the screen with a type code
 * and a date code. onCreate reads both codes, finds the views, sets the title and column headers
 * for the type, and fetches the first page. Only the word, speak and listen types make a request.
 * Word and listen requests are paged by pageNum, and speak requests use the id of the last
 * received item. Each page asks for 20 items, and a reply with fewer than 20 ends loading.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TongjiReportDetailBase;
import com.garderel.jplistensimple.entity.TongjiReportDetailListen;
import com.garderel.jplistensimple.entity.TongjiReportDetailSpeak;
import com.garderel.jplistensimple.entity.TongjiReportDetailWord;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * @title 详情列表
 */
public class StatisticsListActivity extends AppCompatActivity implements OnRefreshListener , OnLoadMoreListener {

    private static final String TAG = "StatisticsListActivity";
    ImageView iv_back;
    TextView tv_title;
    TextView tv1,tv2,tv3,tv4,tv5;
    SmartRefreshLayout smart_refresh_layout;
    RecyclerView infoRecycler;

    private Context mContext;
    private String type;
    private String date;
    StatisticsAdapter statisticsAdapter;
    /**
     * Column header labels, five per type, where index i goes to tv(i+1). Each array with an empty
     * fifth label is passed to setHeadText with removeLastTv true, so tv5 is hidden for those
     * types.
     */
    private String[] listenStrs = {"课程","标题","听力时长(h)","时间",""};
    private String[] speakStrs = {"课程","标题","句子序号","分数","时间"};
    private String[] wordStrs = {"课程","我的答案","正确率","时间",""};
    private String[] testStrs = {"课程","题号","分数","时间",""};
    private String[] courseStrs = {"课程","标题","总时长(h)","学习时长(h)","时间"};
    private String[] readStrs = {"标题","总单次数","阅读速度","时间",""};


    /**
     * The type should be one of the Type category codes and the date one of DAY, WEEK or MONTH.
     * initHeadText and getTitleF switch on the type, and a switch on a null String throws
     * NullPointerException.
     */
    public static void instance(Context context , String type , String date){
        Intent intent = new Intent(context,StatisticsListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("date",date);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_list);
        mContext = this;

        // Lets the layout draw under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The extras must be read before initOperation, because initTitle and initHeadText switch
        // on type.
        type = getIntent().getStringExtra("type");
        date = getIntent().getStringExtra("date");
        // Order matters: initOperation uses the views found by initView, and initData needs the
        // adapter that initOperation creates.
        initView();
        initOperation();
        initData();
    }

    private void initView() {
        iv_back =  findViewById(R.id.iv_back);
        tv_title =  findViewById(R.id.tv_title);
        tv1 =  findViewById(R.id.tv1);
        tv2 =  findViewById(R.id.tv2);
        tv3 =  findViewById(R.id.tv3);
        tv4 =  findViewById(R.id.tv4);
        tv5 =  findViewById(R.id.tv5);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        infoRecycler =  findViewById(R.id.recycler);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goback();
            }
        });
    }
    private void initOperation() {
        initTitle();
        initHeadText();
        smart_refresh_layout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so only scrolling to the end triggers a fetch, through
        // onLoadMore.
        smart_refresh_layout.setEnableRefresh(false);
        smart_refresh_layout.setOnLoadMoreListener(this);
        smart_refresh_layout.setOnRefreshListener(this);
        // The adapter starts with a null list, and each successful page is passed to addDetail.
        statisticsAdapter = new StatisticsAdapter(null,mContext);
        infoRecycler.setAdapter(statisticsAdapter);
        infoRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    }
    /**
     * Page index for the word and listen requests. It starts at 1, and onLoadMore raises it before
     * each fetch, so the second request asks for page 2.
     */
    private int pageNum = 1;
    private void initData() {
        // The user id is turned into a String for the query string.
        String userid = AccountManager.newInstance().getUserId() + "";
        StringBuilder sb = new StringBuilder();
        if(Type.WORD.equals(type)){
            // pageCounts=20 matches the 20 used in the check below that ends loading.
            sb.append(Constant.Tongji_Word_Detail).append("chooseType=detail&pageCounts=20&userId=").
                    append(userid).append("&Lesson=").append(BiaoriUrlUtil.getLevel(SharedDaoHleper.getNlevel())).
                    append("&pageNumber=").append(pageNum);
            HttpRetrofitManager.getInstance().getRetrofitService().getTongjiWordDetail(sb.toString()).enqueue(new Callback<TongjiReportDetailBase<TongjiReportDetailWord>>() {
                @Override
                public void onResponse(Call<TongjiReportDetailBase<TongjiReportDetailWord>> call, Response<TongjiReportDetailBase<TongjiReportDetailWord>> response) {
                    // Only non-empty pages reach the adapter.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        statisticsAdapter.addDetail(response.body().getData());
                    }
                    // A missing body or data list leaves load-more enabled. A list shorter than 20
                    // ends it; for example, 13 items or 0 items mark no more data, while exactly
                    // 20 allow another load.
                    if (response.body() == null || response.body().getData() == null) {
                        smart_refresh_layout.finishLoadMore();
                    } else if (response.body().getData().size() < 20) {
                        smart_refresh_layout.finishLoadMoreWithNoMoreData();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(Call<TongjiReportDetailBase<TongjiReportDetailWord>> call, Throwable t) {
                    ToastUtil.showToast(mContext,"获取数据失败，请稍后再试！");
                    // Rolls back the increment from onLoadMore, so the next load-more asks for the
                    // same page again. For example, a failed page 3 sets pageNum back to 2, and
                    // the next scroll requests 3.
                    pageNum--;
                    smart_refresh_layout.finishLoadMore();
                }
            });
        }else if(Type.SPEAK.equals(type)){
            // Speak records are fetched with the lastId cursor, not pageNum.
            sb.append(Constant.Tongji_Speak_Detail).append("pageCounts=20&language=Japan&newstype=all&userId=").
                    append(userid).append("&lastId=").append(lastId);
            HttpRetrofitManager.getInstance().getRetrofitService().getTongjiSpeakDetail(sb.toString()).enqueue(new Callback<TongjiReportDetailBase<TongjiReportDetailSpeak>>() {
                @Override
                public void onResponse(Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> call, Response<TongjiReportDetailBase<TongjiReportDetailSpeak>> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        statisticsAdapter.addDetail(response.body().getData());
                        // 记录lastId
                        lastId = response.body().getData().get(response.body().getData().size() - 1).getId();
                        runOnUiThread(() -> {
                            if (response.body().getData().size() < 20) {
                                smart_refresh_layout.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh_layout.finishLoadMore();
                            }
                        });
                    } else if (response.body() != null && response.body().getData() != null) {
                        smart_refresh_layout.finishLoadMoreWithNoMoreData();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(Call<TongjiReportDetailBase<TongjiReportDetailSpeak>> call, Throwable t) {
                    ToastUtil.showToast(mContext,"获取数据失败，请稍后再试！");
                    // pageNum is not rolled back here because speak does not use it. lastId is
                    // unchanged, so a retry sends the same cursor.
                    smart_refresh_layout.finishLoadMore();
                }
            });
        }else if(Type.LISTEN.equals(type)){
            sb.append(Constant.Tongji_Listen_Detail).append("TestMode=1&NumPerPage=20&uid=").
                    append(userid).append("&Pageth=").append(pageNum)
                    .append("&sign=").append(MD5.getMD5ofStr(userid + CommonUtils.getCurTime()));
            HttpRetrofitManager.getInstance().getRetrofitService().getTongjiListenDetail(sb.toString()).enqueue(new Callback<TongjiReportDetailBase<TongjiReportDetailListen>>() {
                @Override
                public void onResponse(Call<TongjiReportDetailBase<TongjiReportDetailListen>> call, Response<TongjiReportDetailBase<TongjiReportDetailListen>> response) {
                    Timber.d("%s listen type %s", "devtester  " + TAG, response.toString());
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        statisticsAdapter.addDetail(response.body().getData());
                        runOnUiThread(() -> {
                            if (response.body().getData().size() < 20) {
                                smart_refresh_layout.finishLoadMoreWithNoMoreData();
                            } else {
                                smart_refresh_layout.finishLoadMore();
                            }
                        });
                    } else if (response.body() != null && response.body().getData() != null) {
                        smart_refresh_layout.finishLoadMoreWithNoMoreData();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(Call<TongjiReportDetailBase<TongjiReportDetailListen>> call, Throwable t) {
                    Timber.d("%s listen type fail", "devtester  " + TAG);
                    ToastUtil.showToast(mContext,"获取数据失败，请稍后再试！");
                    // Same rollback as the word branch, so a failed listen page is requested again
                    // on the next load-more.
                    pageNum--;
                    smart_refresh_layout.finishLoadMore();
                }
            });
        }
        // For types with no branch above, sb stays empty and no request is sent.
        Log.d(TAG, "url: " + sb.toString());
    }

    private void initTitle(){
        // With an empty prefix the format just yields getTitleF()'s text.
        tv_title.setText(String.format("%s%s", "", getTitleF()));
    }
    private void initHeadText(){
        // A type that matches no case leaves the headers as the layout sets them.
        switch (type){
            case Type.LISTEN:
                setHeadText(listenStrs,true);
                break;
            case Type.SPEAK:
                setHeadText(speakStrs,false);
                break;
            case Type.WORD:
                setHeadText(wordStrs,true);
                break;
            case Type.TEST:
                setHeadText(testStrs,true);
                break;
            case Type.COURSE:
                setHeadText(courseStrs,false);
                break;
            case Type.READ:
                setHeadText(readStrs,true);
                break;
        }
    }

    /**
     * strs needs at least five entries. tv5 is only ever hidden here, and its text is still set
     * even when it is hidden.
     */
    private void setHeadText(String[] strs,boolean removeLastTv){
        if(removeLastTv){
            tv5.setVisibility(View.GONE);
        }
        tv1.setText(strs[0]);
        tv2.setText(strs[1]);
        tv3.setText(strs[2]);
        tv4.setText(strs[3]);
        tv5.setText(strs[4]);

    }
    void goback (){
        finish();
    }

    /**
     * Maps a date code to a period label, and falls back to "今日" for any other code.
     */
    private String getTitleH(){
        switch (date){
            case Type.DAY:
                return "今日" ;
            case Type.WEEK:
                return "本周" ;
            case Type.MONTH:
                return "本月" ;
        }
        return "今日";
    }

    /**
     * Any type not listed gets the speak report title.
     */
    private String getTitleF(){
        switch (type){
            case Type.LISTEN:
                return "听力学习报告详情";
            case Type.SPEAK:
                return "口语评测报告详情";

            case Type.WORD:
                return "单词学习报告详情";

            case Type.TEST:
                return "习题测试报告详情";

            case Type.COURSE:
                return "微课学习报告详情";

            case Type.READ:
                return "阅读学习报告详情";
        }
        return "口语评测报告详情";
    }
    /**
     * Cursor for speak requests. It is 0 on the first request, then the id of the last item
     * received.
     */
    private int lastId = 0;
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The increment happens before initData, which reads pageNum for the word and listen URLs.
        pageNum++;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets only pageNum, and lastId keeps its value. The refresh gesture is disabled in
        // initOperation.
        pageNum = 1;
        initData();
    }
}
