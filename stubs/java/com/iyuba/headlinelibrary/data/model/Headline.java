// Stand-in for the maker's headline library Headline (not served by the registry): one news/video item.
package com.iyuba.headlinelibrary.data.model;

public class Headline {
    public String id;
    public String type;
    public String categoryCode;
    public String title;
    public String titleCn;
    public String description;
    public String pic;
    public String sound;
    public String createTime;
    public String readCount;
    public String hotFlg;
    public int textS;
}
