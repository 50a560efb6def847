// Stand-in for the Youdao ad SDK's BaseAdLoadTask (not served): there is no base (fallback) ad, so the load gives none.
package com.youdao.sdk.other;

import android.os.AsyncTask;

import com.youdao.sdk.splash.YoudaoSplashAdV2;

public class BaseAdLoadTask extends AsyncTask<String, Void, YoudaoSplashAdV2> {
    private final Callback callback;

    public BaseAdLoadTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected YoudaoSplashAdV2 doInBackground(String... placementIds) {
        return null;
    }

    @Override
    protected void onPostExecute(YoudaoSplashAdV2 ad) {
        callback.onResult(ad);
    }

    public interface Callback {
        void onResult(YoudaoSplashAdV2 ad);
    }
}
