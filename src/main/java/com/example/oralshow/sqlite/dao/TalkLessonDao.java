/*
 * Stores and reads lesson rows in the SQLite table TalkLesson, where each row holds lesson
 * metadata plus a collection flag, a local file path and a collection time. Most methods get a
 * handle from OralSqliteOpenHelper.getDB, run one query or update, and close the handle before
 * returning, so the next call reopens it. The per-user methods match rows on both VoaId and uid,
 * while isCollect, updateCollect, hasTalkLesson and addTalkLesson match on VoaId alone. The
 * methods that lock on OralSqliteOpenHelper.class also wrap their work in a transaction; the
 * others do neither. A mobile collection list can be merged in through addTalkLesson, and the flag
 * can be read back through isCollect, isCollection or getSingleData.
 */
package com.example.oralshow.sqlite.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.mvp.model.bean.OralShowCollectBean;
import com.example.oralshow.sqlite.OralSqliteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TalkLessonDao {

    /**
     * Passed to OralSqliteOpenHelper.getDB each time a method opens the database.
     */
    private Context mContext;
    /**
     * Shared by all methods and reassigned on every open, so a call that closes it also closes the
     * handle any other method in this instance last stored here.
     */
    private SQLiteDatabase mDB;

    public TalkLessonDao(Context context){
        mContext=context;
    }

    //查询所有收藏数据
    public List<TalkLesson> getAllCollectionData(String uid) {
        // Same lock as the other synchronized methods here, so their open, query and close
        // sequences on the shared handle do not interleave with each other.
        synchronized (OralSqliteOpenHelper.class) {
            List<TalkLesson> list = new ArrayList<TalkLesson>();

            // Open database
            mDB = OralSqliteOpenHelper.getDB(mContext);
            // The read runs inside a transaction that is marked successful and ended only after
            // the cursor is closed.
            mDB.beginTransaction();

            // Query the collected lessons of the user
            String sql = new StringBuilder()
                    .append("SELECT * FROM TalkLesson")
                    .append("  WHERE uid=?")
                    .append(" AND isCollection='1'")
                    .append(" ORDER BY collectionTime DESC").toString();
            // uid is bound as a parameter; String.valueOf on a null uid yields the text "null",
            // which would only match rows whose uid is that text.
            Cursor cursor = mDB.rawQuery(sql, new String[]{String.valueOf(uid)});

            // Get data from cursor ，if cursor is empty, do nothing
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                // The loop is driven by getCount; the cursor is advanced with moveToNext at the
                // end of each pass, so the first pass reads the row moveToFirst selected.
                for (int line = 0; line < cursor.getCount(); ++line) {
                    TalkLesson item = new TalkLesson();
                    //将收藏信息记录下来
                    {
                        // Every column name read here must exist in TalkLesson exactly as spelled
                        // (including loaclPath), since getColumnIndex returns -1 for an unknown
                        // name.
                        item.setVoaId(cursor.getString(cursor.getColumnIndex("VoaId")));
                        item.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                        item.setIntroDesc(cursor.getString(cursor.getColumnIndex("IntroDesc")));
                        item.setCreatTime(cursor.getString(cursor.getColumnIndex("CreatTime")));

                        item.setCategory(cursor.getString(cursor.getColumnIndex("Category")));

                        item.setKeyword(cursor.getString(cursor.getColumnIndex("Keyword")));

                        item.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                        item.setSound(cursor.getString(cursor.getColumnIndex("Sound")));

                        item.setPic(cursor.getString(cursor.getColumnIndex("Pic")));

                        item.setPagetitle(cursor.getString(cursor.getColumnIndex("Pagetitle")));
                        item.setUrl(cursor.getString(cursor.getColumnIndex("Url")));

                        item.setSeries(cursor.getString(cursor.getColumnIndex("Series")));
                        item.setDescCn(cursor.getString(cursor.getColumnIndex("DescCn")));
                        item.setTitle_cn(cursor.getString(cursor.getColumnIndex("Title_cn")));

                        item.setPublishTime(cursor.getString(cursor.getColumnIndex("PublishTime")));
                        item.setHotFlg(cursor.getString(cursor.getColumnIndex("HotFlg")));

                        item.setReadCount(cursor.getString(cursor.getColumnIndex("ReadCount")));
                        item.setIsCollection(cursor.getString(cursor.getColumnIndex("isCollection")));

                        item.setLoaclPath(cursor.getString(cursor.getColumnIndex("loaclPath")));
                        item.setCollectionTime(cursor.getString(cursor.getColumnIndex("collectionTime")));

                        item.setVideo(cursor.getString(cursor.getColumnIndex("video")));
                    }
                    list.add(item);

                    // Next line
                    cursor.moveToNext();
                }

            }
            // Closed before the transaction ends so the cursor does not outlive the handle closed
            // below.
            cursor.close();
            // Close database
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
            mDB.close();

            return list;
        }
    }

    //查询所有收藏数据
    public List<TalkLesson> getAllCollectionData() {
        synchronized (OralSqliteOpenHelper.class) {
            List<TalkLesson> list = new ArrayList<TalkLesson>();

            // Open database
            mDB = OralSqliteOpenHelper.getDB(mContext);
            mDB.beginTransaction();

            // Query all collected lessons
            String sql = new StringBuilder()
                    .append("SELECT * FROM TalkLesson")
                    .append(" WHERE isCollection = '1'")
                    .append(" ORDER BY collectionTime DESC").toString();
            Cursor cursor = mDB.rawQuery(sql, null);

            // Get data from cursor ，if cursor is empty, do nothing
            while (cursor.moveToNext()) {
                TalkLesson item = new TalkLesson();
                //将收藏信息记录下来
                {
                    item.setVoaId(cursor.getString(cursor.getColumnIndex("VoaId")));
                    item.setUid(cursor.getString(cursor.getColumnIndex("uid")));
                    item.setIntroDesc(cursor.getString(cursor.getColumnIndex("IntroDesc")));
                    item.setCreatTime(cursor.getString(cursor.getColumnIndex("CreatTime")));

                    item.setCategory(cursor.getString(cursor.getColumnIndex("Category")));

                    item.setKeyword(cursor.getString(cursor.getColumnIndex("Keyword")));

                    item.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                    item.setSound(cursor.getString(cursor.getColumnIndex("Sound")));

                    item.setPic(cursor.getString(cursor.getColumnIndex("Pic")));

                    item.setPagetitle(cursor.getString(cursor.getColumnIndex("Pagetitle")));
                    item.setUrl(cursor.getString(cursor.getColumnIndex("Url")));

                    item.setSeries(cursor.getString(cursor.getColumnIndex("Series")));
                    item.setDescCn(cursor.getString(cursor.getColumnIndex("DescCn")));
                    item.setTitle_cn(cursor.getString(cursor.getColumnIndex("Title_cn")));

                    item.setPublishTime(cursor.getString(cursor.getColumnIndex("PublishTime")));
                    item.setHotFlg(cursor.getString(cursor.getColumnIndex("HotFlg")));

                    item.setReadCount(cursor.getString(cursor.getColumnIndex("ReadCount")));
                    item.setIsCollection(cursor.getString(cursor.getColumnIndex("isCollection")));

                    item.setLoaclPath(cursor.getString(cursor.getColumnIndex("loaclPath")));
                    item.setCollectionTime(cursor.getString(cursor.getColumnIndex("collectionTime")));

                    item.setVideo(cursor.getString(cursor.getColumnIndex("video")));
                }
                list.add(item);

            }

            cursor.close();
            // Close database
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
            mDB.close();

            return list;
        }
    }



    //根据voaId判断是否收藏
    public String isCollect(String voaId){
        String isCollection="0";
        mDB = OralSqliteOpenHelper.getDB(mContext);
        Cursor cursor = mDB.rawQuery("SELECT * FROM TalkLesson WHERE VoaId = ?",
                new String[]{voaId});
        // With several rows for one VoaId (one per uid), only the first row the query yields is
        // read.
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            isCollection=cursor.getString(cursor.getColumnIndex("isCollection"));
        }

        cursor.close();
        mDB.close();

        return isCollection;
    }


    /**
     * Returns the collection flag of the lesson, or "-1" if it is not found.
     *
     * @param voaId Lesson ID.
     */
    public String isCollection(String uid, String voaId) {
        // Returns "-1" rather than "0" when no row exists for this uid and voaId pair, unlike
        // isCollect.
        return getSingleData(uid, voaId, "isCollection");
    }


    //查询语音收藏后保存的路径
    public String getLocalPath(String uid, String voaId){
        // Yields "-1" when the row does not exist, and null when the row exists but loaclPath
        // holds SQL NULL.
        return getSingleData(uid,voaId,"loaclPath");

    }

    // 取消所有已收藏
    public void resetCollect()
    {
        // Clears the flag on every row for all users in one statement; collectionTime is left as
        // it was.
        mDB = OralSqliteOpenHelper.getDB(mContext);

        String sql = "update TalkLesson set isCollection = 0";

        mDB.execSQL(sql);

        mDB.close();

    }
    /**
     * 收藏
     *
     * @param isCollection Collection flag.
     *                     flag = 1, add it to collection list.
     *                     flag = 0, delete it from collection list.
     * @param voaId        Lesson ID.
     */
    public void updateCollect(String isCollection, String voaId) {

        // Updates every row with this VoaId, whatever its uid, stamping the current local time.
        mDB = OralSqliteOpenHelper.getDB(mContext);

        // 获得当前时间
        SimpleDateFormat formatter = (SimpleDateFormat) SimpleDateFormat
                .getInstance();
        formatter.applyPattern("yyyy-MM-dd HH:mm:ss");
        String collectionTime = formatter.format(new Date(System.currentTimeMillis()));
        // Order matches the placeholders: flag, time, then VoaId.
        Object[] values = {isCollection, collectionTime, voaId};

        String sql = "update TalkLesson set isCollection = ?,collectionTime = ?  where VoaId = ?";

        mDB.execSQL(sql, values);

        mDB.close();

    }
    /**
     * Same update as the public overload but with a caller-supplied time; addTalkLesson passes the
     * collect date from each mobile entry here.
     */
    private void updateCollect(String isCollection, String voaId,String collectionTime) {
        mDB = OralSqliteOpenHelper.getDB(mContext);

        Object[] values = {isCollection, collectionTime, voaId};

        String sql = "update TalkLesson set isCollection = ?,collectionTime = ?  where VoaId = ?";

        mDB.execSQL(sql, values);

        mDB.close();
    }



    /**
     * Get one single data from database.
     */
    public String getSingleData(String uid, String voaId, String columnsName) {
        synchronized (OralSqliteOpenHelper.class) {
            String returnString = "-1";

            // Open database
            mDB = OralSqliteOpenHelper.getDB(mContext);
            mDB.beginTransaction();

            // Query the lesson row
            String sql = new StringBuilder().append(
                    "SELECT * FROM TalkLesson").append(
                    " WHERE VoaId=?" + "  AND uid=?").toString();
            // Argument order matches the placeholders: VoaId first, then uid.
            Cursor cursor = mDB.rawQuery(sql, new String[]{String.valueOf(voaId), String.valueOf(uid)});

            // Get data from cursor ，if cursor is empty, do nothing
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                returnString = cursor.getString(cursor
                        .getColumnIndex(columnsName));
            }

            cursor.close();
            // Close database
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
            mDB.close();

            return returnString;
        }
    }



    /**
     * Insert a series of info into database.
     *
     * @param lesson LessonInfo need to be inserted.
     */
    public void insertSingleLesson(String uid, TalkLesson lesson) {
        synchronized (OralSqliteOpenHelper.class) {
            // Open database
            mDB = OralSqliteOpenHelper.getDB(mContext);
            mDB.beginTransaction();

            try {
                // Execute insert statement
                mDB.execSQL("INSERT INTO TalkLesson("
                        + "VoaId,uid,IntroDesc,CreatTime,Category,Keyword,Title,Sound,Pic,Pagetitle,Url,Series,DescCn,Title_cn,PublishTime,HotFlg,ReadCount,isCollection,loaclPath,collectionTime,video"
                        + ") VALUES("
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                        + ")", new Object[]{lesson.getVoaId(), uid, lesson.getIntroDesc(),
                        lesson.getCreatTime(), lesson.getCategory(),
                        lesson.getKeyword(), lesson.getTitle(),
                        lesson.getSound(),lesson.getPic(),lesson.getPagetitle(),
                        lesson.getUrl(),lesson.getSeries(),lesson.getDescCn(),
                        lesson.getTitle_cn(),lesson.getPublishTime(),lesson.getHotFlg(),
                        lesson.getReadCount(),0,0,0,
                        lesson.getVideo()});
            } catch (Exception e) {
                // Replace the existing row if insert statement failed
                mDB.execSQL("DELETE FROM TalkLesson WHERE VoaId=? AND uid =?",
                        new Object[]{String.valueOf(lesson.getVoaId()), String.valueOf(uid)});
                // Unlike the first insert, most values here go through String.valueOf, so a null
                // field is stored as the text "null"; video is bound unchanged.
                mDB.execSQL("INSERT INTO TalkLesson("
                        + "VoaId,uid,IntroDesc,CreatTime,Category,Keyword,Title,Sound,Pic,Pagetitle,Url,Series,DescCn,Title_cn,PublishTime,HotFlg,ReadCount,isCollection,loaclPath,collectionTime,video"
                        + ") VALUES("
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                        + ")", new Object[]{String.valueOf(lesson.getVoaId()), String.valueOf(uid),
                        String.valueOf(lesson.getIntroDesc()),
                        String.valueOf(lesson.getCreatTime()), String.valueOf(lesson.getCategory()),
                        String.valueOf(lesson.getKeyword()), String.valueOf(lesson.getTitle()),
                        String.valueOf(lesson.getSound()), String.valueOf(lesson.getPic()),
                        String.valueOf(lesson.getPagetitle()),
                        String.valueOf(lesson.getUrl()), String.valueOf(lesson.getSeries()),
                        String.valueOf(lesson.getDescCn()), String.valueOf(lesson.getTitle_cn()),
                        String.valueOf(lesson.getPublishTime()), String.valueOf(lesson.getHotFlg()),
                        String.valueOf(lesson.getReadCount()), "0", "0", "0",
                        lesson.getVideo()});
            }

            // Close database
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
            mDB.close();
        }

    }

    /**
     * 设置收藏状态
     */
    public void setCollectionStatus(String uid, String voaId, String isCollect) {

        // Milliseconds since the epoch; it is stored as its decimal string, not in the "yyyy-MM-dd
        // HH:mm:ss" text that updateCollect writes to the same column.
        long currentTime=new Date().getTime();

        setSingleCollectionByVoaid(uid, voaId, "isCollection", isCollect, currentTime);
    }

    /**
     * 设置路径
     */
    public void setLocalPath(String uid, String voaId,String path) {
        // Writes only loaclPath for the uid and voaId pair; the collection flag and time are
        // untouched.
        setSingleDateByVoaid(uid, voaId, "loaclPath", path);

    }

    /**
     * Update one single data from database, TalkLesson table.
     *
     * @param voaId     Lesson ID.
     * @param key       Key in TalkLesson table.
     * @param value     New value for key.
     */
    public void setSingleDateByVoaid(String uid,String voaId, String key, String value) {
        // key is concatenated into the SQL text, so it must be a column name; for key "loaclPath"
        // the statement reads "UPDATE TalkLesson SET loaclPath=? WHERE VoaId =? AND uid=?". If no
        // row matches, nothing changes and no error is raised.
        synchronized (OralSqliteOpenHelper.class) {
            // Open database
            mDB = OralSqliteOpenHelper.getDB(mContext);
            mDB.beginTransaction();

            // Execute update statement
            StringBuilder sql = new StringBuilder()
                    .append("UPDATE TalkLesson").append("\n")
                    .append("SET " + key + "=?").append("\n")
                    .append("WHERE VoaId =? AND uid=?");
            mDB.execSQL(sql.toString(),
                    new Object[]{String.valueOf(value), String.valueOf(voaId), String.valueOf(uid)});

            // Close database
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
            mDB.close();
        }
    }

    /**
     * Update one single data from database, TalkLesson table.
     *
     * @param voaId         Lesson ID.
     * @param key           Key in TalkLesson table.
     * @param value         New value for key.
     * @param collectionTime Collection time.
     */
    public void setSingleCollectionByVoaid(String uid,String voaId, String key, String value, long collectionTime) {
        // Sets the given column and collectionTime in one statement, with key concatenated into
        // the SQL text as in setSingleDateByVoaid.
        synchronized (OralSqliteOpenHelper.class) {
            // Open database
            mDB = OralSqliteOpenHelper.getDB(mContext);
            mDB.beginTransaction();

            // Execute update statement
            StringBuilder sql = new StringBuilder()
                    .append("UPDATE TalkLesson").append("\n")
                    .append("SET " + key + "=?" + ",").append("\n")
                    .append("collectionTime" + "=?").append("\n")
                    .append("WHERE VoaId =? AND uid=?");
            // Bind order follows the placeholders: value, collectionTime, VoaId, uid; the time is
            // bound as its decimal string.
            mDB.execSQL(sql.toString(), new Object[]{String.valueOf(value),
                    String.valueOf(collectionTime), String.valueOf(voaId), String.valueOf(uid)});

            // Close database
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
            mDB.close();
        }
    }


    /**
     * Counts rows with this VoaId across all users; count(*) always yields exactly one row, so
     * reading column 0 after moveToFirst is always valid.
     */
    public long hasTalkLesson(String voaId) {
        mDB = OralSqliteOpenHelper.getDB(mContext);

        String sql = "select count(*) from TalkLesson where VoaId = ?";
        Cursor cursor = mDB.rawQuery(sql, new String[]{voaId});

        cursor.moveToFirst();
        long count = cursor.getLong(0);

        cursor.close();
        mDB.close();

        return count;
    }



    /**
     * Merges a list of collected lessons into the table: for each entry, rows already present for
     * its VoaId are marked collected with the entry's collect date, and otherwise a new row is
     * inserted already marked collected.
     */
    public void addTalkLesson(OralShowCollectBean oralShowCollectBean) {

        List<OralShowCollectBean.DataDTO>list=oralShowCollectBean.getData();
        for (int i = 0; i <list.size() ; i++) {
            OralShowCollectBean.DataDTO data=list.get(i);
            // Fetched again on each pass because updateCollect, called in an earlier pass, closes
            // the handle it leaves in mDB.
            mDB = OralSqliteOpenHelper.getDB(mContext);
            String sql = "select count(*) from TalkLesson where VoaId = ?";
            Cursor cursor = mDB.rawQuery(sql, new String[]{data.getVoaid()});
            cursor.moveToFirst();
            long count = cursor.getLong(0);
            cursor.close();
            // Any existing row for the VoaId, under any uid, counts as present and takes the
            // update path.
            if (count>0) {
                updateCollect("1",data.getVoaid(),data.getCollectDate());
            } else {
                // Reopened before the insert even though the count query above used a handle
                // fetched in the same pass.
                mDB = OralSqliteOpenHelper.getDB(mContext);
                String sql1="insert into " +
                        "TalkLesson(uid,VoaId,Category,Title,Sound,Pic,Series,DescCn,Title_cn,HotFlg,video,isCollection,collectionTime)" +
                        " values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
                // uid is bound as 0 and isCollection as 1; columns not listed, such as IntroDesc
                // and loaclPath, get the table's defaults.
                mDB.execSQL(sql1,new Object[]{0,data.getVoaid(),data.getCategory(),data.getTitle(),data.getSound(),
                        data.getPic(),data.getSeries(),data.getDescCn(),data.getTitlecn(),data.getHotflg(),data.getVideo(),1,data.getCollectDate()});
            }
        }

        // mDB can still be null here if this instance never opened the database, for example when
        // the list is empty on the first call; isOpen avoids closing a handle that updateCollect
        // already closed.
        if (mDB!=null&&mDB.isOpen()){
            mDB.close();

        }

    }
}
