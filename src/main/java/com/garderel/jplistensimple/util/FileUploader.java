/*
 * Runs uploads one at a time on a background thread and reports each one's start, result or error
 * back on the main thread. A caller subclasses UploadRequest to supply the URL, parameters and
 * response parsing, then hands it to upload(), which calls execute() on the worker thread;
 * execute() sends either the single Uploadable file or a map of files through PostFileUtil. Each
 * request keeps canceled and finished flags that decide whether listener callbacks are posted.
 */
package com.garderel.jplistensimple.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class FileUploader {

    private static final String TAG = "FileUploader";

    /**
     * Created eagerly when the class loads, so the worker thread starts the first time the class
     * is used.
     */
    private static FileUploader sInstance = new FileUploader();

    /**
     * Bound to the background looper; every upload body runs here, one after another.
     */
    private Handler mHandler;

    /**
     * Bound to the main looper so listener callbacks run on the UI thread.
     */
    private Handler mDelivery;

    /**
     * 获取文件上传器单例
     */
    public static FileUploader getInstance() {
        return sInstance;
    }

    private FileUploader() {
        // init the handler
        HandlerThread handlerThread = new HandlerThread(TAG + "Thread");
        // The thread must be started before getLooper() can return its looper; no code here stops
        // it.
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());

        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * 标记是该类中请求的基类，基类定义了获取上传的Url Link以及相对应的结果解析
     *
     * @param <U> Uploadable
     * @param <T> type of the uploading response
     */
    public static abstract class UploadRequest<U extends Uploadable, T> {

        /**
         * The Uploadable of this request
         */
        protected U mUploadable;

        /**
         * The OnUploadListener of this request
         */
        public OnUploadListener<T> mOnUploadListener;

        /**
         * Set by cancel() and checked by upload() before each callback is posted.
         */
        private boolean isCanceled = false;

        /**
         * Set by upload() once execute() returns or throws; after that cancel() does nothing.
         */
        private boolean isFinished = false;

        public UploadRequest() {
        }

        public UploadRequest(U uploadable) {
            mUploadable = uploadable;
        }

        public void setOnUploadListener(OnUploadListener<T> onUploadListener) {
            mOnUploadListener = onUploadListener;
        }

        protected abstract String buildUploadUrl();

        /**
         * Blocks on network I/O; upload() runs it on the worker thread, while a direct call
         * neither sets isFinished nor fires callbacks.
         */
        public T execute() throws IOException {

            Map<String, File> fileMap = getFileMaps();
            Option option = getOption();

            // Four cases: no file map and no Option posts mUploadable's single file; no file map
            // with an Option whose timeout is 5000 posts that file with timeout 5000; a non-null
            // file map replaces the single file and is posted with or without the timeout the same
            // way. mUploadable must be non-null whenever getFileMaps() returns null.
            String url = fileMap == null ?
                    (option == null ?
                            PostFileUtil.postFile(
                                    buildUploadUrl(),
                                    getParams(),
                                    mUploadable.getUploadedFile()
                            ) :
                            PostFileUtil.postFile(
                                    buildUploadUrl(),
                                    getParams(),
                                    mUploadable.getUploadedFile(),
                                    option.timeout
                            )) :
                    (option == null ?
                            PostFileUtil.post(
                                    buildUploadUrl(),
                                    getParams(),
                                    fileMap
                            ) :
                            PostFileUtil.post(
                                    buildUploadUrl(),
                                    getParams(),
                                    fileMap,
                                    option.timeout
                            ));



            // Whatever the subclass parses from the raw response string becomes the value later
            // passed to onSuccess.
            return parseResponse(url);
        }

        /**
         * Acts only before the request finishes; clearing the listener makes every later check in
         * upload() skip its callback.
         */
        public void cancel() {
            if (!isCanceled && !isFinished) {
                isCanceled = true;
                mOnUploadListener = null;
            }
        }

        /**
         * Whether this request was canceled.
         */
        public boolean isCanceled() {
            return isCanceled;
        }

        /**
         * Whether this request was finished.
         */
        public boolean isFinished() {
            return isFinished;
        }

        /**
         * Subclasses must implement this to parse the raw network response
         * and return an appropriate response type. This method will be
         * called from a worker thread.
         */
        protected abstract T parseResponse(String response);

        /**
         * 当上传失败时，获取错误信息
         */
        protected String getFailureMsg() {
            return "something wrong happen!";
        }

        /**
         * 获取上传请求的参数
         */
        protected Map<String, String> getParams() {
            return null;
        }

        /**
         * 返回非空时上传其中的多个文件，代替 mUploadable 的单个文件
         */
        protected Map<String, File> getFileMaps() {
            return null;
        }

        /**
         * A null Option means PostFileUtil is called without a timeout argument.
         */
        protected Option getOption() {
            return null;
        }

        /**
         * 服务器在返回响应时，我们可能需要将返回的数据是否已经成功，由服务器控制触发业务
         * 如果不需要对返回的字符串进行格式验证，直接返回true即可
         */
        protected boolean isRequestSuccessful() {
            // Called by upload() on the worker thread after execute() returns, so an override can
            // look at state left by parseResponse.
            return true;
        }

    }

    /**
     * Callback for when any type of upload uploaded..
     *
     * @param <T> type of the uploading response
     */
    public static interface OnUploadListener<T> {

        /**
         * Called when a upload failure has been occurred.
         */
        void onError(Throwable e);

        /**
         * Called when a upload start.
         */
        void onStart();

        /**
         * Called when a upload success.
         *
         * @param response The parsed response.
         */
        void onSuccess(T response);

        /**
         * 请求完成但 isRequestSuccessful 返回 false 时回调
         *
         * @param msg 失败消息
         */
        void onFailure(String msg);
    }

    /**
     * No-op adapter so callers override only the callbacks they need.
     */
    public static class SimpleOnUploadListener<T> implements OnUploadListener<T> {

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(T response) {

        }

        @Override
        public void onFailure(String msg) {

        }

    }

    public final static class Option {

        /**
         * Defaults to -1; execute() forwards this value to PostFileUtil whenever getOption()
         * returns an Option.
         */
        public int timeout = -1;

    }

    public interface Uploadable {

        File getUploadedFile();

    }

    public <U extends Uploadable, T> void upload(final UploadRequest<U, T> request) {
        // Posting to the front makes a newly submitted request run before requests still waiting,
        // though not before the one in progress.
        mHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {

                // onStart is posted to the main thread, and execute() then runs at once without
                // waiting for it.
                if (!request.isCanceled() && request.mOnUploadListener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            request.mOnUploadListener.onStart();
                        }
                    });
                }

                try {
                    final T response = request.execute();

                    // Marked finished before the checks, so a cancel() arriving afterwards is
                    // ignored.
                    request.isFinished = true;

                    if (!request.isCanceled() && request.mOnUploadListener != null) {
                        // True gives onSuccess with the parsed response; false gives onFailure
                        // with getFailureMsg().
                        if (request.isRequestSuccessful()) {
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    request.mOnUploadListener.onSuccess(response);
                                }
                            });
                        } else {
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    request.mOnUploadListener.onFailure(request.getFailureMsg());
                                }
                            });
                        }
                    }
                } catch (final IOException e) {

                    // Only IOException reaches onError; the request is marked finished first, as
                    // on success.
                    request.isFinished = true;

                    if (!request.isCanceled() && request.mOnUploadListener != null) {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                request.mOnUploadListener.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

}
