/*
 * Keeps word-list version rows (WordVersion) in an ORMLite table and uses the application instance
 * when no Context is given. insert and update both call createOrUpdate, so each one adds a new row
 * or overwrites the row with the same id. getVersion filters by level, getGson turns the whole
 * table into JSON, and deleteAllData empties it. Errors are printed, and callers get null, a
 * "null" JSON string or -1.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class WordVersionDao {
    private Dao<WordVersionList.WordVersion, Integer> dao;
    private Context context;

    public WordVersionDao(Context context) {
        this.context = context;
        try {
            // A null context is replaced by MyApplication.getInstance() so the helper still gets a
            // Context.
            dao = DBOpenHelper.getInstance(context == null ? MyApplication.getInstance() : context).getDao(WordVersionList.WordVersion.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(WordVersionList.WordVersion wordVersionBean) {
        try {
            dao.createOrUpdate(wordVersionBean);
            Log.e("wordupdate", "插入version成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(WordVersionList.WordVersion wordVersionBean) {
        try {
            dao.createOrUpdate(wordVersionBean);
            Log.e("wordupdate", "version更新成功");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the rows whose level column equals level, or null if the query fails.
     */
    public List<WordVersionList.WordVersion> getVersion(String level) {
        List<WordVersionList.WordVersion> list = null;
        try {
            list =  dao.queryBuilder().where().eq("level", level).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Turns every row into one JSON array; if the query fails the list stays null and Gson writes
     * "null".
     */
    public String getGson(){
        List<WordVersionList.WordVersion> list = null;
        try {
            list = dao.queryBuilder().query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * A deleteBuilder with no where clause removes every row and returns the number deleted. -1
     * marks a failure, which keeps it apart from 0 for an already empty table.
     */
    public int deleteAllData(){
        int deleteCount = -1;
        try {
            deleteCount =  dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return deleteCount;
    }
}
