/*
 * Download listener that gets bytes read and the total on success, and nothing on failure.
 */
package com.garderel.jplistensimple.event;

public interface FileDownloadCallback {
    void onSucess(long totalBytesRead, long totalBytesCount);

    void onFail();
}
