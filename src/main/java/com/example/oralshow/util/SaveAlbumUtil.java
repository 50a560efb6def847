/*
 * Copies a video file into the shared Movies album. From Android 10 on it inserts a MediaStore
 * entry and writes through that entry's stream. Older versions write the file into the public
 * Movies folder and then ask the media scanner to index it. IOExceptions are logged and swallowed,
 * so the caller gets no sign of failure.
 */
package com.example.oralshow.util;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a video into the shared Movies album. */
public class SaveAlbumUtil {

    public static void saveVideo(Context context, File video) {
        // The source is opened first. A missing file throws FileNotFoundException, which is
        // logged, and nothing is created.
        try (InputStream in = new FileInputStream(video)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, video.getName());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // If MediaStore refuses the entry, the method returns with nothing written.
                if (uri == null) {
                    return;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    copy(in, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
                // The result of mkdirs is ignored. If the folder cannot be made, FileOutputStream
                // throws and the error is logged.
                dir.mkdirs();
                // A file of the same name already in Movies is overwritten.
                File target = new File(dir, video.getName());
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, new String[]{"video/mp4"}, null);
            }
        } catch (IOException e) {
            LogUtilOral.e("save video failed: " + e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        // The loop ends when read returns -1 at end of stream, and it also stops on a 0-byte read.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
