/*
 * Holds one named flag with a default and an optional loader, and resolves its value on demand.
 */
package app.measurement;

import java.util.List;

import threading.Threads;

public final class FlagCache {
    /**
     * Shared by every FlagCache; guards both the refresh writes and the main-thread reads of
     * cachedValue.
     */
    public static final Object GLOBAL_LOCK;
    /**
     * Set only by a worker-thread refresh; volatile so main-thread readers see the latest store.
     */
    public volatile Object cachedValue;
    public final String name;
    public final Object defaultValue;
    public final ValueSupplier loader;
    public final Object lock;

    static {
        GLOBAL_LOCK = new Object();
    }

    public FlagCache(String name, Object defaultValue, ValueSupplier loader) {
        this.lock = new Object();
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.loader = loader;
    }

    /**
     * Resolution order: a non-null override wins, then the default when no Environment instance
     * exists, then on the main thread the cached value or the default; on any other thread each
     * cache in Flags.all is reloaded first, and this flag's own loader is then called directly.
     */
    public final Object getValue(Object override) {
        synchronized (this.lock) {
        }
        if (override != null) {
            return override;
        }
        if (Environment.instance == null) {
            return this.defaultValue;
        } else {
            synchronized (GLOBAL_LOCK) {
                if (Threads.isMainThread()) {
                    Object o = this.cachedValue;
                    return o == null ? defaultValue : o;
                }
            }

            try {
                for (FlagCache fc : (List<FlagCache>) Flags.all) {
                    if (Threads.isMainThread()) {
                        throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                    }
                    Object v;
                    try {
                        // A loader that throws IllegalStateException caches null, which
                        // main-thread reads turn back into the default.
                        v = fc.loader == null ? null : fc.loader.getValue();
                    } catch (IllegalStateException e) {
                        v = null;
                    }

                    synchronized (GLOBAL_LOCK) {
                        fc.cachedValue = v;
                    }
                }
            } catch (SecurityException e) {
                // a refresh denied by permissions leaves the remaining caches as they were
            }
            try {
                if (this.loader == null) {
                    return this.defaultValue;
                } else {
                    return this.loader.getValue();
                }
            }
            catch(SecurityException sce) {
                return this.defaultValue;
            } catch(IllegalStateException e) {
                return this.defaultValue;
            }
        }
    }
}
