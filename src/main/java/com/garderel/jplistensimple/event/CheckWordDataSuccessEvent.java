package com.garderel.jplistensimple.event;

/**
 * Answer to CheckWordDataEvent: the word bank is there, the stage at position/offset may open.
 */
public class CheckWordDataSuccessEvent {
    public final int position;
    public final int offset;

    public CheckWordDataSuccessEvent(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }
}
