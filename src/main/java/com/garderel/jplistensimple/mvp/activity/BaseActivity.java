package com.garderel.jplistensimple.mvp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;
import com.garderel.jplistensimple.mvp.view.BaseView;

/**
 * Screen base for the MVP screens: shows initLayout's view and attaches the activity as view of the
 * presenter from initPresenter, until onDestroy.
 */
public abstract class BaseActivity<V extends BaseView, P extends IBasePresenter<V>> extends AppCompatActivity {

    protected P presenter;

    public abstract View initLayout();

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        presenter = initPresenter();
        presenter.attchView((V) this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
