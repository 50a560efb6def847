/*
 * Reads and writes word rows in one SQLite table through a connection supplied by DbManager,
 * mapping rows to Word objects and taking Word2 lists or server answer records as input for bulk
 * writes. Each data method takes a lock on the OldWordDao class object and reopens the shared
 * connection if it finds it closed, so calls from any instance or thread run one at a time. Most
 * methods close the connection again before returning, so the next call reopens it. The userAnswer
 * column holds 0 after a reset, 1 when a server score is nonzero and 2 when it is zero; answered
 * counts take anything above 0. Bulk writes run one transaction per call, so an exception part-way
 * rolls back the whole list.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.Word2;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.sqlite.DbManager;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import java.util.ArrayList;
import java.util.List;

/**
 * Column names are public static strings that callers can also use; every statement below is built
 * from them at call time, so they must match the table's schema.
 */
public class OldWordDao {

    /**
     * Non-final, so a reassignment elsewhere changes which table every later query in this class
     * targets.
     */
    public static String TABLENAME = "word_old_20210616";
    public static String FIELD_ID = "id";
    public static String FIELD_SOUND = "sound";
    public static String FIELD_WORD = "word";
    public static String FIELD_PRON = "pron";
    public static String FIELD_WORD_CH = "word_ch";
    public static String FIELD_SENTENCE = "sentence";
    public static String FIELD_SENTENCE2 = "sentence2";
    public static String FIELD_SENTENCE_CH = "sentence_ch";
    public static String FIELD_SENTENCE_CH2 = "sentence_ch2";
    public static String FIELD_SOURCEID = "sourceid";
    public static String FIELD_SPEECH = "speech";
    public static String FIELD_SPEECH_DETAIL = "speech_detail";
    public static String FIELD_IDINDEX = "idindex";
    /**
     * Stored as text: readers compare it with "1" and collect writes '0' or '1'.
     */
    public static String FIELD_ISCOLLECT = "isCollect";
    public static String FIELD_WORDNUM = "wordNum";
    public static String FIELD_LEVEL = "level";
    /**
     * Written as 1 or 2 by updateWordRecordServer and updateAnswer, reset to 0 by
     * deleteUserRecord, and filtered by the counting and error queries.
     */
    public static String FIELD_USERANSWER = "userAnswer";
    public static String FIELD_SOURCE = "source";

    /**
     * Shared connection, replaced with a fresh one from DbManager whenever a method finds it
     * closed; volatile so a replacement made under the class lock is visible to other threads.
     */
    private volatile SQLiteDatabase mDB;
    private Context mContext;
    private Handler handler;

    /**
     * Opens the connection at construction; mDB is null if DbManager threw here.
     */
    public OldWordDao(Context context) {
        this.mContext = context;
        mDB = openDatabase();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Turns any exception from DbManager into a null result, so the caller gets either a
     * connection or null, not the exception.
     */
    private SQLiteDatabase openDatabase() {
        try {
            return DbManager.getInstance().openDatabase();
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Every bind value goes through String.valueOf, so an int 12 is bound as "12" and a null
     * reference as the text "null", which is what the table then holds for a missing field.
     */
    private static String asText(Object value) {
        return String.valueOf(value);
    }

    /**
     * Returns one page of the current level when mPage is above 0, and every answered or collected
     * word across all levels when mPage is 0 or less. Page size comes from
     * LevelHelper.getLevelWordNum and the level from SharedDaoHleper.getNlevel, both read inside
     * the lock.
     */
    public List<Word> getWord(int mPage) {
        synchronized (OldWordDao.class) {
            final int levelWordNum = LevelHelper.getLevelWordNum();
            int nLevel = SharedDaoHleper.getNlevel();
            // The open check must precede the query because an earlier call may have closed the
            // shared connection.
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            String str;
            if (mPage > 0) {
                // Pages are counted from 1: with 20 words per page, mPage 3 gives LIMIT 40,20,
                // skipping 40 rows and returning rows 41 to 60 of that level.
                str = "SELECT * FROM " + TABLENAME + " WHERE " + FIELD_LEVEL + " = " + nLevel + " LIMIT " + (mPage - 1) * levelWordNum + "," + levelWordNum + ";";
            } else {
                // Matches userAnswer 1 or 2 and collected rows regardless of level; no LIMIT, so
                // the whole set comes back.
                str = "select * from " + TABLENAME + " where " + FIELD_USERANSWER + " > 0 or " + FIELD_ISCOLLECT + " = 1";
            }
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                // moveToFirst before the loop and moveToNext at the end of each pass visit each
                // row once, with getCount as the bound.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        // Pronunciation is set only when non-empty, with both full-width and
                        // ordinary spaces removed; an empty or null value leaves the Word's own
                        // default.
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        // A null isCollect value throws here; the catch then returns the rows
                        // built so far, so one bad row shortens the list instead of failing the
                        // call.
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                // The cursor and connection are closed on the normal path and again in finally;
                // the isOpen test there skips a second close of the connection.
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();
                }
            }
            // The list is created before the query, so an empty list, not null, comes back when
            // nothing matches or the query fails.
            return dataList;
        }
    }

    /**
     * Passes lesson as the level with a cap of one row, so the list holds at most the first word
     * SQLite returns for that level.
     */
    public List<Word> getSingleWordData(int lesson) {
        return getWordByNlevel(1, lesson);
    }

    /**
     * lessonSum of -1 drops the LIMIT and returns the whole level; any other value caps the row
     * count, e.g. 5 gives at most five rows. SQLite also treats any other negative LIMIT as no
     * cap. The level is embedded inside quotes in the statement.
     */
    public List<Word> getWordByNlevel(int lessonSum, int level) {
        synchronized (OldWordDao.class) {
            LevelHelper.getLevelWordNum();
            SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String str;
            if (lessonSum == -1) {
                str = "SELECT * FROM " + TABLENAME + " WHERE " + FIELD_LEVEL + " = '" + level + "'";
            } else {
                str = "SELECT * FROM " + TABLENAME + " WHERE " + FIELD_LEVEL + " = '" + level + "' LIMIT " + lessonSum;
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null && mDB.isOpen()) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * Returns collected words with the highest id first; the '1' literal matches what collect
     * writes.
     */
    public List<Word> getCollectWord() {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            String str = "select * from " + TABLENAME + " where " + FIELD_ISCOLLECT + " = '1' order by id desc";
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                // Here the connection is closed without an isOpen test, unlike getWord.
                if (mDB != null) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * The flag is the word's current state and is inverted: collected true writes '0', collected
     * false writes '1'. SQL errors are printed and swallowed, and the connection is closed either
     * way.
     */
    public void collect(int id, boolean collected) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String sql;
            if (collected) {
                sql = "update " + TABLENAME + " set " + FIELD_ISCOLLECT + " = '0'" + " where " + FIELD_ID + " = " + id;
            } else {
                sql = "update " + TABLENAME + " set " + FIELD_ISCOLLECT + " = '1'" + " where " + FIELD_ID + " = " + id;
            }
            try {
                mDB.execSQL(sql);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }
        }
    }

    /**
     * Writes one answer code for the row with this id. There is no catch, so a failure reaches the
     * caller as an exception.
     */
    public void updateAnswer(int id, int answer) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String sql = "update " + TABLENAME
                    + " set " + FIELD_USERANSWER + " = "
                    + answer
                    + " where " + FIELD_ID + " = "
                    + id;
            String sql2 = "select " + FIELD_USERANSWER
                    + " from " + TABLENAME + " where id = " + id;
            Cursor cursor = null;
            try {
                mDB.execSQL(sql);
                cursor = mDB.rawQuery(sql2, null);
            } finally {
                cursor.close();
            }
            mDB.close();
        }
    }

    /**
     * Counts rows of the level with any answer code above 0 by fetching them and taking the
     * cursor's count; an error leaves the result at 0.
     */
    public int getAnsweredWordSum(int level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            int count = 0;
            String sql = "select * from " + TABLENAME
                    + " where " + FIELD_LEVEL + " = " + level + " and " + FIELD_USERANSWER + " > 0";

            try {
                Cursor cursor = mDB.rawQuery(sql, null);
                // getCount runs the query to the end, so the cost grows with the number of
                // matching rows.
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.close();
            }
            return count;
        }
    }

    /**
     * Same count as above without the level filter, across every level.
     */
    public int getAnsweredWordSum() {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            int count = 0;
            String sql = "select * from " + TABLENAME
                    + " where " + FIELD_USERANSWER + " > 0";

            try {
                Cursor cursor = mDB.rawQuery(sql, null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.close();
            }
            return count;
        }
    }

    /**
     * Counts rows of the level whose userAnswer is exactly 1, the code updateWordRecordServer
     * writes for a nonzero score.
     */
    public int getRightWordSum(int level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            int count = 0;
            String sql = "select * from " + TABLENAME
                    + " where " + FIELD_LEVEL + " = " + level + " and " + FIELD_USERANSWER + " = 1";

            try {
                Cursor cursor = mDB.rawQuery(sql, null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mDB.close();
            }
            return count;
        }
    }

    /**
     * Returns words with userAnswer 2 whose ids fall in a window of levelWordNum ids placed after
     * the current level's offset in LEVEL_GATEWAY_BEGIN. With 20 ids per page and an offset of
     * 100, mPage 2 gives id > 120 and id <= 140, so ids 121 to 140.
     */
    public List<Word> getErrorWord(int mPage) {
        synchronized (OldWordDao.class) {
            final int levelWordNum = LevelHelper.getLevelWordNum();
            // nLevel indexes LEVEL_GATEWAY_BEGIN at nLevel - 1, so it must be at least 1; level 1
            // reads element 0. The lookup runs before the try, so an out-of-range level throws to
            // the caller.
            int nLevel = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            // wrongly answered words whose ids fall into the given page of the current level
            String str = "select * from " + TABLENAME
                    + " where " + FIELD_ID + " > " + ((mPage - 1) * levelWordNum + LevelHelper.LEVEL_GATEWAY_BEGIN[nLevel - 1])
                    + " and " + FIELD_ID + " <= " + (mPage * levelWordNum + LevelHelper.LEVEL_GATEWAY_BEGIN[nLevel - 1])
                    + " and " + FIELD_USERANSWER + " = 2";
            // The row mapping below is the same as in getWord, including the trimming of pron.
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * Takes the level from LevelHelper.getBiaoriLevel, despite the local's name, and returns that
     * level's rows whose sourceid equals the parsed lesson.
     */
    public List<Word> getLessonWord(String lesson) {
        synchronized (OldWordDao.class) {
            final int levelWordNum = LevelHelper.getBiaoriLevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            // Parsing happens before the try, so a non-numeric lesson throws NumberFormatException
            // to the caller instead of being printed.
            int lesson2 = Integer.parseInt(lesson);
            String str = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + levelWordNum + " and " + FIELD_SOURCEID + " = " + lesson2;
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * Builds reduced Word objects holding only id, word, sound, sourceid, idindex, userAnswer,
     * source and level for answered rows of the current level; every other field keeps the Word
     * default.
     */
    public List<Word> getLevelRecordWord() {
        synchronized (OldWordDao.class) {
            int nLevel = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            // Answer codes above 0 means rows marked either 1 or 2.
            String str = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + nLevel + " and " + FIELD_USERANSWER + " > 0";
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * Full row mapping for every word of the level stored in SharedDaoHleper, with no paging.
     */
    public List<Word> getLevelWord() {
        synchronized (OldWordDao.class) {
            int nLevel = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            String str = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + nLevel;
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * Same as the overload above, but the level comes from the argument.
     */
    public List<Word> getLevelWord(int level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            List<Word> dataList = new ArrayList<>();
            Word data = null;
            String str = "select * from " + TABLENAME + " where " + FIELD_LEVEL + " = " + level;
            Cursor cursor = null;
            try {
                cursor = mDB.rawQuery(str, null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        data = new Word();
                        data.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        data.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            data.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }
                        data.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        data.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        data.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        data.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        data.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        data.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        data.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        data.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        data.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        data.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        data.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        data.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        data.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        data.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(data);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                mDB.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDB != null) {
                    mDB.close();
                }
            }
            return dataList;
        }
    }

    /**
     * Inserts each Word2 unless a row with the same sourceid, idindex and level already exists.
     * The NOT EXISTS guard sees rows inserted earlier in this same transaction, so duplicates
     * within the list reduce to the first one.
     */
    public void insertSentenceOrWordToWordTable(List<Word2> mWord) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                // One transaction for the whole list: setTransactionSuccessful is reached only if
                // every insert succeeded, otherwise endTransaction in finally rolls all of them
                // back.
                mDB.beginTransaction();
                StringBuffer sb = null;
                for (Word2 word : mWord) {
                    sb = new StringBuffer();
                    sb.append("INSERT INTO " + TABLENAME + "(" + FIELD_SOUND + "," + FIELD_WORD + "," + FIELD_WORD_CH + "," + FIELD_PRON + "," + FIELD_SENTENCE + "," + FIELD_SENTENCE_CH + "," + FIELD_SPEECH + ","
                            + FIELD_SOURCE + "," + FIELD_SOURCEID + "," + FIELD_IDINDEX + "," + FIELD_LEVEL + ") select ?,?,?,?,?,?,?,?,?,?,?"
                            + " WHERE NOT EXISTS (SELECT * FROM " + TABLENAME + " WHERE " + FIELD_SOURCEID + "=? AND " + FIELD_IDINDEX + "=? AND " + FIELD_LEVEL + "=?);");
                    // Fourteen bind values: eleven for the inserted columns in their listed order,
                    // then sourceid, idindex and level again for the NOT EXISTS check.
                    mDB.execSQL(sb.toString(), new Object[]{
                            asText(word.getSound()), asText(word.getWord()), asText(word.getWord_ch()),
                            asText(word.getPron()), asText(word.getSentence()), asText(word.getSentence_ch()), asText(word.getSpeech()),
                            asText(word.getSource()), asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel())});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The connection is not closed here, so the next call finds it open and uses it as
                // is.
                if (mDB != null && mDB.inTransaction()) {
                    mDB.endTransaction();
                }
            }
        }
    }

    /**
     * Rewrites word, word_ch, pron and speech of the row matched by sourceid, idindex and level,
     * only when at least one of those four differs from the new value. A column holding NULL makes
     * its != test unknown rather than true, so that column alone does not trigger the update.
     */
    public void updateWord(List<Word2> words, String lesson) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
                mDB.beginTransaction();
                for (int i = 0; i < words.size(); i++) {
                    Word2 word = words.get(i);
                    String sql = "UPDATE " + TABLENAME + " SET " + FIELD_WORD + "=?," + FIELD_WORD_CH + "=?,"
                            + FIELD_PRON + "=?," + FIELD_SPEECH + "=?"
                            + " WHERE " + FIELD_SOURCEID + "=? AND " + FIELD_IDINDEX + "=? AND " + FIELD_LEVEL + "=?"
                            + " AND (" + FIELD_WORD + " != ? OR " + FIELD_WORD_CH + " != ?"
                            + " OR " + FIELD_PRON + " != ? OR " + FIELD_SPEECH + " != ?"
                            + ");";
                    // Eleven values: the four new values, the three key values, then the same four
                    // values again for the change test.
                    mDB.execSQL(sql, new Object[]{
                            asText(word.getWord()), asText(word.getWord_ch()), asText(word.getPron()), asText(word.getSpeech()),
                            asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getWord()), asText(word.getWord_ch()), asText(word.getPron()), asText(word.getSpeech())});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; otherwise the whole
                // list is rolled back. The connection is then closed.
                mDB.endTransaction();
                mDB.close();
            }
        }
    }

    /**
     * Same pattern as updateWord, limited to sentence and sentence_ch.
     */
    public void updateWordSen(List<Word2> words, String lesson) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                mDB.beginTransaction();
                for (int i = 0; i < words.size(); i++) {
                    Word2 word = words.get(i);
                    if (!mDB.isOpen()) {
                        mDB = openDatabase();
                    }
                    String sql = "UPDATE " + TABLENAME + " SET " + FIELD_SENTENCE + "=?," + FIELD_SENTENCE_CH + "=?"
                            + " WHERE " + FIELD_SOURCEID + "=? AND " + FIELD_IDINDEX + "=? AND " + FIELD_LEVEL + "=?"
                            + " AND (" + FIELD_SENTENCE + " != ? OR " + FIELD_SENTENCE_CH + " != ?"
                            + ");";
                    // Seven values: two new values, three key values, then the two new values
                    // again for the change test.
                    mDB.execSQL(sql, new Object[]{
                            asText(word.getSentence()), asText(word.getSentence_ch()),
                            asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getSentence()), asText(word.getSentence_ch())});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.endTransaction();
                mDB.close();
            }
        }
    }

    /**
     * Maps each server record to an answer code and writes it to the row matching both its id and
     * the given level string; records without a matching row change nothing.
     */
    public void updateWordRecordServer(List<WordRecordResponse.WordRecoredServer> words, String nlevel) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
                mDB.beginTransaction();
                for (int i = 0; i < words.size(); i++) {
                    WordRecordResponse.WordRecoredServer word = words.get(i);
                    ContentValues cv = new ContentValues();
                    String id = "" + word.getId();
                    // A nonzero score gives 1 and a zero score gives 2, e.g. score 80 writes 1 and
                    // score 0 writes 2.
                    if (word.getScore() != 0) {
                        cv.put(FIELD_USERANSWER, 1);
                    } else {
                        cv.put(FIELD_USERANSWER, 2);
                    }
                    // The where clause uses the literal column names id and level.
                    mDB.update(TABLENAME, cv, "id=? and level=?", new String[]{id, nlevel});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.endTransaction();
                mDB.close();
            }
        }
    }

    /**
     * Like insertSentenceOrWordToWordTable but also writes the id carried by each Word2, giving
     * fifteen bind values; the duplicate check still uses sourceid, idindex and level, not id.
     */
    public void insertDataNoHas(List<Word2> mWord) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                StringBuffer sb = null;
                mDB.beginTransaction();
                for (Word2 word : mWord) {
                    sb = new StringBuffer();
                    sb.append("INSERT INTO " + TABLENAME + "(" + FIELD_ID + "," + FIELD_SOUND + "," + FIELD_WORD + "," + FIELD_WORD_CH + "," + FIELD_PRON + "," + FIELD_SENTENCE + ","
                            + FIELD_SENTENCE_CH + "," + FIELD_SPEECH + ","
                            + FIELD_SOURCE + "," + FIELD_SOURCEID + "," + FIELD_IDINDEX + "," + FIELD_LEVEL + ") select ?,?,?,?,?,?,?,?,?,?,?,?"
                            + " WHERE NOT EXISTS (SELECT * FROM " + TABLENAME + " WHERE " + FIELD_SOURCEID + "=? AND " + FIELD_IDINDEX + "=? AND " + FIELD_LEVEL + "=?);");
                    mDB.execSQL(sb.toString(), new Object[]{
                            asText(word.getId()), asText(word.getSound()), asText(word.getWord()), asText(word.getWord_ch()),
                            asText(word.getPron()), asText(word.getSentence()), asText(word.getSentence_ch()), asText(word.getSpeech()),
                            asText(word.getSource()), asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel())});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // As with the other insert, the connection stays open afterwards.
                if (mDB != null && mDB.inTransaction()) {
                    mDB.endTransaction();
                }
            }
        }
    }

    /**
     * Updates every column of the row keyed by sourceid, idindex and level. The key columns are
     * set back to the values they were matched on, so only sound, word, word_ch, pron, sentence,
     * sentence_ch, speech and source can actually change, and the row is written only when some
     * column differs.
     */
    public void updateAllData(List<Word2> mWord) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                StringBuffer sb = null;
                mDB.beginTransaction();
                for (Word2 word : mWord) {
                    sb = new StringBuffer();
                    sb
                            .append("UPDATE " + TABLENAME + " SET "
                                    + FIELD_SOUND + "=?,"
                                    + FIELD_WORD + "=?,"
                                    + FIELD_WORD_CH + "=?,"
                                    + FIELD_PRON + "=?,"
                                    + FIELD_SENTENCE + "=?,"
                                    + FIELD_SENTENCE_CH + "=?,"
                                    + FIELD_SPEECH + "=?,"
                                    + FIELD_SOURCE + "=?,"
                                    + FIELD_SOURCEID + "=?,"
                                    + FIELD_IDINDEX + "=?,"
                                    + FIELD_LEVEL + "=?"
                                    + " WHERE " + FIELD_SOURCEID + "=? AND " + FIELD_IDINDEX + "=? AND " + FIELD_LEVEL + "=?"
                                    + " AND ( " + FIELD_SOUND + " !=? OR " + FIELD_WORD_CH + " != ?"
                                    + " OR " + FIELD_PRON + " != ? OR " + FIELD_SENTENCE + " != ?"
                                    + " OR " + FIELD_SENTENCE_CH + " != ? OR " + FIELD_SPEECH + " != ?"
                                    + " OR " + FIELD_SOURCE + " != ? OR " + FIELD_SOURCEID + " != ?"
                                    + " OR " + FIELD_IDINDEX + " != ? OR " + FIELD_LEVEL + " != ?"
                                    + " OR " + FIELD_WORD + " != ?"
                                    + ");");
                    // Twenty-five values: eleven for SET, three for the key match, then eleven in
                    // the order of the OR clauses, ending with word.
                    mDB.execSQL(sb.toString(), new Object[]{
                            asText(word.getSound()), asText(word.getWord()), asText(word.getWord_ch()), asText(word.getPron()),
                            asText(word.getSentence()), asText(word.getSentence_ch()), asText(word.getSpeech()), asText(word.getSource()),
                            asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getSourceid()), asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getSound()), asText(word.getWord_ch()),
                            asText(word.getPron()), asText(word.getSentence()),
                            asText(word.getSentence_ch()), asText(word.getSpeech()),
                            asText(word.getSource()), asText(word.getSourceid()),
                            asText(word.getIdindex()), asText(word.getLevel()),
                            asText(word.getWord())});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (mDB != null && mDB.inTransaction()) {
                    mDB.endTransaction();
                }
                // Closed after the transaction ends, whether it committed or rolled back.
                mDB.close();
            }
        }
    }

    /**
     * Writes each Word2 with INSERT OR REPLACE: a row that conflicts with an existing one on a
     * unique or primary key of the table replaces it, otherwise a new row is added. Id, wordNum,
     * sourceid, idindex, level and idRecord are bound as numbers; the remaining values go through
     * asText.
     */
    public void updateOrReplaceWordJp(List<Word2> mWord, String level) {
        synchronized (OldWordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }
                Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
                mDB.beginTransaction();
                for (int i = 0; i < mWord.size(); i++) {
                    Word2 word = mWord.get(i);
                    int idRecord;
                    // idRecord joins sourceid and a two-digit idindex: sourceid 12 with idindex 5
                    // gives "1205" and with idindex 15 gives "1215". A result beyond int range
                    // makes parseInt throw, which rolls back the whole batch.
                    if (word.getIdindex() < 10) {
                        idRecord = Integer.parseInt(word.getSourceid() + "" + "0" + word.getIdindex());
                    } else {
                        idRecord = Integer.parseInt(word.getSourceid() + "" + "" + word.getIdindex());
                    }
                    StringBuffer sb = new StringBuffer();
                    // The idRecord column name is written as a literal rather than through a field
                    // constant.
                    sb.append("INSERT OR REPLACE INTO \n");
                    sb.append(TABLENAME);
                    sb.append(" (" + FIELD_ID + "," + FIELD_SOUND + "," + FIELD_WORD + "," + FIELD_SENTENCE + "," + FIELD_PRON + "," + FIELD_WORD_CH + ","
                            + FIELD_SENTENCE_CH + "," + FIELD_SPEECH + "," + FIELD_WORDNUM + "," + FIELD_SOURCE +
                            "," + FIELD_SOURCEID + "," + FIELD_IDINDEX + "," + FIELD_LEVEL +
                            ",\nidRecord) \nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    // Fourteen values in the order of the column list: id, sound, word, sentence,
                    // pron, word_ch, sentence_ch, speech, wordNum, source, sourceid, idindex,
                    // level, idRecord.
                    mDB.execSQL(sb.toString(), new Object[]{
                            word.getId(), asText(word.getSound()), asText(word.getWord()), asText(word.getSentence()), asText(word.getPron()),
                            asText(word.getWord_ch()), asText(word.getSentence_ch()), asText(word.getSpeech()), word.getWordNum(), asText(word.getSource()),
                            word.getSourceid(), word.getIdindex(), word.getLevel(), idRecord});
                }
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Without setTransactionSuccessful this rolls back; the connection stays open
                // afterwards.
                mDB.endTransaction();
            }
        }
    }

    /**
     * COUNT(*) yields exactly one row, so reading column 0 after moveToFirst is valid even for an
     * empty level, which gives 0. There is no try, so database errors reach the caller.
     */
    public int getLevelTotal(int level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String str = "SELECT COUNT(*) FROM " + TABLENAME + " WHERE " + FIELD_LEVEL + " = " + level;
            Cursor cursor = mDB.rawQuery(str, null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            mDB.close();
            return count;
        }
    }

    /**
     * Returns the smallest id of the level minus one, e.g. a smallest id of 301 gives 300; 0 when
     * the level has no rows. Only the first of up to five rows is read.
     */
    public int getLevelBegin(int level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String str = "SELECT " + FIELD_ID + " FROM " + TABLENAME + " WHERE " + FIELD_LEVEL + " = " + level + " ORDER BY " + FIELD_ID + " ASC LIMIT 5";
            Cursor cursor = mDB.rawQuery(str, null);
            int id = 0;
            if (cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndex(FIELD_ID));
                id = id - 1;
            }
            cursor.close();
            mDB.close();
            return id;
        }
    }

    /**
     * Returns the smallest id of the level itself from column 0, or 0 when there is none;
     * getLevelBegin differs by subtracting one.
     */
    public int getLevelBeginIdRecord(int level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String str = "SELECT " + FIELD_ID + " FROM " + TABLENAME + " WHERE level = " + level + " ORDER BY " + FIELD_ID + " ASC LIMIT 1";
            Cursor cursor = mDB.rawQuery(str, null);
            int id = 0;
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
            cursor.close();
            mDB.close();
            return id;
        }
    }

    /**
     * Removes every row of the level, with the level bound as a string parameter; errors are
     * printed and swallowed, and the connection is closed either way.
     */
    public void deleteLevelWord(String level) {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String sql = "delete from " + TABLENAME + " where " + FIELD_LEVEL + " = ?";
            try {
                mDB.execSQL(sql, new Object[]{level});
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }
        }
    }

    /**
     * Sets every row with an answer code back to 0, which brings the counts from
     * getAnsweredWordSum and getRightWordSum to 0; collected flags are not touched.
     */
    public void deleteUserRecord() {
        synchronized (OldWordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String sql = "update " + TABLENAME + " set " + FIELD_USERANSWER + " = 0" + " where " + FIELD_USERANSWER + " > 0";
            try {
                mDB.execSQL(sql);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }
        }
    }

    /**
     * Returns {level, sourceid, idindex} for one id; all three stay 0 when no row has that id or
     * the query fails.
     */
    public int[] getLevelSourceidIdindexById(int id) {
        synchronized (OldWordDao.class) {
            int[] data = new int[3];
            Cursor cursor = null;
            int levelId = 0;
            int sourceId = 0;
            int idindex = 0;
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }
            String sql = "SELECT * FROM " + TABLENAME + " WHERE id=" + id;
            try {
                cursor = mDB.rawQuery(sql, null);
                // Only the first row is read; the fields are copied into the array in the order
                // level, sourceid, idindex.
                if (cursor.moveToFirst()) {
                    levelId = cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL));
                    data[0] = levelId;
                    sourceId = cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID));
                    data[1] = sourceId;
                    idindex = cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX));
                    data[2] = idindex;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                mDB.close();
            }
            return data;
        }
    }
}
