/*
 * Stores one day-sentence evaluation for each pair of time and type, such as a sentence or a word,
 * in the DaySentence table through raw SQL on the shared ORMLite helper. Saving deletes any
 * existing row for the pair and then inserts the new result, so repeated saves leave one row.
 * Reading returns every row for a given time, of either type, and never null.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaySentenceDao {

    public static final String DS_TYPE_SEN = "sen";//句子
    public static final String DS_TYPE_WORD = "word";//单词

    private Context context;
    private Dao<DetailInfoBean.ItemListBean.DaySentence, Integer> dao;

    public DaySentenceDao(Context context) {
        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.DaySentence.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void inserOrUpdateDaySentenceEvaluate(String DStime,String DStype,EvaluteRecordResponse.EvaluteDetail detail) {

        StringBuilder insertSql = new StringBuilder();
        // This first statement deletes any existing row with the same time and type.
        insertSql.append("DELETE FROM ").append("DaySentence").append(" WHERE ").append("DStime").append("=?")
                .append(" AND ").append("DStype").append("=?");

        StringBuilder sumSql = new StringBuilder();
        // Seven bound values fill the evaluation columns, and the four data columns are always
        // written as the text '0'.
        sumSql.append("INSERT INTO ").append("DaySentence").append("(").append("DStime,").append("DStype,")
                .append("sentence,").append("total_score,").append("word_count,").append("URL,")
                .append("words,").append("dataOne,").append("dataTwo,")
                .append("dataThree,").append("dataFour)")
                .append(" VALUES(")
                .append("?,?,?,?,?,?,?,")
                .append("'").append("0").append("',")
                .append("'").append("0").append("',")
                .append("'").append("0").append("',")
                .append("'").append("0").append("'" + ")");

        try {
            // The delete and the insert run as two separate statements. If the insert fails after
            // the delete, the pair has no row until the next save.
            dao.executeRaw(insertSql.toString(), String.valueOf(DStime), String.valueOf(DStype));
            dao.executeRaw(sumSql.toString(),
                    String.valueOf(DStime),
                    String.valueOf(DStype),
                    String.valueOf(detail.sentence),
                    String.valueOf(detail.total_score),
                    String.valueOf(detail.word_count),
                    String.valueOf(detail.URL),
                    new Gson().toJson(detail.words));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<DetailInfoBean.ItemListBean.DaySentence> getEvalutedData(String DStime) {
        List<DetailInfoBean.ItemListBean.DaySentence> list = null;
        try {
            list = dao.queryBuilder().where().eq("DStime", DStime).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A failed query gives an empty list instead of null.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
