/*
 * Reads and writes rows of the SQLite word table: paged, random and filtered word lookups, collect
 * flags, per-word answer results, counts, and batch imports and updates from Word2 lists. Each
 * method that touches the database takes the lock on WordDao.class, so calls from any WordDao
 * instance run one after another. Inside the lock it reopens mDB through DbManager if an earlier
 * call closed it, runs its SQL, and in most methods closes the handle again, so no call depends on
 * the one before. Batch writers run inside one transaction, so a failure on any element rolls back
 * the whole list. The userAnswer column carries answer state here: 0 after a reset, 1 counted as
 * right, 2 selected as wrong, and any positive value counted as answered.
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
 * Holds one database handle per instance but locks on the class object, so two instances sharing
 * the same DbManager never run their SQL at the same time through this class.
 */
public class WordDao {
    private Context mContext;
    private Handler handler;
    /**
     * Replaced whenever a method finds it closed; volatile so each thread reads the most recent
     * reassignment.
     */
    private volatile SQLiteDatabase mDB;
    public static String FIELD_ID = "id";
    public static String FIELD_SOUND = "sound";
    public static String FIELD_WORD = "word";
    public static String FIELD_WORD_CH = "word_ch";
    public static String FIELD_PRON = "pron";
    public static String FIELD_SENTENCE = "sentence";
    public static String FIELD_SENTENCE_CH = "sentence_ch";
    public static String FIELD_SENTENCE2 = "sentence2";
    /**
     * Written as the text '1' or '0' by collect and as '1' by saveCollection; read methods treat
     * only a value whose text is "1" as collected.
     */
    public static String FIELD_ISCOLLECT = "isCollect";
    public static String FIELD_SPEECH = "speech";
    public static String FIELD_SPEECH_DETAIL = "speech_detail";
    public static String FIELD_WORDNUM = "wordNum";
    public static String FIELD_SOURCE = "source";
    /**
     * Together with idindex and level, sourceid is the key the Word2 batch methods match rows on;
     * updateOrReplaceWordJp and saveCollection also fold sourceid and idindex into idRecord.
     */
    public static String FIELD_SOURCEID = "sourceid";
    public static String FIELD_IDINDEX = "idindex";
    public static String FIELD_LEVEL = "level";
    /**
     * Answer state per word: updateWordRecordServer writes 1 or 2, getRightWordSum counts 1,
     * getErrorWord selects 2, the answered counts take anything above 0, and deleteUserRecord sets
     * it back to 0.
     */
    public static String FIELD_USERANSWER = "userAnswer";
    public static String TABLENAME = "word";

    /**
     * Opens the database at construction, so the first call finds the handle ready; later calls
     * reopen it after each close.
     */
    public WordDao(Context mContext) {
        this.mContext = mContext;
        mDB = openDatabase();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Shared by the constructor and by every method that finds mDB closed; each call asks the
     * DbManager singleton for the handle again.
     */
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase db = null;

        try {
            db = DbManager.getInstance().openDatabase();
        } catch (Exception ex) {
            // no database available: callers get null
        }

        return db;
    }

    /**
     * Returns one page of the level stored by SharedDaoHleper, or, when wordNum is zero or less,
     * every word that has been answered or collected. The page size is read from LevelHelper on
     * each call, so a change there changes the paging at once.
     */
    public List<Word> getWord(int wordNum) {
        synchronized (WordDao.class) {
            int num = LevelHelper.getLevelWordNum();
            int level = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql;
            // Pages are 1-based: with a page size of 20, wordNum 3 gives LIMIT 20 OFFSET 40, the
            // 41st to 60th rows of that level in the order SQLite returns them, since there is no
            // ORDER BY. wordNum 1 gives OFFSET 0.
            if (wordNum > 0) {
                sql = "SELECT * FROM " + TABLENAME + " WHERE level = " + level + " LIMIT " + num + " OFFSET " + num * (wordNum - 1) + ";";
            } else {
                // This branch ignores level, so it spans all levels and matches a row that is
                // either answered or collected.
                sql = "select * from " + TABLENAME + " where " + FIELD_USERANSWER + " > 0 or " + FIELD_ISCOLLECT + " = 1";
            }

            List<Word> wordList = new ArrayList();
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                // moveToFirst plus a loop counted by getCount visits each row once, advancing with
                // moveToNext at the end of each pass; an empty result skips the loop and leaves
                // the list empty.
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        // Only a non-empty pron is copied, with every full-width and ordinary
                        // space removed, so a reading split by spaces comes back joined; an empty
                        // or NULL pron leaves the Word default in place.
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        // A NULL isCollect makes equals throw; the catch below then returns the
                        // words mapped before that row.
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
                        cursor.moveToNext();
                    }
                }

                // The finally block repeats these closes for the exception path; closing the
                // handle here means the next call reopens it through its isOpen check.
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

            // Never null: on failure the list holds whatever rows were mapped before the
            // exception.
            return wordList;
        }
    }

    /**
     * Returns up to three words of the current level other than word, in random order; fewer come
     * back when the level holds fewer than four words. word must not be null because its id is
     * read to build the arguments.
     */
    public List<Word> getRandom3(Word word) {
        synchronized (WordDao.class) {
            int level = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "SELECT * FROM " + TABLENAME + " WHERE level = ? and id != ? ORDER BY RANDOM() limit 3";
            List<Word> wordList = new ArrayList();
            Cursor cursor = null;

            try {
                // Both arguments are passed as text and bound to the two placeholders in order:
                // level first, then the excluded id.
                cursor = mDB.rawQuery(sql, new String[]{"" + level, "" + word.getId()});

                // The cursor starts before the first row, so moveToNext alone visits every row.
                // getColumnIndexOrThrow makes a missing column throw, and the catch then returns
                // what was mapped so far.
                while (cursor.moveToNext()) {
                    Word txwl = new Word();
                    txwl.setId(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_ID)));
                    txwl.setWord(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_WORD)));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_PRON)))) {
                        txwl.setPron(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_PRON)).replaceAll("　| ", ""));
                    }

                    txwl.setWord_ch(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_WORD_CH)));
                    txwl.setSentence(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SENTENCE)));
                    txwl.setSentence_ch(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SENTENCE_CH)));
                    txwl.setSentence2(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SENTENCE2)));
                    txwl.setSound(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOUND)));
                    txwl.setSourceid(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_SOURCEID)));
                    txwl.setIdindex(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_IDINDEX)));
                    txwl.setCollect(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_ISCOLLECT)).equals("1"));
                    txwl.setSpeech(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SPEECH)));
                    txwl.setWordNum(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_WORDNUM)));
                    txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_USERANSWER)));
                    txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SPEECH_DETAIL)));
                    txwl.setSource(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOURCE)));
                    txwl.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_LEVEL)));
                    wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Returns one random word from the whole table regardless of level, or null when the table is
     * empty or the query fails. The loop body runs at most once because of limit 1.
     */
    public Word getRandom() {
        synchronized (WordDao.class) {
            SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "SELECT * FROM " + TABLENAME + " ORDER BY RANDOM() limit 1";
            Word txwl = null;
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);

                while (cursor.moveToNext()) {
                    txwl = new Word();
                    txwl.setId(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_ID)));
                    txwl.setWord(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_WORD)));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_PRON)))) {
                        txwl.setPron(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_PRON)).replaceAll("　| ", ""));
                    }

                    txwl.setWord_ch(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_WORD_CH)));
                    txwl.setSentence(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SENTENCE)));
                    txwl.setSentence_ch(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SENTENCE_CH)));
                    txwl.setSentence2(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SENTENCE2)));
                    txwl.setSound(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOUND)));
                    txwl.setSourceid(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_SOURCEID)));
                    txwl.setIdindex(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_IDINDEX)));
                    txwl.setCollect(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_ISCOLLECT)).equals("1"));
                    txwl.setSpeech(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SPEECH)));
                    txwl.setWordNum(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_WORDNUM)));
                    txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_USERANSWER)));
                    txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SPEECH_DETAIL)));
                    txwl.setSource(cursor.getString(cursor.getColumnIndexOrThrow(FIELD_SOURCE)));
                    txwl.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow(FIELD_LEVEL)));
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

            return txwl;
        }
    }

    /**
     * Passes 1 as ci, so the list holds at most the first word stored at level lesson.
     */
    public List<Word> getSingleWordData(int lesson) {
        List<Word> word = this.getWordByNlevel(1, lesson);
        return word;
    }

    /**
     * ci of -1 returns every word of level lesson; any other value becomes the LIMIT, so 10 gives
     * at most ten rows and 0 gives none.
     */
    public List<Word> getWordByNlevel(int ci, int lesson) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql_gsmc = null;
            if (ci == -1) {
                // lesson is quoted, so it is compared as text against the level column.
                sql_gsmc = "SELECT * FROM " + TABLENAME + " WHERE level = '" + lesson + "'";
            } else {
                sql_gsmc = "SELECT * FROM " + TABLENAME + " WHERE level = '" + lesson + "' LIMIT " + ci;
            }

            List<Word> wordList = new ArrayList();
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql_gsmc, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Returns every collected word from all levels, highest id first.
     */
    public List<Word> getCollectWord() {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            List<Word> dataList = new ArrayList();
            String sql = "select * from " + TABLENAME + " where isCollect = '1' order by id desc";
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        dataList.add(txwl);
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
     * Writes '1' when value is true and '0' otherwise into the row whose id is wordId. An id that
     * matches no row changes nothing and raises no error; the handle is closed in every case.
     */
    public void collect(int wordId, boolean value) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            try {
                String sql;
                if (value) {
                    sql = "update " + TABLENAME + " set " + FIELD_ISCOLLECT + " = '1' where " + FIELD_ID + " = " + wordId;
                } else {
                    sql = "update " + TABLENAME + " set " + FIELD_ISCOLLECT + " = '0' where " + FIELD_ID + " = " + wordId;
                }

                mDB.execSQL(sql);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }

        }
    }

    /**
     * Stores result as the userAnswer of row wordId. Elsewhere in this class 1 counts as right, 2
     * is selected as wrong, and 0 means unanswered, but any int is written as given.
     */
    public void updateAnswer(int wordId, int result) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            try {
                String sql = "update " + TABLENAME + " set " + FIELD_USERANSWER + " = " + result + " where " + FIELD_ID + " = " + wordId;
                mDB.execSQL(sql);
                sql = "select " + FIELD_USERANSWER + " from " + TABLENAME + " where id = " + wordId;
                Cursor cursor = null;
                cursor = mDB.rawQuery(sql, (String[]) null);
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                // failure is logged; the database is closed below
                ex.printStackTrace();
            } finally {
                mDB.close();
            }

        }
    }

    /**
     * Counts the answered words of one level by fetching the matching rows and taking the cursor's
     * row count; a failed query also yields 0.
     */
    public int getAnsweredWordSum(int level) {
        synchronized (WordDao.class) {
            int count = 0;
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            try {
                String sql = "select * from " + TABLENAME + " where level = " + level + " and " + FIELD_USERANSWER + " > 0";
                Cursor cursor = mDB.rawQuery(sql, (String[]) null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }

            return count;
        }
    }

    /**
     * Same count across every level, with no level filter.
     */
    public int getAnsweredWordSum() {
        synchronized (WordDao.class) {
            int count = 0;
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            try {
                String sql = "select * from " + TABLENAME + " where " + FIELD_USERANSWER + " > 0";
                Cursor cursor = mDB.rawQuery(sql, (String[]) null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }

            return count;
        }
    }

    /**
     * Counts the words of one level whose userAnswer is exactly 1, the value
     * updateWordRecordServer writes for a non-zero score.
     */
    public int getRightWordSum(int level) {
        synchronized (WordDao.class) {
            int count = 0;
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            try {
                String sql = "select * from " + TABLENAME + " where level = " + level + " and " + FIELD_USERANSWER + " = 1";
                Cursor cursor = mDB.rawQuery(sql, (String[]) null);
                count = cursor.getCount();
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.close();
            }

            return count;
        }
    }

    /**
     * Returns the words marked 2 inside one page of ids of the current level, using the page size
     * from LevelHelper and the level from SharedDaoHleper.
     */
    public List<Word> getErrorWord(int wordNum) {
        synchronized (WordDao.class) {
            int num = LevelHelper.getLevelWordNum();
            int level = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            List<Word> wordList = new ArrayList();
            // The range runs from the level's entry in LevelHelper.LEVEL_GATEWAY_BEGIN: for an
            // entry of 100, a page size of 20 and wordNum 3, it keeps ids 141 to 160. The level
            // must be at least 1 and inside that array; otherwise the index error is thrown here,
            // before the try, and leaves the method.
            String sql = "select * from " + TABLENAME + " where id > " + (LevelHelper.LEVEL_GATEWAY_BEGIN[level - 1] + (wordNum - 1) * num) + " and id <= " + (LevelHelper.LEVEL_GATEWAY_BEGIN[level - 1] + wordNum * num) + " and " + FIELD_USERANSWER + " = 2";
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Returns the words whose sourceid equals lesson at the level given by
     * LevelHelper.getBiaoriLevel(), not the level stored by SharedDaoHleper.
     */
    public List<Word> getLessonWord(String lesson) {
        synchronized (WordDao.class) {
            int level = LevelHelper.getBiaoriLevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            List<Word> wordList = new ArrayList();
            // lesson is parsed before the try, so "3" selects sourceid 3 while a non-numeric value
            // throws NumberFormatException out of the method.
            String sql = "select * from " + TABLENAME + " where level = " + level + " and " + FIELD_SOURCEID + " = " + Integer.parseInt(lesson);
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Returns the answered words of the current level, but fills only id, word, sound, sourceid,
     * idindex, userAnswer, source and level; every other Word field keeps its default.
     */
    public List<Word> getLevelRecordWord() {
        synchronized (WordDao.class) {
            int level = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            List<Word> wordList = new ArrayList();
            String sql = "select * from " + TABLENAME + " where level = " + level + " and userAnswer > 0";
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Returns every word of the level stored by SharedDaoHleper, with the full set of columns
     * mapped.
     */
    public List<Word> getLevelWord() {
        synchronized (WordDao.class) {
            int level = SharedDaoHleper.getNlevel();
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            List<Word> wordList = new ArrayList();
            String sql = "select * from " + TABLENAME + " where level = " + level;
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Same mapping as getLevelWord(), but the level comes from session, so 2 returns every row
     * whose level is 2.
     */
    public List<Word> getLevelWord(int session) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            List<Word> wordList = new ArrayList();
            String sql = "select * from " + TABLENAME + " where level = " + session;
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        Word txwl = new Word();
                        txwl.setId(cursor.getInt(cursor.getColumnIndex(FIELD_ID)));
                        txwl.setWord(cursor.getString(cursor.getColumnIndex(FIELD_WORD)));
                        if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(FIELD_PRON)))) {
                            txwl.setPron(cursor.getString(cursor.getColumnIndex(FIELD_PRON)).replaceAll("　| ", ""));
                        }

                        txwl.setWord_ch(cursor.getString(cursor.getColumnIndex(FIELD_WORD_CH)));
                        txwl.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                        txwl.setSentence_ch(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE_CH)));
                        txwl.setSentence2(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE2)));
                        txwl.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                        txwl.setSourceid(cursor.getInt(cursor.getColumnIndex(FIELD_SOURCEID)));
                        txwl.setIdindex(cursor.getInt(cursor.getColumnIndex(FIELD_IDINDEX)));
                        txwl.setCollect(cursor.getString(cursor.getColumnIndex(FIELD_ISCOLLECT)).equals("1"));
                        txwl.setSpeech(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH)));
                        txwl.setWordNum(cursor.getInt(cursor.getColumnIndex(FIELD_WORDNUM)));
                        txwl.setUserAnswer(cursor.getInt(cursor.getColumnIndex(FIELD_USERANSWER)));
                        txwl.setSpeech_detail(cursor.getString(cursor.getColumnIndex(FIELD_SPEECH_DETAIL)));
                        txwl.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                        txwl.setLevel(cursor.getInt(cursor.getColumnIndex(FIELD_LEVEL)));
                        wordList.add(txwl);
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

            return wordList;
        }
    }

    /**
     * Inserts each Word2 unless a row with the same sourceid, idindex and level already exists.
     * id, isCollect, userAnswer, wordNum, sentence2 and speech_detail are not listed, so new rows
     * get the table's defaults for them.
     */
    public void insertSentenceOrWordToWordTable(List<Word2> sentencelist) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                mDB.beginTransaction();
                for (Word2 sentence : sentencelist) {
                    // The three key values are bound twice, once as inserted columns and once in
                    // the NOT EXISTS check. That check also sees rows inserted earlier in this
                    // batch, so duplicates inside the list are inserted only once.
                    String str = "INSERT INTO " + TABLENAME + "(sound,word,word_ch,pron,sentence,sentence_ch,speech,source,sourceid,idindex,level) select ?,?,?,?,?,?,?,?,?,?,?"
                            + " WHERE NOT EXISTS (SELECT * FROM " + TABLENAME + " WHERE sourceid=? AND idindex=? AND level=?);";

                    // every value is bound in its text form
                    mDB.execSQL(str, new Object[]{
                            String.valueOf(sentence.getSound()),
                            String.valueOf(sentence.getWord()),
                            String.valueOf(sentence.getWord_ch()),
                            String.valueOf(sentence.getPron()),
                            String.valueOf(sentence.getSentence()),
                            String.valueOf(sentence.getSentence_ch()),
                            String.valueOf(sentence.getSpeech()),
                            String.valueOf(sentence.getSource()),
                            String.valueOf(sentence.getSourceid()),
                            String.valueOf(sentence.getIdindex()),
                            String.valueOf(sentence.getLevel()),
                            String.valueOf(sentence.getSourceid()),
                            String.valueOf(sentence.getIdindex()),
                            String.valueOf(sentence.getLevel())});
                }

                // Reached only after the whole loop, so an exception on any element leaves the
                // transaction unmarked and endTransaction rolls back every insert of the list.
                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The inTransaction check skips endTransaction when the exception came before
                // beginTransaction.
                if (mDB != null && mDB.inTransaction()) {
                    mDB.endTransaction();
                }
            }

        }
    }

    /**
     * For rows matching a Word2 on sourceid, idindex and level, rewrites word, word_ch, pron and
     * speech, but only when at least one of the four differs, so unchanged rows are not written.
     */
    public void updateWord(List<Word2> datalist, String session) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
                mDB.beginTransaction();

                for (int i = 0; i < datalist.size(); ++i) {
                    Word2 word = datalist.get(i);
                    // The eleven arguments follow the placeholders: the four new values, the three
                    // key values, then the same four values again for the difference check;
                    // reordering either the SQL or the array breaks the match.
                    mDB.execSQL("UPDATE " + TABLENAME + " SET word=?,word_ch=?,pron=?,speech=? WHERE sourceid=? AND idindex=? AND level=? AND (word != ? OR word_ch != ? OR pron != ? OR speech != ?);",
                            new Object[]{
                                    String.valueOf(word.getWord()),
                                    String.valueOf(word.getWord_ch()),
                                    String.valueOf(word.getPron()),
                                    String.valueOf(word.getSpeech()),
                                    String.valueOf(word.getSourceid()),
                                    String.valueOf(word.getIdindex()),
                                    String.valueOf(word.getLevel()),
                                    String.valueOf(word.getWord()),
                                    String.valueOf(word.getWord_ch()),
                                    String.valueOf(word.getPron()),
                                    String.valueOf(word.getSpeech())});
                }

                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Without setTransactionSuccessful having run, this rolls back the whole list; the
                // handle is then closed for the next call to reopen.
                mDB.endTransaction();
                mDB.close();
            }

        }
    }

    /**
     * Same keyed, difference-checked update as updateWord, applied only to sentence and
     * sentence_ch.
     */
    public void updateWordSen(List<Word2> datalist, String session) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                mDB.beginTransaction();

                for (int i = 0; i < datalist.size(); ++i) {
                    Word2 word = datalist.get(i);
                    if (!mDB.isOpen()) {
                        mDB = openDatabase();
                    }

                    mDB.execSQL("UPDATE " + TABLENAME + " SET sentence=?,sentence_ch=? WHERE sourceid=? AND idindex=? AND level=? AND (sentence != ? OR sentence_ch != ?);",
                            new Object[]{
                                    String.valueOf(word.getSentence()),
                                    String.valueOf(word.getSentence_ch()),
                                    String.valueOf(word.getSourceid()),
                                    String.valueOf(word.getIdindex()),
                                    String.valueOf(word.getLevel()),
                                    String.valueOf(word.getSentence()),
                                    String.valueOf(word.getSentence_ch())});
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
     * Copies answer results into userAnswer for rows whose id and level match, all in one
     * transaction.
     */
    public void updateWordRecordServer(List<WordRecordResponse.WordRecoredServer> datalist, String session) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
                mDB.beginTransaction();

                for (int i = 0; i < datalist.size(); ++i) {
                    WordRecordResponse.WordRecoredServer word = datalist.get(i);
                    ContentValues values = new ContentValues();
                    // Any non-zero score becomes 1 and a zero score becomes 2, so a score of 85 is
                    // stored as 1 and a score of 0 as 2.
                    values.put("userAnswer", word.getScore() != 0 ? 1 : 2);
                    // session is compared with level as given; an id that is absent locally, or
                    // present at another level, changes nothing.
                    mDB.update(TABLENAME, values, "id=? and level=?", new String[]{"" + word.getId(), session});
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
     * Same insert-if-absent as insertSentenceOrWordToWordTable, keyed on sourceid, idindex and
     * level, but it also writes the id carried by each Word2.
     */
    public void insertDataNoHas(List<Word2> datalist) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                mDB.beginTransaction();
                for (Word2 word : datalist) {
                    String str = "INSERT INTO " + TABLENAME + "(id,sound,word,word_ch,pron,sentence,sentence_ch,speech,source,sourceid,idindex,level) select ?,?,?,?,?,?,?,?,?,?,?,?"
                            + " WHERE NOT EXISTS (SELECT * FROM " + TABLENAME + " WHERE sourceid=? AND idindex=? AND level=?);";

                    mDB.execSQL(str, new Object[]{
                            String.valueOf(word.getId()),
                            String.valueOf(word.getSound()),
                            String.valueOf(word.getWord()),
                            String.valueOf(word.getWord_ch()),
                            String.valueOf(word.getPron()),
                            String.valueOf(word.getSentence()),
                            String.valueOf(word.getSentence_ch()),
                            String.valueOf(word.getSpeech()),
                            String.valueOf(word.getSource()),
                            String.valueOf(word.getSourceid()),
                            String.valueOf(word.getIdindex()),
                            String.valueOf(word.getLevel()),
                            String.valueOf(word.getSourceid()),
                            String.valueOf(word.getIdindex()),
                            String.valueOf(word.getLevel())});
                }

                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (mDB != null && mDB.inTransaction()) {
                    mDB.endTransaction();
                }
            }

        }
    }

    /**
     * For rows matching a Word2 on sourceid, idindex and level, rewrites all eleven listed columns
     * when any of them differs. The key columns are set to the values they were matched on, so
     * they stay the same.
     */
    public void updateAllData(List<Word2> datalist) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                mDB.beginTransaction();
                for (Word2 word : datalist) {
                    String str = "UPDATE " + TABLENAME + " SET sound=?,word=?,word_ch=?,pron=?,sentence=?,sentence_ch=?,speech=?,source=?,sourceid=?,idindex=?,level=?"
                            + " WHERE sourceid=? AND idindex=? AND level=?"
                            + " AND ( sound !=? OR word_ch != ? OR pron != ? OR sentence != ? OR sentence_ch != ? OR speech != ? OR source != ? OR sourceid != ? OR idindex != ? OR level != ? OR word != ?);";

                    // Twenty-five arguments in placeholder order: eleven SET values, three key
                    // values, then eleven comparison values in the order sound, word_ch, pron,
                    // sentence, sentence_ch, speech, source, sourceid, idindex, level, word.
                    mDB.execSQL(str, new Object[]{
                            String.valueOf(word.getSound()),
                            String.valueOf(word.getWord()),
                            String.valueOf(word.getWord_ch()),
                            String.valueOf(word.getPron()),
                            String.valueOf(word.getSentence()),
                            String.valueOf(word.getSentence_ch()),
                            String.valueOf(word.getSpeech()),
                            String.valueOf(word.getSource()),
                            String.valueOf(word.getSourceid()),
                            String.valueOf(word.getIdindex()),
                            String.valueOf(word.getLevel()),
                            String.valueOf(word.getSourceid()),
                            String.valueOf(word.getIdindex()),
                            String.valueOf(word.getLevel()),
                            String.valueOf(word.getSound()),
                            String.valueOf(word.getWord_ch()),
                            String.valueOf(word.getPron()),
                            String.valueOf(word.getSentence()),
                            String.valueOf(word.getSentence_ch()),
                            String.valueOf(word.getSpeech()),
                            String.valueOf(word.getSource()),
                            String.valueOf(word.getSourceid()),
                            String.valueOf(word.getIdindex()),
                            String.valueOf(word.getLevel()),
                            String.valueOf(word.getWord())});
                }

                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (mDB != null && mDB.inTransaction()) {
                    mDB.endTransaction();
                }
                // Closes the handle after the transaction has ended, committed or rolled back.
                mDB.close();
            }

        }
    }

    /**
     * Inserts or updates each Word2 by its id, with idRecord derived from sourceid and idindex,
     * inside one transaction.
     */
    public void updateOrReplaceWordJp(List<Word2> datalist, String session) {
        synchronized (WordDao.class) {
            try {
                if (!mDB.isOpen()) {
                    mDB = openDatabase();
                }

                Log.e("wordupdate", "updateWord线程：" + Thread.currentThread().getName());
                mDB.beginTransaction();

                for (int i = 0; i < datalist.size(); ++i) {
                    Word2 word = datalist.get(i);
                    int idRecord;
                    // idindex is padded to two digits before being joined to sourceid: sourceid 12
                    // with idindex 5 gives 1205, with idindex 15 gives 1215. A joined number
                    // beyond the int range throws NumberFormatException, which rolls back the
                    // whole batch.
                    if (word.getIdindex() < 10) {
                        idRecord = Integer.parseInt(word.getSourceid() + "0" + word.getIdindex());
                    } else {
                        idRecord = Integer.parseInt(word.getSourceid() + "" + word.getIdindex());
                    }

                    // Counts rows with this id to choose between the update and the insert branch.
                    Cursor cursor = mDB.rawQuery("select count(*) from " + TABLENAME + " where id = ?", new String[]{word.getId() + ""});
                    cursor.moveToFirst();
                    long result = cursor.getLong(0);
                    cursor.close();
                    if (result > 0L) {
                        // The update branch rewrites content, key and idRecord columns but leaves
                        // isCollect and userAnswer as they were, so collect flags and answers
                        // survive a refresh.
                        mDB.execSQL("UPDATE " + TABLENAME + " SET sound = ?,word = ?,sentence = ?,pron = ?,word_ch = ?,sentence_ch = ?,speech = ?,wordNum = ?,source = ?,sourceid = ?,idindex = ?,level = ?, idRecord = ? WHERE id = ?", new Object[]{word.getSound(), word.getWord(), word.getSentence(), word.getPron(), word.getWord_ch(), word.getSentence_ch(), word.getSpeech(), Integer.valueOf(word.getWordNum()), word.getSource(), Integer.valueOf(word.getSourceid()), Integer.valueOf(word.getIdindex()), Integer.valueOf(word.getLevel()), idRecord, Integer.valueOf(word.getId())});
                    } else {
                        // New rows start with isCollect 0. Numeric values are written into the SQL
                        // text, while the eight text values are bound as their String.valueOf
                        // forms.
                        mDB.execSQL("INSERT  into " + TABLENAME + "(id,sound,word,sentence,pron,word_ch,sentence_ch,speech,wordNum,source,sourceid,idindex,level,idRecord,isCollect)  VALUES (" + word.getId() + ",?,?,?,?,?,?,?," + word.getWordNum() + ",?," + word.getSourceid() + "," + word.getIdindex() + "," + word.getLevel() + "," + idRecord + ",0)",
                                new Object[]{
                                        String.valueOf(word.getSound()),
                                        String.valueOf(word.getWord()),
                                        String.valueOf(word.getSentence()),
                                        String.valueOf(word.getPron()),
                                        String.valueOf(word.getWord_ch()),
                                        String.valueOf(word.getSentence_ch()),
                                        String.valueOf(word.getSpeech()),
                                        String.valueOf(word.getSource())});
                    }
                }

                mDB.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                mDB.endTransaction();
            }

        }
    }

    /**
     * Counts all rows of one level; a level with no rows gives 0. There is no catch, so a query
     * error reaches the caller.
     */
    public int getLevelTotal(int nlevel) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "SELECT COUNT(*) FROM " + TABLENAME + " WHERE level = " + nlevel;
            Cursor cursor = mDB.rawQuery(sql, (String[]) null);
            cursor.moveToFirst();
            int total = cursor.getInt(0);
            cursor.close();
            mDB.close();
            return total;
        }
    }

    /**
     * Returns the lowest id of the level minus one, so the level's ids lie above the result: a
     * lowest id of 1201 gives 1200. Only the first of up to five rows is read, and an empty level
     * gives 0.
     */
    public int getLevelBegin(int nlevel) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "SELECT id FROM " + TABLENAME + " WHERE level = " + nlevel + " ORDER BY id ASC LIMIT 5";
            Cursor cursor = mDB.rawQuery(sql, (String[]) null);
            int id = 0;
            if (cursor.moveToFirst()) {
                id = cursor.getInt(cursor.getColumnIndex(FIELD_ID)) - 1;
            }

            cursor.close();
            mDB.close();
            return id;
        }
    }

    /**
     * Returns the lowest id of the level itself, not minus one, read from column 0; an empty level
     * gives 0.
     */
    public int getLevelBeginIdRecord(int nlevel) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "SELECT id FROM " + TABLENAME + " WHERE level = " + nlevel + " ORDER BY id ASC LIMIT 1";
            Cursor cursor = mDB.rawQuery(sql, (String[]) null);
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
     * Deletes every row of the level given by session, including its collect flags and answers.
     */
    public void deleteLevelWord(String session) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "delete from " + TABLENAME + " where level = " + session;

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
     * Sets userAnswer back to 0 on every answered row of every level; collect flags are kept.
     */
    public void deleteUserRecord() {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "update " + TABLENAME + " set userAnswer = 0 where userAnswer > 0";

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
     * Returns the id of the first row matching all three values, or 0 when none matches or the
     * query fails.
     */
    public int getIdByLevelSourceidIdindex(int level, int sourceid, int idindex) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            String sql = "SELECT * FROM " + TABLENAME + " WHERE level =" + level + " AND sourceid =" + sourceid + " AND idindex =" + idindex;
            Cursor cursor = null;
            int id = 0;

            try {
                cursor = mDB.rawQuery(sql, (String[]) null);
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(cursor.getColumnIndex(FIELD_ID));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                mDB.close();
            }

            return id;
        }
    }

    /**
     * Writes each Word2 as a collected row, with idRecord built the same way as in
     * updateOrReplaceWordJp, all in one transaction that rolls back entirely if any element fails.
     */
    public void saveCollection(List<Word2> word) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            mDB.beginTransaction();

            try {
                for (Word2 s : word) {
                    int idRecord;
                    if (s.getIdindex() < 10) {
                        idRecord = Integer.parseInt(s.getSourceid() + "0" + s.getIdindex());
                    } else {
                        idRecord = Integer.parseInt(s.getSourceid() + "" + s.getIdindex());
                    }

                    // INSERT OR REPLACE makes SQLite delete a row that conflicts on a uniqueness
                    // constraint before inserting this one, so columns not listed here, such as
                    // userAnswer and wordNum, revert to their defaults.
                    mDB.execSQL("INSERT OR REPLACE INTO " + TABLENAME + "(id,word,sentence,pron,word_ch,sentence_ch,speech,source,sourceid,idindex,level,isCollect,idRecord,sound) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{s.getId(), s.getWord(), s.getSentence(), s.getPron(), s.getWord_ch(), s.getSentence_ch(), s.getSpeech(), s.getSource(), s.getSourceid(), s.getIdindex(), s.getLevel(), '1', idRecord, s.getSound()});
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
     * Counts the words with the given source and sourceid, both bound as arguments; a null
     * argument makes the binding throw, and the method then returns 0.
     */
    public int getWordCount(String source, String sourceid) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            int result = 0;
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery("select count(*) from word where source = ? and sourceid = ?", new String[]{source, sourceid});
                cursor.moveToFirst();
                result = cursor.getInt(0);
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

            return result;
        }
    }

    /**
     * Same count limited to rows whose userAnswer is 1.
     */
    public int getTWordCount(String source, String sourceid) {
        synchronized (WordDao.class) {
            if (!mDB.isOpen()) {
                mDB = openDatabase();
            }

            int result = 0;
            Cursor cursor = null;

            try {
                cursor = mDB.rawQuery("select count(*) from word where source = ? and sourceid = ? and userAnswer = 1", new String[]{source, sourceid});
                cursor.moveToFirst();
                result = cursor.getInt(0);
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

            return result;
        }
    }
}
