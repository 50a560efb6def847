/*
 * Builds lesson and word audio URL prefixes from the book table. The book level or source is
 * resolved to a book name by scanning all rows from BookDao, and that name becomes one path
 * segment. The chosen book source comes from saved preferences, falling back to a default lesson.
 */
package com.garderel.jplistensimple.util;

import android.text.TextUtils;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.dao.BookDao;

import java.util.List;

/**
 * 标日学习相关的url地址结合
 */
public class BiaoriUrlUtil {

    public static String getLevel(int book_level) {
        // Scans every stored book and returns the name of the first one whose level matches.
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        for (ShowKeben.DataBean d : list) {
            if (d.getLevel() == book_level) {
                return d.getName();
            }
        }
        // When no book has this level, the fixed prefix "10000" becomes the path segment in every
        // URL built below.
        return "10000";//特殊的url前缀
    }

    /**
     * 这里获得选择的教材书籍的source
     *
     * @return
     */
    public static String getSource() {
        // A non-empty saved "lesson_source" wins; otherwise the default lesson is used.
        String lesson_source = SPUtil.Instance().loadString("lesson_source");
        if (!TextUtils.isEmpty(lesson_source)) {
            return lesson_source;
        }
        return OwnConstant.getDefaultLesson();
    }

    /**
     * 根据source获得name
     *
     * @param source
     * @return
     */
    public static String getNameBySource(String source) {
        List<ShowKeben.DataBean> list = BookDao.getInstance().queryBook(-1);
        for (ShowKeben.DataBean d : list) {
            // The numeric source is turned into text and compared case-insensitively with the
            // argument, so a source of 3 matches "3".
            if (("" + d.getSource()).equalsIgnoreCase(source)) {
                return d.getName();
            }
        }
        return OwnConstant.getDefaultLesson();
    }

    /**
     * 标日单词音频地址的前缀部分只取决于等级
     *
     * @param book_level
     * @return
     */
    public static String getWordAudioPrepositionUrl(int book_level) {
        StringBuilder sb = new StringBuilder();
        // The URL is the base address, then the name from getLevel, then "/word/"; the sentence
        // variant below differs only in its last segment.
        sb.append(Constant.JAPAN_AUDIO_BASE_URL_20210623).append(getLevel(book_level) + "/word/");
        return sb.toString();
    }

    /**
     * 标日单词例句的音频地址的前缀部分只取决于等级
     *
     * @param book_level
     * @return
     */
    public static String getSentenceAudioPrepositionUrl(int book_level) {
        StringBuilder sb = new StringBuilder();
        sb.append(Constant.JAPAN_AUDIO_BASE_URL_20210623).append(getLevel(book_level) + "/wordExamples/");
        return sb.toString();
    }

    /**
     * 标日中的课文部分//需要判断等级
     *
     * @param book_level
     * @return
     */
    public static String getBRSentence2Url(int book_level) {
        StringBuilder sb = new StringBuilder();
        // Lesson text uses LESSON_URL rather than the audio base, but follows the same base plus
        // level name plus subpath pattern.
        sb.append(Constant.LESSON_URL).append(getLevel(book_level) + "/simplesentence/");
        return sb.toString();
    }

    /**
     * 大家的日语,不需要区分等级
     *
     * @return
     */
    public static String getDajiaLesson() {
        StringBuilder sb = new StringBuilder();
        sb.append(Constant.DAJIA_URL).append("/talk/");
        return sb.toString();
    }
}
