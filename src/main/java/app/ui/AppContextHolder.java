/*
 * Holds the app context and a lazily built BillingManager, which needs appContext set before its
 * first read.
 */
package app.ui;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppContextHolder {
    public static Lazy appContextLazy = LazyKt.lazy(LazyCacheFactory.INSTANCE);
    public static Context appContext = null;
}
