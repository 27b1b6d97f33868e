// Stand-in for Google Play services tasks: work that runs after a Task succeeds and yields a new Task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
