/*
 * Bar that leads the user through merging, hearing, publishing and sharing a shadowing recording.
 * Each button forwards to the host's ActionListener. The host answers by calling setAudioFile,
 * setResponse and setEnableShare. One MediaPlayer at a time streams the merged track. Every player
 * call waits for mPrepared, which async preparation sets. A self-reposting Runnable moves the seek
 * bar and clock while audio plays. reset and releasePlayer return all state and widgets to the
 * empty start.
 */
package com.garderel.jplistensimple.view;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.garderel.jplistensimple.databinding.PartialAudioMergerBinding;
import com.garderel.jplistensimple.entity.MergeAudioMeta;
import com.garderel.jplistensimple.entity.MergeAudioResponse;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Merge bar of the shadowing screens: "merge" asks the host to merge the recorded sentences; the
 * merged track (setAudioFile) then plays here with a seek bar, shows its score and can be
 * published; after publishing (setResponse, setEnableShare) it can be shared.
 */
public class AudioMergerView extends FrameLayout {

    public interface ActionListener {
        void onMerge();

        /** file: the merged track stays on the server, so this is null; meta: score and lesson */
        void onPublish(File file, MergeAudioMeta meta);

        void onShare(MergeAudioResponse response);
    }

    private final PartialAudioMergerBinding mBinding;
    private ActionListener mListener;
    private MediaPlayer mPlayer;
    /**
     * Set only in onPrepared and cleared in releasePlayer; every use of mPlayer checks it first,
     * because MediaPlayer throws IllegalStateException on playback calls before preparation.
     */
    private boolean mPrepared;
    private MergeAudioMeta mMeta;
    private MergeAudioResponse mResponse;
    /**
     * Ticker: while audio plays it reposts itself every 300 ms. A pause or the end of the track
     * stops the chain, and togglePlay starts it again.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared) {
                mBinding.seekBar.setProgress(mPlayer.getCurrentPosition());
                mBinding.textCurrent.setText(time(mPlayer.getCurrentPosition()));
                if (mPlayer.isPlaying()) postDelayed(this, 300);
            }
        }
    };

    public AudioMergerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = PartialAudioMergerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.textMerge.setText("合成");
        mBinding.textListen.setText("试听");
        mBinding.textPublish.setText("发布");
        mBinding.textShare.setText("分享");
        mBinding.textMerge.setOnClickListener(v -> {
            if (mListener != null) mListener.onMerge();
        });
        mBinding.textListen.setOnClickListener(v -> togglePlay());
        mBinding.imageButtonPause.setOnClickListener(v -> togglePlay());
        mBinding.textPublish.setOnClickListener(v -> {
            // Publish needs a merged track's meta, and passes null as the file.
            if (mListener != null && mMeta != null) mListener.onPublish(null, mMeta);
        });
        mBinding.textShare.setOnClickListener(v -> {
            if (mListener != null && mResponse != null) mListener.onShare(mResponse);
        });
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the ticker's own setProgress calls from seeking the
                // player back to where it already is.
                if (fromUser && mPlayer != null && mPrepared) {
                    mPlayer.seekTo(progress);
                    mBinding.textCurrent.setText(time(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Puts a new view in the empty state: no score, listen and publish disabled, player
        // widgets hidden.
        reset();
    }

    public void setActionListener(ActionListener listener) {
        mListener = listener;
    }

    /** Back to the start: no merged track, only "merge" is active. */
    public void reset() {
        releasePlayer();
        mMeta = null;
        mResponse = null;
        mBinding.textScore.setText("");
        mBinding.textListen.setEnabled(false);
        setPublish(false);
        setEnableShare(false);
        showPlayer(false);
    }

    /** Takes the merged track (url) and its meta, shows the score and readies playback. */
    public void setAudioFile(String url, MergeAudioMeta meta) {
        // Resetting first releases any earlier player, so only one MediaPlayer exists at a time.
        reset();
        mMeta = meta;
        mBinding.textScore.setText(meta.score + "分");
        mBinding.textListen.setEnabled(true);
        setPublish(true);
        showPlayer(true);
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        mPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            // Seek bar max is the duration in milliseconds, the same unit that getCurrentPosition
            // gives the ticker.
            mBinding.seekBar.setMax(mp.getDuration());
            mBinding.textTotal.setText(time(mp.getDuration()));
        });
        // The player stays prepared after completion, so the next play starts the track again from
        // the beginning.
        mPlayer.setOnCompletionListener(mp -> {
            mBinding.imageButtonPause.setImageResource(android.R.drawable.ic_media_play);
            mBinding.seekBar.setProgress(0);
            mBinding.textCurrent.setText(time(0));
        });
        try {
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            // After a failed setup the player is gone and mPrepared is false, so play and seek do
            // nothing. The score and the enabled listen and publish buttons stay as set above.
            releasePlayer();
        }
    }

    public void setPublish(boolean enable) {
        mBinding.textPublish.setEnabled(enable);
    }

    public void setEnableShare(boolean enable) {
        mBinding.textShare.setEnabled(enable);
    }

    /** The published work, handed back to the listener on "share". */
    public void setResponse(MergeAudioResponse response) {
        mResponse = response;
    }

    /** Pauses playback, e.g. when the page is hidden. */
    public void clickPause() {
        // Calls togglePlay only when audio is actually playing, so calling this while paused never
        // starts playback.
        if (mPlayer != null && mPrepared && mPlayer.isPlaying()) togglePlay();
    }

    public void destroy() {
        releasePlayer();
    }

    private void togglePlay() {
        if (mPlayer == null || !mPrepared) return;
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mBinding.imageButtonPause.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mPlayer.start();
            mBinding.imageButtonPause.setImageResource(android.R.drawable.ic_media_pause);
            // Starts the ticker chain; each pause stops it, because the ticker reposts only while
            // isPlaying is true.
            post(mTicker);
        }
    }

    private void releasePlayer() {
        // Removes any pending tick before the player goes away.
        removeCallbacks(mTicker);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mBinding.seekBar.setProgress(0);
        mBinding.textCurrent.setText(time(0));
        mBinding.textTotal.setText(time(0));
        mBinding.imageButtonPause.setImageResource(android.R.drawable.ic_media_play);
    }

    private void showPlayer(boolean show) {
        int v = show ? View.VISIBLE : View.GONE;
        mBinding.frameContainer.setVisibility(v);
        mBinding.imageButtonPause.setVisibility(v);
        mBinding.seekBar.setVisibility(v);
        mBinding.textCurrent.setVisibility(v);
        mBinding.textTotal.setVisibility(v);
    }

    private static String time(int ms) {
        // Formats milliseconds as mm:ss with minutes not wrapped: 125000 gives "02:05" and 3723000
        // gives "62:03".
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
