/*
 * Shows the lessons of one series in a vertical list; the series arrives as a serializable
 * "seriesTitleBean" extra. initCreate registers on EventBus and asks for the helper interface,
 * sets the title from the series description, then requests that series' lessons through Retrofit.
 * When the response holds lessons, each takes its voaId from its id and the series' hot flag, and
 * the list is built with whatever helper interface has arrived by then. A failed call shows a
 * network-error toast.
 */
package com.example.oralshow.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.R;
import com.example.oralshow.adapter.OralAllLessonAdapter;
import com.example.oralshow.entity.CommonResponceOral;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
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

public class SeriesLessonActivity extends OralShowBaseActivity {



    private SeriesTitleBean seriesTitleBean;
    private RecyclerView recycle;
    private OralAllLessonAdapter talkShowAdapter;
    private INeedHelpInterFace mNeedHelpInterFace;


    @Override
    int setContent() {
        return R.layout.oral_activity_series_lesson;
    }


    @Override
    void initCreate(Bundle savedInstanceState) {


        EventBus.getDefault().register(this);
        CanPostNewNeedHelpEvent canPostNewNeedHelpEvent = new CanPostNewNeedHelpEvent();
        EventBus.getDefault().post(canPostNewNeedHelpEvent);
        // Callers must put a SeriesTitleBean under "seriesTitleBean"; its description fills the
        // title and its id selects the lessons to load.
        this.seriesTitleBean= (SeriesTitleBean) getIntent().getSerializableExtra("seriesTitleBean");
        mTitle.setText(seriesTitleBean.getDescCn());
        setBackListener();
        bindViewAndClick();
        getTalklesson(seriesTitleBean.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void bindViewAndClick() {
           recycle= (RecyclerView) findViewById(R.id.recycle);

    }

    //初始化布局
    private void initRecycle(final List<TalkLesson> lessons) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        talkShowAdapter = new OralAllLessonAdapter(lessons,SeriesLessonActivity.this,mNeedHelpInterFace);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(talkShowAdapter);
    }

    private void getTalklesson(String seriseId) {
        // Day number counted from the epoch in UTC, with no eight-hour shift as in
        // OralCollectionActivity; e.g. 172,800,000 ms gives day 2, which goes into the MD5 key.
        long sign = new Date().getTime() / 86400000L;
        String key = MD5.getMD5ofStr(
                "iyuba" + sign + "series");
        HttpRetrofitManager.getInstance().getRetrofitService().getLessonBySeries(UrlConstant.GET_TITLE_BY_SERIES,
                "title", seriseId, key)
                .enqueue(new Callback<CommonResponceOral<TalkLesson>>() {
                    @Override
                    public void onResponse(Call<CommonResponceOral<TalkLesson>> call, Response<CommonResponceOral<TalkLesson>> response) {
                        // Only a successful response with non-empty data builds the list; a
                        // successful reply with null or empty data leaves the screen empty without
                        // any message.
                        if(response.isSuccessful()&&response.body().getData()!=null&&response.body().getData().size()>0){
                            final List<TalkLesson> lessons=response.body().getData();
                            // Each lesson's voaId is copied from its id and its hot flag from the
                            // series, under a lock on the class object.
                            synchronized (SeriesLessonActivity.class){
                                for (TalkLesson lesson:lessons){
                                    lesson.setVoaId(lesson.getId());
                                    lesson.setHotFlg(seriesTitleBean.getHotFlg());
                                }
                            }
                            // Retrofit on Android delivers callbacks on the main thread, so the
                            // adapter can be attached directly here.
                            initRecycle(lessons);
                            Log.d("d", "dd");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponceOral<TalkLesson>> call, Throwable t) {
                        ToastUtilOral.shortToast(SeriesLessonActivity.this, SeriesLessonActivity.this.getResources().getString(R.string.networkError));
                        LogUtilOral.d("ddd");

                    }
                });
    }

    /**
     * Stores the helper interface sent in reply to CanPostNewNeedHelpEvent; it is used only if it
     * arrives before initRecycle runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewNeedHelp(NewNeedHelpEvent newNeedHelpEvent) {
        mNeedHelpInterFace = newNeedHelpEvent.getiNeedHelpInterFace();
    }
}
