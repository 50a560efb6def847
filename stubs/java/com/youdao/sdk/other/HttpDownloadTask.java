// Stand-in for the Youdao ad SDK's HttpDownloadTask (not served): the only downloads are ad-tracking scripts, which are not fetched; the listener gets no response.
package com.youdao.sdk.other;

import android.os.AsyncTask;

import java.net.URL;

public class HttpDownloadTask extends AsyncTask<URL, Void, DownloadResponse> {
    private final Listener listener;
    private String url;

    public HttpDownloadTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected DownloadResponse doInBackground(URL... urls) {
        url = urls.length > 0 ? String.valueOf(urls[0]) : null;
        return null;
    }

    @Override
    protected void onPostExecute(DownloadResponse response) {
        listener.onComplete(url, response);
    }

    public interface Listener {
        void onComplete(String url, DownloadResponse response);
    }
}
