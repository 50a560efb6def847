/*
 * Raw SQLite access to the "bookone" table inside the bundled word database that DbManager
 * provides. One shared connection is kept in a static field. Each operation takes the class lock,
 * reopens the connection if it is closed, and closes it again when it finishes, so every call pays
 * for a reopen. The static allBook list is a book cache held for other code; clearAboutBookData
 * empties it together with OwnConstant's data.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.DbManager;

import java.util.ArrayList;
import java.util.List;

public class BookDao {

    // 表内字段名
    public static final String FIELD_BOOK = "book";
    public static final String FIELD_EVA = "eva";
    public static final String FIELD_ID = "id";
    public static final String FIELD_IMAGE = "image";
    public static final String FIELD_LEVEL = "level";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_SECTION = "section";
    public static final String FIELD_SHOW = "show";
    public static final String FIELD_SOURCE = "source";
    public static final String FIELD_VERSION = "version";
    // 表名
    public static String TABLENAME = "bookone";
    private static BookDao mBookDao;
    /**
     * Shared across the singleton. Because every method closes it, the next call reopens it
     * through DbManager.openDatabase, which repeats the version check; that check does nothing
     * once 13 is stored.
     */
    private static volatile SQLiteDatabase mDB;
    public static List<ShowKeben.DataBean> allBook = new ArrayList<>();

    public static BookDao getInstance() {
        if (mBookDao == null) {
            synchronized (BookDao.class) {
                if (mBookDao == null) {
                    mBookDao = new BookDao();
                }
            }
        }
        return mBookDao;
    }

    private BookDao() {
         mDB = openDatabase();
    }

    /**
     * Returns null if DbManager throws, and the following isOpen call then fails inside the
     * caller's try.
     */
    private SQLiteDatabase openDatabase() {
        synchronized (BookDao.class) {
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = DbManager.getInstance().openDatabase();

                return sqLiteDatabase;
            } catch (Exception e) {
                return sqLiteDatabase;
            }
        }
    }

    public static void clearAboutBookData(){
        allBook.clear();
        OwnConstant.clearData();
    }

    public List<ShowKeben.DataBean> queryBook(int show) {
        synchronized (BookDao.class) {
            List<ShowKeben.DataBean> list = new ArrayList<>();
            Cursor cursor = null;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                String sql;
                // A show value of -1 selects every book. Any other value filters on the show
                // column as text; for example, 1 gives "show ='1'". Both forms sort by id
                // ascending.
                if (show == -1) {
                    sql = "select * from " + TABLENAME + " order by " + FIELD_ID + " ASC";
                } else {
                    sql = "select * from " + TABLENAME + " where " + FIELD_SHOW + " ='" + show + "' order by " + FIELD_ID + " ASC";
                }
                cursor = mDB.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    ShowKeben.DataBean dataBean = new ShowKeben.DataBean();
                    // Each column is looked up by name, so the order of columns in the table does
                    // not matter.
                    dataBean.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                    dataBean.setSection(cursor.getString(cursor.getColumnIndex(FIELD_SECTION)));
                    dataBean.setSource(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCE)));
                    dataBean.setBook(cursor.getString(cursor.getColumnIndex(FIELD_BOOK)));
                    dataBean.setName(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
                    dataBean.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                    dataBean.setEva(cursor.getString(cursor.getColumnIndex(FIELD_EVA)));
                    dataBean.setImage(cursor.getString(cursor.getColumnIndex(FIELD_IMAGE)));
                    dataBean.setVersion(cursor.getInt(cursor.getColumnIndex(FIELD_VERSION)));
                    dataBean.setShow(cursor.getString(cursor.getColumnIndex(FIELD_SHOW)));
                    list.add(dataBean);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
                // any other failure is swallowed and the rows read so far are returned
                return list;
            }
        }
    }

    /**
     * Writes all rows in a single transaction. A row that conflicts with an existing key replaces
     * it instead of causing an error.
     */
    public void insertOrRepleace(List<ShowKeben.DataBean> list) {
        synchronized (BookDao.class){
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                mDB.beginTransaction();
                for (int i = 0; i < list.size(); i++) {
                    ShowKeben.DataBean dataBean = list.get(i);
                    String sql = "INSERT OR REPLACE INTO " + TABLENAME + "(" + FIELD_ID + "," + FIELD_SOURCE + "," + FIELD_BOOK + "," + FIELD_NAME + "," + FIELD_LEVEL + "," + FIELD_EVA + "," + FIELD_SECTION + "," + FIELD_IMAGE + "," + FIELD_VERSION + "," + FIELD_SHOW
                            + ")  VALUES(?,?,?,?,?,?,?,?,?,?)";
                    // String.valueOf turns a null text field into the four-character text "null"
                    // before it is stored.
                    mDB.execSQL(sql, new Object[]{dataBean.getId(), dataBean.getSource(), String.valueOf(dataBean.getBook()), String.valueOf(dataBean.getName()), dataBean.getLevel(), String.valueOf(dataBean.getEva()), String.valueOf(dataBean.getSection()), String.valueOf(dataBean.getImage()), dataBean.getVersion(), String.valueOf(dataBean.getShow())});
                }
                // This is reached only if every row succeeded. Otherwise endTransaction in the
                // finally block rolls the whole batch back.
                mDB.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.endTransaction();
                mDB.close();
            }
        }
    }

    /**
     * Returns the name from the first row with the given source. When no row matches, reading the
     * empty cursor throws; the exception is printed and null is returned.
     */
    public String getBookName(String source) {
        synchronized (BookDao.class) {
            String name = null;
            Cursor cursor = null;
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                String sql = "select " + FIELD_NAME + " from bookone where source = ?";
                cursor = mDB.rawQuery(sql, new String[]{"" + source});
                cursor.moveToFirst();
                name = cursor.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                mDB.close();
            }
            return name;
        }
    }

    public void deleteAll() {
        synchronized (BookDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                // Removes every row; the connection is closed afterward even if the delete fails.
                mDB.execSQL("DELETE FROM " + TABLENAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDB.close();
        }
    }
}
