package com.garderel.jplistensimple.entity;

import java.util.List;

/**
 * Reply of getWordCollect.jsp: result "1" and the user's collected words.
 */
public class WordCollectinoResponse {
    private String result;
    private List<Word2> data;

    public String getResult() {
        return result;
    }

    public List<Word2> getData() {
        return data;
    }
}
