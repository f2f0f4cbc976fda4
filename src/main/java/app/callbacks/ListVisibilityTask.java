/*
 * Coroutine body that shows either a list view or its empty-state placeholder in
 * ReportListFragment, depending on whether the given list has items. create builds a fresh
 * instance with the same fragment and list, and invoke builds one and runs invokeSuspend on it
 * directly. invokeSuspend never suspends and finishes in a single step. The fragment's binding
 * must already be set, or the body throws before any view changes.
 */
package app.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import app.core.ActivityBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ListVisibilityTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only checked for emptiness; its elements are not read here.
     */
    public final List $list;
    public final ReportListFragment this$0;

    public ListVisibilityTask(Continuation continuation, ReportListFragment reportListFragment, List list) {
        super(2, continuation);
        this.$list = list;
        this.this$0 = reportListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListVisibilityTask(continuation, this.this$0, this.$list);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the starting result, since there is no earlier suspension to resume from.
        return ((ListVisibilityTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume result holds a failure, so a failed start never touches the
        // views.
        ResultKt.throwOnFailure(obj);
        View view = null;
        // A one-item list sets the recycler to 0 (VISIBLE) and the empty view to 8 (GONE), and an
        // empty list does the reverse, so exactly one of the two is visible afterwards.
        if (!this.$list.isEmpty()) {
            ActivityBinding activityBinding = this.this$0.binding;
            // throwUninitializedPropertyAccessException throws, so the null assignment after it is
            // never used.
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityBinding = null;
            }
            ((RecyclerView) activityBinding.recyclerView).setVisibility(0);
            // binding is read again from the fragment rather than reused from the check above.
            ActivityBinding activityBinding2 = this.this$0.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                view = activityBinding2.emptyView;
            }
            ((LinearLayout) view).setVisibility(8);
        } else {
            ActivityBinding activityBinding3 = this.this$0.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityBinding3 = null;
            }
            ((RecyclerView) activityBinding3.recyclerView).setVisibility(8);
            ActivityBinding activityBinding4 = this.this$0.binding;
            if (activityBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                view = activityBinding4.emptyView;
            }
            ((LinearLayout) view).setVisibility(0);
        }
        // Returning Unit rather than a suspension marker tells the coroutine machinery that the
        // body is finished.
        return Unit.INSTANCE;
    }
}
