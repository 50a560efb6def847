/*
 * Groups question titles under one part: an int part type, a type name and a list of
 * DetailInfoBean.ItemListBean.TitleInfoBean entries. The setter stores the caller's list and the
 * getter returns it, so both sides share one list. titles is null until set.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class TitleTypeItem {
    private int partType;
    private String typeName;
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> titles;

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> getTitles() {
        return titles;
    }

    public void setTitles(List<DetailInfoBean.ItemListBean.TitleInfoBean> titles) {
        this.titles = titles;
    }
}
