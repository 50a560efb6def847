/*
 * Stores grammar points and their example sentences in one SQLite table on the database handed out
 * by DbManager, with lookups by level, sourceid and grammarid, single and batch inserts, an
 * update-or-insert batch, a favourite flag and a full wipe. One lazily built instance keeps the
 * database handle, and each public method except getInstance reopens it first if it finds it
 * closed. Most methods synchronize on the class object, the same monitor getInstance uses, so
 * those calls run one at a time; the two queries taking String arguments hold no lock.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.entity.GrammarBean;
import com.garderel.jplistensimple.sqlite.DbManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GrammarDao {

    /**
     * Every query, insert, update and delete that uses this constant works on the same table; the
     * two String-argument queries spell the name out instead.
     */
    public static String TABLENAME = "grammarTable";

    /**
     * Column names, used as ContentValues keys when writing and with getColumnIndex when reading;
     * several are hidden by same-named parameters or locals below, which is why some reads qualify
     * them as GrammarDao.x.
     */
    public static String id = "id";
    public static String source = "source";
    public static String sourceid = "sourceid";
    public static String grammarid = "grammarid";
    public static String idindex = "idindex";
    public static String grammar = "grammar";//语法点
    public static String grammar_cn = "grammar_cn";//语法点的中文翻译
    public static String sentence = "sentence";//例句
    public static String sentence_cn = "sentence_cn";//例句中文翻译
    public static String level = "level";
    public static String isCollection = "isCollection";

    /**
     * Shared handle for every method; replaced by a fresh openDatabase() result whenever a method
     * finds it closed.
     */
    private SQLiteDatabase mDB;
    /**
     * volatile so that a thread seeing a non-null value in getInstance's first check also sees a
     * fully built instance.
     */
    private volatile static GrammarDao grammarDao = null;

    /**
     * Private so instances come only from getInstance; the database is opened once here and then
     * reused.
     */
    private GrammarDao() {
        mDB = openDatabase();
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static GrammarDao getInstance() {
        if (grammarDao == null) {
            synchronized (GrammarDao.class) {
                if (grammarDao == null) {
                    grammarDao = new GrammarDao();
                }
            }
        }
        return grammarDao;
    }

    /**
     * Any exception from DbManager becomes a null result; the list upsert checks for that null
     * after reopening and returns before starting a transaction.
     */
    private SQLiteDatabase openDatabase() {
        try {
            return DbManager.getInstance().openDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads every row of one level. The class-wide lock is the same monitor the locked writers
     * use, so this read never interleaves with one of them.
     */
    public List<GrammarBean> getGrammarByLevel(int level) {
        synchronized (GrammarDao.class) {
            // A CopyOnWriteArrayList lets callers iterate the returned list while another thread
            // adds to or removes from it.
            List<GrammarBean> grammarBeenlist = new CopyOnWriteArrayList<>();
            Cursor cursor = null;
            try {
                // Reopen before querying in case the shared handle was closed since the last call.
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                // For level 2 the text is SELECT * FROM grammarTable WHERE level ='2'.
                String query = "SELECT * FROM " + TABLENAME
                        + " WHERE level ='" + level + "'";
                cursor = mDB.rawQuery(query, null);
                // moveToFirst positions on row 0 and the loop then reads getCount() rows, stepping
                // with moveToNext at the end of each pass; an empty result skips the loop and
                // returns an empty list.
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        GrammarBean grammarBean = new GrammarBean();
                        grammarBean.setId(cursor.getInt(cursor.getColumnIndex(id)));
                        grammarBean.setSource(cursor.getString(cursor.getColumnIndex(source)));
                        grammarBean.setSourceid(cursor.getInt(cursor.getColumnIndex(sourceid)));
                        grammarBean.setGrammarid(cursor.getInt(cursor.getColumnIndex(grammarid)));
                        grammarBean.setIdindex(cursor.getInt(cursor.getColumnIndex(idindex)));
                        grammarBean.setGrammar(cursor.getString(cursor.getColumnIndex(grammar)));
                        grammarBean.setGrammar_cn(cursor.getString(cursor.getColumnIndex(grammar_cn)));
                        grammarBean.setSentence(cursor.getString(cursor.getColumnIndex(sentence)));
                        grammarBean.setSentence_cn(cursor.getString(cursor.getColumnIndex(sentence_cn)));
                        // Qualified because the int parameter level hides the column-name field in
                        // this method.
                        grammarBean.setLevel(cursor.getInt(cursor.getColumnIndex(GrammarDao.level)));
                        grammarBean.setIsCollection(cursor.getInt(cursor.getColumnIndex(isCollection)));
                        grammarBeenlist.add(grammarBean);
                        cursor.moveToNext();
                    }
                }
            } catch (android.database.SQLException e) {
                // Only android.database.SQLException is caught; the result then holds whatever
                // rows were read before it, possibly none.
                e.printStackTrace();
            } finally {
                // finally closes the cursor on both the normal and the exception path; it is null
                // only when the exception came before rawQuery returned.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return grammarBeenlist;
        }
    }

    /**
     * Same row-reading pattern as getGrammarByLevel(int) but with no WHERE clause, so every row of
     * the table comes back in the order SQLite returns them.
     */
    public List<GrammarBean> getAllGrammar() {
        synchronized (GrammarDao.class) {
            List<GrammarBean> grammarBeenlist = new CopyOnWriteArrayList<>();
            Cursor cursor = null;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                String query = "SELECT * FROM " + TABLENAME;
                cursor = mDB.rawQuery(query, null);
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        GrammarBean grammarBean = new GrammarBean();
                        grammarBean.setId(cursor.getInt(cursor.getColumnIndex(id)));
                        grammarBean.setSource(cursor.getString(cursor.getColumnIndex(source)));
                        grammarBean.setSourceid(cursor.getInt(cursor.getColumnIndex(sourceid)));
                        grammarBean.setGrammarid(cursor.getInt(cursor.getColumnIndex(grammarid)));
                        grammarBean.setIdindex(cursor.getInt(cursor.getColumnIndex(idindex)));
                        grammarBean.setGrammar(cursor.getString(cursor.getColumnIndex(grammar)));
                        grammarBean.setGrammar_cn(cursor.getString(cursor.getColumnIndex(grammar_cn)));
                        grammarBean.setSentence(cursor.getString(cursor.getColumnIndex(sentence)));
                        grammarBean.setSentence_cn(cursor.getString(cursor.getColumnIndex(sentence_cn)));
                        grammarBean.setLevel(cursor.getInt(cursor.getColumnIndex(level)));
                        grammarBean.setIsCollection(cursor.getInt(cursor.getColumnIndex(isCollection)));
                        grammarBeenlist.add(grammarBean);
                        cursor.moveToNext();
                    }
                }
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return grammarBeenlist;
        }
    }

    /**
     * 按照难度，课次和语法id查询语法数据
     */

    public List<GrammarBean> getGrammarByLevelLessonidGrammarid(String level, String sourceid, String grammarid) {
        // This method and the next take no class lock and have no try block, so an SQLException
        // from rawQuery reaches the caller.
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }

        List<GrammarBean> grammarBeenlist = new ArrayList<>();
        Cursor cursor;
        // The three values are bound to the ? placeholders as strings, in the order level,
        // sourceid, grammarid.
        cursor = mDB.rawQuery("select * from  grammarTable where level = ? and sourceid = ?  and grammarid = ?",
                new String[]{level, sourceid, grammarid});
        // A new cursor sits before the first row, so the first moveToNext lands on row 0 and the
        // loop ends once it returns false; no match gives an empty list.
        while (cursor.moveToNext()) {
            GrammarBean grammarBean = new GrammarBean();
            grammarBean.setId(cursor.getInt(cursor.getColumnIndex(id)));
            grammarBean.setSource(cursor.getString(cursor.getColumnIndex(source)));
            // sourceid, grammarid and level are qualified because the String parameters of the
            // same names hide the column-name fields.
            grammarBean.setSourceid(cursor.getInt(cursor.getColumnIndex(GrammarDao.sourceid)));
            grammarBean.setGrammarid(cursor.getInt(cursor.getColumnIndex(GrammarDao.grammarid)));
            grammarBean.setIdindex(cursor.getInt(cursor.getColumnIndex(idindex)));
            grammarBean.setGrammar(cursor.getString(cursor.getColumnIndex(grammar)));
            grammarBean.setGrammar_cn(cursor.getString(cursor.getColumnIndex(grammar_cn)));
            grammarBean.setSentence(cursor.getString(cursor.getColumnIndex(sentence)));
            grammarBean.setSentence_cn(cursor.getString(cursor.getColumnIndex(sentence_cn)));
            grammarBean.setLevel(cursor.getInt(cursor.getColumnIndex(GrammarDao.level)));
            grammarBean.setIsCollection(cursor.getInt(cursor.getColumnIndex(isCollection)));

            grammarBeenlist.add(grammarBean);

        }
        cursor.close();
        return grammarBeenlist;

    }

    /**
     * 按照难度和课次加载语法列表
     */

    public List<GrammarBean> getGrammarByLevel(String level, String sourceid) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }

        List<GrammarBean> grammarBeenlist = new ArrayList<>();
        Cursor cursor;
        // Only rows whose idindex is 1 are kept: if grammarid 3 of a lesson has rows with idindex
        // 1, 2 and 3, only the idindex 1 row is returned.
        cursor = mDB.rawQuery("select * from  grammarTable where level = ? and sourceid = ? and idindex = 1",
                new String[]{level, sourceid});
        while (cursor.moveToNext()) {
            GrammarBean grammarBean = new GrammarBean();
            grammarBean.setId(cursor.getInt(cursor.getColumnIndex(id)));
            grammarBean.setSource(cursor.getString(cursor.getColumnIndex(source)));
            grammarBean.setSourceid(cursor.getInt(cursor.getColumnIndex(GrammarDao.sourceid)));
            grammarBean.setGrammarid(cursor.getInt(cursor.getColumnIndex(grammarid)));
            grammarBean.setIdindex(cursor.getInt(cursor.getColumnIndex(idindex)));
            grammarBean.setGrammar(cursor.getString(cursor.getColumnIndex(grammar)));
            grammarBean.setGrammar_cn(cursor.getString(cursor.getColumnIndex(grammar_cn)));
            grammarBean.setSentence(cursor.getString(cursor.getColumnIndex(sentence)));
            grammarBean.setSentence_cn(cursor.getString(cursor.getColumnIndex(sentence_cn)));
            grammarBean.setLevel(cursor.getInt(cursor.getColumnIndex(GrammarDao.level)));
            grammarBean.setIsCollection(cursor.getInt(cursor.getColumnIndex(isCollection)));
            grammarBeenlist.add(grammarBean);

        }
        cursor.close();
        return grammarBeenlist;

    }

    /**
     * Rows of one sourceid, read under the class lock in the same way as getGrammarByLevel(int).
     */
    public List<GrammarBean> getGrammarBySourceid(int sourceid) {
        synchronized (GrammarDao.class) {
            List<GrammarBean> grammarBeenlist = new CopyOnWriteArrayList<>();
            Cursor cursor = null;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                // The int is concatenated without quotes, so sourceid 5 gives WHERE sourceid = 5.
                String query = "SELECT * FROM " + TABLENAME
                        + " WHERE sourceid = " + sourceid;
                cursor = mDB.rawQuery(query, null);
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        GrammarBean grammarBean = new GrammarBean();
                        grammarBean.setId(cursor.getInt(cursor.getColumnIndex(id)));
                        grammarBean.setSource(cursor.getString(cursor.getColumnIndex(source)));
                        // Qualified because the int parameter sourceid hides the field.
                        grammarBean.setSourceid(cursor.getInt(cursor.getColumnIndex(GrammarDao.sourceid)));
                        grammarBean.setGrammarid(cursor.getInt(cursor.getColumnIndex(grammarid)));
                        grammarBean.setIdindex(cursor.getInt(cursor.getColumnIndex(idindex)));
                        grammarBean.setGrammar(cursor.getString(cursor.getColumnIndex(grammar)));
                        grammarBean.setGrammar_cn(cursor.getString(cursor.getColumnIndex(grammar_cn)));
                        grammarBean.setSentence(cursor.getString(cursor.getColumnIndex(sentence)));
                        grammarBean.setSentence_cn(cursor.getString(cursor.getColumnIndex(sentence_cn)));
                        grammarBean.setLevel(cursor.getInt(cursor.getColumnIndex(level)));
                        grammarBean.setIsCollection(cursor.getInt(cursor.getColumnIndex(isCollection)));
                        grammarBeenlist.add(grammarBean);
                        cursor.moveToNext();
                    }
                }
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return grammarBeenlist;
        }
    }

    /**
     * Returns every row whose isCollection is 1; since addCollectionData flags all rows of a
     * sourceid and grammarid pair, each idindex row of a favourite comes back.
     */
    public List<GrammarBean> getAllCollectionGrammar() {
        synchronized (GrammarDao.class) {
            List<GrammarBean> grammarBeenlist = new CopyOnWriteArrayList<>();
            Cursor cursor = null;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                String query = "SELECT * FROM " + TABLENAME
                        + " WHERE isCollection = 1";
                cursor = mDB.rawQuery(query, null);
                if (cursor.moveToFirst() && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        GrammarBean grammarBean = new GrammarBean();
                        grammarBean.setId(cursor.getInt(cursor.getColumnIndex(id)));
                        grammarBean.setSource(cursor.getString(cursor.getColumnIndex(source)));
                        grammarBean.setSourceid(cursor.getInt(cursor.getColumnIndex(sourceid)));
                        grammarBean.setGrammarid(cursor.getInt(cursor.getColumnIndex(grammarid)));
                        grammarBean.setIdindex(cursor.getInt(cursor.getColumnIndex(idindex)));
                        grammarBean.setGrammar(cursor.getString(cursor.getColumnIndex(grammar)));
                        grammarBean.setGrammar_cn(cursor.getString(cursor.getColumnIndex(grammar_cn)));
                        grammarBean.setSentence(cursor.getString(cursor.getColumnIndex(sentence)));
                        grammarBean.setSentence_cn(cursor.getString(cursor.getColumnIndex(sentence_cn)));
                        grammarBean.setLevel(cursor.getInt(cursor.getColumnIndex(level)));
                        grammarBean.setIsCollection(cursor.getInt(cursor.getColumnIndex(isCollection)));
                        grammarBeenlist.add(grammarBean);
                        cursor.moveToNext();
                    }
                }
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return grammarBeenlist;
        }
    }

    /**
     * Inserts through ContentValues without the id column. Returns the new row id cast to int, -1
     * if SQLiteDatabase.insert reports a failure, or 0 if an SQLException is thrown around it.
     */
    public int insertSingleData(GrammarBean grammarBean) {
        synchronized (GrammarDao.class) {
            // This local id hides the column-name field id, which this method does not need.
            int id = 0;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                ContentValues cv = new ContentValues();
                cv.put(source, grammarBean.getSource());
                cv.put(sourceid, grammarBean.getSourceid());
                cv.put(grammarid, grammarBean.getGrammarid());
                cv.put(idindex, grammarBean.getIdindex());
                cv.put(GrammarDao.grammar, grammarBean.getGrammar());
                cv.put(grammar_cn, grammarBean.getGrammar_cn());
                cv.put(GrammarDao.sentence, grammarBean.getSentence());
                cv.put(sentence_cn, grammarBean.getSentence_cn());
                cv.put(GrammarDao.level, grammarBean.getLevel());
                cv.put(isCollection, grammarBean.getIsCollection());
                id = (int) mDB.insert(TABLENAME, null, cv);
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
            return id;
        }
    }

    /**
     * One transaction under the class lock covers the whole batch, so the beans are written
     * together rather than each statement committing on its own.
     */
    public void insertSingleDataBySql(List<GrammarBean> grammarBeans) {
        synchronized (GrammarDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                if (mDB == null) {
                    return;
                }
                mDB.beginTransaction();
                // rows that already exist are updated, the others are inserted
                for (GrammarBean grammarBean : grammarBeans) {
                    // The private update matches on level, sourceid, grammarid and idindex and
                    // returns the number of rows changed; a bean with level 2, sourceid 5,
                    // grammarid 3, idindex 1 and no such row gives 0, so the INSERT runs.
                    if (updateSingleData(mDB, grammarBean) < 1) {
                        // The statement text and the argument array list the same ten columns in
                        // the same order.
                        mDB.execSQL(getInsertString(grammarBean), getInsertArgs(grammarBean));
                    }
                }
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
            // These run after the catch, not only on success, so any rows written before an
            // SQLException are committed when the transaction ends.
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
        }
    }

    /**
     * Plain insert with no lookup of an existing row and no transaction; unlike insertSingleData
     * it returns nothing.
     */
    public void insertSingleDataBySql(GrammarBean grammarBean) {
        synchronized (GrammarDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                // Same statement that getInsertString builds; the ten ? placeholders are filled
                // from getInsertArgs in column order.
                String query = "INSERT INTO " + TABLENAME + "(" + source + "," + sourceid + ","
                        + GrammarDao.grammarid + "," + GrammarDao.idindex + "," + grammar + ","
                        + GrammarDao.grammar_cn + "," + sentence + "," + GrammarDao.sentence_cn + ","
                        + GrammarDao.level + "," + isCollection + ")"
                        + " VALUES(?,?,?,?,?,?,?,?,?,?)";
                mDB.execSQL(query, getInsertArgs(grammarBean));
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Statement used by the list upsert; a null bean gives an empty string.
     */
    private String getInsertString(GrammarBean grammarBean) {
        if (grammarBean == null) {
            return "";
        }
        String query = "INSERT INTO " + TABLENAME + "(" + source + "," + sourceid + ","
                + GrammarDao.grammarid + "," + GrammarDao.idindex + "," + grammar + ","
                + GrammarDao.grammar_cn + "," + sentence + "," + GrammarDao.sentence_cn + ","
                + GrammarDao.level + "," + isCollection + ")"
                + " VALUES(?,?,?,?,?,?,?,?,?,?)";
        return query;
    }

    // bind values in the column order of the insert statement
    private Object[] getInsertArgs(GrammarBean grammarBean) {
        // Ten values, one per placeholder and in the same column order as the INSERT text;
        // reordering either side without the other writes values into the wrong columns.
        return new Object[]{grammarBean.getSource(), grammarBean.getSourceid(),
                grammarBean.getGrammarid(), grammarBean.getIdindex(),
                grammarBean.getGrammar(), grammarBean.getGrammar_cn(),
                grammarBean.getSentence(), grammarBean.getSentence_cn(),
                grammarBean.getLevel(), grammarBean.getIsCollection()};
    }

    /**
     * Matches on sourceid, grammarid and idindex only, not level, and writes isCollection from the
     * bean as well. Returns the number of rows changed: 0 when nothing matched or an SQLException
     * was thrown.
     */
    public int updateSingleData(GrammarBean grammarBean) {
        synchronized (GrammarDao.class) {
            int id = 0;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                ContentValues cv = new ContentValues();
                cv.put(GrammarDao.source, grammarBean.getSource());
                cv.put(GrammarDao.sourceid, grammarBean.getSourceid());
                cv.put(GrammarDao.grammarid, grammarBean.getGrammarid());
                cv.put(GrammarDao.idindex, grammarBean.getIdindex());
                cv.put(grammar, grammarBean.getGrammar());
                cv.put(grammar_cn, grammarBean.getGrammar_cn());
                cv.put(sentence, grammarBean.getSentence());
                cv.put(sentence_cn, grammarBean.getSentence_cn());
                cv.put(level, grammarBean.getLevel());
                cv.put(isCollection, grammarBean.getIsCollection());

                // For sourceid 5, grammarid 3, idindex 1 the clause is sourceid=5 AND grammarid =
                // 3 AND idindex = 1; the values are inlined, so no whereArgs are passed.
                String whereClause = GrammarDao.sourceid + "=" + grammarBean.getSourceid()
                        + " AND " + GrammarDao.grammarid + " = " + grammarBean.getGrammarid()
                        + " AND " + GrammarDao.idindex + " = " + grammarBean.getIdindex();
                id = mDB.update(TABLENAME, cv, whereClause, null);
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
            return id;
        }
    }

    /**
     * Takes the database from its caller and holds no lock itself; the list upsert calls it with
     * the handle that owns the open transaction while holding the class lock.
     */
    private int updateSingleData(SQLiteDatabase sqLiteDatabase, GrammarBean grammarBean) {
        int id = 0;
        try {
            ContentValues cv = new ContentValues();
            cv.put(GrammarDao.source, grammarBean.getSource());
            cv.put(GrammarDao.sourceid, grammarBean.getSourceid());
            cv.put(GrammarDao.grammarid, grammarBean.getGrammarid());
            cv.put(GrammarDao.idindex, grammarBean.getIdindex());
            cv.put(grammar, grammarBean.getGrammar());
            cv.put(grammar_cn, grammarBean.getGrammar_cn());
            cv.put(sentence, grammarBean.getSentence());
            cv.put(sentence_cn, grammarBean.getSentence_cn());
            cv.put(level, grammarBean.getLevel());
            // isCollection is the user's own flag: a server refresh leaves it as saved

            String whereClause = GrammarDao.level + " = " + grammarBean.getLevel() +" and  "+ GrammarDao.sourceid + "=" + grammarBean.getSourceid()
                    + " AND " + GrammarDao.grammarid + " = " + grammarBean.getGrammarid()
                    + " AND " + GrammarDao.idindex + " = " + grammarBean.getIdindex();
            // Level is part of the match here: level 2, sourceid 5, grammarid 3, idindex 1 gives
            // level = 2 and  sourceid=5 AND grammarid = 3 AND idindex = 1, and the returned row
            // count decides whether the caller falls back to an insert.
            id = sqLiteDatabase.update(TABLENAME, cv, whereClause, null);
        } catch (android.database.SQLException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Clears the favourite flag instead of deleting anything: every row with this sourceid and
     * grammarid gets isCollection 0, across all idindex values and levels.
     */
    public void deleteCollectionData(GrammarBean grammarBean) {
        synchronized (GrammarDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                String query = "UPDATE " + TABLENAME + " SET " + GrammarDao.isCollection
                        + " = 0" + " WHERE " + GrammarDao.sourceid + "=" + grammarBean.getSourceid()
                        + " AND " + GrammarDao.grammarid + "=" + grammarBean.getGrammarid();
                mDB.execSQL(query);
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets isCollection to 1 on the same set of rows that deleteCollectionData clears, so the two
     * calls undo each other.
     */
    public void addCollectionData(GrammarBean grammarBean) {
        synchronized (GrammarDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                String query = "UPDATE " + TABLENAME + " SET " + GrammarDao.isCollection
                        + "=1" + " WHERE " + GrammarDao.sourceid + "=" + grammarBean.getSourceid()
                        + " AND " + GrammarDao.grammarid + "=" + grammarBean.getGrammarid();
                mDB.execSQL(query);
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes every row from the table, favourites included; the table itself stays.
     */
    public void clear() {
        synchronized (GrammarDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                mDB.execSQL("delete from " + TABLENAME);
            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
