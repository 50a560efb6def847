/*
 * Event carrying nLevel and bookLevel, with constructors taking nLevel alone or both values.
 */
package com.garderel.jplistensimple.event;

public class UpdateDataForNewNlevel {
    private int nLevel;
    private int bookLevel;
    /**
     * bookLevel stays 0 here unless setBookLevel is called afterward, which a receiver can't tell
     * from an explicit 0.
     */
    public UpdateDataForNewNlevel(int nLevel) {
        this.nLevel = nLevel;
    }

    public int getBookLevel() {
        return bookLevel;
    }

    public void setBookLevel(int bookLevel) {
        this.bookLevel = bookLevel;
    }

    public int getnLevel() {
        return nLevel;
    }

    public void setnLevel(int nLevel) {
        this.nLevel = nLevel;
    }
    public UpdateDataForNewNlevel(int nLevel,int bookLevel){
        this.nLevel=nLevel;
        this.bookLevel=bookLevel;
    }
}
