/*
 * Sends one update-collect request and reports the outcome to the attached view. Result "1" calls
 * view.updateCollect with the type and topic that were sent. Any other result toasts the server
 * message or a fallback text, and a failed request toasts a timeout text. Each request is kept in
 * a CompositeDisposable, so detachView can cancel it before the view reference is dropped.
 */
package com.example.oralshow.mvp.presenter;

import com.example.oralshow.mvp.model.OralCollectModel;
import com.example.oralshow.mvp.view.LessonPlayContract;

import io.reactivex.disposables.CompositeDisposable;

/** Collects or un-collects the played lesson. detachView drops requests still running. */
public class LessonPlayPresenter {

    private LessonPlayContract.LessonPlayView view;
    private final OralCollectModel model = new OralCollectModel();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attchView(LessonPlayContract.LessonPlayView view) {
        this.view = view;
    }

    public void detachView() {
        // Clearing first stops pending callbacks before view becomes null. clear leaves the
        // container usable, so the presenter can be attached again.
        disposables.clear();
        view = null;
    }

    public void updateCollect(String uid, String voaId, String groupName, String sentenceId, int sentenceFlg,
                              String appid, String type, String topic, String format) {
        disposables.add(model.updateCollect(uid, voaId, groupName, sentenceId, sentenceFlg, appid, type, topic, format)
                .subscribe(bean -> {
                    if ("1".equals(bean.getResult())) {
                        // topic is passed in as the category argument of the view.
                        view.updateCollect(type, voaId, topic);
                    } else {
                        view.toast(bean.getMsg() == null ? "收藏失败" : bean.getMsg());
                    }
                }, e -> view.toast("请求超时")));
    }
}
