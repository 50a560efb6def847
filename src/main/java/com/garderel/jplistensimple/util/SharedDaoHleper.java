/*
 * Reads and writes app settings kept as single rows in SharedDao, each addressed by a fixed
 * integer id whose data1 string holds the value. Row 1 holds the level, 2 the evaluation count, 3
 * the version code, 4 a comma-separated user id list, 5 to 7 daily-sentence data, 8 to 21
 * per-lesson-type study records, and 22 the first-open flag. Every put tries an update and inserts
 * the row when no row changed, so it works whether or not the row exists. The level is also cached
 * in a static field.
 */
package com.garderel.jplistensimple.util;

import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.entity.SharedData;
import com.garderel.jplistensimple.sqlite.dao.SharedDao;

public class SharedDaoHleper {

    /**
     * Cached level; any value below 1, including the initial -1, means not loaded yet. Shared by
     * both getNlevel overloads and updated by putNlevel.
     */
    private static int snLevel = -1;

    public static int getNlevel() {

        // Row 1 is loaded only while the cache is unset; non-numeric text makes parseInt throw.
        // The cached value is returned only when it is a known word level, e.g. a listed 3 returns
        // 3; otherwise the default for the current lesson source type is returned.
        if (snLevel < 1) {
            snLevel = Integer.parseInt(SharedDao.getInstance().getSingleData(1).getData1());
        }
        return OwnConstant.getWordLevelInteger().contains(snLevel) ? snLevel : OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType());
    }

    public static int getNlevel(int sourceType) {

        // The sourceType-aware query runs only on the first load; once cached, later calls return
        // the same level whatever sourceType is passed.
        if (snLevel < 1) {
            snLevel = Integer.parseInt(SharedDao.getInstance().getSingleData(1, sourceType).getData1());
        }
        return OwnConstant.getWordLevelInteger().contains(snLevel) ? snLevel : OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType());
    }

    public static void putNlevel(int level) {

        // The cache is updated first, so the new level is served without a reload.
        snLevel = level;
        SharedData data = new SharedData();
        data.setId(1);
        data.setData1("" + level);
        // updateSingleData returns the changed-row count; below 1 means the row is missing, so it
        // is inserted.
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }


    public static int getEvaCount() {

        return Integer.parseInt(SharedDao.getInstance().getSingleData(2).getData1());
    }

    public static void putEvaCountAdd() {

        SharedData data = new SharedData();
        // Read-modify-write: the current count plus one is stored, e.g. 4 becomes "5". getEvaCount
        // must succeed first, so a missing or non-numeric row stops the increment.
        int evaCount = getEvaCount() + 1;
        data.setId(2);
        data.setData1("" + evaCount);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    public static int getVersionCode() {
        return Integer.parseInt(SharedDao.getInstance().getSingleData(3).getData1());
    }

    public static void putNewVersionCode() {
        SharedData data = new SharedData();
        data.setId(3);
        // Always writes the same fixed value, which getVersionCode later returns parsed.
        data.setData1("39");
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    public static String getPerSonalInfoUsers() {
        return SharedDao.getInstance().getSingleData(4).getData1();
    }

    /**
     * Replaces the whole stored string; appending a new id is up to the caller.
     */
    public static void putNewUserids(String users) {
        SharedData data = new SharedData();
        data.setId(4);
        data.setData1(users);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    public static String getDaySentenceDate() {
        return SharedDao.getInstance().getSingleData(5).getData1();
    }

    public static void putDaySentenceDate(String date) {
        SharedData data = new SharedData();
        data.setId(5);
        data.setData1(date);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    /**
     * Returns the whole row rather than a parsed value.
     */
    public static SharedData getDaySentenceWordScore() {
        return SharedDao.getInstance().getSingleData(6);
    }

    public static void putDaySentenceWordScore(String date) {
        SharedData data = new SharedData();
        data.setId(6);
        data.setData1(date);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    public static SharedData getDaySentenceSentenceScore() {
        return SharedDao.getInstance().getSingleData(7);
    }

    public static void putDaySentenceSentenceScore(String date) {
        SharedData data = new SharedData();
        data.setId(7);
        data.setData1(date);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    // 课程类型 1..14 对应存储 id 8..21，其余为 0
    private static int getIdByLessonType(int sourceType) {
        // Stays 0 for any other type, so unknown types all read and write row 0.
        int id = 0;

        switch (sourceType) {
            case 1:
                id = 8;
                break;
            case 2:
                id = 9;
                break;
            case 3:
                id = 10;
                break;
            case 4:
                id = 11;
                break;
            case 5:
                id = 12;
                break;
            case 6:
                id = 13;
                break;
            case 7:
                id = 14;
                break;
            case 8:
                id = 15;
                break;
            case 9:
                id = 16;
                break;
            case 10:
                id = 17;
                break;
            case 11:
                id = 18;
                break;
            case 12:
                id = 19;
                break;
            case 13:
                id = 20;
                break;
            case 14:
                id = 21;
                break;
            default:
                break;

        }
        return id;
    }

    /**
     * Example: sourceType 3 maps to row 10.
     */
    public static SharedData getLessonStudyRecord(int sourceType) {
        int id = getIdByLessonType(sourceType);
        return SharedDao.getInstance().getSingleData(id);
    }

    public static void putLessonStudyRecord(int sourceType, String data1) {
        int id = getIdByLessonType(sourceType);
        SharedData data = new SharedData();
        data.setId(id);
        data.setData1(data1);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }

    public static boolean getFirstOpen() {
        // True only when row 22 holds "1"; "0" or any other text gives false.
        return "1".equals(SharedDao.getInstance().getSingleData(22).getData1());
    }

    public static void putFirstOpen(boolean open) {
        String openStr = open ? "1" : "0";
        SharedData data = new SharedData();
        data.setId(22);
        data.setData1(openStr);
        int result = SharedDao.getInstance().updateSingleData(data);
        if (result < 1) {
            SharedDao.getInstance().insertSingleData(data);
        }
    }


}
