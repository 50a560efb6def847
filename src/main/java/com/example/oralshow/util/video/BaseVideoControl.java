package com.example.oralshow.util.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.example.oralshow.R;

/**
 * Video controls of the oral-show players: a back arrow, an optional to-TV button and a
 * full-screen button on top of the ExoMedia controls. Hiding hides the control panel only, so the
 * view itself keeps receiving the taps that bring the panel back.
 */
public abstract class BaseVideoControl extends VideoControls {
    private BackCallback mBackCallback;
    private ToTvCallback mToTvCallback;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            panel().setVisibility(GONE);
        }
    };

    public BaseVideoControl(Context context) {
        super(context);
        init();
    }

    public BaseVideoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseVideoControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View loading = findViewById(R.id.exomedia_controls_video_loading);
        if (loading != null) loading.setVisibility(GONE);
        View back = findViewById(R.id.back_iv);
        if (back != null) back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackCallback != null) mBackCallback.onBack();
            }
        });
        View toTv = findViewById(R.id.exomedia_controls_to_tv);
        if (toTv != null) toTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mToTvCallback != null) mToTvCallback.onToTv();
            }
        });
        View fullScreen = findViewById(R.id.exomedia_controls_full_screen_btn);
        if (fullScreen != null) fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        setMode(0);
    }

    public void setBackCallback(BackCallback backCallback) {
        mBackCallback = backCallback;
    }

    public void setToTvCallBack(ToTvCallback toTvCallback) {
        mToTvCallback = toTvCallback;
    }

    /** 0: dubbing and preview players; 1: lesson player, which also offers playing on a TV. */
    public void setMode(int mode) {
        View toTv = findViewById(R.id.exomedia_controls_to_tv);
        if (toTv != null) toTv.setVisibility(mode == 1 ? VISIBLE : GONE);
    }

    public void setFullScreenBtnVisible(boolean visible) {
        View fullScreen = findViewById(R.id.exomedia_controls_full_screen_btn);
        if (fullScreen != null) fullScreen.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Visibility of the control panel (VISIBLE or GONE). */
    public int getControlVisibility() {
        return panel().getVisibility();
    }

    @Override
    public void show() {
        removeCallbacks(mHide);
        panel().setVisibility(VISIBLE);
    }

    @Override
    public void hideDelayed(long delay) {
        removeCallbacks(mHide);
        if (delay <= 0) {
            mHide.run();
        } else {
            postDelayed(mHide, delay);
        }
    }

    /** The inflated control layout (the only child). */
    private View panel() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /** Turns the hosting activity between landscape (full screen) and portrait. */
    private void toggleFullScreen() {
        if (!(getContext() instanceof Activity)) return;
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ((Activity) getContext()).setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public interface BackCallback {
        void onBack();
    }

    public interface ToTvCallback {
        void onToTv();
    }
}
