package com.garderel.jplistensimple.manager;

import android.media.MediaRecorder;

import java.io.File;

import timber.log.Timber;

/**
 * The recorder used for evaluation: one MediaRecorder writing MPEG-4/AAC (.mp4) files that are
 * uploaded for scoring.
 */
public class AudioManager {

    public interface AudioStageListener {
        void wellPrepared();
    }

    private static AudioManager sInstance;

    private String mDir;
    private String mPath;
    private MediaRecorder mRecorder;

    private AudioManager(String dir) {
        mDir = dir;
    }

    /** The shared recorder; dir is the folder recordings go to (made if missing). */
    public static synchronized AudioManager getInstance(String dir) {
        if (sInstance == null) {
            sInstance = new AudioManager(dir);
        }
        sInstance.mDir = dir;
        return sInstance;
    }

    /** Starts recording into path, stopping any recording still running. */
    public void prepareAudio(String path) {
        release();
        new File(mDir).mkdirs();
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        mPath = path;
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            mRecorder = recorder;
        } catch (Exception e) {
            Timber.e(e, "recorder failed for %s", path);
            recorder.release();
            // nothing is recorded: an earlier recording at this path must not be scored instead
            file.delete();
        }
    }

    /** 1..max from the loudness since the last call; 1 when not recording. */
    public int getVoiceLevel(int max) {
        if (mRecorder == null) {
            return 1;
        }
        try {
            return max * mRecorder.getMaxAmplitude() / 32768 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /** Stops recording and keeps the file, unless nothing usable was written. */
    public void release() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any data was written: the file is unusable
            Timber.w("recording too short: %s", mPath);
            if (mPath != null) {
                new File(mPath).delete();
            }
        }
        mRecorder.release();
        mRecorder = null;
    }

    /** Stops recording and deletes the file. */
    public void cancel() {
        release();
        if (mPath != null) {
            new File(mPath).delete();
            mPath = null;
        }
    }
}
