// Stand-in for the maker's toolbox RxUtil (not served by the registry): disposes subscriptions and runs Singles on the io scheduler with results on the main thread.
package com.iyuba.module.toolbox;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RxUtil {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public static <T> SingleTransformer<T, T> applySingleIoScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** onSubscribe runs on the subscribing thread, before the request starts. */
    public static <T> SingleTransformer<T, T> applySingleIoSchedulerWith(Consumer<? super Disposable> onSubscribe) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).doOnSubscribe(onSubscribe)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
