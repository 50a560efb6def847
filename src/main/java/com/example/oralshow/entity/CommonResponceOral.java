package com.example.oralshow.entity;

import java.util.List;

/** List reply of the oral-show lesson and series endpoints: {"data":[...]}. */
public class CommonResponceOral<T> {
    private List<T> data;

    public List<T> getData() { return data; }
}
