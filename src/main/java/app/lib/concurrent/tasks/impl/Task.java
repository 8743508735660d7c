package app.lib.concurrent.tasks.impl;

import java.util.concurrent.Executor;

/**
 * A result that arrives later: listeners and continuations run on the given executors once it
 * completes with a result, an exception or a cancel. TaskImpl is the implementation;
 * TaskCompletionSource completes it.
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResult(Class<X> cls) throws X;

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
