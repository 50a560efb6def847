/*
 * Read-only holder for one series: id, picture, Chinese description, name, keywords, update time
 * and hot flag, all as strings.
 */
package com.example.oralshow.entity;

import java.io.Serializable;

/**
 * One series of a category (getTitleBySeries.jsp type=category). Passed to SeriesLessonActivity
 * as an extra.
 */
public class SeriesTitleBean implements Serializable {
    /**
     * The class is Serializable and has only String fields, so a whole series can be put into an
     * Intent extra.
     */
    private String id;
    private String pic;
    private String DescCn;
    private String SeriesName;
    private String KeyWords;
    private String UpdateTime;
    private String HotFlg;

    public String getId() { return id; }
    public String getPic() { return pic; }
    public String getDescCn() { return DescCn; }
    public String getSeriesName() { return SeriesName; }
    public String getKeyWords() { return KeyWords; }
    public String getUpdateTime() { return UpdateTime; }
    public String getHotFlg() { return HotFlg; }
}
