// Stand-in for the maker's MVP module BasePresenter (not served by the registry): holds the attached view until detachView.
package com.iyuba.module.mvp;

public class BasePresenter<V extends MvpView> {
    private V mvpView;

    public void attachView(V view) {
        mvpView = view;
    }

    public void detachView() {
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
