/*
 * Event carrying one int, nLevel; the no-argument constructor leaves it at 0 until setnLevel is
 * called.
 */
package com.garderel.jplistensimple.event;

public class PassLevelChangeNlevelNotChange {
    private int nLevel;
    public PassLevelChangeNlevelNotChange() {
    }
    public PassLevelChangeNlevelNotChange(int nLevel) {
        this.nLevel = nLevel;
    }
    public int getnLevel() {
        return nLevel;
    }
    public void setnLevel(int nLevel) {
        this.nLevel = nLevel;
    }
}
