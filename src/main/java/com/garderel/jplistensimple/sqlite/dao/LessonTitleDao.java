/*
 * Reads and writes lesson rows in the jps_lesson SQLite table, where a lesson is identified by
 * lesson id plus source, and returns them as LessonBean objects. Each public method that touches
 * the database first reopens the shared mDB handle through DbManager when isOpen reports false,
 * and closes it when done, so callers need no separate open step. The list queries also attach
 * word and sentence progress fetched through WordDao and LessonSenDao. They set a download flag
 * from whether the lesson's mp3 exists under mAudioPath. Writes cover upserts of lesson lists,
 * collect flags, listening progress and version numbers, and most methods run under a lock on the
 * LessonTitleDao class object.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.mvp.model.bean.NewCollectBean;
import com.garderel.jplistensimple.sqlite.DbManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notes: 课
 */

public class LessonTitleDao {
    /**
     * Single handle shared by every method; closed at the end of each call and reopened by the
     * next call that finds it closed.
     */
    private SQLiteDatabase mDB = null;
    private Context mContext;
    /**
     * Table and column names are concatenated into the SQL strings below; a few queries also spell
     * the table or column names out literally.
     */
    public static String TABLENAME = "jps_lesson";
    public static String FIELD_LESSON = "lesson";
    public static String FIELD_LESSONCH = "lessonch";
    public static String FIELD_LESSONID = "lessonid";
    public static String FIELD_SOURCE = "source";
    public static String FIELD_VERSION = "version";
    /**
     * Value 1 marks a collected lesson; updateCollect and insertCollect write it, and
     * getCollectList and getCollectCount filter on it.
     */
    public static String FIELD_COLLECT = "collect";
    public static String FIELD_SOUND = "sound";
    /**
     * Listening progress column: written by updateLesson and updatenListenProgress, counted by
     * getCountRecord, and reset to 0 by deleteListenProgress.
     */
    public static String FIELD_PROGRESS = "progressListen";
    public static String FIELD_WORDNUMBER = "wordNum";
    public static String FIELD_SENTENCENUM = "sentenceNum";
    public static String FIELD_LESSONIMAGE = "lessonImage";
    /**
     * Audio folder prefix, fixed at construction from the source index stored in SPUtil; a later
     * change of that setting is not seen by an existing instance.
     */
    private String mAudioPath;
    /**
     * Both DAOs are created once here and queried per row by the list methods to build progress
     * strings.
     */
    private final WordDao mWordDao;
    private final LessonSenDao mLessonSenDao;
    public LessonTitleDao(Context context) {
        this.mContext = context;
        mDB = this.openDatabase();
        mWordDao = new WordDao(mContext);
        mLessonSenDao = new LessonSenDao(mContext);
        // The path ends in "Lesson" with no trailing separator, so the id-derived file name is
        // appended directly to that word.
        mAudioPath = mContext.getFilesDir() + File.separator + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")) +File.separator + "Lesson";

    }

    /**
     * Returns DbManager's handle, or logs the exception message and returns null when opening
     * throws.
     */
    private SQLiteDatabase openDatabase() {
        try {
            return DbManager.getInstance().openDatabase();
        } catch (Exception e) {
            Log.e("database1", e.getMessage());
            return null;
        }
    }


    /**
     * Returns all lessons of one source in numeric id order, each enriched with listening, word
     * and sentence progress and a download flag.
     */
    public List<LessonBean> getLessonList(String source) {
        // The lock is on the class object, so this method is serialized with the other locked
        // methods across all LessonTitleDao instances.
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            List<LessonBean> lesson = new ArrayList<LessonBean>();
            // ABS on the id forces a numeric sort, so ids "9" and "10" come out as 9 then 10
            // instead of the text order "10" before "9".
            String sql = "select DISTINCT * from " + TABLENAME + " where " + FIELD_SOURCE + " = ? ORDER BY ABS(" + FIELD_LESSONID + ")";
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(sql, new String[]{source});
                while (cursor.moveToNext()) {
                    LessonBean lessonBean = new LessonBean();
                    lessonBean.setLesson(cursor.getString(cursor.getColumnIndex(FIELD_LESSON)));
                    lessonBean.setLessonch(cursor.getString(cursor.getColumnIndex(FIELD_LESSONCH)));
                    lessonBean.setLessonid(cursor.getString(cursor.getColumnIndex(FIELD_LESSONID)));
                    lessonBean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                    lessonBean.setProgressListen(cursor.getInt(cursor.getColumnIndex(FIELD_PROGRESS)));
                    lessonBean.setVersion(cursor.getInt(cursor.getColumnIndex(FIELD_VERSION)));
                    lessonBean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                    lessonBean.setLessonImage(cursor.getString(cursor.getColumnIndex(FIELD_LESSONIMAGE)));
                    // Word progress is a "correct/total" string built from WordDao's list; this
                    // adds one more query for every lesson row.
                    lessonBean.setProgressWord(caluteProgressWord(mWordDao.getLessonWord(lessonBean.getLessonid())));
                    lessonBean.setProgressEvalute(caluteProgressEvalute(mLessonSenDao.getSenList(lessonBean.getLessonid())));
                    // The first character of the id is dropped to form the file name: id "1023"
                    // checks mAudioPath + "023.mp3", i.e. ".../Lesson023.mp3".
                    File file = new File(mAudioPath + lessonBean.getLessonid().substring(1) + ".mp3");
                    // Only 2 (file present) or 0 (absent) is produced here.
                    if(file.exists()){
                        lessonBean.setIsDownload(2);
                    }else {
                        lessonBean.setIsDownload(0);
                    }
                    lesson.add(lessonBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Closing in finally releases the handle on both the normal and the exception
                // path.
                if (mDB != null) {
                    mDB.close();
                }
            }
            return lesson;
        }
    }

    /**
     * Sets the collect flag for one lesson of one source; collect is bound as its decimal string,
     * so 1 becomes "1". Runs without the class lock.
     */
    public void updateCollect(int collect, String lessonId, String source) {
        if (!mDB.isOpen()) {
            mDB = this.openDatabase();
        }
        String sql = "update jps_lesson set " + FIELD_COLLECT + " = ? where " + FIELD_LESSONID + " = ? and " + FIELD_SOURCE + " = ?";
        mDB.execSQL(sql, new Object[]{collect + "", lessonId, source});
        mDB.close();
    }

    /**
     * Returns lessons with collect = 1 across all sources; progress, image and download fields are
     * not filled in. Runs without the class lock.
     */
    public List<LessonBean> getCollectList() {
        if (!mDB.isOpen()) {
            mDB = this.openDatabase();
        }
        String sql = "select * from  " + TABLENAME + " where " + FIELD_COLLECT + " = 1";
        Cursor cursor = mDB.rawQuery(sql, null);
        List<LessonBean> lesson = new ArrayList<LessonBean>();

        while (cursor.moveToNext()) {
            LessonBean lessonBean = new LessonBean();
            lessonBean.setLesson(cursor.getString(cursor.getColumnIndex(FIELD_LESSON)));
            lessonBean.setLessonch(cursor.getString(cursor.getColumnIndex(FIELD_LESSONCH)));
            lessonBean.setLessonid(cursor.getString(cursor.getColumnIndex(FIELD_LESSONID)));
            lessonBean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
            lessonBean.setVersion(cursor.getInt(cursor.getColumnIndex(FIELD_VERSION)));
            lessonBean.setCollect(cursor.getInt(cursor.getColumnIndex(FIELD_COLLECT)));
            lessonBean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
            lesson.add(lessonBean);
        }
        cursor.close();
        mDB.close();
        return lesson;
    }


    /**
     * Upserts a list: each lesson is looked up by numeric id and source, matching rows get new
     * text, sound and image, and missing ones are inserted.
     */
    public void insert(List<LessonBean> lessonsList) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                for (int i = 0; i < lessonsList.size(); i++) {
                    LessonBean lessonBean = lessonsList.get(i);
                    // The id goes through Integer.parseInt so "007" and "7" match the same row; a
                    // non-numeric id throws and ends the whole loop.
                    Cursor cursor = mDB.rawQuery("select count(*) from " + TABLENAME + " where lessonid = ? and source = ?", new String[]{(Integer.parseInt(lessonBean.getLessonid()) + ""), lessonBean.getSource()});
                    cursor.moveToFirst();
                    long count = cursor.getLong(0);
                    cursor.close();
                    // The update path leaves version, collect and progressListen as stored, so
                    // user state survives a refresh of the lesson text.
                    if (count > 0) {
                        String sql = "update " + TABLENAME + " set " + FIELD_LESSON + "= ?," + FIELD_LESSONCH + "= ?," + FIELD_SOUND + "= ?," + FIELD_LESSONIMAGE + "= ? where " + FIELD_LESSONID + "=? and " + FIELD_SOURCE + " = ? ";
                        Object[] bindArgs = {lessonBean.getLesson(), lessonBean.getLessonch(), lessonBean.getSound(),lessonBean.getLessonImage(), Integer.parseInt(lessonBean.getLessonid()), lessonBean.getSource()};
                        mDB.execSQL(sql, bindArgs);
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put(FIELD_SOURCE, lessonBean.getSource());
                        cv.put(FIELD_LESSON, lessonBean.getLesson());
                        // A new row stores the id string exactly as given, without the numeric
                        // normalisation used for the lookup.
                        cv.put(FIELD_LESSONID, lessonBean.getLessonid());
                        cv.put(FIELD_LESSONCH, lessonBean.getLessonch());
                        cv.put(FIELD_VERSION, lessonBean.getVersion());
                        cv.put(FIELD_SOUND, lessonBean.getSound());
                        cv.put(FIELD_LESSONIMAGE, lessonBean.getLessonImage());
                        mDB.insert(TABLENAME, null, cv);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.close();
            }
        }
    }

    /**
     * Inserts one row without checking for an existing one; lessonImage, collect and progress are
     * not set.
     */
    public void insertSingle(LessonBean lessonsList) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                ContentValues cv = new ContentValues();
                cv.put(FIELD_SOURCE, lessonsList.getSource());
                cv.put(FIELD_LESSON, lessonsList.getLesson());
                cv.put(FIELD_LESSONID, lessonsList.getLessonid());
                cv.put(FIELD_LESSONCH, lessonsList.getLessonch());
                cv.put(FIELD_VERSION, lessonsList.getVersion());
                cv.put(FIELD_SOUND, lessonsList.getSound());
                mDB.insert(TABLENAME, null, cv);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.close();
            }
        }
    }

    /**
     * Rewrites lesson, lessonch and sound for the row matching source and id; version, image and
     * progress are untouched. Runs without the class lock.
     */
    public void updateSingle(LessonBean lessonsList) {
        if (!mDB.isOpen()) {
            mDB = this.openDatabase();
        }
        String sql = "update " + TABLENAME + " set " + FIELD_LESSON + " = ?," + FIELD_LESSONCH + "= ?," + FIELD_SOUND + " = ? where " + FIELD_SOURCE + " = ? and " + FIELD_LESSONID + " = ?";
        Object[] bindArgs = {lessonsList.getLesson(), lessonsList.getLessonch(), lessonsList.getSound(), lessonsList.getSource(), lessonsList.getLessonid()};
        mDB.execSQL(sql, bindArgs);
        mDB.close();
    }

    /**
     * Returns the number of rows for the source and id: 0 means the lesson is not stored, and a
     * value above 1 means duplicate rows.
     */
    public long hasLessonBean(String source, String lessonId) {
        if (!mDB.isOpen()) {
            mDB = this.openDatabase();
        }
        Cursor cursor = mDB.rawQuery("select count(*) from " + TABLENAME + " where  " + FIELD_SOURCE + " = ? and " + FIELD_LESSONID + " = ?", new String[]{source, lessonId});
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        mDB.close();
        return count;
    }

    /**
     * Marks a lesson from a collect response as collected, inserting a row with collect 1 when
     * none exists yet.
     */
    public void insertCollect(NewCollectBean.DataDTO dto) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                // voaid is normalised through Integer.parseInt, so "0012" becomes "12"; a
                // non-numeric value throws, is caught, and nothing is written.
                String lessonid = (Integer.parseInt(dto.getVoaid()) + "");
                Cursor cursor = mDB.rawQuery("select count(*) from " + TABLENAME + " where lessonid = ? and source = ?", new String[]{lessonid, dto.getSource()});
                cursor.moveToFirst();
                long count = cursor.getLong(0);
                cursor.close();
                if (count == 0) {
                    // The inserted row gets no version, image or progress values.
                    mDB.execSQL("insert into " + TABLENAME + "(" + FIELD_LESSONID + "," + FIELD_LESSON + "," + FIELD_LESSONCH + "," + FIELD_SOURCE + "," + FIELD_SOUND + "," + FIELD_COLLECT + ") values(?,?,?,?,?,?)",
                            new Object[]{lessonid, dto.getContent(), dto.getContentcn(), dto.getSource(), dto.getSound(), 1});
                } else {
                    // An existing row only has its collect flag set; its text and sound stay as
                    // stored.
                    mDB.execSQL("update jps_lesson set collect = 1 where lessonid = ? and source = ?", new Object[]{lessonid, dto.getSource()});
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.close();
            }
        }
    }


    /**
     * Counts collected lessons across every source, without taking the class lock.
     */
    public long getCollectCount() {
        if (!mDB.isOpen()) {
            mDB = this.openDatabase();
        }
        Cursor cursor = mDB.rawQuery("select   count(*)  from   jps_lesson where " + FIELD_COLLECT + " = 1", null);
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        mDB.close();
        return count;
    }

    /**
     * Builds the same per-lesson data as getLessonList but keyed by lesson id; a later row with
     * the same id replaces an earlier one.
     */
    public Map<String, LessonBean> getLessonListMap(String source) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            Map<String, LessonBean> lesson = new HashMap<>();
            // This sort uses the stored column values without ABS; the HashMap keeps no order, so
            // the sort does not reach the caller.
            String sql = "select DISTINCT * from " + TABLENAME + " where " + FIELD_SOURCE + " = ? ORDER BY " + FIELD_LESSONID;
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(sql, new String[]{source});
                // After moveToFirst the loop runs getCount times and advances at the end of each
                // pass, so each row is read once.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        LessonBean lessonBean = new LessonBean();
                        lessonBean.setLesson(cursor.getString(cursor.getColumnIndex(FIELD_LESSON)));
                        lessonBean.setLessonch(cursor.getString(cursor.getColumnIndex(FIELD_LESSONCH)));
                        lessonBean.setLessonid(cursor.getString(cursor.getColumnIndex(FIELD_LESSONID)));
                        lessonBean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        lessonBean.setVersion(cursor.getInt(cursor.getColumnIndex(FIELD_VERSION)));
                        lessonBean.setProgressListen(cursor.getInt(cursor.getColumnIndex(FIELD_PROGRESS)));
                        lessonBean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        lessonBean.setProgressWord(caluteProgressWord(mWordDao.getLessonWord(lessonBean.getLessonid())));
                        lessonBean.setProgressEvalute(caluteProgressEvalute(mLessonSenDao.getSenList(lessonBean.getLessonid())));
                        File file = new File(mAudioPath + lessonBean.getLessonid().substring(1) + ".mp3");
                        if(file.exists()){
                            lessonBean.setIsDownload(2);
                        }else {
                            lessonBean.setIsDownload(0);
                        }
                        lesson.put(lessonBean.getLessonid(), lessonBean);
                        cursor.moveToNext();
                    }
                }
                // Closed here and again in finally; the finally block covers the exception path.
                cursor.close();
                mDB.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }

            return lesson;
        }
    }
    /**
     * Counts words whose userAnswer is 1 and returns "count/total": 3 of 10 gives "3/10", and an
     * empty list gives "0/0".
     */
    private String caluteProgressWord(List<Word> wordList){
        int correctCount = 0;
        for(int j = 0;j<wordList.size();j++){
            if(wordList.get(j).getUserAnswer() == 1){
                correctCount = correctCount+1;
            }
        }
        return correctCount +"/"+wordList.size();
    }
    /**
     * Same shape for sentences, counting entries whose getIsRecord() is 1; an empty list gives
     * "0/0".
     */
    private String caluteProgressEvalute(List<LessonDetailBean> lessonDetailBeanList){
        int correctCount = 0;
        for(int j = 0;j<lessonDetailBeanList.size();j++){
            if(lessonDetailBeanList.get(j).getIsRecord() == 1){
                correctCount = correctCount+1;
            }
        }
        return correctCount +"/"+lessonDetailBeanList.size();
    }


    /**
     * Looks up one lesson from a combined id: the first four characters choose a set of source
     * values and the remainder is the lesson id.
     */
    public LessonBean getLesson(String lessonId) {
        synchronized (LessonTitleDao.class) {
            // Ids shorter than five characters return null before the database is opened.
            if(lessonId.length()<5){
                return null;
            }
            String index = lessonId.substring(0, 4);
            String id = lessonId.substring(4);
            String indexValue = "";
            // Each branch supplies the source values and the closing parenthesis of the WHERE
            // clause; any unlisted prefix falls through to sources 5 or 6.
            if ("3333".equals(index)) indexValue = "1 or " + FIELD_SOURCE + " = 2)";
            else if ("2222".equals(index)) indexValue = "3 or " + FIELD_SOURCE + " = 4)";
            else if ("6666".equals(index) || "7777".equals(index) || "8888".equals(index))
                indexValue = "9 or " + FIELD_SOURCE + " = 10 or " + FIELD_SOURCE + " = 11)";
            else if ("4444".equals(index))
                indexValue = "7)";
            else if ("5555".equals(index))
                indexValue = "8)";
            else
                indexValue = "5 or " + FIELD_SOURCE + " = 6)";

            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            List<LessonBean> lesson = new ArrayList<LessonBean>();
            // For "33330012" the bound id is "0012" and the clause reads "lessonid = ? and (source
            // =1 or source = 2)".
            String sql = "select DISTINCT * from " + TABLENAME + " where " + FIELD_LESSONID + " = ?" + " and (" + FIELD_SOURCE + " =" + indexValue;
            Cursor cursor = null;
            // When no row matches, this empty bean is returned rather than null, so callers must
            // inspect its fields.
            LessonBean lessonBean = new LessonBean();
            try {
                cursor = mDB.rawQuery(sql, new String[]{id});
                cursor.moveToFirst();
                // Only the first row is read even when several of the listed sources match.
                if (cursor.getCount() > 0) {
                    lessonBean.setLesson(cursor.getString(cursor.getColumnIndex(FIELD_LESSON)));
                    lessonBean.setLessonch(cursor.getString(cursor.getColumnIndex(FIELD_LESSONCH)));
                    lessonBean.setLessonid(cursor.getString(cursor.getColumnIndex(FIELD_LESSONID)));
                    lessonBean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                    lessonBean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                    lesson.add(lessonBean);
                    cursor.moveToNext();
                }
                cursor.close();
                mDB.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }

            return lessonBean;
        }
    }

    /**
     * Exact match on id and source, also reading version and collect; returns an unfilled bean
     * rather than null when nothing matches.
     */
    public LessonBean getLesson(String lessonId, String source) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            List<LessonBean> lesson = new ArrayList<LessonBean>();
            String sql = "select DISTINCT * from " + TABLENAME + " where " + FIELD_LESSONID + " = ?" + " and " + FIELD_SOURCE + " = ?";
            Cursor cursor = null;
            LessonBean lessonBean = new LessonBean();
            try {
                cursor = mDB.rawQuery(sql, new String[]{lessonId, source});
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    lessonBean.setLesson(cursor.getString(cursor.getColumnIndex(FIELD_LESSON)));
                    lessonBean.setLessonch(cursor.getString(cursor.getColumnIndex(FIELD_LESSONCH)));
                    lessonBean.setLessonid(cursor.getString(cursor.getColumnIndex(FIELD_LESSONID)));
                    lessonBean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                    lessonBean.setVersion(cursor.getInt(cursor.getColumnIndex(FIELD_VERSION)));
                    lessonBean.setCollect(cursor.getInt(cursor.getColumnIndex(FIELD_COLLECT)));
                    lessonBean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                    lesson.add(lessonBean);
                    cursor.moveToNext();
                }
                cursor.close();
                mDB.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }

            return lessonBean;
        }
    }

    /**
     * Returns the lesson whose id is one greater in the same source, or null when no such row
     * exists.
     */
    public LessonBean getNextLesson(String lessonId, String source) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            // The id is parsed before the try, so "012" looks up "13" and a non-numeric lessonId
            // throws straight to the caller.
            Cursor cursor = mDB.rawQuery("select DISTINCT * from " + TABLENAME + " where " + FIELD_LESSONID + " = ? and " + FIELD_SOURCE + " = ?", new String[]{Integer.parseInt(lessonId) + 1 + "", source});
            LessonBean lessonBean = null;
            try {
                if (cursor.moveToNext()) {
                    lessonBean = new LessonBean();
                    lessonBean.setLesson(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_LESSON)));
                    lessonBean.setLessonch(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_LESSONCH)));
                    lessonBean.setLessonid(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_LESSONID)));
                    lessonBean.setSource(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOURCE)));
                    lessonBean.setVersion(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_VERSION)));
                    lessonBean.setCollect(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_COLLECT)));
                    lessonBean.setSound(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOUND)));
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.close();
                }
            }

            return lessonBean;
        }
    }

    /**
     * Picks one random lesson from the same source other than the given id; returns null when the
     * source has no other lesson.
     */
    public LessonBean getRandomLesson(String lessonId,String source) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            Cursor cursor = mDB.rawQuery("SELECT * from " + TABLENAME + " "+" WHERE " + FIELD_SOURCE + " = ? and "+FIELD_LESSONID +" != ?"+ " ORDER BY RANDOM() LIMIT 1", new String[]{source,lessonId});
            LessonBean lessonBean = null;
            try {
                if (cursor.moveToNext()) {
                    lessonBean = new LessonBean();
                    lessonBean.setLesson(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_LESSON)));
                    lessonBean.setLessonch(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_LESSONCH)));
                    lessonBean.setLessonid(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_LESSONID)));
                    lessonBean.setSource(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOURCE)));
                    lessonBean.setVersion(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_VERSION)));
                    lessonBean.setCollect(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_COLLECT)));
                    lessonBean.setSound(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOUND)));
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.close();
                }
            }

            return lessonBean;
        }
    }
    //更新听力进度
    public void updateLesson(String source, String lessonId, int progress) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                // Only an existing row is changed; if none matches, nothing is inserted.
                String sql = "update " + TABLENAME + " set " + FIELD_PROGRESS + " = ? where " + FIELD_LESSONID + " = ? and " + FIELD_SOURCE + " = ?";
                mDB.execSQL(sql, new Object[]{progress, lessonId, source});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.close();
                }
            }
        }
    }


    /**
     * Sets the version of one lesson in the current source, which comes from the index stored in
     * SPUtil rather than from a parameter.
     */
    public void updateLessonVersion(String lessonId,int version){
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                // version is an int, so concatenating it yields a plain numeric literal in the
                // SQL.
                String sql = "update " + TABLENAME + " set " + FIELD_VERSION + " = " + version + " where "+FIELD_LESSONID+" = ? and "+FIELD_SOURCE+" = ?";
                mDB.execSQL(sql, new Object[]{lessonId, String.valueOf(SPUtil.Instance().loadInt1("1"))});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.close();
                }
            }
        }
    }

    /**
     * key has the form "name;lessonid"; the name part is compared, ignoring case, with each
     * DataBean name, and the lesson is updated under the numeric source of every match.
     */
    public void updatenListenProgress( String key,int progress, List<ShowKeben.DataBean> dataBeans) {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                String source = key.split(";")[0];
                String lessonid = key.split(";")[1];
                // The transaction makes the updates for all matching sources commit together or
                // not at all.
                mDB.beginTransaction(); //手动设置开始事务
                for(ShowKeben.DataBean dataBean:dataBeans){
                    if(source.equalsIgnoreCase(dataBean.getName())){
                        String sql = "update " + TABLENAME + " set " + FIELD_PROGRESS + " = " + progress + " where "+FIELD_LESSONID+" = ? and ( "+FIELD_SOURCE+" = ?)";
                        mDB.execSQL(sql, new Object[]{lessonid, String.valueOf(dataBean.getSource())});
                    }
                }
                // endTransaction in finally commits only when this line was reached; otherwise the
                // updates are rolled back.
                mDB.setTransactionSuccessful(); //设置事务处理状态
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.endTransaction();
                    mDB.close();
                }
            }

        }
    }

    /**
     * Counts rows in every source with progressListen above 0, returning 0 if the query fails.
     */
    public int getCountRecord() {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            int countRecord = 0;
            try {
                Cursor cursor = mDB.rawQuery("select count("+FIELD_PROGRESS+") from " + TABLENAME +" where " +FIELD_PROGRESS+" > 0",null);
                cursor.moveToFirst();
                countRecord = cursor.getInt(0);
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.close();
                }
            }
            return countRecord;
        }
    }

    /**
     * Resets progressListen to 0 for every row in the table, across all sources.
     */
    public void deleteListenProgress() {
        synchronized (LessonTitleDao.class) {
            if (!mDB.isOpen()) {
                mDB = this.openDatabase();
            }
            try {
                String sql = "update " + TABLENAME + " set " + FIELD_PROGRESS + " = 0";
                mDB.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mDB != null) {
                    mDB.close();
                }
            }

        }
    }


}
