/*
 * Mutable request body for publishing a dubbing. The caller fills each field through its setter
 * before the object is serialized. There are no getters, so the values are reached only by reading
 * the private fields.
 */
package com.example.oralshow.entity;

import java.util.List;

/** JSON body of the dubbing publish request (UnicomApi2 protocol 60002). */
public class PostItem {
    private String appName;
    private int flag;
    private String format;
    private int paraId;
    private int idIndex;
    private String platform;
    private int score;
    private int shuoshuotype;
    private String sound;
    private String topic;
    private String username;
    private int voaid;
    private int category;
    private List<WavListItem> wavList;

    public void setAppName(String appName) { this.appName = appName; }
    public void setFlag(int flag) { this.flag = flag; }
    public void setFormat(String format) { this.format = format; }
    public void setParaId(int paraId) { this.paraId = paraId; }
    public void setIdIndex(int idIndex) { this.idIndex = idIndex; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setScore(int score) { this.score = score; }
    public void setShuoshuotype(int shuoshuotype) { this.shuoshuotype = shuoshuotype; }
    public void setSound(String sound) { this.sound = sound; }
    public void setTopic(String topic) { this.topic = topic; }
    public void setUsername(String username) { this.username = username; }
    public void setVoaid(int voaid) { this.voaid = voaid; }
    public void setCategory(int category) { this.category = category; }
    /**
     * The setter keeps the given list reference rather than a copy, so later changes to that list
     * show up in this body.
     */
    public void setWavListItems(List<WavListItem> wavListItems) { this.wavList = wavListItems; }
}
