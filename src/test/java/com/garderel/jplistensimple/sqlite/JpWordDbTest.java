package com.garderel.jplistensimple.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.GrammarDao;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.sqlite.dao.OldWordDao;
import com.garderel.jplistensimple.sqlite.dao.SharedDao;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Scanner;

/** The shipped res/raw/jp_word, copied and opened by DbManager, under the DAOs the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class JpWordDbTest {
    private Application app;

    /** A fresh copy for each test: a stored version below 13 makes DbManager copy the file again. */
    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        SPUtil.Instance().putInt("jp_word_db_version", 12);
        DbManager.getInstance().openDatabase();
        LevelHelper.resetCurrentLevel();
    }

    /** A DAO holds the handle it opened until its next call, so each step takes a new one. */
    private WordDao words() {
        return new WordDao(app);
    }

    // Copied when missing; kept while the stored version is current; copied afresh below version 13.
    @Test
    public void copyAndOpen() {
        File file = new File(DbManager.DB_PATH, DbManager.DB_NAME);
        assertTrue(file.delete());
        assertTrue(DbManager.getInstance().openDatabase().isOpen());
        assertTrue(file.exists());
        words().collect(1, true);
        DbManager.getInstance().openDatabase();
        assertTrue(stored(1).isCollect());
        SPUtil.Instance().putInt("jp_word_db_version", 12);
        DbManager.getInstance().openDatabase();
        assertFalse(stored(1).isCollect());
        assertEquals(13, SPUtil.Instance().loadInt("jp_word_db_version"));
    }

    // W1/W2: stage bounds and pages of level 5 at 10 words a stage; each word has its audio name.
    @Test
    public void stagePagesOfALevel() {
        SharedDaoHleper.putNlevel(5);
        LevelHelper.initLevelHelperOneLevel(5);
        assertEquals(20, LevelHelper.getTotalWordNum());
        assertEquals(80, LevelHelper.LEVEL_GATEWAY_BEGIN[4]);
        List<Word> stage2 = words().getWord(2);
        assertEquals(10, stage2.size());
        assertEquals(91, stage2.get(0).getId());
        assertEquals("501_11", stage2.get(0).getSound());
        assertEquals("10000", stage2.get(0).getSource());
    }

    // W3/W6: a wrong answer lands in the stage's error list; a collected word in the word book.
    @Test
    public void answersErrorsAndCollection() {
        SharedDaoHleper.putNlevel(5);
        LevelHelper.initLevelHelperOneLevel(5);
        words().updateAnswer(92, 2);
        words().updateAnswer(93, 1);
        List<Word> errors = words().getErrorWord(2);
        assertEquals(1, errors.size());
        assertEquals(92, errors.get(0).getId());
        words().collect(101, true);
        assertEquals("私", words().getCollectWord().get(0).getWord());
        assertEquals("jp1", words().getCollectWord().get(0).getSource());
    }

    // Answer history made before the id change: old id -> (level, sourceid, idindex) -> current id.
    @Test
    public void oldWordIdsMapToCurrentIds() {
        int[] key = new OldWordDao(app).getLevelSourceidIdindexById(1085);
        assertArrayEquals(new int[]{5, 1, 5}, key);
        assertEquals(85, words().getIdByLevelSourceidIdindex(key[0], key[1], key[2]));
    }

    // Lessons and grammar: books, the shared defaults, a book's lessons, a lesson's sentences and grammar.
    @Test
    public void booksLessonsSentencesGrammar() {
        assertEquals(2, BookDao.getInstance().queryBook(1).size());
        assertEquals("6", SharedDao.getInstance().getSingleData(1).getData1());
        assertEquals("暂无学习记录", SharedDao.getInstance().getSingleData(21).getData1());
        assertEquals("第1課　はじめまして", new LessonTitleDao(app).getLessonList("1").get(0).getLesson());
        SPUtil.Instance().putInt("1", 1);
        assertEquals(6, new LessonSenDao(app).getSenList("001").size());
        assertEquals("これ／それ／あれ", GrammarDao.getInstance().getGrammarByLevel("6", "2").get(0).getGrammar());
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

    private Word stored(int id) {
        SharedDaoHleper.putNlevel(1);
        for (Word w : words().getWord(1)) if (w.getId() == id) return w;
        throw new AssertionError("no word " + id);
    }

    private String asset(String name) throws Exception {
        try (Scanner s = new Scanner(app.getAssets().open(name), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }
}
