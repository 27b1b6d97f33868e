// Stand-in for Google Play services tasks: factory of tasks that are already complete.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    private Tasks() {
    }

    /** A task that has already succeeded with {@code result}. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result);
    }

    private static final class CompletedTask<TResult> extends Task<TResult> {
        private final TResult result;

        CompletedTask(TResult result) {
            this.result = result;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public TResult getResult() {
            return result;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
            // As in Play services, listeners run on the main thread.
            final OnCompleteListener raw = listener;
            final Task<TResult> task = this;
            new Handler(Looper.getMainLooper()).post(() -> raw.onComplete(task));
            return this;
        }
    }
}
