package com.garderel.jplistensimple.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;

/**
 * The shipped res/raw/jp_word against the SQL of the DAOs that open it. DbManager and the DAOs
 * wait on classes still missing, so the test copies and opens the file the way DbManager does and
 * runs the DAOs' statements as they stand.
 */
@RunWith(RobolectricTestRunner.class)
public class JpWordDbTest {
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void copyAndOpen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("jp_word.sqlite3");
        file.getParentFile().mkdirs();
        try (InputStream is = app.getResources().openRawResource(R.raw.jp_word);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) > 0) os.write(buffer, 0, count);
        }
        db = SQLiteDatabase.openOrCreateDatabase(file.getPath(), null);
    }

    @After
    public void close() {
        db.close();
    }

    private int count(String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private String string(String sql, String column) {
        try (Cursor c = db.rawQuery(sql, null)) {
            assertTrue(sql, c.moveToFirst());
            return c.getString(c.getColumnIndexOrThrow(column));
        }
    }

    @Test
    public void sharedRowsAndBooks() {
        // SharedDao / ParseShareDao defaults, SharedDaoHleper's update-then-insert
        assertEquals("6", string("select * from replaceShared where id = 1", "data1"));
        assertEquals("暂无学习记录", string("select * from replaceShared where id = 21", "data1"));
        ContentValues cv = new ContentValues();
        cv.put("data1", "7");
        assertEquals(1, db.update("replaceShared", cv, "id=" + 1, null));
        // BookDao.queryBook(1), getBookName
        assertEquals(2, count("select count(*) from bookone where show ='1' order by id ASC"));
        try (Cursor c = db.rawQuery("select name from bookone where source = ?", new String[]{"" + 1})) {
            c.moveToFirst();
            assertEquals("jp1", c.getString(0));
        }
    }

    @Test
    public void lessonListWithSentencesAndWords() {
        // LessonTitleDao.getLessonList, then the counts of HomeLessonAdapter (book name, padded id)
        try (Cursor c = db.rawQuery("select DISTINCT * from jps_lesson where source = ? ORDER BY ABS(lessonid)", new String[]{"1"})) {
            assertEquals(3, c.getCount());
            c.moveToFirst();
            assertEquals("第1課　はじめまして", c.getString(c.getColumnIndexOrThrow("lesson")));
            assertEquals(0, c.getInt(c.getColumnIndexOrThrow("progressListen")));
        }
        assertEquals(6, count("select count(*) from jps_sentence where source = ? and sourceid = ?", "jp1", "001"));
        assertEquals(7, count("select count(*) from word where source = ? and sourceid = ?", "jp1", "1"));
        // LessonSenDao.getSenList(sourceid) accepts "001" or "1"; updateSen stores a score
        assertEquals(6, count("select count(*) from jps_sentence where (sourceid = '1' or sourceid = '001') and source= 'jp1'"));
        // getSingleSen (speaking works) pads only idindex
        assertEquals("それは日本の雑誌です。", string("select sentence from jps_sentence where sourceid = '2' and source= 'jp1' and idindex = '02'", "sentence"));
        db.execSQL("update jps_sentence set Score=4.5, IsRecord=1, RecordPathLocal= ?, StyleSentence=?, RecordPathRemote=? where sound= ? and source= ?",
                new Object[]{"a.mp4", "[]", "r.mp4", "001_02", "jp1"});
        assertEquals(1, count("select count(IsRecord) from jps_sentence where source = ? and sourceid = ? and IsRecord = 1", "jp1", "001"));
        // MediaService's listen progress, LessonTitleDao.updateLesson
        db.execSQL("update jps_lesson set progressListen = ? where lessonid = ? and source = ?", new Object[]{180, "1", "1"});
        assertEquals(1, count("select count(progressListen) from jps_lesson where progressListen > 0"));
    }

    @Test
    public void wordStagesAnswersAndCollection() {
        // WordDao.getWord(2) at 10 words a stage in level 5, and every column its readers take
        try (Cursor c = db.rawQuery("SELECT * FROM word WHERE level = 5 LIMIT 10 OFFSET 10;", null)) {
            assertEquals(10, c.getCount());
            c.moveToFirst();
            for (String col : new String[]{"id", "word", "pron", "word_ch", "sentence", "sentence_ch", "sentence2", "sound",
                    "sourceid", "idindex", "isCollect", "speech", "wordNum", "userAnswer", "speech_detail", "source", "level"}) {
                c.getColumnIndexOrThrow(col);
            }
            assertEquals("0", c.getString(c.getColumnIndexOrThrow("isCollect")));
        }
        // LevelHelper's bounds (WordDao.getLevelBegin) and getErrorWord's id range after a wrong answer
        assertEquals(20, count("SELECT COUNT(*) FROM word WHERE level = " + 5));
        assertEquals(80, count("SELECT id FROM word WHERE level = 5 ORDER BY id ASC LIMIT 5") - 1);
        db.execSQL("update word set userAnswer = 2 where id = 92");
        assertEquals(1, count("select count(*) from word where id > 90 and id <= 100 and userAnswer = 2"));
        // getLessonWord for book level 6, lesson 1
        assertEquals(7, count("select count(*) from word where level = 6 and sourceid = " + Integer.parseInt("1")));
        // updateOrReplaceWordJp inserts a new word; isCollect starts at '0'; collect and getCollectWord
        db.execSQL("INSERT  into word(id,sound,word,sentence,pron,word_ch,sentence_ch,speech,wordNum,source,sourceid,idindex,level,idRecord,isCollect)  VALUES (141,?,?,?,?,?,?,?,1,?,4,1,7,401,0)",
                new Object[]{"004_01", "机", "机の上に本があります。", "つくえ", "桌子", "桌子上有书。", "名", "jp2"});
        db.execSQL("update word set isCollect = '1' where id = " + 141);
        assertEquals("机", string("select * from word where isCollect = '1' order by id desc", "word"));
        // insertDataNoHas leaves isCollect out: the default keeps it readable
        db.execSQL("INSERT INTO word(sound,word,word_ch,pron,sentence,sentence_ch,speech,source,sourceid,idindex,level) select ?,?,?,?,?,?,?,?,?,?,?"
                + " WHERE NOT EXISTS (SELECT * FROM word WHERE sourceid=? AND idindex=? AND level=?);",
                new Object[]{"004_02", "椅子", "いす", "椅子", "", "", "名", "jp2", "4", "2", "7", "4", "2", "7"});
        assertEquals("0", string("select * from word where word = '椅子'", "isCollect"));
    }

    @Test
    public void oldWordIdsMapToCurrentIds() {
        // OldWordDao.getLevelSourceidIdindexById, then WordDao.getIdByLevelSourceidIdindex
        try (Cursor c = db.rawQuery("SELECT * FROM word_old_20210616 WHERE id=" + 1085, null)) {
            c.moveToFirst();
            String sql = "SELECT * FROM word WHERE level =" + c.getInt(c.getColumnIndex("level")) + " AND sourceid ="
                    + c.getInt(c.getColumnIndex("sourceid")) + " AND idindex =" + c.getInt(c.getColumnIndex("idindex"));
            try (Cursor w = db.rawQuery(sql, null)) {
                w.moveToFirst();
                assertEquals(85, w.getInt(w.getColumnIndex("id")));
            }
        }
    }

    @Test
    public void grammarOfALessonAndItsCollection() {
        // GrammarFragment's list, then the detail rows of one point
        assertEquals(2, count("select count(*) from  grammarTable where level = ? and sourceid = ? and idindex = 1", "6", "2"));
        assertEquals(2, count("select count(*) from  grammarTable where level = ? and sourceid = ?  and grammarid = ?", "6", "2", "2"));
        // GrammarDao.addCollectionData and getAllCollectionGrammar
        db.execSQL("UPDATE grammarTable SET isCollection=1 WHERE sourceid=" + 2 + " AND grammarid=" + 2);
        assertEquals(2, count("SELECT count(*) FROM grammarTable WHERE isCollection = 1 and level = 6"));
    }

    @Test
    public void assetsParseAsTheCodeReadsThem() throws Exception {
        // CompelePerInfoActivity.loadCityFromAssets
        JSONArray provinces = new JSONObject(asset("city.json")).getJSONArray("array");
        assertTrue(provinces.length() > 1);
        String cities = provinces.getJSONObject(2).getString("city").replaceAll("\"", "");
        assertEquals("广州市", cities.substring(1, cities.length() - 1).split(",")[0]);
        // WordUpdateHttp.initData: a word ("w") and a sentence version for each level 1-7
        JSONArray versions = new JSONArray(asset("WordLevelVersion.json"));
        assertEquals(14, versions.length());
        assertTrue(new JSONArray(asset("yanyu.json")).getJSONObject(0).getString("text").length() > 0);
    }

    private String asset(String name) throws Exception {
        try (Scanner s = new Scanner(app.getAssets().open(name), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }
}
