package com.garderel.jplistensimple.event;

/**
 * Posted when the progress of an item (position in its list) has changed and its ratio should be
 * shown anew.
 */
public class HomeRatioEvent {
    public final int position;

    public HomeRatioEvent(int position) {
        this.position = position;
    }
}
