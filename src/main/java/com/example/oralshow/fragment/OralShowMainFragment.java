/*
 * Shows one lesson list for a category code passed as an argument, fetched with Retrofit. Code
 * "326" loads lessons through getTalkLesson into OralAllLessonAdapter; any other code loads series
 * titles, signed with a daily MD5 value, into TalkShowAdapter. The fragment registers with the
 * default EventBus in onCreate and unregisters in onDestroy. While registered, a
 * CategoryChangeEvent reloads the list for the new code, and a CanPostNewNeedHelpEvent is answered
 * with a NewNeedHelpEvent carrying the stored callback. That callback is passed to whichever
 * adapter a response builds, so it must be set before the response arrives to reach that adapter.
 */
package com.example.oralshow.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.OralApplication;
import com.example.oralshow.R;
import com.example.oralshow.adapter.OralAllLessonAdapter;
import com.example.oralshow.adapter.TalkShowAdapter;
import com.example.oralshow.entity.CommonResponceOral;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.CategoryChangeEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
import com.example.oralshow.sqlite.dao.CategoryTypeDao;
import com.example.oralshow.util.LogUtilOral;
import com.example.oralshow.util.ToastUtilOral;
import com.iyuba.module.toolbox.MD5;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OralShowMainFragment extends Fragment {


    /**
     * Category code read from the arguments; stays null when no arguments were set, and is then
     * sent to getTalklesson as null.
     */
    private String category;
    /**
     * Captured in onCreate and used for the DAO and for both adapters' layout managers.
     */
    private Context mContext;

    private CategoryTypeDao categoryTypeDao;
    private TalkShowAdapter talkShowAdapter;
    private RecyclerView recycle;
    private INeedHelpInterFace needHelpInterFace;
    public OralShowMainFragment() {


    }
    /**
     * Only stores the value: an adapter already built keeps the old one, and the new value reaches
     * adapters built from later responses and NewNeedHelpEvent replies.
     */
    public void setAllNeed(INeedHelpInterFace needHelpInterFace)
    {
        this.needHelpInterFace=needHelpInterFace;
    }



    public static OralShowMainFragment newInstance(String param1) {
        OralShowMainFragment fragment = new OralShowMainFragment();
        Bundle args = new Bundle();
        args.putString("CATEGORY", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getContext();
        categoryTypeDao=new CategoryTypeDao(mContext);
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // destroyed but the fragment still lives.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {

            category  = getArguments().getString("CATEGORY");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView=inflater.inflate(R.layout.oral_fragment_oral_show_main, container, false);
        bindViewAndClick(mView);
        // The request starts in onCreateView, so each re-creation of the view issues a fresh
        // request with the argument code.
        if ("326".equals(category)){
            getTalklessonAllLesson();
        }else {
            getTalklesson(category);
        }
        return mView;
    }
    //初始化控件
    private void bindViewAndClick(View view)
    {

        recycle=view.findViewById(R.id.recycle);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分类改变时刷新lesson列表
     * @param categoryChangeEvent
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void refreashCategory(CategoryChangeEvent categoryChangeEvent)
    {
        // Every registered instance gets this event, so all pages reload with the same code. The
        // category field is not updated, so a re-created view goes back to the argument code.
        if ("326".equals(categoryChangeEvent.getCategory())){
            getTalklessonAllLesson();
        }else {
            getTalklesson(categoryChangeEvent.getCategory());
        }


    }

    /**
     * 收到请求后post当前的needHelpInterFace
     * @param canPostNewNeedHelpEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void post(CanPostNewNeedHelpEvent canPostNewNeedHelpEvent)
    {
        // Sent from the main thread in reply; needHelpInterFace may be null here.
        EventBus.getDefault().post(new NewNeedHelpEvent(needHelpInterFace));
    }
    /**
     * 用系列标题数据初始化列表
     */
    private void initRecycle(List<SeriesTitleBean>seriesTitleBeans) {
        // The layout manager and adapter are replaced on each response, so a reload fully replaces
        // the shown list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        talkShowAdapter = new TalkShowAdapter(seriesTitleBeans,mContext,needHelpInterFace);
        recycle.setLayoutManager(layoutManager1);
        recycle.setAdapter(talkShowAdapter);
    }
    void getTalklesson(String category) {
        //获取当前时间在第几天
        long currentSecond=new Date().getTime();
        // 1000*24*3600 = 86,400,000 ms per day, which fits in an int. Integer division gives the
        // whole UTC day count, e.g. 172,800,000 ms gives day 2, so the sign changes at UTC
        // midnight.
        long currentTimeDate = currentSecond / (1000 * 24 * 3600);
        // The sign input is a fixed prefix, then the day number, then "series"; it is hashed below
        // with MD5.
        String temp="YOUR_SIGN_PREFIX" + currentTimeDate + "series";
        String sign_before= MD5.getMD5ofStr(temp);
        // The call is asynchronous; enqueue delivers the callbacks below later, after this method
        // returns.
        HttpRetrofitManager.getInstance().getRetrofitService().getSeriesByCategory(UrlConstant.GET_TITLE_BY_SERIES,"category",category,sign_before)
                .enqueue(new Callback<CommonResponceOral<SeriesTitleBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponceOral<SeriesTitleBean>> call, Response<CommonResponceOral<SeriesTitleBean>> response) {
                        // A failed, null or empty result leaves the current list untouched instead
                        // of clearing it.
                        if (response.isSuccessful()&&response.body().getData()!=null&&response.body().getData().size()>0)
                        {
                            List<SeriesTitleBean> seriesTitleBeans=response.body().getData();
                            initRecycle(seriesTitleBeans);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponceOral<SeriesTitleBean>> call, Throwable t) {
                        // Failure only shows a toast; the list keeps its previous contents.
                        Toast.makeText(OralApplication.getContext(),"网络异常",Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Same setup as initRecycle, but with the all-lessons adapter, which takes the same callback.
     */
    private void initRecycleAllLesson(List<TalkLesson> TalkLessonBeans) {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        OralAllLessonAdapter oralAllLessonAdapter = new OralAllLessonAdapter(TalkLessonBeans,mContext,needHelpInterFace);
        recycle.setLayoutManager(layoutManager1);
        recycle.setAdapter(oralAllLessonAdapter);
    }
    void getTalklessonAllLesson() {
        // Uses the fixed code "326" and computes no daily sign, unlike getTalklesson.
        HttpRetrofitManager.getInstance().getRetrofitService().getTalkLesson(UrlConstant.GET_LESSON_TALK,"326")
                .enqueue(new Callback<CommonResponceOral<TalkLesson>>() {
                    @Override
                    public void onResponse(Call<CommonResponceOral<TalkLesson>> call, Response<CommonResponceOral<TalkLesson>> response) {
                        // Same guard as getTalklesson: the list is only rebuilt when at least one
                        // lesson arrives.
                        if (response.isSuccessful()&&response.body().getData()!=null&&response.body().getData().size()>0)
                        {
                            List<TalkLesson> TalkLessonBeans =response.body().getData();
                            initRecycleAllLesson(TalkLessonBeans);
                            Log.d("d", "dd");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponceOral<TalkLesson>> call, Throwable t) {
                        // Shows the networkError string resource, where the series request shows a
                        // literal message.
                        ToastUtilOral.shortToast(OralApplication.getContext(),OralApplication.getContext().getResources().getString(R.string.networkError));
                        LogUtilOral.d("ddd");
                    }
                });
    }
}
