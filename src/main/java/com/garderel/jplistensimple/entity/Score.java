/*
 * Carries a Score value with its category, test count and lesson type, all as Strings.
 */
package com.garderel.jplistensimple.entity;

/**
 * 评测分数
 */

public class Score {
    public String Score;
    public String category;
    public String testCnt;
    public String lessontype;
}
