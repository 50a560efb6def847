/*
 * Integer codes for the five leaderboard categories; RankActivity stores one as its current
 * selection.
 */
package com.garderel.jplistensimple.rank;

interface DataType {
    /**
     * 口语数据
     */
    int SPEAK = 0;
    /**
     * 听力数据
     */
    int LISTEN = 1;
    /**
     * 阅读数据
     */
    int READ = 2;
    /**
     * 学习数据
     */
    int STUDY = 3;
    /**
     * 考试数据
     */
    int TEST = 4;
}
