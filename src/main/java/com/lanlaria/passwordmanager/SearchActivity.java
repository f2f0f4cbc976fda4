/*
 * Lists items in a RecyclerView and filters them as the user types. onCreate checks that eight
 * required child views exist, keeps four of them on the binding and applies Firebase Remote Config
 * settings. It also observes billing events through a ResultObserver that is handed the remote
 * config instance. The search input feeds a SearchTextWatcher, and the adapter's
 * SearchItemListener gets the same ItemViewModel together with the recycler view and the default
 * preferences. loadItem starts a LoadItemLauncher coroutine in the lifecycle scope, so the
 * coroutine ends with the activity.
 */
package com.lanlaria.passwordmanager;

import app.items.SearchAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DelegatingObserver;
import app.callbacks.ResultObserver;

import com.google.android.gms.internal.ads.Qc;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import handlers.SearchItemListener;

import filter.FilterState;

import app.handlers.LoadItemLauncher;
import app.handlers.SearchClickListener;
import app.handlers.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.AutoLockStartObserver;

import app.viewmodel.BillingViewModel;
import app.viewmodel.ItemViewModel;

public final class SearchActivity
extends AppCompatActivity {
    public boolean isSearching;
    public FilterState filterState;
    public List items = new ArrayList();
    public ItemViewModel itemViewModel;
    public Qc binding;
    /**
     * Created at the end of onCreate around the SearchItemListener and installed on the recycler
     * view.
     */
    public SearchAdapter adapter;
    /**
     * Both this field and noDataView are fetched again after setContentView, using ids whose
     * presence was already verified.
     */
    public RecyclerView recyclerView;
    public View noDataView;
    public SearchActivity context;

    /** Flags the ad layout listener and the remote-config callback read; none are set. */
    public static final int DEFAULT_FLAGS = 0;
    public static final int flagNone = 0;
    /** The banner ad added when remote config turns "showAdOnSearch" on (DispatchCallback kind 19). */
    public com.google.android.gms.ads.AdView adView;
    /** Set once the banner ad has been requested (AdViewLayoutListener, index 3). */
    public boolean pendingRefresh;

    /**
     * Launches LoadItemLauncher with the two strings in the lifecycle scope, with no extra context
     * and default start, so it is scheduled at once and cancelled when the activity is destroyed.
     */
    public static final void loadItem(SearchActivity searchActivity, String first, String second) {
        LoadItemLauncher loadItemLauncher = new LoadItemLauncher(searchActivity, first, second);
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadItemLauncher);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492903, null, false);
        // Each lookup sets missingId first, except the recycler view: its id is stored only in the
        // else branch when that view is absent, so the final throw still names the right view.
        int missingId = 2131296337;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296337);
        if (frameLayout != null) {
            missingId = 2131296363;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296363);
            if (linearLayout != null) {
                missingId = 2131296418;
                LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296418);
                if (linearLayout2 != null) {
                    missingId = 2131296713;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296713) != null) {
                        missingId = 2131296714;
                        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296714) != null) {
                            if ((RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296793) != null) {
                                missingId = 2131296830;
                                TextInputEditText searchInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        2131296830);
                                if (searchInput != null) {
                                    missingId = 2131296935;
                                    if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296935) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        // The frame layout, both clickable linear layouts and the
                                        // search input are stored on the binding object; the other
                                        // checked views are not kept.
                                        Qc qc = new Qc();
                                        qc.q = frameLayout;
                                        qc.s = linearLayout;
                                        qc.D = linearLayout2;
                                        qc.E = searchInput;
                                        this.binding = qc;
                                        this.setContentView(constraintLayout);
                                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                                        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                                        V5.d_2 settingsBuilder = new V5.d_2(0);
                                        settingsBuilder.a(21600L);
                                        V5.d_2 settings = new V5.d_2(settingsBuilder);
                                        // setConfigSettingsAsync returns a task that is not
                                        // awaited, so the rest of onCreate runs before the
                                        // settings are applied.
                                        remoteConfig.setConfigSettingsAsync(settings);
                                        // FLAG_SECURE: keep the screen out of screenshots and the recents preview
                                        this.getWindow().setFlags(8192, 8192);
                                        // Same night-mode masking as above: 16 is night off, 32 is
                                        // night on, and any other value leaves the navigation bar
                                        // as it is.
                                        int nightMode = this.getResources().getConfiguration().uiMode & 48;
                                        if (nightMode != 16) {
                                            if (nightMode == 32) {
                                                this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
                                            }
                                        } else {
                                            this.getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100489));
                                        }
                                        AutoLockStartObserver activityHelper = new AutoLockStartObserver(this);
                                        this.getLifecycle().addObserver(activityHelper);
                                        BillingViewModel billingViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
                                        // The observer is built with this activity and the remote
                                        // config instance, wrapped, and then bound to billing
                                        // events for this activity's lifecycle.
                                        ResultObserver resultObserver = new ResultObserver(this, 5, remoteConfig);
                                        DelegatingObserver delegatingObserver = new DelegatingObserver(20, resultObserver);
                                        billingViewModel.billingEvents.observe(this, delegatingObserver);
                                        // context must be set before the status-bar block below,
                                        // which throws if the field is still null.
                                        this.context = this;
                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                                        this.itemViewModel = (ItemViewModel) new ViewModelProvider(this).get(ItemViewModel.class);
                                        this.getWindow().setFlags(8192, 8192);
                                        // The status bar is recolored only in night mode; in day
                                        // mode it keeps the theme's color.
                                        if ((this.getResources().getConfiguration().uiMode & 48) == 32) {
                                            Window window = this.getWindow();
                                            SearchActivity context = this.context;
                                            if (context == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                                context = null;
                                            }
                                            window.setStatusBarColor(ContextCompat.getColor(context, 2131099710));
                                        }
                                        // ViewModelProvider returns the same ItemViewModel from
                                        // this activity's store on both calls, so itemViewModel
                                        // and viewModel are one object.
                                        ItemViewModel viewModel = (ItemViewModel) new ViewModelProvider(this).get(ItemViewModel.class);
                                        View recycleView = this.findViewById(2131296793);
                                        Intrinsics.checkNotNullExpressionValue(recycleView, "findViewById(R.id.recycleView)");
                                        this.recyclerView = (RecyclerView) recycleView;
                                        View emptyView = this.findViewById(2131296714);
                                        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(R.id.noDataView)");
                                        this.noDataView = emptyView;
                                        Qc qc2 = this.binding;
                                        if (qc2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            qc2 = null;
                                        }
                                        ((LinearLayout) qc2.D).setOnClickListener(new SearchClickListener(this, 0));
                                        Qc qc3 = this.binding;
                                        if (qc3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            qc3 = null;
                                        }
                                        ((LinearLayout) qc3.s).setOnClickListener(new SearchClickListener(this, 1));
                                        Qc qc4 = this.binding;
                                        if (qc4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            qc4 = null;
                                        }
                                        TextView searchView = (TextInputEditText) qc4.E;
                                        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchInput");
                                        // Every edit of the search text goes to a
                                        // SearchTextWatcher that holds the shared view model and
                                        // this activity.
                                        searchView.addTextChangedListener(new SearchTextWatcher(viewModel, this));
                                        RecyclerView recyclerView = this.recyclerView;
                                        if (recyclerView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("recycleView");
                                            recyclerView = null;
                                        }
                                        recyclerView.getContext();
                                        // Orientation 1 is vertical, and false keeps the layout in
                                        // normal, not reversed, order.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
                                        SearchItemListener itemLoader = new SearchItemListener(recyclerView, this, sharedPreferences, viewModel);
                                        // The adapter is assigned to the field as it is installed,
                                        // so the field and the recycler view hold the same
                                        // instance.
                                        recyclerView.setAdapter(this.adapter = new SearchAdapter(itemLoader));
                                        return;
                                    }
                                }
                            } else {
                                missingId = 2131296793;
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first view found to be absent, and its resource name goes into the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
