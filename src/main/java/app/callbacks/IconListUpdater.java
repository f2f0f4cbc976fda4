package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coroutine body run once the icon list is ready. It attaches the adapter to the grid and hides
 * the spinner, so it has to run where views may be touched.
 */
public final class IconListUpdater extends C6.h_2 implements I6.p_2 {
    public final IconPickerFragment fragment;

    public IconListUpdater(IconPickerFragment iconPickerFragment, A6.d_2 continuation) {
        super(2, continuation);
        this.fragment = iconPickerFragment;
    }

    @Override
    public final A6.d_2 create(Object value, A6.d_2 continuation) {
        return new IconListUpdater(this.fragment, continuation);
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        return ((IconListUpdater) create((S6.v_2) scope, (A6.d_2) continuation)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the previous step failed, before any view is touched.
        k7.m_2.d0(value);
        IconPickerFragment iconPickerFragment = this.fragment;
        RecyclerView recyclerView = iconPickerFragment.recyclerView;
        // The recycler view is read from the fragment at run time; it is null if the view was
        // never created, and the check throws then.
        J6.i_2.c(recyclerView);
        recyclerView.setAdapter(iconPickerFragment.iconAdapter);
        View view = iconPickerFragment.progressBar;
        J6.i_2.c(view);
        // 8 is View.GONE, which hides the loading spinner after the adapter is attached.
        view.setVisibility(8);
        return w6.h_2.a;
    }
}
