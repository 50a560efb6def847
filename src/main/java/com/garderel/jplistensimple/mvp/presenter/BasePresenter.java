package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and the model made by initModel, and the requests added
 * with addSubscribe, which detachView disposes so no answer reaches a detached view.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> implements IBasePresenter<V> {

    protected V view;
    protected M model;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter() {
        model = initModel();
    }

    protected abstract M initModel();

    @Override
    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void unSubscribe() {
        disposables.clear();
    }

    @Override
    public void attchView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
        view = null;
    }
}
