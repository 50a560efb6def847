/*
 * Records and checks which ranking entries a user has praised, as (rank_id, uId) rows in the
 * praise table. setAgree writes the pair, and isAgree reports whether that pair exists. Both hold
 * the OralSqliteOpenHelper.class lock and close the database before returning.
 */
package com.example.oralshow.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.oralshow.sqlite.OralSqliteOpenHelper;
import com.example.oralshow.sqlite.daointerface.PraiseTableInter;

public class PraiseTableDao implements PraiseTableInter{
    private SQLiteDatabase mDB;
    private Context mContext;

    public PraiseTableDao(Context context){
        mContext = context;
    }

    @Override
    public void setAgree(String uId,String rank_id){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            ContentValues values = new ContentValues();
            values.put("rank_id", rank_id);
            values.put("uId", uId);
            // replace overwrites a row that clashes on a unique key instead of failing the insert.
            mDB.replace("praise", null, values);
            mDB.close();
        }
    }

    @Override
    public boolean isAgree(String uId,String rank_id){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            Cursor c = null;
            try{
                c = mDB.rawQuery("select * from praise where rank_id = ?  and uId = ?", new String[]{rank_id, uId});
            }catch(Exception e){
                e.printStackTrace();
            }
            // True when at least one row matches both rank_id and uId.
            boolean isAgree = c != null && c.getCount() > 0;
            c.close();
            mDB.close();
            return isAgree;
        }
    }
}
