package com.example.oralshow.util;

import android.content.Context;

import java.io.File;

/**
 * Files of a dubbing, under the app's external files folder (internal when there is none):
 * audio/<voaId>.mp3 (background audio), record/<voaId>/<timestamp>/<paraId>.mp4 (one take per
 * sentence) and merge/<voaId>_<timestamp>.aac (the merged dubbing).
 */
public class StorageUtil {

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static File getAudioFile(Context context, int voaId) {
        return new File(dir(context, "audio"), voaId + ".mp3");
    }

    public static File getParaRecordMP4File(Context context, int voaId, int paraId, long timestamp) {
        return new File(recordDir(context, voaId, timestamp), paraId + ".mp4");
    }

    public static File getAacMergeFile(Context context, int voaId, long timestamp) {
        return new File(dir(context, "merge"), voaId + "_" + timestamp + ".aac");
    }

    /** Number of sentences recorded in this dubbing. */
    public static int getRecordNum(Context context, int voaId, long timestamp) {
        File[] files = recordDir(context, voaId, timestamp).listFiles((d, name) -> name.endsWith(".mp4"));
        return files == null ? 0 : files.length;
    }

    public static boolean hasRecordFile(Context context, int voaId, long timestamp) {
        return getRecordNum(context, voaId, timestamp) > 0;
    }

    private static File recordDir(Context context, int voaId, long timestamp) {
        return dir(context, "record/" + voaId + "/" + timestamp);
    }

    private static File dir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        File dir = new File(root != null ? root : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
