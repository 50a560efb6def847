/*
 * Event with two public fields: a word id and a collect flag.
 */
package com.garderel.jplistensimple.event;

public class WordCollectChangeEvent {
    public int wordId;
    public boolean isCollect;
}
