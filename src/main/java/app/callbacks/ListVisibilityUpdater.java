/*
 * Suspend lambda that moves a TagItemsFragment from its loading state to its result state for a
 * captured list. The loading view is always hidden, and either the RecyclerView or the empty-state
 * view is shown. Because it changes view visibility, it must run on the main thread.
 */
package app.callbacks;

import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ListVisibilityUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TagItemsFragment fragment;
    public final List items;

    public ListVisibilityUpdater(Continuation continuation, TagItemsFragment tagItemsFragment, List list) {
        super(2, continuation);
        this.fragment = tagItemsFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every continuation gets a fresh instance carrying the same fragment and list.
        return new ListVisibilityUpdater(continuation, this.fragment, this.items);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListVisibilityUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TagItemsFragment tagItemsFragment = this.fragment;
        // The three views are assigned in onCreateView; running this any earlier throws
        // UninitializedPropertyAccessException.
        View view = tagItemsFragment.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        view.setVisibility(View.GONE);
        // Example: an empty list leaves only noDataView visible, while a list of one item shows
        // the RecyclerView and hides noDataView. Both views are set on each run, so the result
        // does not depend on their earlier state.
        if (!this.items.isEmpty()) {
            View view2 = tagItemsFragment.recycleView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recycleView");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);
            View view3 = tagItemsFragment.noDataView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noDataView");
                throw null;
            }
            view3.setVisibility(View.GONE);
        } else {
            View view4 = tagItemsFragment.recycleView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recycleView");
                throw null;
            }
            view4.setVisibility(View.GONE);
            View view5 = tagItemsFragment.noDataView;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noDataView");
                throw null;
            }
            view5.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
