package com.garderel.jplistensimple.Interface;

/**
 * @title: 关于查询时间字段的说明:
 * @describe: 查询时间限制：D表示今天，W表示本周，M表示本月。
 */
public interface RangeType {
    /**
     * The query compares these single letters as strings, so the values must stay exactly as
     * written.
     */
    String TODAY = "D";
    String WEEK = "W";
    String MONTH = "M";
}
