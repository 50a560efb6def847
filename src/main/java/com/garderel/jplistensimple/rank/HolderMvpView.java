package com.garderel.jplistensimple.rank;

import com.iyuba.module.mvp.MvpView;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;

/**
 * Callbacks carry adapterPosition so the view can refresh exactly the row whose vote changed.
 */
interface HolderMvpView extends MvpView {
    /**
     * 评分成功
     *
     * @param speakRankWork 评分实体
     * @param adapterPosition 适配器对应的position
     */
    void onUpvoteSuccess(SpeakRankWork speakRankWork, int adapterPosition);

    /**
     * 取消评分成功
     *
     * @param speakRankWork 评分实体
     * @param adapterPosition 适配器对应的position
     */
    void onDownvoteSuccess(SpeakRankWork speakRankWork, int adapterPosition);

    /**
     * 显示消息
     *
     * @param msg 消息
     */
    void showMessage(String msg);
}
