/*
 * Groups the collection screen's MVP pieces. The model issues the fetch and update requests and
 * returns a Disposable for each, and results come back through one callback per request. The
 * presenter exposes the same calls without the callback. The view receives the fetched list and,
 * after an update, also the lesson id and the type as strings, although the update request takes
 * type as an int.
 */
package com.garderel.jplistensimple.mvp.view;

import com.garderel.jplistensimple.mvp.model.BaseModel;
import com.garderel.jplistensimple.mvp.model.bean.NewCollectBean;
import com.garderel.jplistensimple.mvp.model.bean.UCollectBean;
import com.garderel.jplistensimple.mvp.presenter.IBasePresenter;

import io.reactivex.disposables.Disposable;

public interface CollectContract {
    interface CollectModel extends BaseModel {
        /**
         * Returns the Disposable so the caller can cancel the pending fetch.
         */
        Disposable getCollect_wx(String token, String userId, String status, int state, int pagesize, int type, CollectCallback callback);

        Disposable updateCollect_wx(String userId, String lesson, int type, String aptype, int ts, String channel, String version, UpdateCallback callback);

    }

    interface CollectCallback {
        void success(NewCollectBean newCollectBean);

        void error(Exception e);
    }
    interface UpdateCallback {
        void success(UCollectBean UCollectBean);

        void error(Exception e);
    }

    interface CollectView extends LoadingView {
        void getCollectComplete(NewCollectBean newCollectBean);
        void updateCollectComplete(UCollectBean uCollectBean,String lessonId,String type);
    }

    interface CollectPresenter extends IBasePresenter<CollectView> {
        void getCollect_wx(String token, String userId, String status, int state, int pagesize, int type);
        void updateCollect_wx( String userId, String lesson, int type, String aptype, int ts, String channel, String version);

    }
}
