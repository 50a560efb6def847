/*
 * Writes and reads rows of the Evaluate table, keyed by voaId, uId and paraId. Every method gets
 * the database from OralSqliteOpenHelper, does its work and closes it inside a lock on the helper
 * class. Calls through these DAOs therefore take turns on the shared mDB field. setEvaluateTime
 * and setFluent change nothing until setEvaluate has created the row, so setEvaluate must come
 * first for a sentence.
 */
package com.example.oralshow.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.oralshow.entity.EvaluateScore;
import com.example.oralshow.sqlite.OralSqliteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the result of each dubbed sentence in the Evaluate table, keyed by voaId, uId and paraId.
 * setEvaluate creates the row; setEvaluateTime and setFluent only update an existing row.
 */
public class EvaluateTableDao {
    /**
     * The three placeholders bind in the order voaId, uId, paraId, and every caller passes its
     * arguments in that order.
     */
    private static final String WHERE = "voaId = ? and uId = ? and paraId = ?";
    /**
     * Reassigned and closed on every call, so it is only valid inside a synchronized block.
     */
    private SQLiteDatabase mDB;
    private Context mContext;

    public EvaluateTableDao(Context context) {
        mContext = context;
    }

    /**
     * Works as an upsert. The first call for a key inserts a row with score, progress and
     * secondaryProgress. A later call with the same key updates just these three columns.
     */
    public void setEvaluate(String voaId, String uId, String paraId, String score, int progress, int secondaryProgress) {
        ContentValues values = new ContentValues();
        values.put("score", score);
        values.put("progress", progress);
        values.put("secondaryProgress", secondaryProgress);
        synchronized (OralSqliteOpenHelper.class) {
            mDB = OralSqliteOpenHelper.getDB(mContext);
            // Update first so fluent, url and times of an earlier take survive a re-record.
            if (mDB.update("Evaluate", values, WHERE, new String[]{voaId, uId, paraId}) == 0) {
                // The key columns are added only for the insert, because the update already
                // matched them through WHERE.
                values.put("voaId", voaId);
                values.put("uId", uId);
                values.put("paraId", paraId);
                mDB.insert("Evaluate", null, values);
            }
            // Closing inside the lock means the next caller's getDB opens a fresh connection.
            mDB.close();
        }
    }

    public void setEvaluateTime(String voaId, String uId, String paraId, float beginTime, float endTime, float duration) {
        ContentValues values = new ContentValues();
        values.put("beginTime", beginTime);
        values.put("endTime", endTime);
        values.put("duration", duration);
        // The updated row count is ignored, so a missing row makes this a silent no-op.
        update(values, voaId, uId, paraId);
    }

    public void setFluent(String voaId, String uId, String paraId, int fluent, String url) {
        ContentValues values = new ContentValues();
        values.put("fluent", fluent);
        values.put("url", url);
        update(values, voaId, uId, paraId);
    }

    /** All stored sentences of one lesson for one user; empty list when none. */
    public List<EvaluateScore> getEvaluate(String voaId, String uId) {
        List<EvaluateScore> list = new ArrayList<>();
        synchronized (OralSqliteOpenHelper.class) {
            mDB = OralSqliteOpenHelper.getDB(mContext);
            // There is no ORDER BY, so rows come in whatever order SQLite returns them. A caller
            // that needs sentence order must sort the result.
            Cursor c = mDB.rawQuery("select * from Evaluate where voaId = ? and uId = ?", new String[]{voaId, uId});
            while (c.moveToNext()) {
                EvaluateScore item = new EvaluateScore();
                // A missing column throws from getColumnIndexOrThrow. A NULL column reads as null
                // for strings and 0 for numbers. A row made only by setEvaluate therefore gives
                // fluent 0, url null and all times 0.
                item.paraId = c.getString(c.getColumnIndexOrThrow("paraId"));
                item.score = c.getString(c.getColumnIndexOrThrow("score"));
                item.progress = c.getInt(c.getColumnIndexOrThrow("progress"));
                item.progress2 = c.getInt(c.getColumnIndexOrThrow("secondaryProgress"));
                item.fluent = c.getInt(c.getColumnIndexOrThrow("fluent"));
                item.url = c.getString(c.getColumnIndexOrThrow("url"));
                item.beginTime = c.getFloat(c.getColumnIndexOrThrow("beginTime"));
                item.endTime = c.getFloat(c.getColumnIndexOrThrow("endTime"));
                item.duration = c.getFloat(c.getColumnIndexOrThrow("duration"));
                list.add(item);
            }
            // The cursor is closed before the database it reads from.
            c.close();
            mDB.close();
        }
        return list;
    }

    private void update(ContentValues values, String voaId, String uId, String paraId) {
        synchronized (OralSqliteOpenHelper.class) {
            mDB = OralSqliteOpenHelper.getDB(mContext);
            mDB.update("Evaluate", values, WHERE, new String[]{voaId, uId, paraId});
            mDB.close();
        }
    }
}
