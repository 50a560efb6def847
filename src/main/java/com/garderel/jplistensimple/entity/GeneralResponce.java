package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * A reply whose only content is a list under data.
 */
public class GeneralResponce<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
