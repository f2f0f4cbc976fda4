/*
 * Coroutine body that toggles the search screen between its results list and its no-data view,
 * depending on whether the captured result list is empty. create rebuilds the continuation around
 * the same list and activity, and invoke runs the body once with Unit; resuming with a failed
 * result rethrows before any view changes.
 */
package app.handlers;

import android.view.View;

import kotlin.coroutines.Continuation;

import com.lanlaria.passwordmanager.SearchActivity;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SearchResultsVisibilityContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * Only its emptiness is read; the items themselves are not used here.
	 */
	public final List results;
	public final SearchActivity activity;

    public SearchResultsVisibilityContinuation(List list, SearchActivity searchActivity, Continuation continuation) {
        super(2, continuation);
        this.results = list;
        this.activity = searchActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchResultsVisibilityContinuation(this.results, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchResultsVisibilityContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Afterwards exactly one of the two views is VISIBLE, and the other is GONE so it takes no
        // layout space; for an empty list the recycler is hidden and the no-data view shown.
        if (!((Collection) this.results).isEmpty()) {
            View recycleView = this.activity.recyclerView;
            // Both views must be set on the activity; a null recycler throws before the no-data
            // view is touched, leaving both unchanged.
            if (recycleView != null) {
                recycleView.setVisibility(View.VISIBLE);
                View noDataView = this.activity.noDataView;
                if (noDataView != null) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("noDataView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recycleView");
                throw null;
            }
        } else {
            View recycleView2 = this.activity.recyclerView;
            if (recycleView2 != null) {
                recycleView2.setVisibility(View.GONE);
                View noDataView2 = this.activity.noDataView;
                if (noDataView2 != null) {
                    noDataView2.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("noDataView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recycleView");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
