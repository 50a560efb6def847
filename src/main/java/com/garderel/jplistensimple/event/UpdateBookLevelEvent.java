/*
 * Event carrying a book level and an nLevel, both plain ints.
 */
package com.garderel.jplistensimple.event;

public class UpdateBookLevelEvent {
    private int bookLevel;
    private int nLevel;
    /**
     * Arguments come nLevel first, then bookLevel, the reverse of the field order.
     */
    public UpdateBookLevelEvent(int nLevel, int bookLevel) {
        this.nLevel = nLevel;
        this.bookLevel = bookLevel;
    }
    /**
     * Sets only bookLevel, so nLevel stays 0 and a receiver can't tell it from an explicit 0.
     */
    public UpdateBookLevelEvent(int bookLevel) {
        this.bookLevel = bookLevel;
    }

    public int getnLevel() {
        return nLevel;
    }

    public void setnLevel(int nLevel) {
        this.nLevel = nLevel;
    }

    public int getBookLevel() {
        return bookLevel;
    }

    public void setBookLevel(int bookLevel) {
        this.bookLevel = bookLevel;
    }
}
