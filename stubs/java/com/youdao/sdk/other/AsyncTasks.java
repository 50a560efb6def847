// Stand-in for the Youdao ad SDK's AsyncTasks (not served): runs AsyncTasks on the shared thread pool.
package com.youdao.sdk.other;

import android.os.AsyncTask;

public final class AsyncTasks {
    @SafeVarargs
    public static <P> void executeOnPool(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public static <P> void execute(AsyncTask<P, ?, ?> task, P[] params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
