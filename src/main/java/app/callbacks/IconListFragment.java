/*
 * Fragment that shows icons in a one-column RecyclerView grid with a progress bar. onCreateView
 * finds both views, shows the bar, gets the analytics instance and launches LoadIconsLauncher on
 * the fragment's lifecycle scope. bindIcons later sets iconAdapter on the grid and hides the bar.
 * Both view fields must be set by onCreateView before bindIcons runs.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.items.CustomIconAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IconListFragment extends androidx.fragment.app.Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FirebaseAnalytics analytics;
    public CustomIconAdapter iconAdapter;
    public List icons;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(2131492933, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…t_icon, container, false)");
        this.recyclerView = (RecyclerView) inflate.findViewById(2131296793);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(2131296780);
        this.progressBar = progressBar;
        Intrinsics.checkNotNull(progressBar);
        // 0 is View.VISIBLE, so the bar shows from the start until bindIcons hides it.
        progressBar.setVisibility(0);
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.analytics = FirebaseAnalytics.getInstance(requireContext());
        // A job in the lifecycle scope is cancelled when the fragment's lifecycle is destroyed; it
        // starts only after both view fields are assigned above.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadIconsLauncher(this));
        return inflate;
    }

    /**
     * Shows the loaded generic icons: attaches iconAdapter to the grid and hides the spinner.
     * Touches views, so the loader calls it on the main thread.
     */
    public final void bindIcons() {
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(this.iconAdapter);
        ProgressBar progressBar = this.progressBar;
        Intrinsics.checkNotNull(progressBar);
        progressBar.setVisibility(View.GONE);
    }
}
