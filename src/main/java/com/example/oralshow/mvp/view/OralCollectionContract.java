package com.example.oralshow.mvp.view;

import com.example.oralshow.mvp.model.bean.OralShowCollectBean;

public interface OralCollectionContract {

    interface OralCollectionView {
        void showLoading(String msg);

        void hideLoading();

        void toast(String msg);

        void getCollect(OralShowCollectBean bean);

        /** The collect of voaId changed; result is the type sent ("insert" or "del"). */
        void updateCollect(String result, String voaId, String msg);
    }
}
