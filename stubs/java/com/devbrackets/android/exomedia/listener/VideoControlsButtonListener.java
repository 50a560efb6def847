// Stand-in for ExoMedia 4.x's VideoControlsButtonListener (5.x moved it): each returns true when it handled the tap itself.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsButtonListener {
    boolean onPlayPauseClicked();

    boolean onPreviousClicked();

    boolean onNextClicked();

    boolean onRewindClicked();

    boolean onFastForwardClicked();
}
