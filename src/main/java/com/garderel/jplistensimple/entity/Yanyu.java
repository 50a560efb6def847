package com.garderel.jplistensimple.entity;

/**
 * One proverb of assets/yanyu.json.
 */
public class Yanyu {
    private String text;

    public String getText() {
        return text;
    }
}
