package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

/**
 * Marker contract: every layer is declared but adds no methods beyond its base type.
 */
public interface WordAnswerContract {

    // Model 层 实现类 申明
    interface WordAnswerModel extends BaseModel {
    }

    // Presenter 层 实现类 申明
    interface WordAnswerPresenter extends IBasePresenter<WordAnswerView> {
    }

    // View 层 实现类 申明
    interface WordAnswerView extends LoadingView {

    }

}
