// Stand-in for the maker's player module OnStateChangeListener (not served by the registry): told each state Player enters.
package com.iyuba.play;

public interface OnStateChangeListener {
    /** -1 error, 0 idle, 1 initialized, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 stopped, 7 completed. */
    void onStateChange(int state);
}
