// Stand-in for the maker's audio Player (not served by the registry): plays one source at a time through android.media.MediaPlayer and reports its state.
package com.iyuba.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class Player {
    private static final int ERROR = -1, IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3,
            STARTED = 4, PAUSED = 5, STOPPED = 6, COMPLETED = 7, RELEASED = 8;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private int state = IDLE;
    /** Set by prepareAndPlay/startToPlay, or by start() while preparing: play once prepared. */
    private boolean playWhenPrepared;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private OnStateChangeListener stateListener;

    public Player() {
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(PREPARED);
            if (preparedListener != null) preparedListener.onPrepared(mp);
            if (playWhenPrepared) start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            setState(COMPLETED);
            if (completionListener != null) completionListener.onCompletion(mp);
        });
        // As with MediaPlayer, an unhandled error is followed by completion.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(ERROR);
            return errorListener != null && errorListener.onError(mp, what, extra);
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }

    /** Loads a source; any earlier one is dropped. */
    public void initialize(Context context, Uri uri) {
        if (state == RELEASED) return;
        resetQuietly();
        try {
            mediaPlayer.setDataSource(context, uri);
            setState(INITIALIZED);
        } catch (Exception e) {
            setState(ERROR);
        }
    }

    /** Prepares the loaded source in the background and plays it when ready. */
    public void prepareAndPlay() {
        if (state != INITIALIZED) return;
        playWhenPrepared = true;
        setState(PREPARING);
        mediaPlayer.prepareAsync();
    }

    /** Loads and plays a URL or file path. */
    public void startToPlay(String url) {
        if (state == RELEASED) return;
        resetQuietly();
        try {
            mediaPlayer.setDataSource(url);
        } catch (Exception e) {
            setState(ERROR);
            return;
        }
        prepareAndPlay();
    }

    /** Plays when prepared or paused; while preparing, plays once prepared. */
    public void start() {
        if (state == PREPARED || state == PAUSED) {
            playWhenPrepared = false;
            mediaPlayer.start();
            setState(STARTED);
        } else if (state == PREPARING) {
            playWhenPrepared = true;
        }
    }

    /** Resumes after pause(). */
    public void restart() {
        start();
    }

    public void pause() {
        if (state != STARTED) return;
        mediaPlayer.pause();
        setState(PAUSED);
    }

    public void seekTo(int msec) {
        if (hasMedia()) mediaPlayer.seekTo(msec);
    }

    /** Back to idle, ready for initialize(). */
    public void reset() {
        if (state == RELEASED) return;
        resetQuietly();
        setState(IDLE);
    }

    /** Stops playback (reporting stopped) and returns to idle. */
    public void stopPlay() {
        if (state == RELEASED) return;
        boolean active = state >= PREPARING && state <= COMPLETED;
        resetQuietly();
        if (active) setState(STOPPED);
        setState(IDLE);
    }

    /** Stops and frees the MediaPlayer; the Player is unusable afterwards. */
    public void stopAndRelease() {
        if (state == RELEASED) return;
        boolean active = state >= PREPARING && state <= COMPLETED;
        playWhenPrepared = false;
        mediaPlayer.release();
        if (active) setState(STOPPED);
        state = RELEASED;
    }

    /** True when nothing is loaded or the last source finished or failed. */
    public boolean isIdle() {
        return state == IDLE || state == COMPLETED || state == ERROR;
    }

    public boolean isPlaying() {
        return state == STARTED;
    }

    public boolean isPausing() {
        return state == PAUSED;
    }

    public int getDuration() {
        return hasMedia() ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return hasMedia() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private boolean hasMedia() {
        return state >= PREPARED && state <= COMPLETED && state != STOPPED;
    }

    private void resetQuietly() {
        playWhenPrepared = false;
        mediaPlayer.reset();
        state = IDLE;
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChange(newState);
    }
}
