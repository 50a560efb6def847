/*
 * Reads and writes explanation beans through an ORMLite DAO obtained from the shared DBOpenHelper:
 * a row count, a bulk insert, a raw delete by titleNum prefix and lookups by titleNum. SQL
 * failures are caught inside each method and reach the caller only as a stack trace or a 0 or null
 * result.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ExplainDao {

    private Dao<DetailInfoBean.ItemListBean.ExplainBean, Integer> dao;
    private Context context;

    public ExplainDao(Context context) {
        this.context = context;
        try {
            // If getDao throws, dao stays null and is never fetched again.
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.ExplainBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public long getCount() {
        try {
            return dao.countOf();
        } catch (SQLException e) {
            return 0;
        }
    }

    public void insert(List<DetailInfoBean.ItemListBean.ExplainBean> explainBeanList) {
        try {
            // The first exception ends the loop, so beans after the failing one are not created.
            for (DetailInfoBean.ItemListBean.ExplainBean explainBean : explainBeanList) {

                dao.create(explainBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(int year) {
        try {
            // Matches titleNum values that begin with the year's digits: year 2019 gives the
            // pattern 2019% and removes every titleNum starting with 2019.
            String sql = "delete from Explain where titleNum like '" + year + "%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.ExplainBean> queryByYear(int year) {
        List<DetailInfoBean.ItemListBean.ExplainBean> explainBeanList = null;
        try {
            explainBeanList = dao.queryBuilder().where().like("titleNum", "'" + year + "%'").query();
            if (explainBeanList.size() > 0) {
                return explainBeanList;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached with null when the query threw, or with an empty list when nothing matched.
        return explainBeanList;
    }

    public DetailInfoBean.ItemListBean.ExplainBean queryByTitleNum(int num) {
        try {
            // eq compares titleNum for equality; only the first matching row is returned, and null
            // when none match or the query fails.
            List<DetailInfoBean.ItemListBean.ExplainBean> list = dao.queryBuilder().where().eq("titleNum", num).query();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
