/*
 * Stores small settings in the SQLite table replaceShared, where each row has an integer id and
 * five string columns, data1 to data5; the int constants below are the ids used as keys. The class
 * is a lazily created singleton that holds one SQLiteDatabase from DbManager. Each public method
 * first reopens that database if a previous call closed it, and most paths close it again before
 * returning. All four data methods lock on SharedDao.class, so only one runs at a time. Reads fall
 * back to defaults from ParseShareDao when the row is missing or the query fails. A new row needs
 * insertSingleData, while updateSingleData only changes a row that already exists.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.entity.SharedData;
import com.garderel.jplistensimple.sqlite.DbManager;
import com.garderel.jplistensimple.util.ParseShareDao;

import timber.log.Timber;

public class SharedDao {
    public static String TABLENAME = "replaceShared";
    public static String DATA1 = "data1";
    public static String DATA2 = "data2";
    public static String DATA3 = "data3";
    public static String DATA4 = "data4";
    public static String DATA5 = "data5";



    /**
     * Row ids for the id column. The lesson records run in order, so LESSON_STUDY_RECORD_n is
     * stored under id 7 + n; for example, lesson 14 uses id 21.
     */
    public static final int N_LEVEL_ID = 1;//存放n几level
    public static final int EVALUTE_COUNT = 2;//存放测评次数
    public static final int OLD_VERSION = 3;//存放老版本

    public static final int PERSONAL_INFO_USERID_S = 4;//存放用户信息

    public static final int DAY_SENTENCE_DATE = 5;//存放每日一句的发布时间，以做更新之用
    public static final int DAY_SENTENCE_WORD_SCORE = 6;//存放词语成绩
    public static final int DAY_SENTENCE_SENTENCE_SCORE = 7;//存放语句成绩


    public static final int LESSON_STUDY_RECORD_1 = 8;//存放课程1学习进度
    public static final int LESSON_STUDY_RECORD_2 = 9;//存放课程2学习进度
    public static final int LESSON_STUDY_RECORD_3 = 10;//存放课程都学习进度
    public static final int LESSON_STUDY_RECORD_4 = 11;
    public static final int LESSON_STUDY_RECORD_5 = 12;
    public static final int LESSON_STUDY_RECORD_6 = 13;
    public static final int LESSON_STUDY_RECORD_7 = 14;
    public static final int LESSON_STUDY_RECORD_8 = 15;
    public static final int LESSON_STUDY_RECORD_9 = 16;
    public static final int LESSON_STUDY_RECORD_10 = 17;
    public static final int LESSON_STUDY_RECORD_11 = 18;
    public static final int LESSON_STUDY_RECORD_12 = 19;
    public static final int LESSON_STUDY_RECORD_13 = 20;
    public static final int LESSON_STUDY_RECORD_14= 21;

    public static final int FIRST_OPEN_APP= 22;


    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance from
     * another thread.
     */
    private volatile static SharedDao sharedDao;
    private volatile SQLiteDatabase mDB;
    /**
     * Used only to guard creation of the instance; the data methods lock on SharedDao.class
     * instead.
     */
    private static Object object = new Object();

    private SharedDao() {
        // openDatabase returns null instead of throwing when DbManager fails.
        mDB = openDatabase();
    }

    public static SharedDao getInstance() {
        if (sharedDao == null) {
            synchronized (object) {
                if (sharedDao == null) {
                    sharedDao = new SharedDao();
                }
            }

        }
        return sharedDao;
    }


    private SQLiteDatabase openDatabase() {
        SQLiteDatabase db;
        try {
            db = DbManager.getInstance().openDatabase();
            return db;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Returns the five stored strings for id, or ParseShareDao's default for that id when no row
     * matches or an android.database.SQLException is thrown.
     */
    public SharedData getSingleData(int id) {
        synchronized (SharedDao.class) {
            // Earlier calls close the shared connection after use, so it has to be reopened here
            // before querying.
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            SharedData sharedData = new SharedData();
            Cursor cursor = null;
            try {
                String sql = "select * from " + TABLENAME + " where id = " + id;
                cursor = mDB.rawQuery(sql, null);
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    // Copies the columns of each matching row in turn, so if the id appears more
                    // than once the last row's values are kept.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        sharedData.setId(id);
                        sharedData.setData1(cursor.getString(cursor.getColumnIndex(DATA1)));
                        sharedData.setData2(cursor.getString(cursor.getColumnIndex(DATA2)));
                        sharedData.setData3(cursor.getString(cursor.getColumnIndex(DATA3)));
                        sharedData.setData4(cursor.getString(cursor.getColumnIndex(DATA4)));
                        sharedData.setData5(cursor.getString(cursor.getColumnIndex(DATA5)));
                        cursor.moveToNext();
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                    // Closes the shared connection after a successful read; the next call reopens
                    // it.
                    if (mDB != null && mDB.isOpen()) {
                        mDB.close();

                    }

                    return sharedData;
                } else {
                    // On this not-found path only the cursor is closed, and the connection stays
                    // open for the next call.
                    cursor.close();
                    return (new ParseShareDao()).getDefaultShareData(id);
                }

            } catch (SQLException e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }

                ParseShareDao parseShareDao = new ParseShareDao();
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();

                }
                return parseShareDao.getDefaultShareData(id);
            }
        }
        //这里查找，如果该id在数据库中不存在就去返回一个默认值
    }

    //这里次数有个特殊的id，针对该id的存放需要加入msg的值
    public SharedData getSingleData(int id, int msg) {
        synchronized (SharedDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            SharedData sharedData = new SharedData();
            Cursor cursor = null;
            try {
                String sql = "select * from " + TABLENAME + " where id = " + id;
                cursor = mDB.rawQuery(sql, null);
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        sharedData.setId(id);
                        sharedData.setData1(cursor.getString(cursor.getColumnIndex(DATA1)));
                        sharedData.setData2(cursor.getString(cursor.getColumnIndex(DATA2)));
                        sharedData.setData3(cursor.getString(cursor.getColumnIndex(DATA3)));
                        sharedData.setData4(cursor.getString(cursor.getColumnIndex(DATA4)));
                        sharedData.setData5(cursor.getString(cursor.getColumnIndex(DATA5)));

                        cursor.moveToNext();
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                    if (mDB != null && mDB.isOpen()) {
                        mDB.close();

                    }
                    return sharedData;
                } else {
                    cursor.close();
                    return (new ParseShareDao()).getDefaultShareData(id, msg);
                }
            } catch (SQLException e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
                ParseShareDao parseShareDao = new ParseShareDao();
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();

                }
                return parseShareDao.getDefaultShareData(id, msg);
            }
        }
    }


    /**
     * Inserts a new row with the id and all five data columns, and returns SQLiteDatabase.insert's
     * row id cast to int. insert reports -1 when the row can't be written, for example on a
     * constraint clash, and 0 is returned if an exception escapes.
     */
    public int insertSingleData(SharedData sharedData) {
        synchronized (SharedDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            int result = 0;
            Timber.d("dd");
            try {
                ContentValues cv = new ContentValues();
                cv.put("id", sharedData.getId());
                cv.put("data1", sharedData.getData1());
                cv.put("data2", sharedData.getData2());
                cv.put("data3", sharedData.getData3());
                cv.put("data4", sharedData.getData4());
                cv.put("data5", sharedData.getData5());
                // The connection is closed right after the write, so the next call reopens it.
                result = (int) mDB.insert(TABLENAME, null, cv);
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();
                }

                return result;
            } catch (SQLException e) {
                e.printStackTrace();
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();
                }
            }

            return 0;
        }
    }

    /**
     * Overwrites data1 to data5 of the row whose id matches and returns the number of rows
     * changed. A result of 0 means no row had that id, in which case the caller has to insert it
     * instead.
     */
    public int updateSingleData(SharedData sharedData) {
        synchronized (SharedDao.class) {
            int result;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                Timber.d("dd");

                ContentValues cv = new ContentValues();

                // id is left out of the values so that the key itself is never changed; it is used
                // only in the where clause.
                cv.put("data1", sharedData.getData1());
                cv.put("data2", sharedData.getData2());
                cv.put("data3", sharedData.getData3());
                cv.put("data4", sharedData.getData4());
                cv.put("data5", sharedData.getData5());


                result = mDB.update(TABLENAME, cv, "id=" + sharedData.getId(), null);
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();

                }

                return result;

            } catch (SQLException e) {

                e.printStackTrace();
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();

                }
            }
            return 0;
        }
    }


}
