/*
 * Reads and writes the Text table through an ORMLite Dao for TextListBean, with one row per
 * sentence keyed by titleNum and senIndex. Each row holds the recording state: IsRecord, Score,
 * the local and remote recording paths and StyleSentence. Lookups use the query builder; bulk and
 * per-sentence updates use raw SQL with ? arguments for string values. PackInfoDao and
 * TitleInfoDao use queryByYear and queryByTitleNum to count recorded sentences. SQL errors are
 * printed and swallowed, so queries return null, an empty value or 0 instead of throwing.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * the class of text dao to manage text table
 */
public class TextDao {
    private Dao<DetailInfoBean.ItemListBean.TextListBean, Integer> dao;
    private Context context;

    public TextDao(Context context) {
        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.TextListBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 both for an empty table and when counting fails.
     */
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
     * Rows are created one at a time, so a failure part way through leaves the earlier rows in the
     * table.
     */
    public void insert(List<DetailInfoBean.ItemListBean.TextListBean> beans) {
        try {
            for (DetailInfoBean.ItemListBean.TextListBean bean : beans) {
                dao.create(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by prefix, so titleNum 2019 removes every row whose titleNum starts with "2019",
     * such as 20190301.
     */
    public void delete(int titleNum) {
        try {
            String sql = "delete from Text where titleNum like '" + titleNum + "%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.TextListBean> queryByTitleNum(int titleid) {
        List<DetailInfoBean.ItemListBean.TextListBean> list = null;
        try {
            list = dao.queryBuilder().where().eq("titleNum", titleid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    //根据年份查询数据
    public List<DetailInfoBean.ItemListBean.TextListBean> queryByYear(int year) {
        List<DetailInfoBean.ItemListBean.TextListBean> list = null;
        try {
            list = dao.queryBuilder().where().like("titleNum", "'" + year + "%'").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Marks one sentence as recorded: it sets Score to total_score and IsRecord to 1, sets the
     * local path to "<senIndex>.mp4" (for example "3.mp4"), stores StyleSentence as Gson JSON of
     * the words, and sets RecordPathRemote to the URL string. The three ? values are bound in
     * order, while the score, question id and sentence index are written into the SQL.
     */
    public void updateTextSentence(int questionId, int senIndex, EvaluteRecordResponse.EvaluteDetail evaluteDetail) {
        String localName = senIndex + ".mp4";
        String updateSql = "update Text set Score=" + evaluteDetail.total_score
                + ", IsRecord=1, RecordPathLocal= ?"
                + ", StyleSentence=?"
                + ", RecordPathRemote=?"
                + " where TitleNum=" + questionId
                + " and SenIndex =" + senIndex;
        String styleSentence = new Gson().toJson(evaluteDetail.words);
        try {
            dao.updateRaw(updateSql, localName, styleSentence, String.valueOf(evaluteDetail.URL));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the recorded flag on every row; the score and paths stay, unlike reset.
     */
    public void deleteRecord() {
        try {
            String sql = "update Text set IsRecord = 0";
            dao.updateRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the sentence of the first row matching both titlenum and senIndex, or "" when there
     * is none.
     */
    public String getSingleSen(int titlenum, int senIndex) {
        List<DetailInfoBean.ItemListBean.TextListBean> list = null;
        try {
            list = dao.queryBuilder().where().eq("titleNum", titlenum).and().eq("senIndex", senIndex).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            return list.get(0).getSentence();
        }
        return "";
    }

    /**
     * Copies a recording result from the server into the matching row: IsRecord gets the isMale
     * value, score the parsed score, and the paths the remote URL and "<idindex>.mp4". The row is
     * matched by newsid as titleNum and idindex as senIndex, and all four ? arguments are passed
     * as strings.
     */
    public void updateRecorded(TotalEvaluteDataResponse.DataBean remoteText, int isMale) {
        String localPath = remoteText.getIdindex() + ".mp4";
        String sql = "update Text set IsRecord= " + isMale + " , score = " + Double.valueOf(remoteText.getScore()) + " , RecordPathRemote = ? ," +
                " RecordPathLocal = ? where titleNum= ? and senIndex= ?";
        try {
            dao.executeRaw(sql, String.valueOf(remoteText.getUrl()), localPath,
                    String.valueOf(remoteText.getNewsid()), String.valueOf(remoteText.getIdindex()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads every row with IsRecord = 1 and returns how many there are. The list starts empty, so
     * a failed query gives 0.
     */
    public int getCountRecord(){

        List<DetailInfoBean.ItemListBean.TextListBean> list = new ArrayList<DetailInfoBean.ItemListBean.TextListBean>();
        try {
             list = dao.queryBuilder().where().eq("IsRecord", 1)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list.size();
    }

    /**
     * Resets recording data for the whole table: the flag, both paths, StyleSentence and Score.
     */
    public void reset(){
        try {
            String sql = "update text set IsRecord = 0, RecordPathLocal=NULL , RecordPathRemote=null,StyleSentence=null,Score=0";
            dao.executeRawNoArgs(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
