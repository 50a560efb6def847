/*
 * Opens the app's single SQLite database and defines its schema: the CategoryType and TalkLesson
 * tables plus Evaluate, EvaluateWord and praise tables keyed by user ids. Callers go through
 * getDB, which lazily builds one shared helper and opens the database for writing; that first open
 * runs onCreate on a new install or onUpgrade when DATABASE_VERSION has risen. onCreate also
 * inserts one category row per entry of the DaoConst arrays. closeDB closes whichever handle the
 * most recent getDB call stored.
 */
package com.example.oralshow.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OralSqliteOpenHelper extends SQLiteOpenHelper {

    private static volatile OralSqliteOpenHelper oralSqliteOpenHelper;

    /**
     * Holds the handle from the last getDB call; it is null until getDB has run, so closeDB must
     * not be called before that.
     */
    private static volatile SQLiteDatabase mDB;
    //数据库版本号
    private static final int DATABASE_VERSION = 3;

    //建CategoryType表的sql语句
    private static final String Category_create_table = "CREATE TABLE CategoryType (\n" +
            "  \"Category\" TEXT NOT NULL,\n" +
            "  \"CategoryName\" TEXT,\n" +
            "  \"CategoryEn\" TEXT,\n" +
            "  \"GroupName\" TEXT,\n" +
            "  \"HotFIg\" TEXT,\n" +
            "  \"isChoose\" TEXT,\n" +
            "  PRIMARY KEY (\"Category\")\n" +
            ");";

    /**
     * The composite key (VoaId, uid) lets one lesson be stored once per user; inserting the same
     * pair again conflicts.
     */
    private static final String TALK_LESSON_create_table =
            "CREATE TABLE \"TalkLesson\" (" +
                    "  \"VoaId\" text NOT NULL," +
                    "  \"uid\" text NOT NULL," +
                    "  \"IntroDesc\" TEXT," +
                    "  \"CreatTime\" TEXT," +
                    "  \"Category\" TEXT," +
                    "  \"Keyword\" TEXT," +
                    "  \"Title\" TEXT," +
                    "  \"Sound\" TEXT," +
                    "  \"Pic\" TEXT," +
                    "  \"Pagetitle\" text," +
                    "  \"Url\" TEXT," +
                    "  \"Series\" TEXT," +
                    "  \"DescCn\" TEXT," +
                    "  \"Title_cn\" TEXT," +
                    "  \"PublishTime\" TEXT," +
                    "  \"HotFlg\" TEXT," +
                    "  \"ReadCount\" TEXT," +
                    "  \"isCollection\" TEXT," +
                    "  \"loaclPath\" TEXT," +
                    "  \"collectionTime\" TEXT," +
                    "  \"video\" TEXT," +
                    "  PRIMARY KEY (\"VoaId\", \"uid\")" +
                    ");";

    /**
     * Evaluate keeps one row per lesson, user and paragraph id; EvaluateWord adds indexId so each
     * word position within a paragraph has its own score.
     */
    private static final String CREATE_EVALUATE = "create table if not exists Evaluate (voaId char(10) not null," +
                    "uId char(10) not null," +
                    "paraId char(10) not null," +
                    "fluent int(10)," +
                    "url varchar(255)," +
                    "progress int(10)," +
                    "secondaryProgress int(10) ,beginTime float default 0 ,endTime float default 0 ,duration float default 0 ,score char(10) not null," +
                    "primary key(voaId,uId,paraId))";

    private static final String CREATE_EVALUATE_WORD = "create table if not exists EvaluateWord (uId char(10) not null," +
                    "voaId char(10) not null," +
                    "paraId char(10) not null," +
                    "score float default 0 ," +
                    "content varchar(100)," +
                    "indexId int(10) not null," +
                    "primary key(uId,voaId,indexId,paraId))";

    /**
     * praise stores one row per pair of user id and rank_id.
     */
    private static final String CREATE_PRAISE = "create table if not exists praise (uId int(10) not null," +
                    "rank_id int(10) not null," +
                    "other char(10)," +
                    "primary key(uId,rank_id))";



    private OralSqliteOpenHelper(Context context) {
        // Raising DATABASE_VERSION makes the next open of an existing database run onUpgrade,
        // which empties every table.
        super( context , DaoConst.ORAL_SHOW_DB_NAME , null , DATABASE_VERSION );

    }

    public static SQLiteDatabase getDB(Context context) {
        // getWritableDatabase runs onCreate or onUpgrade on the first open, and reopens the file
        // after closeDB, so getDB is also the way to get a usable handle back after closing.
        mDB = getInstance( context ).getWritableDatabase();
        return mDB;
    }

    public static void closeDB() {
        mDB.close();
    }

    //以单例模式创建对象
    private static OralSqliteOpenHelper getInstance(Context context) {
        if (oralSqliteOpenHelper == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two helpers, and volatile makes the finished instance visible to every
            // thread. Only the context from the first call is kept.
            synchronized (OralSqliteOpenHelper.class) {
                if (oralSqliteOpenHelper == null) {
                    oralSqliteOpenHelper = new OralSqliteOpenHelper( context );
                }
            }
        }
        return oralSqliteOpenHelper;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        //建表语句
        db.execSQL( Category_create_table );
        // Values from the DaoConst arrays are spliced straight into the SQL text; this works
        // because none of those constants contains a quote character.
        for (int i = 0; i < DaoConst.CATEGORY_data.length; i++) {
            // Only the first category, "323", starts with isChoose '1' and the other five get '0',
            // so a fresh install has exactly one chosen category.
            if ( i == 0 ){
                db.execSQL( "INSERT INTO CategoryType VALUES('" + DaoConst.CATEGORY_data[i] + "','" + DaoConst.CategoryName_data[i] + "','" + DaoConst.CategoryEn_data[i] + "','" + DaoConst.GroupName_data + "','" + DaoConst.HotFIg_data + "','1')" );
            }else{
                db.execSQL( "INSERT INTO CategoryType VALUES('" + DaoConst.CATEGORY_data[i] + "','" + DaoConst.CategoryName_data[i] + "','" + DaoConst.CategoryEn_data[i] + "','" + DaoConst.GroupName_data + "','" + DaoConst.HotFIg_data + "','0')" );
            }

        }

        // Every table except CategoryType starts empty.
        db.execSQL( TALK_LESSON_create_table );

        db.execSQL( CREATE_EVALUATE );
        db.execSQL( CREATE_EVALUATE_WORD );
        db.execSQL( CREATE_PRAISE );

    }

    /**
     * oldVersion and newVersion are not consulted: any version change drops all five tables and
     * rebuilds them. Stored lessons, evaluations and praise are lost, and the category choice
     * returns to the seeded default.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //删除所有旧表后重新建表
        db.execSQL( "DROP TABLE CategoryType ;" );
        db.execSQL( "DROP TABLE TalkLesson ;" );

        db.execSQL( "DROP TABLE Evaluate ;" );

        db.execSQL( "DROP TABLE EvaluateWord ;" );

        db.execSQL( "DROP TABLE praise ;" );

        // Recreates the schema and reinserts the CategoryType rows on the same connection the
        // upgrade runs on.
        onCreate( db );
    }
}
