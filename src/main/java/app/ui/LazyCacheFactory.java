/*
 * Initializer for AppContextHolder.appContextLazy: it builds a BillingManager from
 * AppContextHolder.appContext and throws UninitializedPropertyAccessException while that context
 * is still null. Kotlin's default lazy runs it on the first read and caches the result.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.store.BillingManager;

public final class LazyCacheFactory extends Lambda<Object> implements Function0<Object> {
    public static final LazyCacheFactory INSTANCE = new LazyCacheFactory(0);

    public LazyCacheFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Context context = AppContextHolder.appContext;
        if (context != null) {
            return new BillingManager(context);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
