/*
 * Provides the bundled word database: it copies a raw resource into the app's databases directory
 * and opens that copy with plain SQLiteDatabase. A version number kept in preferences is compared
 * with the built-in value 13. When it is lower, the existing file and its -wal and -shm companions
 * are deleted, so the open that follows copies a fresh file. The singleton opens the database when
 * it is constructed. BookDao calls the public openDatabase() again each time the connection has
 * been closed.
 */
package com.garderel.jplistensimple.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.sqlite.dao.WordVersionDao;
import com.garderel.jplistensimple.util.SPUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class DbManager {
    private static final int BUFFER_SIZE = 4096;
    public static String DB_NAME = "jp_word.sqlite3";
    public static final String PACKAGE_NAME = "com.ai.xbiaori";
    private static SQLiteDatabase database;
    private static volatile DbManager wordDbManager;
    /**
     * The app's own databases directory: "/data/data/com.ai.xbiaori/databases" on a device, the
     * sandbox's one under Robolectric (where "/data" would be the host's).
     */
    public static final String DB_PATH = MyApplication.getInstance().getDatabasePath(DB_NAME).getParent();

    public static DbManager getInstance() {
        if (wordDbManager == null) {
            synchronized (DbManager.class) {
                if (wordDbManager == null) {
                    wordDbManager = new DbManager();
                }
            }
        }
        return wordDbManager;
    }

    private DbManager() {
        // Constructing the singleton runs the version check and the copy at once, so the first
        // getInstance call does the file work.
        database = openDatabase();
    }

    public synchronized SQLiteDatabase openDatabase() {
        synchronized (DbManager.class) {
            int newVersion = 13;
            // Worked example: with a stored value of 12, 13 > 12, so an existing file is deleted
            // and then copied again; with 13 stored, the existing file is just reopened.
            int oldversion = SPUtil.Instance().loadInt("jp_word_db_version");
            if(newVersion > oldversion){
                String path = DB_PATH;
                String dbfile = path + "/" + DB_NAME;
                if (new File(dbfile).exists()) {
                    // This runs only when an old file is present: it resets the history flag in
                    // preferences and empties the word-version data before the file is deleted.
                    SPUtil.Instance().resetAlreadyGetHistory();
                    WordVersionDao dao = new WordVersionDao(null);
                    dao.deleteAllData();

                    new File(dbfile).delete();
                    Log.e("dbdebug", "数据库文件被删除了");

                    // SQLite keeps write-ahead-log and shared-memory files next to the database;
                    // deleting them as well stops old journal data from being paired with the
                    // newly copied file.
                    File file1 = new File(path + "/" + DB_NAME + "-wal");
                    File file2 = new File(path + "/" + DB_NAME + "-shm");
                    if (file1.exists()) {
                        file1.delete();
                    }
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
            }
            // The new version is written whether or not a file was deleted, so the deletion
            // happens at most once for each raise of the built-in number.
            SPUtil.Instance().putInt("jp_word_db_version", 13);



            String dbfile = DB_PATH + "/" + DB_NAME;
            database = openDatabase(dbfile);
            return database;
        }
    }

    private SQLiteDatabase openDatabase(String dbfile) {
        synchronized (DbManager.class) {
            try {
                SQLiteDatabase db = null;
                // The resource is copied only when the file is missing, after any missing parent
                // directories are created; an existing file is opened as it is.
                if (!(new File(dbfile).exists())) {
                    //判断文件是否存在，不存在则执行导入，否则直接打开数据库
                    if (!new File(dbfile).getParentFile().exists()) {
                        new File(dbfile).getParentFile().mkdirs();
                    }
                    try (InputStream is = MyApplication.getInstance().getResources().openRawResource(R.raw.jp_word); //欲导入的数据库
                         FileOutputStream fos = new FileOutputStream(dbfile)) {
                        byte[] buffer = new byte[4096];
                        int count = 0;
                        // Copies in 4096-byte chunks until read returns no more bytes;
                        // try-with-resources closes both streams.
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                        }
                        fos.flush();
                    }
                }
                db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                return db;
            } catch (FileNotFoundException e) {
                Timber.tag("Database").e("File not found");
                return null;
            } catch (IOException e) {
                Timber.tag("Database").e("IO exception");
                return null;
            } catch (Exception e) {
                Timber.tag("Database1").e(e);
                return null;
            }
        }
    }

    public void closeDatabase() {
        try {
            // Exceptions, including the one raised when the database is null, are only logged.
            database.close();
        } catch (Exception e) {
            Log.e("Database1", e.getMessage());
        }
    }
}
