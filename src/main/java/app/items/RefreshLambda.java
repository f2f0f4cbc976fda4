/*
 * Coroutine body that tells an ItemListAdapter its whole data set changed, so the list rebinds
 * every visible row.
 */
package app.items;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemListAdapter owner;

    public RefreshLambda(ItemListAdapter itemListAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = itemListAdapter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the caller's continuation and runs it at once; the
        // scope argument is only cast, never read.
        return ((RefreshLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLambda(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        this.owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
