/*
 * Reads and writes Answer rows through the shared ORMLite helper. Each row gets a string id built
 * from its title number and question index. The class also stores user answers, clears them, and
 * counts correct answers for a year. SQL failures are printed, and the caller gets a default value
 * instead of an exception.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AnswerDao {

    private Context context;
    private Dao<DetailInfoBean.ItemListBean.AnswerBean, Integer> dao;

    public AnswerDao(Context context) {
        this.context = context;
        try {
            // If the helper throws, dao stays null and every later method fails.
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.AnswerBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public long getCount() {
        try {
            long count = dao.countOf();
            return count;
        } catch (SQLException e) {
            // A failed count is reported as 0.
            return 0;
        }
    }

    public void insert(List<DetailInfoBean.ItemListBean.AnswerBean> answerBeanList) {
        try {
            for (DetailInfoBean.ItemListBean.AnswerBean answerBean : answerBeanList) {
                // The id joins the two numbers as text: titleNum 2015 and quesIndex 3 give
                // "20153". update builds the id the same way, so it finds the row created here. An
                // exception ends the loop, and the rows already created stay in the table.
                answerBean.setId(answerBean.getTitleNum() + "" + answerBean.getQuesIndex() + "");
                dao.create(answerBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(DetailInfoBean.ItemListBean.AnswerBean answerBean) {
        try {
            answerBean.setId(answerBean.getTitleNum() + "" + answerBean.getQuesIndex() + "");
            dao.update(answerBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(int year) {
        try {
            // Removes the rows whose titleNum text starts with the year's digits; for example,
            // 2015 matches "201503".
            String sql = "delete from" + " Answer where titleNum like '" + year + "%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改答案
     */
    public void updateAnswer(int titleNum, String answer, String userAnswer) {
        try {
            // The two answers are bound as arguments while titleNum is placed in the SQL text.
            // Every row with that title number, whatever its question index, gets the same values.
            String sql = "update Answer set userAnswer = ? , answer = ? where titleNum = " + titleNum;
            dao.executeRaw(sql, userAnswer, answer);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.AnswerBean> queryByTitleNum(int titleNum) {
        List<DetailInfoBean.ItemListBean.AnswerBean> list = null;
        try {
            // Returns null when the query fails.
            list = dao.queryBuilder().where().eq("titleNum", titleNum).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<DetailInfoBean.ItemListBean.AnswerBean> queryByYear(int year) {
        List<DetailInfoBean.ItemListBean.AnswerBean> list = null;
        try {
            list = dao.queryBuilder().where().like("titleNum", "'" + year + "%'").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns {correct, total}. Worked example: 10 rows, 7 whose userAnswer equals answer and 2
     * with no userAnswer give {7, 10}; a null userAnswer counts only toward the total. A failed
     * query gives {0, 0}.
     */
    public int[] queryByYearRatio(String year) {
        List<DetailInfoBean.ItemListBean.AnswerBean> list = null;
        int okAnswer = 0;
        int countAnswer = 0;
        try {
            list = dao.queryBuilder().where().like("titleNum", "'" + year + "%'").query();
            for (int i = 0; i < list.size(); i++) {
                String answer = list.get(i).getAnswer();
                String userAnswer = list.get(i).getUserAnswer();
                if (userAnswer != null) {
                    if (userAnswer.equals(answer)) {
                        okAnswer++;
                    }
                }
            }
            countAnswer = list == null ? 0 : list.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new int[]{okAnswer, countAnswer};
    }

    public void deleteAnswer() {
        try {
            // Clears the user's answers on every row and leaves the stored correct answers
            // unchanged.
            String sql = "update Answer set userAnswer = null";
            dao.updateRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int getCountRecord() {
        List<DetailInfoBean.ItemListBean.AnswerBean> list = new ArrayList<>();
        try {
            list = dao.queryBuilder().where().gt("userAnswer", 0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The list starts empty, so a failed query returns 0 instead of failing.
        return list.size();
    }
}
