// Stand-in for ExoMedia 4.x's OnCompletionListener (only 5.x is served): playback reached the end.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
