package com.garderel.jplistensimple.event;

/**
 * Asks the stage map to make sure the word bank of its level is there before a stage opens;
 * position and offset name the stage and come back in CheckWordDataSuccessEvent.
 */
public class CheckWordDataEvent {
    private final int position;
    private final int offset;

    public CheckWordDataEvent(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }
}
