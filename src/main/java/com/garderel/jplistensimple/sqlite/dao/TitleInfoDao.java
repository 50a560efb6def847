/*
 * Manages the TitleInfo table through an ORMLite Dao for TitleInfoBean, with one row per title
 * holding titleNum, packName, partType, a favorite flag and progressListen. List queries pick
 * titles by a pack name that TitleTypeUtil derives from the exam day, and optionally by part type,
 * always sorted by ascending titleNum. Each title is then given a "recorded/total" evaluation
 * string counted from its sentences through TextDao. Listening progress and favorites are written
 * with raw SQL, and errors are printed and swallowed.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TitleInfoDao {
    private Dao<DetailInfoBean.ItemListBean.TitleInfoBean, Integer> dao;
    private Context context;
    private TextDao textDao;

    public TitleInfoDao(Context context) {
        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.TitleInfoBean.class);
            textDao = new TextDao(context);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryAll() {
        List<DetailInfoBean.ItemListBean.TitleInfoBean> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public long getCount() {
        long count = 0;
        try {
            count = dao.countOf();
        } catch (SQLException e) {
            count = 0;
        }
        return count;
    }

    /**
     * Counts titles whose titleNum matches the examid-based like pattern, and returns 0 if the
     * count fails.
     */
    public long getCountForExamid(int examid) {
        long count = 0;
        try {
            count = dao.queryBuilder().where().like("titleNum", "'" + examid + "%'").countOf();
        } catch (SQLException e) {
            count = 0;
        }
        return count;
    }

    /**
     * Created one by one, so an exception stops the loop and keeps the rows already written.
     */
    public void insert(List<DetailInfoBean.ItemListBean.TitleInfoBean> beans) {
        try {
            for (DetailInfoBean.ItemListBean.TitleInfoBean bean : beans) {
                dao.create(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefix delete: the year "2019" removes every title whose titleNum starts with 2019.
     */
    public void delete(String year) {
        try {
            String sql = "delete from TitleInfo where titleNum like '" + year + "%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the titles whose favorite column equals true, ordered by ascending titleNum.
     */
    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryCollectTitleInfo() {
        List<DetailInfoBean.ItemListBean.TitleInfoBean> collectTitleInfos = null;
        try {
            collectTitleInfos = dao.queryBuilder().orderBy("titleNum", true).where().eq("favorite", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return collectTitleInfos;
    }

    /**
     * Writes favorite as the string '0' when collect is true and '1' when it is false, on the row
     * whose titleNum equals id.
     */
    public void collect(int id, boolean collect) {
        try {
            String sql;
            if (collect) {
                sql = "update TitleInfo set favorite = '0' where titleNum = " + id;
            } else {
                sql = "update TitleInfo set favorite = '1' where titleNum = " + id;
            }
            dao.updateRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A parttype of -1 returns every title in the pack; any other value keeps only titles with
     * that exact partType. Each result then gets its evaluation progress from its sentences.
     */
    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryTitleInfoForType(String examday, int parttype) {
        String packName = TitleTypeUtil.getPackName(examday);
        List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfos = null;
        try {
            if (parttype == -1) {
                titleInfos = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName", packName).query();
            } else {
                titleInfos = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName", packName).and().eq("partType", parttype).query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (DetailInfoBean.ItemListBean.TitleInfoBean titleInfo : titleInfos) {
            titleInfo.setProgressEvalute(caluteProgressEvalute(textDao.queryByTitleNum(titleInfo.getTitleNum())));
        }
        return titleInfos;
    }

    /**
     * Picks titles in the pack by case: 0 groups by partType to give one row per part type; 301,
     * 302 and 303 all return every partType up to 303, so 302 yields the same list as 301. The
     * values 304 and 306 to 310 match the part type exactly, while 305 and any other value fall to
     * the default and return the whole pack.
     */
    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryTitleInfo(String examday, int parttype) {
        String packName = TitleTypeUtil.getPackName(examday);
        List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfos = null;
        try {
            switch (parttype) {
                case 0:
                    titleInfos = dao.queryBuilder().groupBy("partType").orderBy("titleNum", true).where().eq("packName", packName).query();
                    break;
                case 301:
                case 302:
                case 303:
                    // all part types up to 303
                    titleInfos = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName", packName).and().le("partType", 303).query();
                    break;
                case 304:
                case 306:
                case 307:
                case 308:
                case 309:
                case 310:
                    titleInfos = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName", packName).and().eq("partType", parttype).query();
                    break;
                default:
                    titleInfos = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName", packName).query();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (DetailInfoBean.ItemListBean.TitleInfoBean titleInfo : titleInfos) {
            titleInfo.setProgressEvalute(caluteProgressEvalute(textDao.queryByTitleNum(titleInfo.getTitleNum())));
        }
        return titleInfos;
    }


    /**
     * Counts sentences with isRecord 1 against all sentences of the title, so 2 recorded out of 8
     * gives "2/8".
     */
    private String caluteProgressEvalute(List<DetailInfoBean.ItemListBean.TextListBean> list) {
        int progressNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsRecord() == 1)
                progressNum++;
        }
        return progressNum + "/" + list.size();

    }

    /**
     * titleNum is parsed to int before being written into the SQL, so a non-numeric value throws
     * NumberFormatException, which the catch prints.
     */
    public void updatenListenProgress(String titleNum, int progressListen) {
        try {

            String sql;
            sql = "update TitleInfo set progressListen = " + progressListen + " where titleNum = " + Integer.parseInt(titleNum);
            dao.updateRaw(sql);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets listening progress back to 0 for every title.
     */
    public void deleteListenProgress() {
        try {

            String sql;
            sql = "update TitleInfo set progressListen = 0";
            dao.updateRaw(sql);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts titles with any listening progress above 0 by loading them; the list starts empty, so
     * a failed query gives 0.
     */
    public int getCountRecord(){
        List<DetailInfoBean.ItemListBean.TitleInfoBean> list = new ArrayList<DetailInfoBean.ItemListBean.TitleInfoBean>();
        try {
            list = dao.queryBuilder().where().gt("progressListen", 0)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list.size();
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryByYear(String year) {
        List<DetailInfoBean.ItemListBean.TitleInfoBean> list = null;
        try {
            list = dao.queryBuilder().where().like("titleNum", "'" + year + "%'").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
