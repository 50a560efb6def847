/*
 * Reads and updates the CategoryType table, where a row whose isChoose column holds '1' marks the
 * chosen category. Each method takes the lock on OralSqliteOpenHelper.class and opens the database
 * through OralSqliteOpenHelper.getDB. It then runs its SQL and closes the cursor and the database
 * before leaving the lock, so no connection outlives a call. setSelect writes the flag that
 * getSelect later reads, while getSingleData and getAllData map rows to CategoryEntity with the
 * same six column reads.
 */
package com.example.oralshow.sqlite.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.oralshow.entity.CategoryEntity;
import com.example.oralshow.sqlite.OralSqliteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryTypeDao{

    /**
     * Reassigned at the start of every method and closed at its end, so it holds no open
     * connection between calls.
     */
    private SQLiteDatabase mDB;
    private Context mContext;

    public CategoryTypeDao(Context context){
        mContext = context;
    }

    /**
     * Returns the first row flagged isChoose='1'. If no row carries the flag, the result is a
     * fresh CategoryEntity whose fields were never set, not null.
     */
    public CategoryEntity getSelect(){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            CategoryEntity categoryEntity = new CategoryEntity();
            String sql = "SELECT * FROM CategoryType WHERE isChoose='1'";
            Cursor cursor = mDB.rawQuery(sql, null);
            if(cursor.moveToFirst() && cursor.getCount() > 0){
                categoryEntity.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
                categoryEntity.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
                categoryEntity.setCategoryEn(cursor.getString(cursor.getColumnIndex("CategoryEn")));
                categoryEntity.setGroupName(cursor.getString(cursor.getColumnIndex("GroupName")));
                categoryEntity.setHotFIg(cursor.getString(cursor.getColumnIndex("HotFIg")));
                categoryEntity.setIsChoose(cursor.getString(cursor.getColumnIndex("isChoose")));
            }
            if(cursor != null)
                cursor.close();

            mDB.close();
            return categoryEntity;
        }
    }

    /**
     * Looks up rows by Category, with the value bound as a parameter. Like getSelect, it maps only
     * the first match and returns an unset entity when nothing matches.
     */
    public CategoryEntity getSingleData(String category){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            CategoryEntity categoryEntity = new CategoryEntity();
            String sql = "SELECT * FROM CategoryType WHERE Category=?";
            Cursor cursor = mDB.rawQuery(sql, new String[]{category});
            if(cursor.moveToFirst() && cursor.getCount() > 0){
                categoryEntity.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
                categoryEntity.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
                categoryEntity.setCategoryEn(cursor.getString(cursor.getColumnIndex("CategoryEn")));
                categoryEntity.setGroupName(cursor.getString(cursor.getColumnIndex("GroupName")));
                categoryEntity.setHotFIg(cursor.getString(cursor.getColumnIndex("HotFIg")));
                categoryEntity.setIsChoose(cursor.getString(cursor.getColumnIndex("isChoose")));
            }
            if(cursor != null)
                cursor.close();

            mDB.close();
            return categoryEntity;
        }
    }

    /**
     * Builds one entity per row, sorted by Category ascending; an empty table gives an empty list.
     */
    public List<CategoryEntity> getAllData(){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            List<CategoryEntity> categoryList = new ArrayList<>();
            String sql = "SELECT * FROM CategoryType ORDER BY Category ASC";
            Cursor cursor = mDB.rawQuery(sql, null);
            if(cursor.moveToFirst() && cursor.getCount() > 0){
                for(int i=0;i<cursor.getCount();i++){
                    CategoryEntity categoryEntity = new CategoryEntity();
                    categoryEntity.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
                    categoryEntity.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
                    categoryEntity.setCategoryEn(cursor.getString(cursor.getColumnIndex("CategoryEn")));
                    categoryEntity.setGroupName(cursor.getString(cursor.getColumnIndex("GroupName")));
                    categoryEntity.setHotFIg(cursor.getString(cursor.getColumnIndex("HotFIg")));
                    categoryEntity.setIsChoose(cursor.getString(cursor.getColumnIndex("isChoose")));
                    categoryList.add(categoryEntity);

                    // Advances after each row so that the loop, bounded by getCount, reads every
                    // row once in order.
                    cursor.moveToNext();
                }
            }
            if(cursor != null)
                cursor.close();

            mDB.close();
            return categoryList;
        }
    }

    /**
     * The two updates run in this order so that the flag ends up only on rows with this Category:
     * first every other row is cleared to '0', then the matching rows are set to '1'. If category
     * matches no row, the second update changes nothing and no row remains chosen.
     */
    public void setSelect(String category){
        synchronized(OralSqliteOpenHelper.class){
            mDB = OralSqliteOpenHelper.getDB(mContext);
            String sql = "UPDATE CategoryType\n" +
                    "SET isChoose='0'\n" +
                    "WHERE Category!=?";
            mDB.execSQL(sql, new Object[]{category});

            sql = "UPDATE CategoryType\n" +
                    "SET isChoose='1'\n" +
                    "WHERE Category=?";
            mDB.execSQL(sql, new Object[]{category});
            mDB.close();
        }
    }
}
