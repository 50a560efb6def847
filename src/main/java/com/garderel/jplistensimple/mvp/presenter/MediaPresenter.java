/*
 * Uploads a study record through MediaModel and reacts to the server's reply without involving the
 * view. The raw response body is parsed with Gson into a TestRecordBean. A non-zero reward is
 * posted on the default EventBus as a RewardEventbus. Otherwise any points value is shown in a
 * Toast on the application context.
 */
package com.garderel.jplistensimple.mvp.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.eventbus.RewardEventbus;
import com.garderel.jplistensimple.mvp.model.MediaModel;
import com.garderel.jplistensimple.mvp.model.bean.TestRecordBean;
import com.garderel.jplistensimple.mvp.view.MediaContact;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MediaPresenter extends BasePresenter<MediaContact.MediaView, MediaContact.MediaModel> implements MediaContact.MediaPresenter {
    @Override
    protected MediaContact.MediaModel initModel() {
        return new MediaModel();
    }

    @Override
    public void updateStudyRecordNew(String apiexercisetype, String appName, String appId, String sign, String uid, String userId, String voaId, String timer, String protocol, String format, String flg, String sentence
    ,int deviceType,int vip,int paperId) {
        // The model call is made directly rather than wrapped in addSubscribe.
        model.updateStudyRecordNew(apiexercisetype, appName, appId, sign, uid, userId, voaId, timer, protocol, format, flg, sentence,deviceType,vip,paperId, new MediaContact.UpdateStudyCallback() {
            @Override
            public void success(ResponseBody responseBody) {
                TestRecordBean testRecordBean = null;
                try {
                    // Reading the body can throw IOException, which is only logged. The bean then
                    // stays null and the method returns early.
                    testRecordBean = new Gson().fromJson(responseBody.string().trim(), TestRecordBean.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (testRecordBean == null) {
                    return;
                }
                // getReward() is compared as a string, so "0" means no reward. Any other value
                // must parse as an int: "5" posts a RewardEventbus carrying 5, while non-numeric
                // text makes parseInt throw.
                if (!testRecordBean.getReward().equals("0")) {
                    EventBus.getDefault().post(new RewardEventbus(Integer.parseInt(testRecordBean.getReward())));
                } else {
                    // The points Toast appears only when the reward is "0" and getJiFen() is not
                    // null.
                    if (testRecordBean.getJiFen() != null)
                        Toast.makeText(MyApplication.getInstance(), "获得" + testRecordBean.getJiFen() + "积分", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

}
