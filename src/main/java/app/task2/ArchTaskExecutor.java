/*
 * Process-wide executor singleton that answers whether the caller is on the main thread and posts
 * work to it. Posting goes through a DefaultTaskExecutor whose main-thread handler is created on
 * first use and then reused.
 */
package app.task2;

import android.os.Looper;

import app.adservices.DirectExecutor;

import tasks.BaseExecutor;

public final class ArchTaskExecutor extends BaseExecutor {

    public static final DirectExecutor sIOThreadExecutor = new DirectExecutor(1);
    public static volatile ArchTaskExecutor sInstance;

    public final DefaultTaskExecutor mDefaultTaskExecutor = new DefaultTaskExecutor();

    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances; volatile makes the finished instance visible to threads that skip the
        // lock.
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor executor = mDefaultTaskExecutor;
        // The main-thread handler is created lazily, at most once.
        if (executor.mMainHandler == null) {
            synchronized (executor.mLock) {
                if (executor.mMainHandler == null) {
                    executor.mMainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        // post queues the runnable on the main looper even when called from the main thread, so
        // the runnable never runs inline.
        executor.mMainHandler.post(runnable);
    }
}
