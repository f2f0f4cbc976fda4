/*
 * Adapts a Kotlin one-argument function into a LiveData Observer by passing each changed value
 * straight to that function. Equality and hashing rest on the wrapped function alone, so two
 * wrappers around the same function count as equal whatever their type.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingObserver implements Observer {

    // Identifies the call site; every value forwards to the callback the same way.
    public final int type;

    public final Function1 callback;

    public DelegatingObserver(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        // type plays no part here, so two wrappers with different type values but equal callbacks
        // are equal.
        if ((obj instanceof Observer) && (obj instanceof DelegatingObserver)) {
            equal = Intrinsics.areEqual(this.callback, ((DelegatingObserver) obj).getFunctionDelegate());
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal callbacks give equal hashes; a null callback makes this and
        // onChanged throw NullPointerException.
        return this.callback.hashCode();
    }
}
