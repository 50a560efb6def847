// Stand-in for the Youdao ad SDK's CachedAdLoadTask (not served): no splash ad is ever cached, so the lookup gives no result.
package com.youdao.sdk.other;

import android.os.AsyncTask;

import com.youdao.sdk.nativeads.YoudaoSplashAdParameters;
import com.youdao.sdk.splash.YoudaoSplashAdV2;

public class CachedAdLoadTask extends AsyncTask<YoudaoSplashAdParameters, Void, CachedAdLoadTask.Result> {
    private final Callback callback;

    public CachedAdLoadTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(YoudaoSplashAdParameters... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        callback.onResult(result);
    }

    public interface Callback {
        void onResult(Result result);
    }

    public static class Result {
        public boolean realAdFlag;
        public YoudaoSplashAdV2 ad;
    }
}
