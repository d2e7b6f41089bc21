// Stand-in for Google Play services location: a PendingResult that already holds its result and
// hands it to a result callback on the main thread.
package com.google.android.gms.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.TimeUnit;

final class ReadyResult<R extends Result> extends PendingResult<R> {

    private final R result;
    private boolean canceled;

    ReadyResult(R result) {
        this.result = result;
    }

    @Override
    public R await() {
        return result;
    }

    @Override
    public R await(long time, TimeUnit unit) {
        return result;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!canceled) {
                callback.onResult(result);
            }
        });
    }

    @Override
    public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) {
        setResultCallback(callback);
    }
}
