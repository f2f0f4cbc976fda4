/*
 * Zero-argument supplier that reads from a fragment's host activity each time it is invoked. Kind
 * 0 returns the activity's ViewModelStore and any other kind returns its default ViewModelProvider
 * factory, so a view model built from the pair is scoped to the activity rather than the fragment.
 * requireActivity throws IllegalStateException if the fragment is not attached at the moment of
 * the call.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public ActivityViewModelSource(androidx.fragment.app.Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.activity.ComponentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                return requireActivity.getViewModelStore();
            default:
                androidx.activity.ComponentActivity requireActivity2 = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                return requireActivity2.getDefaultViewModelProviderFactory();
        }
    }
}
