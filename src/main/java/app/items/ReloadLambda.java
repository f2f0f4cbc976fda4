/*
 * Coroutine body that makes a SearchAdapter rebind all of its rows, for example after its items or
 * query were replaced.
 */
package app.items;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ReloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchAdapter adapter;

    public ReloadLambda(SearchAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance tied to the given continuation and runs its body immediately with
        // Unit as the result.
        return ((ReloadLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadLambda(this.adapter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here, so the notify call only runs on success.
        ResultKt.throwOnFailure(obj);
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
