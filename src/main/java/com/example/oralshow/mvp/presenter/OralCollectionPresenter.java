/*
 * Drives the collection screen. getCollect shows loading, hides it on success and on error, and
 * passes the bean on only when its data is non-null. A reply without data therefore ends with no
 * list and no message. updateCollect reports success with the server's msg and failure with a
 * toast. Requests live in a CompositeDisposable that detachView clears before it drops the view.
 */
package com.example.oralshow.mvp.presenter;

import com.example.oralshow.mvp.model.OralCollectModel;
import com.example.oralshow.mvp.view.OralCollectionContract;

import io.reactivex.disposables.CompositeDisposable;

/** Loads the user's collected lessons from the server and removes one. */
public class OralCollectionPresenter {

    private OralCollectionContract.OralCollectionView view;
    private final OralCollectModel model = new OralCollectModel();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attchView(OralCollectionContract.OralCollectionView view) {
        this.view = view;
    }

    public void detachView() {
        disposables.clear();
        view = null;
    }

    public void getCollect(String sign, String topic, String appid, String sentenceFlg, String userId, String format) {
        // Runs at once, before the request is subscribed, so a view must already be attached.
        view.showLoading("");
        disposables.add(model.getCollect(sign, topic, appid, sentenceFlg, userId, format)
                .subscribe(bean -> {
                    view.hideLoading();
                    // A null data list shows nothing and gives no toast.
                    if (bean.getData() != null) {
                        view.getCollect(bean);
                    }
                }, e -> {
                    view.hideLoading();
                    view.toast("请求超时");
                }));
    }

    public void updateCollect(String uid, String voaId, String groupName, String sentenceId, int sentenceFlg,
                              String appid, String type, String topic, String format) {
        disposables.add(model.updateCollect(uid, voaId, groupName, sentenceId, sentenceFlg, appid, type, topic, format)
                .subscribe(bean -> {
                    if ("1".equals(bean.getResult())) {
                        // Unlike LessonPlayPresenter, the third argument here is the server's msg,
                        // not the topic.
                        view.updateCollect(type, voaId, bean.getMsg());
                    } else {
                        view.toast(bean.getMsg() == null ? "删除失败" : bean.getMsg());
                    }
                }, e -> view.toast("请求超时")));
    }
}
