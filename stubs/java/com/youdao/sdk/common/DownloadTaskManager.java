// Stand-in for the Youdao ad SDK's DownloadTaskManager (not served): ads never fill, so no app download is ever started and no task is found.
package com.youdao.sdk.common;

import com.youdao.sdk.nativeads.NativeResponse;

public final class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask getTask(String url) {
        return null;
    }

    public interface DownloadTask {
        void onNotificationClick();

        NativeResponse getNativeResponse();
    }
}
