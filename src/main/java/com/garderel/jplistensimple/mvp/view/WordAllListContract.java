/*
 * Declares the MVP contract for the full word list screen: loading a word's PDF data and updating
 * a word's collection state. The model methods take a callback and return an RxJava Disposable for
 * cancelling the request. The presenter methods take the same arguments without either, and the
 * view receives a WordPdfBean or the affected word ids.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.entity.UpdateCollectionResponse;
import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.WordPdfBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface WordAllListContract extends LoadingView {

    // Model 层 实现类 申明
    interface WordAllListModel extends BaseModel {
        Disposable getWordToPDF(int wordId, String DictNew, String manner, WordPdfCallback callback);
        Disposable updateWordCollect(String key, String idwords, String reduce, String flag, UpdateCollectionCallback callback);
    }

    // Presenter 层 实现类 申明
    interface WordAllListPresenter extends IBasePresenter<WordAllListView> {
        void getWordToPDF(int wordId, String DictNew, String manner);
        void updateWordCollect(String key, String idwords, String reduce, String flag);
    }


    interface WordPdfCallback {
        void success(WordPdfBean wordPdfBean);

        void error(Exception e);
    }
    interface UpdateCollectionCallback {
        void success(UpdateCollectionResponse updateCollectionResponse);

        void error(Exception e);
    }

    // View 层 实现类 申明
    interface WordAllListView extends LoadingView {

        void getWordToPDF(WordPdfBean wordPdfBean);
        /**
         * Receives only the idwords string, not the UpdateCollectionResponse that
         * UpdateCollectionCallback delivers.
         */
        void cancelCollect(String idWords);
    }
}
