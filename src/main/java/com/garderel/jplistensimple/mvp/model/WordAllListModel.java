/*
 * Sends two requests to addresses taken from Constant: one yields a WordPdfBean and the other an
 * UpdateCollectionResponse. Each call runs on its own new thread and its callbacks fire on the
 * Android main thread. Each method returns its Disposable for the caller to cancel.
 */
package com.garderel.jplistensimple.mvp.model;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.entity.UpdateCollectionResponse;
import com.garderel.jplistensimple.mvp.model.bean.WordPdfBean;
import com.garderel.jplistensimple.mvp.view.WordAllListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WordAllListModel implements WordAllListContract.WordAllListModel {

    @Override
    public Disposable getWordToPDF(int versionCode, String deviceId, String format, WordAllListContract.WordPdfCallback wordPdfCallback) {

        // versionCode, deviceId and format go to Constant.GET_WORD_TO_PDF unchanged, and the
        // WordPdfBean is passed on without inspection.
        return NetWorkManager.getRequest().getWordToPDF(Constant.GET_WORD_TO_PDF,versionCode,deviceId,format).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WordPdfBean>() {
            @Override
            public void accept(WordPdfBean wordPdfBean) throws Exception {
                wordPdfCallback.success(wordPdfBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                wordPdfCallback.error((Exception) throwable);
            }
        });
    }

    @Override
    public Disposable updateWordCollect(String uid, String word, String deviceId, String format, WordAllListContract.UpdateCollectionCallback updateCollectionCallback) {
        // uid, word, deviceId and format go to Constant.UPDATE_WORD_COLLECT in order. The response
        // reaches the callback unexamined, so success here means only that a response arrived, not
        // that the server accepted the change.
        return NetWorkManager.getRequest().updateWordCollect(Constant.UPDATE_WORD_COLLECT,uid,word,deviceId,format).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UpdateCollectionResponse>() {
            @Override
            public void accept(UpdateCollectionResponse updateCollectionResponse) throws Exception {
                updateCollectionCallback.success(updateCollectionResponse);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                updateCollectionCallback.error((Exception) throwable);
            }
        });
    }
}
