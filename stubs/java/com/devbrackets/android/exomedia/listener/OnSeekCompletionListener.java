// Stand-in for ExoMedia 4.x's OnSeekCompletionListener (only 5.x is served): a seek has finished.
package com.devbrackets.android.exomedia.listener;

public interface OnSeekCompletionListener {
    void onSeekComplete();
}
