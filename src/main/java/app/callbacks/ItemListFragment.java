/*
 * Bottom sheet that lists tags taken from the activity-scoped ItemViewModel. onCreateView binds
 * the header and RecyclerView by id, keeps every tag except the built-in system "All" tag, and
 * orders the rest. It then gives the list to an OverviewTagAdapter whose rows report to an
 * IconSelectionCallback in mode 4. The adapter receives the very list object held in items.
 */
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
import app.wrapper.IconSelectionCallback;
import app.vault.model.SelectableTag;
import app.viewmodel.ItemViewModel;
import app.viewmodel.TagViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public ItemListBinding binding;
    public List items = new ArrayList();
    public LinearLayout mView;
    public OverviewTagAdapter mAdapter;
    public ItemViewModel itemViewModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492934, viewGroup, false);
        // i holds the id being looked up, so if either lookup returns null the exception at the
        // end names the view that is missing from the layout.
        int i = 2131296487;
        View headerView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131296487);
        if (headerView != null) {
            i = 2131296794;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131296794);
            if (recyclerView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new ItemListBinding(linearLayout, headerView, recyclerView);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                this.mView = linearLayout;
                androidx.fragment.app.FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Scoping to the activity means this sheet reads the same ItemViewModel instance,
                // and so the same tags, as other fragments that use the activity as owner.
                this.itemViewModel = (ItemViewModel) new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) activity).get(ItemViewModel.class);
                androidx.fragment.app.FragmentActivity activity2 = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                TagViewModel tagViewModel = (TagViewModel) new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) activity2).get(TagViewModel.class);
                ItemViewModel itemViewModel = this.itemViewModel;
                if (itemViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
                    throw null;
                }
                // Leave out the built-in "All" tag, then sort by the system flag and the upper-cased name.
                Iterable iterable = (Iterable) itemViewModel.tags;
                ArrayList arrayList = new ArrayList();
                for (Object element : iterable) {
                    SelectableTag selectableTag = (SelectableTag) element;
                    // Only a tag that is both system and named exactly "All" is dropped; a user
                    // tag named "All", or a system tag named "all", stays.
                    if (!selectableTag.isSystem || !Intrinsics.areEqual(selectableTag.name, "All")) {
                        arrayList.add(element);
                    }
                }
                if ((arrayList instanceof kotlin.jvm.internal.markers.KMappedMarker) && !(arrayList instanceof kotlin.jvm.internal.markers.KMutableList)) {
                    kotlin.jvm.internal.TypeIntrinsics.throwCce(arrayList, "kotlin.collections.MutableList");
                    throw null;
                }
                this.items = arrayList;
                // NOT_HIDDEN maps a system tag to false and any other tag to true, and false sorts
                // first, so system tags lead; ties are broken by the upper-cased name. Example:
                // user "bank", system "Work" and user "Apps" come out as Work, Apps, bank.
                java.util.Comparator comparator = kotlin.comparisons.ComparisonsKt.compareBy(new kotlin.jvm.functions.Function1[]{ItemPredicateMapper.NOT_HIDDEN, ItemPredicateMapper.UPPERCASE_TITLE});
                List list = this.items;
                // sortedWith returns a new, stable-sorted list; copying it into a mutable list
                // keeps items mutable.
                this.items = kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.sortedWith(list, comparator));
                ItemListBinding itemListBinding = this.binding;
                if (itemListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout2 = this.mView;
                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                linearLayout2.getContext();
                // Orientation 1 is vertical, and reverse layout is off.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(linearLayout2.getContext(), 1, false);
                RecyclerView recyclerView2 = (RecyclerView) itemListBinding.recyclerView;
                recyclerView2.setLayoutManager(linearLayoutManager);
                // IconSelectionCallback gets this fragment and mode 4; row taps are handled there.
                OverviewTagAdapter overviewTagAdapter = new OverviewTagAdapter(new IconSelectionCallback(this, 4));
                this.mAdapter = overviewTagAdapter;
                List list2 = this.items;
                Intrinsics.checkNotNull(list2);
                // The adapter's list is assigned directly, and notifyDataSetChanged makes it
                // redraw every row.
                overviewTagAdapter.items = list2;
                overviewTagAdapter.notifyDataSetChanged();
                OverviewTagAdapter overviewTagAdapter2 = this.mAdapter;
                if (overviewTagAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                recyclerView2.setAdapter(overviewTagAdapter2);
                LinearLayout linearLayout3 = this.mView;
                if (linearLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                return linearLayout3;
            }
        }
        // Reached only when the header id or the RecyclerView id is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
