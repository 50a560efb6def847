package com.garderel.jplistensimple.util;

import android.text.TextUtils;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.WordDao;

/**
 * Stage arithmetic of the word pass-through: words per stage (chosen from LEVEL_NUM, index in SP
 * "level_word"), and per word level its total, its first id and its stage count.
 * Arrays are indexed by level - 1.
 */
public class LevelHelper {
    /** Choices of words per stage; SP "level_word" holds the index (default 1). */
    public static final String[] LEVEL_NUM = {"5", "10", "15", "20", "30"};
    private static final int LEVELS = 20;
    /** Smallest id of each level minus one (exclusive lower bound of its ids). */
    public static int[] LEVEL_GATEWAY_BEGIN = new int[LEVELS];
    /** Smallest id of each level. */
    public static int[] LEVEL_GATEWAY_BEGIN_IDRECORD = new int[LEVELS];
    private static final int[] TOTAL = new int[LEVELS];
    private static int currentLevel;
    private static int lastLevel;

    public static int getLevelWordNum() {
        if (currentLevel <= 0) {
            int i = SPUtil.Instance().loadInt1(SPUtil.SP_LEVEL_WORD);
            currentLevel = Integer.parseInt(LEVEL_NUM[i >= 0 && i < LEVEL_NUM.length ? i : 1]);
        }
        return currentLevel;
    }

    public static void setCurrentLevel(int wordsPerStage) {
        currentLevel = wordsPerStage;
    }

    public static void resetCurrentLevel() {
        SPUtil.Instance().putInt(SPUtil.SP_LEVEL_WORD, 1);
        currentLevel = Integer.parseInt(LEVEL_NUM[1]);
    }

    /** Total words of the level last initialised alone (else of the chosen word level). */
    public static int getTotalWordNum() {
        return getTotalWordNum(lastLevel > 0 ? lastLevel : SharedDaoHleper.getNlevel());
    }

    public static int getTotalWordNum(int nlevel) {
        return nlevel >= 1 && nlevel <= LEVELS ? TOTAL[nlevel - 1] : 0;
    }

    /** Stages of each level: total / words per stage, rounded up. */
    public static int[] getGatewayCount() {
        int num = getLevelWordNum();
        int[] count = new int[LEVELS];
        for (int i = 0; i < LEVELS; i++) {
            count[i] = (TOTAL[i] + num - 1) / num;
        }
        return count;
    }

    public static void initLevelHelper() {
        for (int level = 1; level <= LEVELS; level++) {
            load(level);
        }
    }

    public static void initLevelHelperOneLevel(int nlevel) {
        lastLevel = nlevel;
        load(nlevel);
    }

    private static void load(int nlevel) {
        if (nlevel < 1 || nlevel > LEVELS) {
            return;
        }
        WordDao dao = new WordDao(MyApplication.getInstance());
        TOTAL[nlevel - 1] = dao.getLevelTotal(nlevel);
        LEVEL_GATEWAY_BEGIN[nlevel - 1] = dao.getLevelBegin(nlevel);
        LEVEL_GATEWAY_BEGIN_IDRECORD[nlevel - 1] = dao.getLevelBeginIdRecord(nlevel);
    }

    /** Word level of the chosen textbook (SP "lesson_source" names it), else the chosen level. */
    public static int getBiaoriLevel() {
        String name = BiaoriUrlUtil.getSource();
        if (!TextUtils.isEmpty(name)) {
            for (ShowKeben.DataBean d : BookDao.getInstance().queryBook(-1)) {
                if (name.equals(d.getName())) {
                    return d.getLevel();
                }
            }
        }
        return SharedDaoHleper.getNlevel();
    }
}
