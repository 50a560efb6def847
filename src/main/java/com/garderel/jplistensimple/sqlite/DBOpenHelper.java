/*
 * Opens the app's main ORMLite database as one shared helper, hands out DAOs that are built once
 * and then cached, and keeps the table schema current. On a fresh database onCreate builds all
 * seven tables at the current schema. On an older one onUpgrade runs each versioned step in order.
 * The DAO classes in this package get their DAOs through getInstance(context).getDao(...). ExamDao
 * is also created inside onUpgrade itself, so it reuses the same cached helper.
 */
package com.garderel.jplistensimple.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.db.Exam;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.sqlite.dao.ExamDao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DBOpenHelper extends OrmLiteSqliteOpenHelper {
    /**
     * 数据库名称
     */
    public static final String DATABASE_NAME = "mydb.db";

    /**
     * 数据库版本号
     */
    public static final int DATABASE_VERSION = 9;

    /**
     * 单例模式
     */
    private static volatile DBOpenHelper instance;

    /**
     * Cache keyed by simple class name, so a nested entity such as AnswerBean is stored under
     * "AnswerBean". Each DAO is built once and reused for the life of the helper.
     */
    private Map<String, Dao> daos = new HashMap<>();

    private DBOpenHelper(Context context) {
        // The null cursor factory selects the default one. The version number passed here is
        // compared with the version stored in the database file to decide between onCreate and
        // onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The context matters only on the first call, which builds the helper. Later calls return the
     * same instance and ignore their argument.
     */
    public static synchronized DBOpenHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DBOpenHelper.class) {
                if (instance == null) {
                    instance = new DBOpenHelper(context);
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();

        // A key that maps to null falls through to the check below and is rebuilt, just like a key
        // that is absent.
        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            // On a cache miss, ORMLite builds the DAO for the class, and it is stored before being
            // returned.
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // If one table fails, the tables after it in this list are not created; the
            // SQLException is only printed.
            TableUtils.createTable(connectionSource, Exam.class);
            TableUtils.createTable(connectionSource, DetailInfoBean.ItemListBean.TitleInfoBean.class);
            TableUtils.createTable(connectionSource, DetailInfoBean.ItemListBean.AnswerBean.class);
            TableUtils.createTable(connectionSource, DetailInfoBean.ItemListBean.ExplainBean.class);
            TableUtils.createTable(connectionSource, DetailInfoBean.ItemListBean.TextListBean.class);
            TableUtils.createTable(connectionSource, DetailInfoBean.ItemListBean.DaySentence.class);
            TableUtils.createTable(connectionSource, WordVersionList.WordVersion.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        try {
            // Every step above the starting version i up to the target version i1 runs in order,
            // so a jump across several versions applies each intermediate step.
            if (i < 2 && i1 >= 2) {

                // The TextListBean DAO is used only to send raw SQL, so the table each statement
                // changes is the one named in the SQL; step 5 alters TitleInfo through this same
                // DAO.
                getDao(DetailInfoBean.ItemListBean.TextListBean.class)
                        .executeRaw("ALTER TABLE Text ADD COLUMN IsRecord INTEGER DEFAULT 0");

                getDao(DetailInfoBean.ItemListBean.TextListBean.class)
                        .executeRaw("ALTER TABLE Text ADD COLUMN StyleSentence Text");

                getDao(DetailInfoBean.ItemListBean.TextListBean.class)
                        .executeRaw("ALTER TABLE Text ADD COLUMN RecordPathLocal Text");

                getDao(DetailInfoBean.ItemListBean.TextListBean.class)
                        .executeRaw("ALTER TABLE Text ADD COLUMN RecordPathRemote Text");

                getDao(DetailInfoBean.ItemListBean.TextListBean.class)
                        .executeRaw("ALTER TABLE Text ADD COLUMN Score Double");
            }
            // Worked example: upgrading from 3 to 9 skips steps 2 and 3 and runs steps 4, 5, 6, 8
            // and 9; no block exists for version 7.
            if (i < 3 && i1 >= 3) {
                getDao(DetailInfoBean.ItemListBean.TextListBean.class)
                        .executeRaw("ALTER TABLE Text ADD COLUMN sentenceCn Text");
            }
            if (i < 4 && i1 >= 4) {
                TableUtils.createTable(connectionSource, WordVersionList.WordVersion.class);
            }
            if (i < 5 && i1 >= 5) {
                getDao(DetailInfoBean.ItemListBean.TextListBean.class).executeRaw("ALTER TABLE TitleInfo ADD COLUMN progressListen INTEGER");
            }
            if (i < 6 && i1 >= 6) {
                TableUtils.createTable(connectionSource, DetailInfoBean.ItemListBean.DaySentence.class);
            }
            if (i < 8 && i1 >= 8) {
                // Using IfNotExists lets this step pass when the Exam table is already there.
                TableUtils.createTableIfNotExists(connectionSource, Exam.class);
            }
            if (i < 9 && i1 >= 9) {
                // Step 9 makes sure the Exam table exists and then deletes all of its rows through
                // ExamDao. ExamDao wraps a failure in a RuntimeException, which the SQLException
                // catch below does not intercept.
                TableUtils.createTableIfNotExists(connectionSource, Exam.class);
                new ExamDao().deleteAll();
                TableUtils.createTableIfNotExists(connectionSource, DetailInfoBean.ItemListBean.DaySentence.class);
            }
        } catch (SQLException e) {
            // A failing step stops all later steps, and the exception does not propagate out of
            // onUpgrade.
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        super.close();
        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);
        }
    }
}
