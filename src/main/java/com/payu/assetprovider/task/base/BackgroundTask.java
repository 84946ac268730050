/*
 * Runs one background job on a private single-thread executor and reports completion to the main
 * thread. execute() checks and sets the status, stores the parameters on the worker callable and
 * submits the FutureTask. The worker runs the fetch, then posts the result to the main looper,
 * where finish() marks the task FINISHED. The future's done() hook posts only when the worker
 * never began, using the cancelled flag, and then shuts the executor down, so an instance cannot
 * run again after it completes.
 */
package com.payu.assetprovider.task.base;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import com.payu.assetprovider.model.ImageDetails;
import com.payu.assetprovider.task.ImageFetchTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {

    public volatile Status status = Status.PENDING;

    public BackgroundTask() {
        this(null);
    }

    /**
     * The looper argument is not stored; results always go to the main looper through mainHandler.
     */
    public BackgroundTask(Looper looper) {
    }

    /**
     * Each task instance gets its own thread; done() shuts it down after the single submitted
     * future completes, so nothing further can be submitted to it.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when doInBackground throws, including when the casts below fail.
     */
    public final AtomicBoolean failed = new AtomicBoolean();
    // set as soon as the worker starts; done() only posts when the worker never ran
    public final AtomicBoolean cancelled = new AtomicBoolean();

    /**
     * Runs on the executor thread. It casts the enclosing task to ImageFetchTask and the
     * parameters to String[], so any other subclass or parameter type fails inside the try block
     * and takes the failure path.
     */
    public final TaskCallable<Params, Result> worker = new TaskCallable<Params, Result>() {
        @Override
        public Result call() throws Exception {
            // Set before any work so done() knows the worker itself will post a result and must
            // not post a second one.
            cancelled.set(true);
            ImageDetails result = null;
            if (Thread.currentThread().isAlive()) {
                try {
                    status = Status.RUNNING;
                    ImageFetchTask task = (ImageFetchTask) BackgroundTask.this;
                    result = task.doInBackground((String[]) params);
                    Binder.flushPendingCommands();
                } catch (Throwable error) {
                    try {
                        failed.set(true);
                        throw error;
                    } finally {
                        postResult((Result) result);
                    }
                }
                // The result is both posted and returned, so get() in done() also sees it.
                postResult((Result) result);
                return (Result) result;
            }
            return null;
        }
    };

    public final FutureTask<Result> future = new FutureTask<Result>(worker) {
        @Override
        public void done() {
            try {
                Result result = get();
                // the worker never started, so it has posted nothing itself
                if (!cancelled.get()) postResult(result);
            } catch (InterruptedException ignored) {

            } catch (ExecutionException e) {
                // A failure in doInBackground arrives wrapped; its cause is rethrown on the
                // executor thread after the finally block has shut the executor down.
                throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
                // cancelled before the worker started
                if (!cancelled.get()) postResult(null);
            } finally {
                ((ExecutorService) executor).shutdown();
            }
        }
    };

    /**
     * A second call throws from assertExecutionOnlyOnce. The parameters are handed to the worker
     * before submission so call() sees them when it runs.
     */
    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        final Executor executor = this.executor;
        assertExecutionOnlyOnce(status);
        status = Status.RUNNING;
        worker.params = params;
        executor.execute(future);
        return this;
    }

    /*
     * Don't allow repeated executions.
     */
    private void assertExecutionOnlyOnce(Status status) {
        if (status == Status.RUNNING) {
            throw new IllegalStateException("Cannot execute task:"
                    + " the task is already running.");
        } else if (status == Status.FINISHED) {
            throw new IllegalStateException("Cannot execute task:"
                    + " the task has already been executed "
                    + "(a task can be executed only once)");
        }
    }

    public abstract static class TaskCallable<Params, Result> implements Callable<Result> {
        public Params[] params;
    }

    /**
     * Can be called from any thread; finish() runs on the main looper.
     */
    public final void postResult(Result result) {
        mainHandler.post(() -> finish(result));
    }

    /**
     * The result value is ignored; only the status changes.
     */
    private void finish(Result result) {
        status = Status.FINISHED;
    }

    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that the task has finished.
         */
        FINISHED,
    }
}
