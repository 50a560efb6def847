/*
 * Holds one recording's URL and its time span. compareTo orders items by index alone, so sorting
 * puts them in index order, and two items with equal index compare as equal. index has a setter
 * but no getter, so only the ordering reads it.
 */
package com.example.oralshow.entity;

import java.io.Serializable;

/** One evaluated sentence recording sent with a published dubbing; sorted by index. */
public class WavListItem implements Serializable, Comparable<WavListItem> {
    private String url;
    private float beginTime;
    private float endTime;
    private float duration;
    private int index;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public float getBeginTime() { return beginTime; }
    public void setBeginTime(float beginTime) { this.beginTime = beginTime; }
    public float getEndTime() { return endTime; }
    public void setEndTime(float endTime) { this.endTime = endTime; }
    public float getDuration() { return duration; }
    public void setDuration(float duration) { this.duration = duration; }
    public void setIndex(int index) { this.index = index; }

    @Override
    public int compareTo(WavListItem o) {
        // Integer.compare cannot overflow the way subtracting two indexes can.
        return Integer.compare(index, o.index);
    }
}
