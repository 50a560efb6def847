package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * One page of study-report rows of any kind (listen, speak or word).
 */
public class TongjiReportDetailBase<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
