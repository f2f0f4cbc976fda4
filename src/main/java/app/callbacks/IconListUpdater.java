/*
 * Coroutine body that completes IconPickerFragment's list setup by attaching the fragment's
 * iconAdapter to its recycler view and hiding the progress bar. The fragment's recyclerView and
 * progressBar must already be set, as onCreateView does, or the null checks throw. iconAdapter
 * itself is not checked, so a null adapter leaves the list empty.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class IconListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final IconPickerFragment fragment;

    public IconListUpdater(IconPickerFragment iconPickerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = iconPickerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IconListUpdater(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IconListUpdater) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        IconPickerFragment iconPickerFragment = this.fragment;
        RecyclerView recyclerView = iconPickerFragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(iconPickerFragment.iconAdapter);
        View view = iconPickerFragment.progressBar;
        Intrinsics.checkNotNull(view);
        // 8 is View.GONE, which undoes the VISIBLE state set in onCreateView.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
