package app.callbacks;

/**
 * Supplies either the hosting activity's ViewModel store (kind 0) or its default factory (any
 * other kind).
 */
public final class ActivityViewModelSource extends J6.j implements I6.a_2 {
    public final int kind;
    public final androidx.fragment.app.C_2 fragment;

    public ActivityViewModelSource(androidx.fragment.app.C_2 fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // I6.a_2
    public final Object b() {
        // Both branches call requireActivity, so they throw if the fragment is not attached.
        switch (this.kind) {
            case 0:
                d.l_2 requireActivity = this.fragment.requireActivity();
                J6.i_2.e(requireActivity, "requireActivity()");
                return requireActivity.getViewModelStore();
            default:
                d.l_2 requireActivity2 = this.fragment.requireActivity();
                J6.i_2.e(requireActivity2, "requireActivity()");
                return requireActivity2.getDefaultViewModelProviderFactory();
        }
    }
}
