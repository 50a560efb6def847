/*
 * Holds one lesson as string fields plus one boolean, with getters and setters for most of them.
 * It is Serializable and holds only String and boolean fields, so a lesson can go into an Intent
 * extra or a Bundle, as WatchDubbingActivity.buildIntent and RecommendFragment's arguments do.
 * uid, isCollection and loaclPath have setters but no getters. id has a getter but no setter, so
 * it can be filled only by writing the field directly.
 */
package com.example.oralshow.entity;

import java.io.Serializable;

/**
 * One oral-show lesson. Field names are the JSON keys of the lesson lists and the TalkLesson
 * table columns; uid, isCollection, loaclPath and collectionTime are local only.
 */
public class TalkLesson implements Serializable {
    private String id;
    private String VoaId;
    private String uid;
    private String IntroDesc;
    private String CreatTime;
    private String Category;
    private String Keyword;
    private String Title;
    private String Sound;
    private String Pic;
    private String Pagetitle;
    private String Url;
    private String Series;
    private String DescCn;
    private String Title_cn;
    private String PublishTime;
    private String HotFlg;
    /**
     * The read count is kept as text, so any arithmetic on it needs parsing first.
     */
    private String ReadCount;
    private String isCollection;
    private String loaclPath;
    private String collectionTime;
    private String video;
    /** Free to open without VIP (set by the recommend list). */
    private boolean isCick;

    public String getId() { return id; }
    public String getVoaId() { return VoaId; }
    public void setVoaId(String voaId) { VoaId = voaId; }
    public void setUid(String uid) { this.uid = uid; }
    public String getIntroDesc() { return IntroDesc; }
    public void setIntroDesc(String introDesc) { IntroDesc = introDesc; }
    public String getCreatTime() { return CreatTime; }
    public void setCreatTime(String creatTime) { CreatTime = creatTime; }
    public String getCategory() { return Category; }
    public void setCategory(String category) { Category = category; }
    public String getKeyword() { return Keyword; }
    public void setKeyword(String keyword) { Keyword = keyword; }
    public String getTitle() { return Title; }
    public void setTitle(String title) { Title = title; }
    public String getSound() { return Sound; }
    public void setSound(String sound) { Sound = sound; }
    public String getPic() { return Pic; }
    public void setPic(String pic) { Pic = pic; }
    public String getPagetitle() { return Pagetitle; }
    public void setPagetitle(String pagetitle) { Pagetitle = pagetitle; }
    public String getUrl() { return Url; }
    public void setUrl(String url) { Url = url; }
    public String getSeries() { return Series; }
    public void setSeries(String series) { Series = series; }
    public String getDescCn() { return DescCn; }
    public void setDescCn(String descCn) { DescCn = descCn; }
    public String getTitle_cn() { return Title_cn; }
    public void setTitle_cn(String title_cn) { Title_cn = title_cn; }
    public String getPublishTime() { return PublishTime; }
    public void setPublishTime(String publishTime) { PublishTime = publishTime; }
    public String getHotFlg() { return HotFlg; }
    public void setHotFlg(String hotFlg) { HotFlg = hotFlg; }
    public String getReadCount() { return ReadCount; }
    public void setReadCount(String readCount) { ReadCount = readCount; }
    public void setIsCollection(String isCollection) { this.isCollection = isCollection; }
    public void setLoaclPath(String loaclPath) { this.loaclPath = loaclPath; }
    public String getCollectionTime() { return collectionTime; }
    public void setCollectionTime(String collectionTime) { this.collectionTime = collectionTime; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public boolean isCick() { return isCick; }
    /**
     * Because the field is named isCick, the accessors isCick and setCick form a JavaBeans boolean
     * property named cick.
     */
    public void setCick(boolean cick) { isCick = cick; }
}
