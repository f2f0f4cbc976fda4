/*
 * Fragment showing a one-column list of icons whose sort order the user can flip from the options
 * menu. onCreateView inflates the layout, shows the progress bar and launches
 * StartIconLoadCoroutine in the lifecycle scope; the recycler view gets no adapter here. Only one
 * sort entry is visible at a time. Choosing it logs an analytics event, swaps which entry is
 * visible, sorts the adapter's icons in place and refreshes the list. menu is stored in
 * onCreateOptionsMenu and analytics in onCreateView, and the sort handlers throw if either is
 * unset.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsProvider;
import app.items.CustomIconAdapter;

import com.lanlaria.passwordmanager.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IconPickerFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView; both sort branches throw if it is still null.
     */
    public FirebaseAnalytics analytics;
    /**
     * Read by both sort branches; while it is null, a sort choice only logs and toggles the menu
     * entries.
     */
    public CustomIconAdapter iconAdapter;
    public List iconList;
    /**
     * Kept from onCreateOptionsMenu so the sort branches can toggle the two sort entries.
     */
    public Menu menu;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.menu_desc, menu);
        this.menu = menu;
        // Ascending starts hidden, and each sort choice swaps the two entries, so one of them
        // shows at a time.
        menu.findItem(R.id.menu_ascending).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_icon, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026t_icon, container, false)");
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        View view = this.progressBar;
        Intrinsics.checkNotNull(view);
        view.setVisibility(0);
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        // A GridLayoutManager with span count 1 places one icon per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // Analytics is fetched before the load coroutine is launched. The launch does not block
        // returning the view, and it is cancelled with the fragment's lifecycle.
        this.analytics = AnalyticsProvider.get();
        // Loads the icons in the view's lifecycle scope
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartIconLoadCoroutine(this));
        return inflate;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Any other item id skips both branches and goes straight to the superclass.
        if (itemId != R.id.menu_ascending) {
            if (itemId == R.id.menu_descending) {
                FirebaseAnalytics firebaseAnalytics = this.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("sort_icons_desc", null);
                    Menu menu = this.menu;
                    if (menu != null) {
                        menu.findItem(R.id.menu_descending).setVisible(false);
                        Menu menu2 = this.menu;
                        if (menu2 != null) {
                            menu2.findItem(R.id.menu_ascending).setVisible(true);
                            CustomIconAdapter customIconAdapter = this.iconAdapter;
                            if (customIconAdapter != null) {
                                List list = customIconAdapter.icons;
                                // Sorting runs only with two or more icons, but the adapter is
                                // refreshed either way once it exists.
                                if (list != null && list.size() > 1) {
                                    // sortWith reorders the adapter's own list in place, so the
                                    // adapter sees the new order without receiving a new list.
                                    kotlin.collections.CollectionsKt.sortWith(list, new SortComparator(16));
                                }
                                customIconAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mMenu");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mMenu");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
        } else {
            FirebaseAnalytics firebaseAnalytics2 = this.analytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.logEvent("sort_icons_asc", null);
                Menu menu3 = this.menu;
                if (menu3 != null) {
                    menu3.findItem(R.id.menu_descending).setVisible(true);
                    Menu menu4 = this.menu;
                    if (menu4 != null) {
                        menu4.findItem(R.id.menu_ascending).setVisible(false);
                        CustomIconAdapter customIconAdapter2 = this.iconAdapter;
                        if (customIconAdapter2 != null) {
                            List list2 = customIconAdapter2.icons;
                            if (list2 != null && list2.size() > 1) {
                                kotlin.collections.CollectionsKt.sortWith(list2, new SortComparator(15));
                            }
                            customIconAdapter2.notifyDataSetChanged();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mMenu");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mMenu");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        // The superclass result is returned for every item, including the sort entries handled
        // above.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The options menu is requested on each resume, which leads to onCreateOptionsMenu storing
        // menu.
        setHasOptionsMenu(true);
    }
}
