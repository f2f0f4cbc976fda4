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

/**
 * Grid of icons whose loading runs in a coroutine tied to this fragment's lifecycle.
 */
public final class IconListFragment extends androidx.fragment.app.C_2 {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FirebaseAnalytics analytics;
    public CustomIconAdapter iconAdapter;
    public List icons;

    @Override // androidx.fragment.app.C_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        J6.i_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492933, viewGroup, false);
        J6.i_2.e(inflate, "inflater.inflate(R.layou…t_icon, container, false)");
        this.recyclerView = (RecyclerView) inflate.findViewById(2131296793);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(2131296780);
        this.progressBar = progressBar;
        J6.i_2.c(progressBar);
        // The progress bar is shown until the launched loader hides it.
        progressBar.setVisibility(0);
        RecyclerView recyclerView = this.recyclerView;
        J6.i_2.c(recyclerView);
        getContext();
        recyclerView.setLayoutManager(new GridLayoutManager());
        this.analytics = T4.a_2.a();
        // Loading starts on every view creation, so recreating the view reloads the icons.
        S6.w_2.m(androidx.lifecycle.T_2.f(this), null, new LoadIconsLauncher(this, null), 3);
        return inflate;
    }
}
