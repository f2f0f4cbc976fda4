/*
 * Builds the folder list screen: it inflates and checks the layout, wires view models, and fills a
 * vertical RecyclerView through FolderAdapter. Two observers are tied to the view lifecycle: one
 * receives billing events and the other receives the live result of a query on the Folder table.
 * Both hand their data to FolderFragmentCallback instances that hold this fragment. When the add
 * button is tapped, an analytics event is logged, and then the isPremiumUser flag, read at that
 * moment, decides whether the add-folder dialog or a subscribe prompt is shown. Most fields are
 * public so that these helper objects can reach them.
 */
package com.lanlaria.passwordmanager.fragment;

import bindings.FolderBinding;

import app.callbacks.ClickHandler;
import app.callbacks.DelegatingObserver;
import app.callbacks.FolderFragmentCallback;

import app.ui.AddFolderDialogFragment;
import app.ui.MessageDialogFragment;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsProvider;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlaria.passwordmanager.R;

import data.FolderQuery;
import app.core.RequestHandler;
import app.items.FolderAdapter;
import app.vault.model2.FolderEntity;
import app.viewmodel.BillingViewModel;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.FolderViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import listeners.FolderItemListener;

@Keep
public final class FolderFragment extends Fragment {
    public FolderBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isPremiumUser;
    private View mView;

    public FolderAdapter mAdapter;
    public List<FolderEntity> mFolders;

    public FolderViewModel folderViewModel;
    public CategoryViewModel securityViewModel;

    /**
     * mFolders starts as an empty list, so it is never null before the first query result arrives.
     */
    public FolderFragment() {
        mFolders = new ArrayList<>();
    }

    public void onAddFolderClick(View view) {
        onAddFolderClick(this, view);
    }

    /**
     * Static entry point that lets outside callers, such as click handlers holding the fragment,
     * start the same add-folder flow.
     */
    public static void onAddFolderClick(FolderFragment fragment, View view) {
        handleAddFolderClick(fragment, view);
    }

    /**
     * The event is logged before the premium check, so taps from both premium and non-premium
     * users are counted. firebaseAnalytics is only assigned in onCreateView, so a call before the
     * view exists throws instead of failing silently. Non-premium users get the subscribe dialog
     * labelled with the add_folder string. Premium users get AddFolderDialogFragment on the parent
     * fragment manager under the tag "add_new_folder".
     */
    private static final void handleAddFolderClick(FolderFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FirebaseAnalytics firebaseAnalytics = this$0.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("add_folder", null);
        boolean isPremium = this$0.isPremiumUser;

        if (!isPremium) {
            String string = this$0.getResources().getString(R.string.add_folder);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.add_folder)");
            this$0.showSubscribeDialog(string);
            return;
        }
        new AddFolderDialogFragment().show(this$0.getParentFragmentManager(), "add_new_folder");
    }

    /**
     * The prompt goes through the child fragment manager with the tag "subscribe", so it belongs
     * to this fragment rather than to its parent.
     */
    private final void showSubscribeDialog(String type) {
        new MessageDialogFragment(type).show(getChildFragmentManager(), "subscribe");
    }

    /**
     * Each required child view is looked up in turn, and i is updated to that view's id before
     * each check. If any lookup fails, control falls through to the final throw, and i names the
     * first missing view. For example, if topLayout is absent, the message ends with the resource
     * name of R.id.topLayout. titleTextView is only checked for presence and is not kept in the
     * binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_folder_list, container, false);
        int i = R.id.addButton;
        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.addButton);
        if (addButton != null) {
            i = R.id.loadingView;
            ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loadingView);
            if (loadingView != null) {
                i = R.id.titleTextView;
                if (((TextView) ViewBindings.findChildViewById(root, R.id.titleTextView)) != null) {
                    i = R.id.topLayout;
                    LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.topLayout);
                    if (topLayout != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
                        if (recyclerView != null) {
                            ConstraintLayout root2 = (ConstraintLayout) root;
                            this.binding = new FolderBinding(root2, addButton, loadingView, topLayout, recyclerView);
                            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                            this.mView = root2;
                            this.firebaseAnalytics = AnalyticsProvider.getAnalytics();
                            FragmentActivity requireActivity = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            // FolderViewModel is scoped to the activity, so fragments of the same
                            // activity share one instance. The two view models below are scoped to
                            // this fragment only.
                            this.folderViewModel = (FolderViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity).get(FolderViewModel.class);

                            securityViewModel = (CategoryViewModel) new ViewModelProvider(this).get(CategoryViewModel.class);
                            BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                            FolderFragmentCallback function1 = new FolderFragmentCallback(this, 0);
                            // Observing with the view lifecycle owner removes the observer when
                            // the view is destroyed. This keeps observers from piling up when the
                            // view is created again.
                            billingViewModel.billingEvents.observe(viewLifecycleOwner, new DelegatingObserver(3, function1));
                            FolderViewModel folderViewModel = this.folderViewModel;
                            if (folderViewModel != null) {

                                // Observe all folders; the query reruns whenever the Folder table changes.
                                RequestHandler folderDao = (RequestHandler) folderViewModel.repository.client;
                                // The query has no bind parameters, so it is acquired with an
                                // argument count of 0. Passing false to createLiveData runs the
                                // query outside a transaction, and FolderQuery uses the DAO with
                                // this query to produce each result.
                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *  FROM Folder", 0);
                                LiveData observe = ((RoomDatabase) folderDao.database).getInvalidationTracker()
                                        .createLiveData(new String[]{"Folder"}, false, new FolderQuery(folderDao, query, 0));
                                LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
                                FolderFragmentCallback function12 = new FolderFragmentCallback(this, 1);
                                // Each new query result is passed to FolderFragmentCallback with
                                // index 1, which holds this fragment.
                                observe.observe(viewLifecycleOwner1, new DelegatingObserver(3, function12));
                                FolderBinding folderBinding = this.binding;
                                if (folderBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The click listener is attached only after the binding has been
                                // built above.
                                folderBinding.addButton.setOnClickListener(new ClickHandler(this, 2));
                                FolderBinding folderBinding2 = this.binding;
                                if (folderBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View view = this.mView;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                                    throw null;
                                }
                                view.getContext();
                                // An orientation of 1 is LinearLayoutManager.VERTICAL, and false
                                // keeps the items in normal order rather than reversed.
                                LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(view.getContext(), 1, false);
                                RecyclerView recyclerView1 = folderBinding2.recyclerView;
                                recyclerView1.setLayoutManager(mGridLayoutManager);

                                FolderItemListener eventListener = new FolderItemListener(this, recyclerView1);
                                // The adapter is stored in mAdapter and set on the RecyclerView in
                                // one step, so mAdapter always refers to the adapter being
                                // displayed.
                                recyclerView1.setAdapter(mAdapter = new FolderAdapter(eventListener));
                                View mView = this.mView;
                                if (mView != null) {
                                    return mView;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("folderViewModel");
                            throw null;
                        }
                    }
                }
            }
        }
        // Only reached when a required child view is missing; every successful path returns
        // earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
