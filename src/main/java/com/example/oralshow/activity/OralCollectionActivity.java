/*
 * Lists the user's collected talk-show lessons and keeps them in step with the server through
 * OralCollectionPresenter, which calls back into the view methods below. On creation it reads the
 * collected lessons from TalkLessonDao; if there are none it requests the server collection,
 * otherwise it shows the local list at once. A server result is written into the DAO and the list
 * is reread from it. A delete confirmed in a dialog is sent to the server and, when the reply is
 * not "insert", the lesson's DAO flag is cleared and its row is removed from the adapter.
 */
package com.example.oralshow.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.OralApplication;
import com.example.oralshow.R;
import com.example.oralshow.adapter.OralCollectionAdapter;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.event.OralLoginEventbus;
import com.example.oralshow.mvp.model.NetWorkManager;
import com.example.oralshow.mvp.model.bean.OralShowCollectBean;
import com.example.oralshow.mvp.presenter.OralCollectionPresenter;
import com.example.oralshow.mvp.view.OralCollectionContract;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.sqlite.dao.TalkLessonDao;
import com.iyuba.module.toolbox.MD5;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OralCollectionActivity extends OralShowBaseActivity implements OralCollectionContract.OralCollectionView {

    /**
     * Extra key under which buildIntent stores the user id.
     */
    private static final String USER_ID = "userid";

    private RecyclerView mRecycle;
    private INeedHelpInterFace mNeedHelpInterFace;
    private TalkLessonDao mTalkLessonDao;
    private TextView txt_right;

    private volatile List<TalkLesson> mList;
    private OralCollectionAdapter collectionAdapter;
    private ProgressBar oc_pb_loading;

    private OralCollectionPresenter oralCollectionPresenter;

    public static Intent buildIntent(Context context, String userId){
        Intent intent = new Intent(context,OralCollectionActivity.class);
        intent.putExtra(USER_ID,userId);
        return intent;
    }


    @Override
    void initCreate(Bundle savedInstanceState) {
        mTitle.setText("口语秀收藏");
        setBackListener();
        mRecycle = (RecyclerView) findViewById(R.id.recycle);
        oc_pb_loading = (ProgressBar) findViewById(R.id.oc_pb_loading);
        txt_right = (TextView) findViewById(R.id.txt_right);
        txt_right.setVisibility(View.VISIBLE);
        txt_right.setText("同步");

        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading bar serves as a busy flag: a sync starts only while it is hidden,
                // and showLoading and hideLoading toggle it.
                if(oc_pb_loading.getVisibility() == View.GONE){
                    String userId = OralApplication.getUserid();
                    // Seconds since the epoch shifted by eight hours, so the day number below
                    // rolls over at midnight UTC+8; e.g. 1,000,000,000 s becomes 1,000,028,800,
                    // and dividing by 86,400 gives day 11574.
                    long nowDate = new Date().getTime() / 1000 + 8 * 3600;
                    long sign = nowDate / (24 * 60 * 60);
                    // The key is the MD5 of fixed text, the user id, the app id and that day
                    // number, so it stays the same for a whole day.
                    String key = MD5.getMD5ofStr(
                            "iyuba" + userId + "jptalkshow" + OralApplication.getAppid() + sign);
                    oralCollectionPresenter.getCollect(key,"jptalkshow",OralApplication.getAppid(),"0",userId,"json");
                }
            }
        });

        // Registering before the CanPostNewNeedHelpEvent post lets a NewNeedHelpEvent sent in
        // reply reach getNewNeedHelp.
        EventBus.getDefault().register(this);
        CanPostNewNeedHelpEvent canPostNewNeedHelpEvent = new CanPostNewNeedHelpEvent();
        EventBus.getDefault().post(canPostNewNeedHelpEvent);
        mTalkLessonDao = new TalkLessonDao(this);
        mList = mTalkLessonDao.getAllCollectionData();
        NetWorkManager.getInstance().init();

        oralCollectionPresenter = new OralCollectionPresenter();
        oralCollectionPresenter.attchView(this);
        // An empty local list means nothing is stored yet, so the server collection is fetched and
        // the list is built later in getCollect.
        if(mList.size() == 0){
            String userId = OralApplication.getUserid();
            long nowDate = new Date().getTime() / 1000 + 8 * 3600;
            long sign = nowDate / (24 * 60 * 60);
            String key = MD5.getMD5ofStr(
                    "iyuba" + userId + "jptalkshow" + OralApplication.getAppid() + sign);
            oralCollectionPresenter.getCollect(key,"jptalkshow",OralApplication.getAppid(),"0",userId,"json");
        }else{
            initRecycle(mList);
        }

    }

    private void initRecycle(List<TalkLesson> mList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter gets whatever getNewNeedHelp has stored so far, which is null if no
        // NewNeedHelpEvent has arrived yet.
        collectionAdapter = new OralCollectionAdapter(mList, this, mNeedHelpInterFace);
        collectionAdapter.setCallback(new OralCollectionAdapter.Callback() {
            @Override
            public void cancel(int position) {
                showAlert(position);
            }
        });
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(collectionAdapter);
    }

    @Override
    int setContent() {
        return R.layout.activity_oral_collection;
    }

    private void showAlert(int position) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否要删除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        // Reads from the adapter's list rather than mList, because updateCollect
                        // removes rows from the adapter's list.
                        final TalkLesson lesson = collectionAdapter.getmItemList().get(position);
                        String userId = OralApplication.getUserid();
                        // A user id of "0" means not logged in, so a login request event is posted
                        // instead of a delete request.
                        if(userId.equals("0")){
                            EventBus.getDefault().post(new OralLoginEventbus());
                        }else{
                            oralCollectionPresenter.updateCollect(userId,lesson.getVoaId(),
                                    "Iyuba","0",0,OralApplication.getAppid(),"del","jptalkshow","json");
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // The presenter is null only if the activity is destroyed before initCreate created it.
        if(oralCollectionPresenter != null){
            oralCollectionPresenter.detachView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewNeedHelp(NewNeedHelpEvent newNeedHelpEvent) {
        mNeedHelpInterFace = newNeedHelpEvent.getiNeedHelpInterFace();
    }

    @Override
    public void showLoading(String msg) {
        oc_pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        oc_pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void toast(String msg) {
        // Uses the context stored in OralApplication rather than this activity.
        Toast.makeText(OralApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCollect(OralShowCollectBean bean) {
        mTalkLessonDao.addTalkLesson(bean);
        mList = mTalkLessonDao.getAllCollectionData();
        if(collectionAdapter != null){
            collectionAdapter.setmItemList(mList);
            collectionAdapter.notifyDataSetChanged();
        }else{
            initRecycle(mList);
        }

    }

    @Override
    public void updateCollect(String result,String voaId,String msg) {
        // Any result other than "insert" counts as a removal: the DAO flag becomes "0" and the
        // first adapter row with that voaId is dropped; "insert" sets the flag to "1" and leaves
        // the list as is.
        if(!result.equals("insert")){
            mTalkLessonDao.updateCollect("0",voaId);
            List<TalkLesson> list = collectionAdapter.getmItemList();
            for(int i=0;i<list.size();i++){
                TalkLesson lesson = list.get(i);
                if(lesson.getVoaId().equals(voaId)){
                    // Removing inside the loop is sound because the loop breaks right after the
                    // first match.
                    list.remove(i);
                    collectionAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }else{
            mTalkLessonDao.updateCollect("1",voaId);
        }

    }
}
