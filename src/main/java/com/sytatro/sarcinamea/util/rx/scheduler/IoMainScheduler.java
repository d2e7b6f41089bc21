/*
 * One instance can be passed to compose() on an Observable, a Single or a Completable. The three
 * apply methods are identical chains and differ only in stream type. The Completable variant
 * ignores the type parameter T. Because observeOn comes last, operators placed after compose()
 * also run on the main thread.
 */
package com.sytatro.sarcinamea.util.rx.scheduler;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the upstream on the IO scheduler and delivers the results on the Android main thread.
 */
public class IoMainScheduler<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>,
        CompletableTransformer {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn moves the subscription, and so the upstream's work, to the IO pool;
        // observeOn then hands every emission to the main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
