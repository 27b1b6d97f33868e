// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks): the result of
// an asynchronous call. Only the members the app calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task; throws when the task failed or has not finished. */
    public abstract TResult getResult();

    /** Calls the listener on the main thread once the task is complete (at once if it already is). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener);
}
