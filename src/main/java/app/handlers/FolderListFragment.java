/*
 * Bottom sheet that lists the folders handed to its constructor. onCreateView inflates and stores
 * the binding, ensures analytics is initialised, wires the action button, hides the secondary
 * button, shows an empty-state view when the list is empty, and attaches a vertical FolderAdapter
 * over the same list before returning the root layout.
 */
package app.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClickHandler;
import app.core.ActivityBinding;
import app.items.FolderAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import analytics.AnalyticsProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListFragment extends BottomSheetDialogFragment {
    
	/**
	 * Assigned in onCreateView; the null checks below throw UninitializedPropertyAccessException
	 * if it is still unset.
	 */
	public ActivityBinding binding;
    /**
     * Held as passed in and given straight to the adapter, so both refer to the same list object.
     */
    public final List folders;
    
    public FolderListFragment(List folders2) {
        this.folders = folders2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ActivityBinding inflatedBinding = ActivityBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflatedBinding;
        AnalyticsProvider.ensureInitialized();
        if (inflatedBinding != null) {
            ((MaterialButton) inflatedBinding.actionButton).setOnClickListener(new ClickHandler(this, 10));
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 != null) {
                ((MaterialButton) activityBinding2.secondaryButton).setVisibility(View.INVISIBLE);
                // An empty list hides the RecyclerView and shows the empty view, but the layout
                // manager and adapter are still attached below, so setup is the same in both
                // cases.
                if (this.folders.isEmpty()) {
                    ActivityBinding activityBinding3 = this.binding;
                    if (activityBinding3 != null) {
                        ((RecyclerView) activityBinding3.recyclerView).setVisibility(View.GONE);
                        ActivityBinding activityBinding4 = this.binding;
                        if (activityBinding4 != null) {
                            ((LinearLayout) activityBinding4.emptyView).setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityBinding activityBinding5 = this.binding;
                if (activityBinding5 != null) {
                    RecyclerView recyclerView2 = (RecyclerView) activityBinding5.recyclerView;
                    recyclerView2.getContext();
                    // Orientation 1 is RecyclerView.VERTICAL and false keeps normal order, so
                    // folders appear top to bottom in list order.
                    recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
                    // The empty-state check above runs once per onCreateView and is not redone if
                    // the list changes afterwards.
                    recyclerView2.setAdapter(new FolderAdapter(1, this.folders));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ActivityBinding activityBinding6 = this.binding;
        if (activityBinding6 != null) {
            LinearLayout linearLayout = (LinearLayout) activityBinding6.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
            // The root LinearLayout becomes this fragment's view.
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
