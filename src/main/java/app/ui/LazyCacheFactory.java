package app.ui;

import android.content.Context;

import app.functions.Factory;
import app.jvm.Intrinsics;
import app.jvm.Lambda;
import app.store.BillingManager;

/**
 * Shared factory that builds the billing manager from the application context on first use.
 */
public final class LazyCacheFactory extends Lambda implements Factory {
    public static final LazyCacheFactory INSTANCE = new LazyCacheFactory(0);

    public LazyCacheFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object create() {
        // AppContextHolder.appContext must be set before the lazy value is first read, otherwise
        // this throws.
        Context context = AppContextHolder.appContext;
        if (context != null) {
            return new BillingManager(context);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
