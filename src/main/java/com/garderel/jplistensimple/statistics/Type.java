/*
 * String codes passed to StatisticsListActivity: six report categories matched by its type
 * switches, and three period codes read by getTitleH. They are compared by exact string value, so
 * case matters.
 */
package com.garderel.jplistensimple.statistics;

public class Type {
    /**
     * 听力学习报告详情
     */
    public static final String LISTEN = "listen";

    /**
     * 口语评测报告详情
     */
    public static final String SPEAK = "speak";

    /**
     * 单词学习报告详情
     */
    public static final String WORD = "word";

    /**
     * 习题测试报告详情
     */
    public static final String TEST = "test";

    /**
     * 微课学习报告详情
     */
    public static final String COURSE = "course";

    /**
     * 阅读学习报告详情
     */
    public static final String READ = "read";

    /**
     * 今日
     */

    public static final String DAY = "D";

    /**
     * 本周
     */
    public static final String WEEK = "W";

    /**
     * 本月
     */

    public static final String MONTH = "M";
}
