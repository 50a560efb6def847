/*
 * Stores and reloads per-word evaluation scores in the EvaluateWord table, keyed by voaId, uId and
 * paraId. setEvWord writes one WordsBean per call, and getEvWord returns every word saved under
 * that key, each rebuilt by parseCursor. Like the other DAOs, each public method holds the
 * OralSqliteOpenHelper.class lock and closes the database before returning.
 */
package com.example.oralshow.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.oralshow.entity.SendEvaluateResponse;
import com.example.oralshow.sqlite.OralSqliteOpenHelper;
import com.example.oralshow.sqlite.daointerface.EvWordTableInter;

import java.util.ArrayList;
import java.util.List;

public class EvWordTableDao implements EvWordTableInter{
    private SQLiteDatabase mDB;
    private Context mContext;

    public EvWordTableDao(Context context){
        mContext = context;
    }

    /**
     * SQLite replace deletes any existing row that clashes with the new one on a unique key before
     * inserting, so saving a word under an existing key overwrites it instead of failing.
     */
    @Override
    public void setEvWord(String voaId, String uId, String paraId,SendEvaluateResponse.WordsBean word){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            ContentValues values = new ContentValues();
            values.put("voaId", voaId);
            values.put("uId", uId);
            values.put("paraId", paraId);
            values.put("content",word.getContent());
            values.put("indexId", Integer.valueOf(word.getIndex()));
            // The score is stored as a double, but parseCursor reads it back with getFloat, so
            // values come back at float precision.
            values.put("score", Double.valueOf(word.getScore()));
            mDB.replace("EvaluateWord", null, values);
            mDB.close();
        }
    }

    @Override
    public List<SendEvaluateResponse.WordsBean> getEvWord(String voaId, String uId, String paraId){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            Cursor c = mDB.rawQuery("select * from EvaluateWord where voaId = ?  and uId = ? and paraId = ?",
                    new String[]{voaId, uId, paraId});
            List<SendEvaluateResponse.WordsBean> objects = new ArrayList<>();
            // With no matching rows the list stays empty, and the database is closed on both
            // branches.
            if(c != null){
                if(c.getCount() > 0){
                    c.moveToFirst();
                    do{
                        SendEvaluateResponse.WordsBean object = parseCursor(c);
                        objects.add(object);
                    }while(c.moveToNext());
                }
                c.close();
                mDB.close();

            }else{
                mDB.close();
            }
            return objects;
        }
    }
    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent instead of
     * returning -1.
     */
    private SendEvaluateResponse.WordsBean parseCursor(Cursor cursor) {
        SendEvaluateResponse.WordsBean object = new SendEvaluateResponse.WordsBean();
        object.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        object.index = cursor.getInt(cursor.getColumnIndexOrThrow("indexId"));
        object.score = cursor.getFloat(cursor.getColumnIndexOrThrow("score"));
        return object;
    }
}
