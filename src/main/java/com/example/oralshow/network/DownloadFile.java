/*
 * Downloads a URL into a local file on OkHttp's background thread and reports to the caller's
 * Handler with message codes: 0 after each chunk written (arg1 bytes so far, arg2 declared
 * length), 2 on any failure, and on success either 1 (downloadFile) or 3 with the path in obj
 * (downloadFile2). Both methods build a new OkHttpClient and enqueue the request, so they return
 * at once and every later report arrives through the handler on its own looper. The Handler given
 * to the constructor receives the messages of every download started from this instance.
 */
package com.example.oralshow.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFile {
    /**
     * Target of all progress and result messages; the callbacks use it without a null check, so it
     * must be non-null.
     */
    private Handler mHandler;

    public DownloadFile(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Creates the parent directories first so that opening the output stream in onResponse can
     * succeed for a path in a new folder.
     */
    public void downloadFile(String url, final String localPath) {
        final long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD", "startTime=" + startTime);
        File file = new File(localPath);
        // The mkdirs result is not checked; if the folder cannot be made, opening the file later
        // throws and is reported as code 2.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("DOWNLOAD", "download failed");
                // Transport failures use code 2, the same code as bad status or write errors
                // below, so the handler cannot tell them apart.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buffer = new byte[2048];
                InputStream byteStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // The body stream is taken before the status check so the finally block closes
                    // it even when the status is rejected.
                    byteStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // A non-2xx status jumps to the catch before the file is opened, so an
                        // existing file at localPath is not truncated.
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    // OkHttp gives -1 when the length is unknown, and that -1 is then passed as
                    // arg2 in every progress message.
                    long contentLength = response.body().contentLength();
                    File file = new File(localPath);
                    fileOutputStream = new FileOutputStream(file);
                    long bytesRead = 0;
                    // Each pass reads up to 2048 bytes and writes only the count read; for a
                    // 5000-byte body with full reads, progress arrives as 2048, 4096, 5000.
                    while (true) {
                        int read = byteStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        bytesRead += (long) read;
                        Message message = new Message();
                        message.what = 0;
                        // arg1 and arg2 are ints, so byte counts only fit up to Integer.MAX_VALUE.
                        message.arg1 = (int) bytesRead;
                        message.arg2 = (int) contentLength;
                        mHandler.sendMessage(message);
                    }
                    fileOutputStream.flush();
                    // Sent only after the whole body is written and flushed, but before the
                    // finally block closes the file.
                    mHandler.sendEmptyMessage(1);
                    Log.i("DOWNLOAD", "download success");
                    long currentTimeMillis = System.currentTimeMillis();
                    Log.i("DOWNLOAD", "totalTime=" + (currentTimeMillis - startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                    mHandler.sendEmptyMessage(2);
                } finally {
                    // Close errors are ignored so they cannot add a second result after code 1, 3
                    // or 2 was already sent.
                    try {
                        if (byteStream != null) {
                            byteStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        // errors while closing are ignored
                    }
                }
            }
        });
    }

    /**
     * Same flow as downloadFile, except it does not create parent directories, so the folder of
     * localPath must already exist, and success is code 3 carrying the path.
     */
    public void downloadFile2(String url, final String localPath) {
        final long startTime = System.currentTimeMillis();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("DOWNLOAD", "download failed");
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buffer = new byte[2048];
                InputStream byteStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    byteStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    long contentLength = response.body().contentLength();
                    File file = new File(localPath);
                    fileOutputStream = new FileOutputStream(file);
                    long bytesRead = 0;
                    while (true) {
                        int read = byteStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                        bytesRead += (long) read;
                        Message message = new Message();
                        message.what = 0;
                        message.arg1 = (int) bytesRead;
                        message.arg2 = (int) contentLength;
                        mHandler.sendMessage(message);
                    }
                    fileOutputStream.flush();
                    // Message.obtain takes a pooled message; obj carries localPath so the handler
                    // knows which file finished.
                    Message msg = Message.obtain();
                    msg.what = 3;
                    msg.obj = localPath;
                    mHandler.sendMessage(msg);
                    Log.i("DOWNLOAD", "download success");
                    long currentTimeMillis = System.currentTimeMillis();
                    Log.i("DOWNLOAD", "totalTime=" + (currentTimeMillis - startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                    mHandler.sendEmptyMessage(2);
                } finally {
                    try {
                        if (byteStream != null) {
                            byteStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        // errors while closing are ignored
                    }
                }
            }
        });
    }
}
