/*
 * Records microphone audio into one file per take. setFilePath picks the output path,
 * recorder_Media starts writing AAC audio in an MPEG-4 container, and stopRecord ends and frees
 * the take. mRecorder and isRecording together mark a live take, so the path has to be set before
 * each start.
 */
package com.example.oralshow.activity.dub;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into an AAC .mp4 file (one per sentence, path set before each take).
 */
public class MediaRecordHelper {
    public boolean isRecording = false;
    private MediaRecorder mRecorder;
    private String mFilePath;

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public String getMP4FilePath() {
        return mFilePath;
    }

    public void recorder_Media() throws IOException {
        // A second start while a take is live is ignored, and the running recorder keeps its file.
        if (isRecording) {
            return;
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(16000);
            recorder.setOutputFile(mFilePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // If setup fails, the native recorder is released before rethrowing, and mRecorder and
            // isRecording stay as they were.
            recorder.release();
            throw e;
        }
        mRecorder = recorder;
        isRecording = true;
    }

    public void stopRecord() {
        // If there is no recorder, or stopRecord is called twice, the call only clears the flag.
        if (mRecorder == null) {
            isRecording = false;
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured; the file is then empty and not evaluated.
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
        isRecording = false;
    }
}
