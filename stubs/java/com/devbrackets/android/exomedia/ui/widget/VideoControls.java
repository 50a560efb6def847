// Stand-in for ExoMedia 4.x's VideoControls (only 5.x is served): inflates the subclass's layout over the video and drives its exomedia_controls_* views (play/pause, previous/next, seek bar, times).
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

import java.util.Locale;

/**
 * Unlike ExoMedia 4.x, where subclasses implement many abstract hooks for position, duration and
 * progress, this stub asks only for getLayoutResource and fills the time and seek views itself.
 */
public abstract class VideoControls extends RelativeLayout {
    protected VideoView videoView;
    protected VideoControlsButtonListener buttonListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = () -> setVisibility(GONE);
    private final Runnable tick = this::update;
    private SeekBar seekBar;
    private TextView currentTime, endTime;

    public VideoControls(Context context) {
        this(context, null);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutResource(), this);
        seekBar = find("exomedia_controls_video_seek");
        currentTime = find("exomedia_controls_current_time");
        endTime = find("exomedia_controls_end_time");
        View playPause = find("exomedia_controls_play_pause_btn");
        if (playPause != null) playPause.setOnClickListener(v -> {
            if ((buttonListener == null || !buttonListener.onPlayPauseClicked()) && videoView != null) {
                if (videoView.isPlaying()) videoView.pause(); else videoView.start();
            }
        });
        View previous = find("exomedia_controls_previous_btn");
        if (previous != null) previous.setOnClickListener(v -> {
            if (buttonListener != null) buttonListener.onPreviousClicked();
        });
        View next = find("exomedia_controls_next_btn");
        if (next != null) next.setOnClickListener(v -> {
            if (buttonListener != null) buttonListener.onNextClicked();
        });
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                if (videoView != null) videoView.seekTo(s.getProgress());
            }
        });
    }

    protected abstract int getLayoutResource();

    public void setButtonListener(VideoControlsButtonListener listener) {
        buttonListener = listener;
    }

    /**
     * ExoMedia animates the controls in and out; here show and hideDelayed switch visibility at
     * once, with no fade.
     */
    public void show() {
        handler.removeCallbacks(hide);
        setVisibility(VISIBLE);
    }

    public void hideDelayed(long delay) {
        handler.removeCallbacks(hide);
        if (delay <= 0) hide.run(); else handler.postDelayed(hide, delay);
    }

    void setVideoView(VideoView videoView) {
        this.videoView = videoView;
        update();
    }

    // Shows position and length; repeats every half second while the video plays.
    void update() {
        handler.removeCallbacks(tick);
        if (videoView == null) return;
        long position = videoView.getCurrentPosition(), duration = Math.max(videoView.getDuration(), 0);
        if (seekBar != null) {
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) position);
        }
        if (currentTime != null) currentTime.setText(format(position));
        if (endTime != null) endTime.setText(format(duration));
        if (videoView.isPlaying()) handler.postDelayed(tick, 500);
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }
}
