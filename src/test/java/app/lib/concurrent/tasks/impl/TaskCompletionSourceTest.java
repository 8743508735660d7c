/*
 * Exercises TaskCompletionSource and its Task. A result or exception set on the source reaches
 * each listener through the executor it was registered with, continuations derive new tasks, and a
 * second completion is refused. QueuedExecutor holds posted work until the test drains it, which
 * shows that delivery waits on the executor. The direct executor is used where assertions must see
 * effects straight after a call.
 */
package app.lib.concurrent.tasks.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {

    /** Holds what it is given until run() is called, to show the listener waits for its executor. */
    private static final class QueuedExecutor implements Executor {
        final List<Runnable> queue = new ArrayList<>();

        @Override
        public void execute(Runnable runnable) {
            queue.add(runnable);
        }

        /**
         * Runs queued work in posting order, then empties the queue so that a second run does not
         * repeat it.
         */
        void run() {
            for (Runnable runnable : queue) {
                runnable.run();
            }
            queue.clear();
        }
    }

    /**
     * The assertions made right after setResult, addOnSuccessListener and continueWith rely on
     * this executor running the work before those calls return.
     */
    private final Executor direct = new DirectExecutor();

    @Test
    public void resultReachesListenersOnTheirExecutorsAndChains() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        QueuedExecutor executor = new QueuedExecutor();
        List<Object> seen = new ArrayList<>();
        Task<String> task = source.getTask();
        task.addOnSuccessListener(executor, seen::add);
        task.addOnCompleteListener(executor, t -> seen.add(t.isSuccessful()));
        TaskCompletionSource<Integer> inner = new TaskCompletionSource<>();
        Task<String> mapped = task.continueWith(direct, t -> t.getResult() + "b");
        Task<Integer> chained = task.continueWithTask(direct, t -> inner.getTask());

        source.setResult("a");
        // setResult has only queued the two listeners, so nothing is recorded until the executor
        // is drained.
        assertTrue(seen.isEmpty());
        executor.run();
        // Listeners fire in registration order: the success listener adds the value, then the
        // completion listener adds isSuccessful().
        assertEquals(List.of("a", true), seen);
        assertEquals("ab", mapped.getResult());
        // continueWithTask completes only when the task returned by the continuation completes,
        // which here happens when inner is set.
        assertFalse(chained.isComplete());
        inner.setResult(7);
        assertEquals(Integer.valueOf(7), chained.getResult());
        // a listener added after completion still fires
        task.addOnSuccessListener(direct, seen::add);
        // The index is 2 because seen already holds "a" and true from the first two listeners.
        assertEquals("a", seen.get(2));
    }

    @Test
    public void exceptionReachesFailureListenersOnly() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        IOException error = new IOException("x");
        List<Object> seen = new ArrayList<>();
        source.getTask().addOnSuccessListener(direct, seen::add);
        source.getTask().addOnFailureListener(direct, seen::add);
        Task<String> mapped = source.getTask().continueWith(direct, t -> t.getResult());

        source.setException(error);
        // Only the failure listener ran; the success listener added nothing.
        assertEquals(List.of(error), seen);
        assertFalse(source.getTask().isSuccessful());
        try {
            // getResult on a failed task throws TaskRuntimeException, with the original exception
            // as its cause.
            source.getTask().getResult();
            fail();
        } catch (TaskRuntimeException e) {
            assertSame(error, e.getCause());
        }
        // the continuation's getResult failure reaches the derived task unwrapped
        assertSame(error, mapped.getException());
    }

    @Test
    public void secondSetIsRefused() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        assertTrue(source.trySetResult("a"));
        // The first completion wins: trySet methods return false afterwards, and setResult throws
        // IllegalStateException.
        assertFalse(source.trySetException(new IOException()));
        try {
            source.setResult("b");
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("a", source.getTask().getResult());
    }

    @Test
    public void continuationThatThrowsFailsTheChainedTask() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        IllegalArgumentException error = new IllegalArgumentException();
        // An exception thrown by the continuation itself becomes the chained task's exception, as
        // the same instance.
        Task<Integer> chained = source.getTask().continueWithTask(direct, t -> {
            throw error;
        });
        source.setResult("a");
        assertSame(error, chained.getException());
    }
}
