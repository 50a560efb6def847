/*
 * Holds fixed app identifiers and derives level settings from the textbooks returned by
 * BookDao.queryBook(-1). The single-value getters query the database on every call and keep the
 * first book's level, source or name in a static field, so an empty result returns the last value
 * seen, or the field's default. The three word-level getters share one class lock and fill their
 * static collections only while those are empty, so later database changes show up only after
 * clearData empties them and the next call rebuilds them.
 */
package com.garderel.jplistensimple;

import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.dao.BookDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用常量，以及根据数据库中课本数据得到的等级设置
 */

public class OwnConstant {
    //创建进入小程序Boolean类型常量
    public static final boolean BOOL_JUMP_APPLETS = false;
    public static final String APPTYPE = "biaori";
    public static final String LESSON = "biaori";
    public static final String APPID = "274";
    public static final String AD_APPID = "2741";
    public final static int VIP_STATUS = 6;
    public static final String Weixin_KEY = "YOUR_WEIXIN_APP_ID";
    public static final boolean SHOW_WEIXIN = true;
    public static final String APPNamePinyin = "lovejp";
    public static final String APPName = "爱日语";
    public static final String OWERID = "6";
    public static final String RANK = "6";
    public static final String N_LEVEL = "标日";
    public static final int DB_CUR_VERSION = 13;//数据库版本


    /**
     * Cached values that survive empty query results; defaultNlevel starts at 0 and DEFAULT_LESSON
     * starts as null.
     */
    private static int defaultNlevel;
    private static List<String> WORD_LEVEL = new ArrayList<>();
    private static List<Integer> WORD_LEVEL_INTEGER = new ArrayList<>();
    private static Map<Integer, String> WORD_LEVEL_INTEGER_TYPE = new HashMap<>();
    private static int MINI_NLEVEL;
    private static String DEFAULT_LESSON;
    private static int SHOW_LESSON_SOURCE_TYPE = 1;

    /**
     * 根据source获取对应课本的等级，找不到时返回6。
     *
     * @param source
     * @return
     */
    public static int getDefaultLevel(int source) {
        // Returns the level of the first book whose source matches. For example, with books of
        // source 1 and 2 at levels 7 and 8, source 2 gives 8, while source 3 or an empty table
        // gives VIP_STATUS, which is 6.
        List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
        if(!booksLes.isEmpty()){
            for(ShowKeben.DataBean bean : booksLes){
                if(bean.getSource() == source) return bean.getLevel();
            }
        }
        return VIP_STATUS;
    }

    /**
     * 默认等级取第一本课本的level。
     *
     * @return
     */
    public static int getDefaultNlevel() {
        //调用数据库
        List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
        if(booksLes.size()!=0)
            defaultNlevel = booksLes.get(0).getLevel();
        return defaultNlevel;
    }

    /**
     * 最小等级，固定为1
     *
     * @return
     */
    public static int getMiniNlevel() {
        // Always 1; the field is overwritten on each call.
        MINI_NLEVEL = 1;
        return MINI_NLEVEL;
    }

    public static int getShowLessonSourceType() {
        //调用数据库，取第一本课本的source
        List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
        if(booksLes.size()!=0)
            SHOW_LESSON_SOURCE_TYPE = booksLes.get(0).getSource();
        return SHOW_LESSON_SOURCE_TYPE;
    }

    public static String getDefaultLesson() {
        //调用数据库，取第一本课本的名称
        List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
        if(booksLes.size()!=0)
            DEFAULT_LESSON= booksLes.get(0).getName();
        return DEFAULT_LESSON;
    }

    /**
     * 单词等级名称：N1~N5，再加上数据库中各课本
     *
     * @return
     */
    public static String[] getWordLevel() {
        synchronized (OwnConstant.class) {
            // Names are added in the same order as in getWordLevelInteger, so index i here labels
            // index i there as long as the book table is unchanged between the two builds.
            if (WORD_LEVEL.size() == 0) {
                WORD_LEVEL.add("N1单词");
                WORD_LEVEL.add("N2单词");
                WORD_LEVEL.add("N3单词");
                WORD_LEVEL.add("N4单词");
                WORD_LEVEL.add("N5单词");
                //调用数据库
                List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
                if(booksLes.size()!=0)
                    for(ShowKeben.DataBean bookPart : booksLes){
                        WORD_LEVEL.add(bookPart.getBook()+"单词");
                    }
            }
            // The array is a new snapshot, unlike the two getters below, which return the shared
            // cached collections themselves.
            return WORD_LEVEL.toArray(new String[WORD_LEVEL.size()]);
        }
    }

    /**
     * 单词等级：1~5，再加上数据库中各课本的level
     *
     * @return
     */
    public static List<Integer> getWordLevelInteger() {
        synchronized (OwnConstant.class) {
            // Callers receive the live cached list, so anything they add or remove changes what
            // every later caller sees.
            if (WORD_LEVEL_INTEGER.size() == 0) {
                WORD_LEVEL_INTEGER.add(1);
                WORD_LEVEL_INTEGER.add(2);
                WORD_LEVEL_INTEGER.add(3);
                WORD_LEVEL_INTEGER.add(4);
                WORD_LEVEL_INTEGER.add(5);
                //调用数据库
                List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
                if(booksLes.size()!=0)
                    for(ShowKeben.DataBean bookPart : booksLes){
                        WORD_LEVEL_INTEGER.add(bookPart.getLevel());
                    }
            }
            return WORD_LEVEL_INTEGER;
        }
    }

    public static Map<Integer, String> getWordLevelIntegerType() {
        synchronized (OwnConstant.class) {
            if (WORD_LEVEL_INTEGER_TYPE.size() == 0) {
                WORD_LEVEL_INTEGER_TYPE.put(1, "N1单词");
                WORD_LEVEL_INTEGER_TYPE.put(2, "N2单词");
                WORD_LEVEL_INTEGER_TYPE.put(3, "N3单词");
                WORD_LEVEL_INTEGER_TYPE.put(4, "N4单词");
                WORD_LEVEL_INTEGER_TYPE.put(5, "N5单词");
                //调用数据库
                List<ShowKeben.DataBean> booksLes = BookDao.getInstance().queryBook(-1);
                if(booksLes.size()!=0)
                    for(ShowKeben.DataBean bookPart : booksLes){
                        // put replaces existing keys, so a book whose level is 1 to 5 overwrites
                        // that N label, and two books with the same level keep only the later
                        // book's name.
                        WORD_LEVEL_INTEGER_TYPE.put(bookPart.getLevel(),bookPart.getBook()+"单词");
                    }
            }
            return WORD_LEVEL_INTEGER_TYPE;
        }
    }

    public static void clearData() {
        // Emptying all three collections makes each getter query the database again on its next
        // call.
        WORD_LEVEL.clear();
        WORD_LEVEL_INTEGER.clear();
        WORD_LEVEL_INTEGER_TYPE.clear();
    }

}
