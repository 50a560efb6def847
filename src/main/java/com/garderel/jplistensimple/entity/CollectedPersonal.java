package com.garderel.jplistensimple.entity;

/**
 * One row of the list of personal data the app collects: what, and how often it was taken.
 */
public class CollectedPersonal {
    private final String name;
    private final int count;

    public CollectedPersonal(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
