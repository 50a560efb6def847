/*
 * Event with an int source; SOURCE lists codes 1 to 3, but the constructor accepts any int.
 */
package com.example.oralshow.event;

public class StopEvent {
    public int source;

    public StopEvent(int source) {
        this.source = source;
    }


    public interface SOURCE
    {
        int VIDEO=1;
        int COMMENT=2;
        int VOICE=3;
    }
}
