/*
 * Stores the package rows (PackageInfoBean.DataBean) in an ORMLite table from DBOpenHelper and,
 * when listing them, fills each row with three progress strings worked out from other tables. The
 * constructor builds TextDao, AnswerDao and TitleInfoDao next to the main Dao, and selectAll needs
 * all three: texts give the evaluation count, answers the exercise count, and title info the
 * weighted listening percentage. insert only writes when the row is new or its version has
 * changed. Errors are printed and swallowed, so callers get null lists or silently skipped writes.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * description:packinfo的相关操作
 */

public class PackInfoDao {
    private Dao<PackageInfoBean.DataBean, Integer> dao;
    private Context context;
    private TextDao textDao;
    private TitleInfoDao mTitleInfoDao;
    private AnswerDao mAnswerDao;

    public PackInfoDao(Context context) {
        this.context = context;
        try {
            // All four DAOs share the helper singleton; if getDao throws, the helper DAOs after it
            // are never built.
            dao = DBOpenHelper.getInstance(context).getDao(PackageInfoBean.DataBean.class);
            textDao = new TextDao(context);
            mAnswerDao = new AnswerDao(context);
            mTitleInfoDao = new TitleInfoDao(context);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(PackageInfoBean.DataBean packageInfoBean) {
        try {
            // A null result (query failure) is treated like an empty one, so the row is created.
            List<PackageInfoBean.DataBean> dataBeans = queryById(packageInfoBean.getId());
            if (dataBeans == null || dataBeans.size() == 0) {
                dao.create(packageInfoBean);
            } else {
                // An existing row is overwritten only when its version differs, so inserting the
                // same data again writes nothing.
                if (dataBeans.get(0).getVersion() != packageInfoBean.getVersion()) {
                    dao.update(packageInfoBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void update(PackageInfoBean.DataBean packageInfoBean) {
        try {
            dao.update(packageInfoBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //这里的查询需要做个变形，不能直接返回这个库中的数据
    public List<PackageInfoBean.DataBean> selectAll() {
        List<PackageInfoBean.DataBean> dataBeans = null;
        try {
            // The false flag sorts by id in descending order, so the highest id comes first.
            dataBeans = dao.queryBuilder().orderBy("id", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (PackageInfoBean.DataBean dataBean : dataBeans) {
            // The id string is parsed as an int for the text query, so it must be numeric or
            // parseInt throws here.
            dataBean.setProgressEvalute(caluteProgressEvalute(textDao.queryByYear(Integer.parseInt(dataBean.getId()))));
            // Exercise progress is the answered ratio over the title total; for example, 12
            // answered and getTitleSum() of 40 give "12/40".
            dataBean.setProgressExcerise(mAnswerDao.queryByYearRatio(dataBean.getId()) + "/" + dataBean.getTitleSum());
            dataBean.setProgressListen(caluteProgressListen(mTitleInfoDao.queryByYear(dataBean.getId())));
        }
        return dataBeans;
    }

    public List<PackageInfoBean.DataBean> queryById(String id) {
        List<PackageInfoBean.DataBean> dataBeans = null;
        try {
            dataBeans = dao.queryBuilder().where().eq("id", id).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dataBeans;
    }

    /**
     * Counts texts whose isRecord is 1 against the list size; 3 of 10 recorded gives "3/10", and a
     * null list gives "0/0".
     */
    private String caluteProgressEvalute(List<DetailInfoBean.ItemListBean.TextListBean> list) {
        int progressNum = 0;
        if(list==null){
            return String.format("%d/%d",progressNum,progressNum);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsRecord() == 1)
                progressNum++;
        }
        return progressNum + "/" + list.size();

    }

    /**
     * Returns a rounded percentage weighted by sound time, with each title adding soundTime *
     * progressListen / 360. For example, titles of 120 and 240 with progress 180 and 360 add 60 +
     * 240 = 300; with a total of 360, 300 * 100 / 360 rounds to "83". An empty list gives 0f / 0,
     * which is NaN, and Math.round turns NaN into 0.
     */
    private String caluteProgressListen(List<DetailInfoBean.ItemListBean.TitleInfoBean> list) {
        float progressNum = 0;
        int totalListenTime = 0;
        if (list == null)
            return "0";
        for (int i = 0; i < list.size(); i++) {
            totalListenTime += list.get(i).getSoundTime();
            progressNum += 1.0f*list.get(i).getSoundTime() * list.get(i).getProgressListen() / (60f * 6f);
        }
        return Math.round(progressNum * 100 / totalListenTime) + "";

    }
}
