/*
 * Single-assignment task: a TaskImpl completes at most once, with a result, an exception or
 * cancellation, and then runs the listeners queued in its CompletionQueue. Each add or continue
 * method queues a forwarder and then calls notifyListeners, which drains only if the task is
 * already complete, so listeners added late still fire. Completing methods change state under lock
 * and drain after releasing it.
 */
package app.lib.concurrent.tasks.impl;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private TResult result;
    /**
     * volatile so isCanceled can read it without taking lock; only cancel sets it.
     */
    private volatile boolean cancelled;
    /**
     * Once true it is never reset, which fixes the outcome for every later reader and listener.
     */
    private boolean completed;
    private Exception exception;
    private final Object lock = new Object();
    private final CompletionQueue<TResult> listeners = new CompletionQueue();

    TaskImpl() {
    }

    private final void ensureComplete() {
        Preconditions.checkState(this.completed, "Task is not yet complete");
    }

    private final void ensureNotCanceled() {
        if (this.cancelled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private final void ensureNotComplete() {
        // Fails with an IllegalStateException, so a second setResult or setException throws
        // instead of overwriting the outcome.
        Preconditions.checkState(!this.completed, "Task is already complete");
    }

    private final void notifyListeners() {
        synchronized (this.lock) {
            // Before completion nothing is drained; the call that completes the task drains the
            // queue then.
            if (this.completed) {
            } else {
                return;
            }
        }
        this.listeners.drain(this);
    }

    /**
     * Returns false if already complete, leaving the outcome unchanged; otherwise marks the task
     * both complete and canceled, so isSuccessful is false and getException stays null.
     */
    public final boolean cancel() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
        }
        this.listeners.drain(this);
        return true;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        // Example: on an already canceled task the forwarder is queued and notifyListeners drains
        // it at once, so onCanceled is scheduled immediately.
        this.listeners.addListener(new CanceledListenerForwarder(executor, onCanceledListener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.listeners.addListener(new CompleteListenerForwarder(executor, onCompleteListener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.listeners.addListener(new FailureListenerForwarder(executor, onFailureListener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.listeners.addListener(new SuccessListenerForwarder(executor, onSuccessListener));
        notifyListeners();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // Completed later by ContinuationTaskRunnable once this task finishes.
        TaskImpl taskImpl = new TaskImpl();
        this.listeners.addListener(new ContinuationCompletionListener(executor, continuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskImpl taskImpl = new TaskImpl();
        this.listeners.addListener(new TaskContinuationForwarder(executor, continuation, taskImpl));
        notifyListeners();
        return taskImpl;
    }

    @Override
    public final Exception getException() {
        // Null before completion and after a success or cancellation; unlike getResult, no
        // completion checks are made.
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            ensureComplete();
            ensureNotCanceled();
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            tResult = this.result;
        }
        return tResult;
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> cls) {
        TResult tResult;
        synchronized (this.lock) {
            ensureComplete();
            ensureNotCanceled();
            // Example: with IOException.class and a stored IOException, that exception is thrown
            // unchanged; a stored IllegalStateException is wrapped instead. isInstance of null is
            // false, so a successful task reaches the result.
            if (cls.isInstance(this.exception)) {
                throw rethrow(cls.cast(this.exception));
            } else if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            } else {
                tResult = this.result;
            }
        }
        return tResult;
    }

    @Override
    public final boolean isCanceled() {
        return this.cancelled;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z = false;
        synchronized (this.lock) {
            // A null result still counts as success.
            if (this.completed && !this.cancelled && this.exception == null) {
                z = true;
            }
        }
        return z;
    }

    public final void setException(Exception exception) {
        // A null exception would make a failed task look successful, since isSuccessful tests
        // exception against null.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            ensureNotComplete();
            this.completed = true;
            this.exception = exception;
        }
        this.listeners.drain(this);
    }

    public final void setResult(TResult tResult) {
        synchronized (this.lock) {
            ensureNotComplete();
            this.completed = true;
            this.result = tResult;
        }
        this.listeners.drain(this);
    }

    /**
     * Returns false rather than throwing on a completed task, so among racing completers only the
     * first wins and the rest see false.
     */
    public final boolean trySetException(Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.exception = exception;
        }
        this.listeners.drain(this);
        return true;
    }

    public final boolean trySetResult(TResult tResult) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = tResult;
        }
        this.listeners.drain(this);
        return true;
    }

    // throws the given exception without it being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception escapes getResult without a throws
        // clause; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
