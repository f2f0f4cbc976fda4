/*
 * A coroutine body that redraws an OverviewTagAdapter by calling notifyDataSetChanged. invoke
 * builds a fresh instance for the given continuation and runs it at once. invokeSuspend first
 * rethrows any failure passed in as the resume result, so the redraw only happens after a
 * successful resume. It never suspends, and it runs on whatever dispatcher it was launched with.
 */
package app.items;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverviewTagAdapter owner;

    public RefreshCoroutine(OverviewTagAdapter catagoriesAdapter, Continuation continuation) {
        super(2, continuation);
        this.owner = catagoriesAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
