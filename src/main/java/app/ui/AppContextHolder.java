package app.ui;

import android.content.Context;

import app.lazy.LazyValue;

/**
 * appContext starts null and must be assigned before appContextLazy is read.
 */
public abstract class AppContextHolder {
    public static final LazyValue appContextLazy = new LazyValue(LazyCacheFactory.INSTANCE);
    public static Context appContext = null;
}
