/*
 * Produces a LottieResult either on the calling thread or on a shared cached thread pool, stores
 * it once, and posts TypedTask(7, this) to the main looper. Errors from the callable become a
 * result holding the error rather than escaping.
 */
package com.caldevia.translate;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class ResultTask<T> {
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public final LinkedHashSet successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet failureListeners = new LinkedHashSet<>(1);
    public final Handler mainHandler;

    @Nullable
    public volatile LottieResult<T> result = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ResultTask() {
        throw null;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ResultTask(Callable<LottieResult<T>> callable, boolean runNow) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // With runNow, the callable runs on the calling thread and result is set before the
        // constructor returns; otherwise result stays null until the pool finishes the task.
        if (!runNow) {
            executor.execute(new CallableFutureTask(callable));
            return;
        }
        try {
            setResult(callable.call());
        } catch (Throwable error) {
            setResult(new LottieResult<>(error));
        }
    }

    public final class CallableFutureTask extends FutureTask<LottieResult<T>> {
        @Override
        public final void done() {
            // A cancelled task never sets a result.
            if (isCancelled()) {
                return;
            }
            try {
                ResultTask.this.setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                ResultTask.this.setResult(new LottieResult<>(e));
            }
        }

        public CallableFutureTask(Callable<LottieResult<T>> callable) {
            super(callable);
        }
    }

    /**
     * A second call after a non-null result throws. Because result is volatile, the task posted to
     * the main thread sees the value written here.
     */
    public final void setResult(@Nullable LottieResult<T> resultWrapper) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = resultWrapper;
        this.mainHandler.post(new TypedTask(7, this));
    }
}
