/*
 * Event carrying one int, bottomId, set at construction and changeable through its setter.
 */
package com.garderel.jplistensimple.event;

public class FragmentChangedInMainEvent {
    private int bottomId;

    public FragmentChangedInMainEvent(int bottomId) {
        this.bottomId = bottomId;
    }

    public int getBottomId() {
        return bottomId;
    }

    public void setBottomId(int bottomId) {
        this.bottomId = bottomId;
    }
}
