/*
 * Event with a public int passThroughLevel; the empty constructor leaves it at 0.
 */
package com.garderel.jplistensimple.event;

public class WordPassThroughLevelChangeEvent {
    public int passThroughLevel;

    public WordPassThroughLevelChangeEvent() {
    }
    public WordPassThroughLevelChangeEvent(int passThroughLevel) {
        this.passThroughLevel = passThroughLevel;
    }
}
