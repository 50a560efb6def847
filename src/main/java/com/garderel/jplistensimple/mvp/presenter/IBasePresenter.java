/*
 * Declares the presenter lifecycle: attach a view, collect Disposable subscriptions, then detach
 * the view and unsubscribe them.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.view.BaseView;

import io.reactivex.disposables.Disposable;

public interface IBasePresenter<V extends BaseView> {

    void addSubscribe(Disposable disposable);

    void unSubscribe();

    void attchView(V view);

    void detachView();

}
