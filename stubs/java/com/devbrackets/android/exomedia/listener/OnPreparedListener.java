// Stand-in for ExoMedia 4.x's OnPreparedListener (only 5.x is served, in other packages): the media is ready to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
