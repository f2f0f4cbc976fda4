/*
 * Wraps one Task for background execution and sends its result to the main thread. run() simply
 * executes the Task; the constructor builds a RequestCallable over this worker and a WorkerFuture
 * around that callable, and the future calls postResult() when it completes unless the cancelled
 * flag is set.
 */
package app.async;

import app.request.RequestCallable;

import app.task.Task;

import app.task2.NamedThreadFactory;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Xu;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncWorker implements Runnable {
    public static Xu mainHandler;

    /**
     * Five core threads; further work queues up to 10 deep, and only a full queue makes the pool
     * grow toward 128 threads, with the extra threads ending after 1 second idle.
     */
    public static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(10),
                    new NamedThreadFactory(1));

    public final Task task;
    public volatile int state;
    public final AtomicBoolean started;
    public final AtomicBoolean cancelled;
    public final RequestCallable futureTask;
    public final WorkerFuture future;
    public final CountDownLatch doneSignal;

    public final void postResult(Object result) {
        Handler handler;
        // Class lock so that concurrent callers create the shared main-looper handler only once.
        synchronized (AsyncWorker.class) {
            if (mainHandler == null) {
                mainHandler = new Xu(Looper.getMainLooper(), 6, false);
            }
            handler = mainHandler;
        }
        handler.obtainMessage(1,
                new ResultMessage(this, new Object[]{result})
        ).sendToTarget();
    }

    @Override
    public final void run() {
        task.execute();
    }

    public AsyncWorker(Task task) {
        this.task = task;
        this.state = 1;

        this.started = new AtomicBoolean();
        this.cancelled = new AtomicBoolean();
        this.futureTask = new RequestCallable(this);
        this.future = new WorkerFuture(this, futureTask);
        this.doneSignal = new CountDownLatch(1);
    }
}
