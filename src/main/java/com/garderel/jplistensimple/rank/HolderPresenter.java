package com.garderel.jplistensimple.rank;

import com.iyuba.module.mvp.BasePresenter;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;

/**
 * 排行榜Holder的Presenter
 */
public class HolderPresenter extends BasePresenter<HolderMvpView> {

    /**
     * {@link com.garderel.jplistensimple.rank.bean.SpeakRankWork} 中对应的作品评分
     *
     * @param speakRankWork 评分实体
     * @param adapterPosition 适配器对应的位置
     */
    public void upvote(SpeakRankWork speakRankWork, int adapterPosition) {

    }

    /**
     * {@link com.garderel.jplistensimple.rank.bean.SpeakRankWork} 取消评分
     *
     * @param speakRankWork 评分实体
     * @param adapterPosition 适配器对应的位置
     */
    public void downvote(SpeakRankWork speakRankWork, int adapterPosition) {

    }

}
