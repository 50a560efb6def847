package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply of the word-bank downloads: the words (with their sentences) of a level.
 */
public class WordUpdateBean {
    private List<Word2> data;

    public List<Word2> getData() {
        return data;
    }
}
