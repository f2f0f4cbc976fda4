/*
 * Holds a four-thread pool for disk work, a lock, and a main-thread handler slot that callers fill
 * lazily under that lock. createAsync builds a Handler whose messages are asynchronous, so sync
 * barriers on the looper do not hold them back.
 */
package app.task2;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import compat.AsyncHandlerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.BaseExecutor;

public final class DefaultTaskExecutor extends BaseExecutor {

    public final Object mLock = new Object();
    /**
     * Threads come from NamedThreadFactory mode 0 and are named arch_disk_io_0, arch_disk_io_1 and
     * so on.
     */
    public final ExecutorService mDiskIO = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));
    /**
     * Volatile so that a handler set under mLock is seen by threads that read it without locking.
     */
    public volatile Handler mMainHandler;

    public DefaultTaskExecutor() {
    }

    public static Handler createAsync(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(looper);
        }
        // Before API 28 the async constructor is hidden; fall back to a plain handler if it can't be reached.
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
