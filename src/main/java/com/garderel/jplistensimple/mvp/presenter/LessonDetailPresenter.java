/*
 * Toggles a lesson's collected state and loads ad entries for the lesson detail screen, using
 * LessonDetailModel and reporting to LessonDetailContract.LessonDetailView. Both requests are
 * registered through addSubscribe. UnknownHostException is the only failure that reaches the user,
 * as a timeout toast.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.LessonDetailModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.view.LessonDetailContract;

import java.net.UnknownHostException;
import java.util.List;

public class LessonDetailPresenter extends BasePresenter<LessonDetailContract.LessonDetailView, LessonDetailContract.LessonDetailModel> implements LessonDetailContract.LessonDetailPresenter {
    @Override
    protected LessonDetailContract.LessonDetailModel initModel() {
        return new LessonDetailModel();
    }

    @Override
    public void updateCollect_wx(String userId, String apiexercisetype, int uid, String sign, int voaId, final String type, String token) {
        addSubscribe(model.updateCollect_wx(userId, apiexercisetype, uid, sign, voaId, type, token, new LessonDetailContract.CollectCallback() {
            @Override
            public void success(UCollectBean bean) {
                // On "200" the toast depends on type. Exactly "del" gives the removal message and
                // any other value gives the added message. updateCollectComplete then receives the
                // same type.
                if (bean.getResult().equals("200")){
                    if (type.equals("del"))view.toast("取消收藏成功");
                    else view.toast("收藏成功");

                    view.updateCollectComplete(bean,type);
                }
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException)view.toast("请求超时");
            }
        }));
    }

    @Override
    public void getAdEntryAll(String appName, String uid, int lesson) {
        addSubscribe(model.getAdEntryAll(appName, uid, lesson, new LessonDetailContract.AdCallback() {
            @Override
            public void success(List<AdEntryBean> list) {
                // Unlike the home and splash presenters, the whole non-empty list is passed on
                // without checking any entry's result.
                if (list.size() == 0) {
                } else {
                    view.getAdEntryAllComplete(list);
                }
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException)view.toast("请求超时");
            }
        }));
    }
}
