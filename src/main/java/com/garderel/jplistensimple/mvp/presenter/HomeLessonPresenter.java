/*
 * Sends score updates and collection lookups for home lessons through HomeLessonModel and routes
 * the results to HomeLessonContract.HomeLessonView. Both requests are registered with addSubscribe
 * and report back through anonymous callbacks that branch on the response's result code. The
 * callback keeps the LessonBean and list position given to updateScore and returns them unchanged
 * with the entity, so the view can update the right row.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.example.oralshow.entity.UpdateScoreEntity;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.mvp.model.HomeLessonModel;
import com.garderel.jplistensimple.mvp.model.bean.CollectBean;
import com.garderel.jplistensimple.mvp.view.HomeLessonContract;

import java.net.UnknownHostException;

public class HomeLessonPresenter extends BasePresenter<HomeLessonContract.HomeLessonView, HomeLessonContract.HomeLessonModel> implements HomeLessonContract.HomeLessonPresenter{

    @Override
    protected HomeLessonContract.HomeLessonModel initModel() {
        return new HomeLessonModel();
    }

    @Override
    public void updateScore(final LessonBean lessonBean,final int position, int uid, int voaId, String timestr, String mobile, String sign, String newsApi) {
        addSubscribe(model.updateScore(uid, voaId, timestr, mobile, sign, newsApi, new HomeLessonContract.ScoreCallback() {
            @Override
            public void success(UpdateScoreEntity entity) {
                // Only "200" updates the view and "205" gets its own toast. Any other result is
                // dropped without notice.
                if (entity.getResult().equals("200")){
                    view.updateScore(entity,lessonBean,position);
                }else if (entity.getResult().equals("205")){
                    view.toast("积分不足");
                }
            }

            @Override
            public void error(Exception e) {
                // Only UnknownHostException produces a toast. Other failures are ignored.
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时！");
                }
            }
        }));

    }

    @Override
    public void getCollect(int userId, String timeStr, String mobile, int type, int id) {
        addSubscribe(model.getCollect(userId, timeStr, mobile, type, id, new HomeLessonContract.CollectCallback() {
            @Override
            public void success(CollectBean collectBean) {
                // Here the result is an int compared with 1, not one of the string codes used in
                // updateScore. Other values leave the view unchanged.
                if (collectBean.getResult()==1){
                    view.getCollectComplete(collectBean);
                }
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));
    }
}
