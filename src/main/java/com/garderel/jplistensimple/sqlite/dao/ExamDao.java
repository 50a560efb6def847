/*
 * ORMLite access to Exam rows through the shared helper, which also calls deleteAll during its
 * schema upgrade. Failures in building the DAO or deleting rows are rethrown unchecked; other
 * failures are printed. insert works as an upsert by looking the id up first.
 */
package com.garderel.jplistensimple.sqlite.dao;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.db.Exam;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ExamDao {

    private Dao<Exam, Integer> dao;

    public ExamDao() {
        try {
            dao = DBOpenHelper.getInstance(MyApplication.getInstance()).getDao(Exam.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void deleteAll(){
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public List<Exam> queryById(String id) {
        List<Exam> list = null;
        try {
            list = dao.queryBuilder().where().eq("id", id).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void insert(Exam exam) {
        try {
            // A null result from a failed lookup counts as no row, so a new record is created.
            List<Exam> curr = queryById(exam.getId() + "");
            if(curr == null || curr.size() == 0){
                dao.create(exam);
            }else {
                dao.update(exam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Exam> selectAll(){
        List<Exam> list = null;
        try {
            // Passing false sorts by examId in descending order, highest first.
            list = dao.queryBuilder().orderBy("examId", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
}
