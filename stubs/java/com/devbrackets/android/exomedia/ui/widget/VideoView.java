// Stand-in for ExoMedia 4.x's VideoView (only 5.x is served, needing newer AndroidX): plays through android.widget.VideoView/MediaPlayer and shows the given controls on top.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

/**
 * Unlike ExoMedia, which plays through ExoPlayer, this stub wraps the platform VideoView, so seek
 * completion is only reported once the media is prepared, because the listener is attached in the
 * prepare callback.
 */
public class VideoView extends RelativeLayout {
    private final android.widget.VideoView video;
    private MediaPlayer player;
    private float volume = 1f;
    private VideoControls controls;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnSeekCompletionListener seekListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new android.widget.VideoView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(video, lp);
        video.setOnPreparedListener(mp -> {
            player = mp;
            setVolume(volume);
            mp.setOnSeekCompleteListener(m -> {
                updateControls();
                if (seekListener != null) seekListener.onSeekComplete();
            });
            if (preparedListener != null) preparedListener.onPrepared();
            updateControls();
        });
        video.setOnCompletionListener(mp -> {
            updateControls();
            if (completionListener != null) completionListener.onCompletion();
        });
    }

    public void setControls(VideoControls controls) {
        if (this.controls != null) removeView(this.controls);
        this.controls = controls;
        if (controls != null) {
            addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controls.setVideoView(this);
        }
    }

    public void setVideoURI(Uri uri) {
        player = null;
        video.setVideoURI(uri);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void start() {
        video.start();
        updateControls();
    }

    public void pause() {
        video.pause();
        updateControls();
    }

    // Plays again from the beginning.
    public void restart() {
        seekTo(0);
        start();
    }

    public void seekTo(long milliSeconds) {
        video.seekTo((int) milliSeconds);
    }

    public long getCurrentPosition() {
        return video.getCurrentPosition();
    }

    public long getDuration() {
        return video.getDuration();
    }

    public boolean isPlaying() {
        return video.isPlaying();
    }

    public void setVolume(float volume) {
        this.volume = volume;
        try {
            if (player != null) player.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            player = null; // released with the surface; applied again on the next prepare
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnSeekCompletionListener(OnSeekCompletionListener listener) {
        seekListener = listener;
    }

    private void updateControls() {
        if (controls != null) controls.update();
    }
}
