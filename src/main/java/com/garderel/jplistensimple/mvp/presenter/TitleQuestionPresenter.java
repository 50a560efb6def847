/*
 * Turns two model requests into view updates: fetching ad entries and submitting a listening study
 * record. Each public method forwards its arguments to the model with an anonymous callback, and
 * that callback decides what, if anything, reaches the view. The ad request's Disposable is handed
 * to addSubscribe. Both error callbacks are empty, so a failed request leaves the view unchanged.
 */
package com.garderel.jplistensimple.mvp.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.mvp.model.TitleQuestionModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.TestRecordBean;
import com.garderel.jplistensimple.mvp.view.HomeContract;
import com.garderel.jplistensimple.mvp.view.TitleQuestionContract;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class TitleQuestionPresenter extends BasePresenter<TitleQuestionContract.TitleQuestionView, TitleQuestionContract.TitleQuestionModel> implements TitleQuestionContract.TitleQuestionPresenter {
    @Override
    protected TitleQuestionContract.TitleQuestionModel initModel() {
        return new TitleQuestionModel();
    }

    @Override
    public void getAdEntryAll(String plist, int ver, String channel) {
        addSubscribe(model.getAdEntryAll(plist, ver, channel, new HomeContract.ADCallback() {
            @Override
            public void success(List<AdEntryBean> dataBeanList) {
                // An empty list sends nothing to the view. Only the first entry is examined, and
                // it is passed on only when its result equals "1".
                if (dataBeanList.size() != 0) {
                    AdEntryBean adEntryBean = dataBeanList.get(0);
                    if (adEntryBean.getResult().equals("1")) {
                        view.getAdEntryAllComplete(adEntryBean);
                    }
                }
            }

            @Override
            public void error(Exception e) {

            }
        }));
    }

    @Override
    public void updateStudyRecordNew(String token, String lessonid, String uid, String channel, String version, String sign, String listenTime, String beginTime, String endTime, String testWords, String testNumber, String platform, int submitTime, int status) {
        model.updateStudyRecordNew(token, lessonid, uid, channel, version, sign, listenTime, beginTime, endTime, testWords, testNumber, platform, submitTime, status, new TitleQuestionContract.ListenCallback() {
            @Override
            public void success(ResponseBody responseBody) {
                TestRecordBean testRecordBean = null;
                try {
                    // The response body is read as text, trimmed and parsed into a TestRecordBean.
                    // If reading throws an IOException, the bean stays null and the method returns
                    // below.
                    testRecordBean = new Gson().fromJson(responseBody.string().trim(), TestRecordBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (testRecordBean == null) {
                    return;
                }
                // A reward other than "0" goes to the view. Otherwise a non-null points value is
                // shown as a short toast on the application context; for example, points of 5 give
                // "获得5积分".
                if (!testRecordBean.getReward().equals("0")) {
                    view.showReward(testRecordBean.getReward());
                } else if (testRecordBean.getJiFen() != null) {
                    Toast.makeText(MyApplication.getInstance(), "获得" + testRecordBean.getJiFen() + "积分", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void error(Exception e) {

            }
        });
    }
}
