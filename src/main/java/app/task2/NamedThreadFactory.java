/*
 * Keeps its counter in mSource, whose type depends on the constructor: an AtomicInteger for the
 * int constructor, or a ConsentExecutor whose own counter is used in mode 2. Each newThread call
 * takes the next counter value, so threads made by one factory get distinct names.
 */
package app.task2;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import shared.ConsentExecutor;

import text.Strings;

/**
 * Thread factory that numbers the threads it creates; the mode selects the name prefix.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int mMode;
    public final Object mSource;

    public NamedThreadFactory(ConsentExecutor owner) {
        mMode = 2;
        mSource = owner;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (mMode) {
            case 0:
                {
                    Thread thread = new Thread(runnable);
                    // getAndIncrement is atomic, so threads created concurrently by the pool still
                    // get different numbers.
                    thread.setName("arch_disk_io_" + ((AtomicInteger) mSource).getAndIncrement());
                    return thread;
                }
            case 1:
                // This counter starts at 1, so the first thread is named ModernAsyncTask #1.
                return new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) mSource).getAndIncrement());
            default:
                {
                    ConsentExecutor owner = (ConsentExecutor) mSource;
                    AtomicInteger threadCounter = owner.threadCounter;
                    Thread thread = new Thread(runnable, Strings.concat(threadCounter.getAndIncrement(), "Google consent worker #"));
                    // The owner keeps a weak reference to the newest thread only, so that
                    // reference does not keep a finished thread alive.
                    owner.workerThread = new WeakReference<>(thread);
                    return thread;
                }
        }
    }

    public NamedThreadFactory(int mode) {
        mMode = mode;
        switch (mode) {
            case 1:
                mSource = new AtomicInteger(1);
                return;
            default:
                mSource = new AtomicInteger(0);
                return;
        }
    }
}
