package app.callbacks;

import android.view.View;

import java.util.List;

/**
 * Hides the loading view, then shows either the list or the empty-state view.
 */
public final class ListVisibilityUpdater extends C6.h_2 implements I6.p_2 {
    public final TagItemsFragment fragment;
    public final List items;

    public ListVisibilityUpdater(A6.d_2 continuation, TagItemsFragment tagItemsFragment, List list) {
        super(2, continuation);
        this.fragment = tagItemsFragment;
        this.items = list;
    }

    @Override
    public final A6.d_2 create(Object obj, A6.d_2 continuation) {
        return new ListVisibilityUpdater(continuation, this.fragment, this.items);
    }

    @Override // I6.p_2
    public final Object f(Object obj, Object obj2) {
        return ((ListVisibilityUpdater) create((S6.v_2) obj, (A6.d_2) obj2)).invokeSuspend(w6.h_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k7.m_2.d0(obj);
        TagItemsFragment tagItemsFragment = this.fragment;
        View view = tagItemsFragment.loadingView;
        if (view == null) {
            J6.i_2.l("loadingView");
            throw null;
        }
        // The loading view is hidden whatever the result, including an empty list.
        view.setVisibility(View.GONE);
        // Exactly one of the list view and the empty-state view ends up visible.
        if (!this.items.isEmpty()) {
            View view2 = tagItemsFragment.recycleView;
            if (view2 == null) {
                J6.i_2.l("recycleView");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);
            View view3 = tagItemsFragment.noDataView;
            if (view3 == null) {
                J6.i_2.l("noDataView");
                throw null;
            }
            view3.setVisibility(View.GONE);
        } else {
            View view4 = tagItemsFragment.recycleView;
            if (view4 == null) {
                J6.i_2.l("recycleView");
                throw null;
            }
            view4.setVisibility(View.GONE);
            View view5 = tagItemsFragment.noDataView;
            if (view5 == null) {
                J6.i_2.l("noDataView");
                throw null;
            }
            view5.setVisibility(View.VISIBLE);
        }
        return w6.h_2.a;
    }
}
