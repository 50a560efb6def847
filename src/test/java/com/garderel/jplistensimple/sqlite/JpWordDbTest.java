package com.garderel.jplistensimple.sqlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.OldWordDao;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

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

    // Answer history made before the id change: old id -> (level, sourceid, idindex) -> current id.
    @Test
    public void oldWordIdsMapToCurrentIds() {
        int[] key = new OldWordDao(app).getLevelSourceidIdindexById(1085);
        assertArrayEquals(new int[]{5, 1, 5}, key);
        assertEquals(85, words().getIdByLevelSourceidIdindex(key[0], key[1], key[2]));
    }

    private Word stored(int id) {
        SharedDaoHleper.putNlevel(1);
        for (Word w : words().getWord(1)) if (w.getId() == id) return w;
        throw new AssertionError("no word " + id);
    }
}
