/*
 * Drives the word list screen's two requests: exporting words to a PDF and updating a word's
 * collection state. Both register their Disposable through addSubscribe. Both report any error to
 * the view as the same timeout toast, whatever the exception type.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.entity.UpdateCollectionResponse;
import com.garderel.jplistensimple.mvp.model.WordAllListModel;
import com.garderel.jplistensimple.mvp.model.bean.WordPdfBean;
import com.garderel.jplistensimple.mvp.view.WordAllListContract;

public class WordAllListPresenter extends BasePresenter<WordAllListContract.WordAllListView, WordAllListContract.WordAllListModel> implements WordAllListContract.WordAllListPresenter {
    @Override
    protected WordAllListContract.WordAllListModel initModel() {
        return new WordAllListModel();
    }

    @Override
    public void getWordToPDF(int ts, String version, String token) {
        addSubscribe(model.getWordToPDF(ts, version, token, new WordAllListContract.WordPdfCallback() {
            @Override
            public void success(WordPdfBean wordPdfBean) {
                // The bean is handed to the view without any checks here.
                view.getWordToPDF(wordPdfBean);
            }

            @Override
            public void error(Exception e) {
                view.toast("请求超时");
            }
        }));
    }

    @Override
    public void updateWordCollect(String channel, String wordid, String extra, String result) {
        addSubscribe(model.updateWordCollect(channel, wordid, extra, result, new WordAllListContract.UpdateCollectionCallback() {
            @Override
            public void success(UpdateCollectionResponse updateCollectionResponse) {
                // The response is not inspected. The view is told to cancel the collect for the
                // wordid captured from the call, whatever the server returned.
                view.cancelCollect(wordid);
            }

            @Override
            public void error(Exception e) {
                view.toast("请求超时");
            }
        }));
    }
}
