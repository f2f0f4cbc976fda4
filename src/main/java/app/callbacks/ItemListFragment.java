package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemListBinding;
import app.items.OverviewTagAdapter;
import app.ui.IconSelectionCallback;
import app.vault.model.SelectableTag;
import app.viewmodel.ItemViewModel;
import app.viewmodel.TagViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists the tags shared through the activity's ViewModel, built with a hand-written view binding.
 */
public final class ItemListFragment extends z3.f_2 {
    public ItemListBinding binding;
    public List items = new ArrayList();
    public LinearLayout mView;
    public OverviewTagAdapter mAdapter;
    public ItemViewModel itemViewModel;

    @Override // androidx.fragment.app.C_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        J6.i_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492934, viewGroup, false);
        int i = 2131296487;
        // Each required child is checked in turn; i records which ID to name if one is missing.
        View headerView = android.support.v4.media.session.b_2.l(inflate, 2131296487);
        if (headerView != null) {
            i = 2131296794;
            RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.b_2.l(inflate, 2131296794);
            if (recyclerView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new ItemListBinding(linearLayout, headerView, recyclerView);
                J6.i_2.e(linearLayout, "binding.root");
                this.mView = linearLayout;
                androidx.fragment.app.H_2 activity = requireActivity();
                J6.i_2.e(activity, "requireActivity()");
                // Scoped to the activity so the same ViewModel instance is shared with other
                // fragments.
                this.itemViewModel = (ItemViewModel) new V.v_2((androidx.lifecycle.d0_2) activity).o(J6.q_2.a(ItemViewModel.class));
                androidx.fragment.app.H_2 activity2 = requireActivity();
                J6.i_2.e(activity2, "requireActivity()");
                TagViewModel tagViewModel = (TagViewModel) new V.v_2((androidx.lifecycle.d0_2) activity2).o(J6.q_2.a(TagViewModel.class));
                ItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel == null) {
                    J6.i_2.l("itemViewModel");
                    throw null;
                }
                // Leave out the built-in "All" tag, then sort by the system flag and the upper-cased name.
                Iterable iterable = (Iterable) itemViewModel.tags;
                ArrayList arrayList = new ArrayList();
                for (Object element : iterable) {
                    SelectableTag selectableTag = (SelectableTag) element;
                    // Only a tag that is both system and named exactly "All" is dropped; a user
                    // tag named "All" stays.
                    if (!selectableTag.isSystem || !J6.i_2.a(selectableTag.name, "All")) {
                        arrayList.add(element);
                    }
                }
                // A read-only Kotlin list cannot serve as a mutable list, so this guard throws.
                if ((arrayList instanceof K6.a_2) && !(arrayList instanceof K6.b_2)) {
                    J6.s_2.d(arrayList, "kotlin.collections.MutableList");
                    throw null;
                }
                this.items = arrayList;
                // Compares by the first key, then by the second on ties: system tags first, each
                // group alphabetical by name.
                z6.a_2 comparator = new z6.a_2(new I6.l_2[]{ItemPredicateMapper.NOT_HIDDEN, ItemPredicateMapper.UPPERCASE_TITLE});
                List list = this.items;
                // Sorting returns a new list, copied again so the adapter gets a mutable list.
                this.items = x6.j.M((Collection) x6.j.J(list, comparator));
                ItemListBinding itemListBinding = this.binding;
                if (itemListBinding == null) {
                    J6.i_2.l("binding");
                    throw null;
                }
                LinearLayout linearLayout2 = this.mView;
                if (linearLayout2 == null) {
                    J6.i_2.l("mView");
                    throw null;
                }
                linearLayout2.getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
                RecyclerView recyclerView2 = (RecyclerView) itemListBinding.recyclerView;
                recyclerView2.setLayoutManager(linearLayoutManager);
                OverviewTagAdapter overviewTagAdapter = new OverviewTagAdapter(new IconSelectionCallback(this, 4));
                this.mAdapter = overviewTagAdapter;
                List list2 = this.items;
                J6.i_2.c(list2);
                // The list is assigned before refresh so the adapter draws the sorted tags.
                overviewTagAdapter.items = list2;
                overviewTagAdapter.refresh();
                OverviewTagAdapter overviewTagAdapter2 = this.mAdapter;
                if (overviewTagAdapter2 == null) {
                    J6.i_2.l("mAdapter");
                    throw null;
                }
                recyclerView2.setAdapter(overviewTagAdapter2);
                LinearLayout linearLayout3 = this.mView;
                if (linearLayout3 == null) {
                    J6.i_2.l("mView");
                    throw null;
                }
                return linearLayout3;
            }
        }
        // Reached only when the header or the recycler view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
