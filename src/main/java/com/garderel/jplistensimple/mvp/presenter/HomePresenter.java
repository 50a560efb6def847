/*
 * Loads exam data, test details and ad entries for the home screen through HomeModel and passes
 * them to HomeContract.HomeView. Each call registers its subscription through addSubscribe, and
 * its callback filters the response before touching the view. The exam and detail requests take
 * their endpoint URLs from Constant.
 */
package com.garderel.jplistensimple.mvp.presenter;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.mvp.model.HomeModel;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.ExamBean;
import com.garderel.jplistensimple.mvp.view.HomeContract;

import java.net.UnknownHostException;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeContract.HomeModel> implements HomeContract.HomePresenter {
    @Override
    protected HomeContract.HomeModel initModel() {
        return new HomeModel();
    }


    @Override
    public void getJpExam(String url, int appId) {
        addSubscribe(model.getJpExam(Constant.GET_JP_EXAM, appId, new HomeContract.Callback() {
            @Override
            public void success(ExamBean examBean) {
                // The int result must be 200 before the exam reaches the view.
                if (examBean.getResult() == 200) {
                    view.getJpExam(examBean);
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


    @Override
    public void getNTestDetail(final int master, String id) {
        addSubscribe(model.getNTestDetail(Constant.GET_NTEST_DETAIL, master, id, new HomeContract.DetailCallback() {
            @Override
            public void success(DetailInfoBean detailInfoBean) {
                // Details are forwarded without any result check. The callback keeps master and
                // passes it along, so the view receives the value the request was made with.
                view.getNTestDetail(detailInfoBean, master);
            }

            @Override
            public void error(Exception e) {
                if (e instanceof UnknownHostException) {
                    view.toast("请求超时");
                }
            }
        }));

    }

    @Override
    public void getAdEntryAll(String appId, int uid, String sign) {
        addSubscribe(model.getAdEntryAll(appId, uid, sign, new HomeContract.ADCallback() {
            @Override
            public void success(List<AdEntryBean> list) {
                // An empty list leaves the view untouched. Otherwise only the first entry is
                // checked, and it must have result "1". For example, three entries whose first has
                // result "0" trigger no view call even if a later one would match.
                if (list.size() == 0) {
                } else {
                    AdEntryBean bean = list.get(0);
                    if (bean.getResult().equals("1")) {
                        view.getAdEntryAllComplete(bean);
                    }
                }
            }

            @Override
            public void error(Exception e) {
            }
        }));
    }
}
