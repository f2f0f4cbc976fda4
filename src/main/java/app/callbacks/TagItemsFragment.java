package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AccountDao;
import app.core.ItemDao;
import app.core.QueryCallable;
import app.items.OverviewTagAdapter;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.ItemViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shows the items belonging to the tag passed in the arguments.
 */
public final class TagItemsFragment extends androidx.fragment.app.C_2 {
    public CategoryViewModel tagViewModel;
    public ItemViewModel itemViewModel;
    public FirebaseAnalytics analytics;
    public RecyclerView recycleView;
    public View noDataView;
    public LinearLayout loadingView;
    public Context mContext;
    public String tagId;
    public OverviewTagAdapter adapter;

    public static final void loadItems(TagItemsFragment tagItemsFragment, String str, String str2) {
        tagItemsFragment.getClass();
        // Runs on a scope built on the S6.E_2.b dispatcher, not tied to the fragment lifecycle, so
        // it can outlive the view.
        S6.w_2.m(S6.w_2.b(S6.E_2.b), null, new LoadItemInfo(tagItemsFragment, str, str2, null), 3);
    }

    @Override // androidx.fragment.app.C_2
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing tag_id falls back to "0".
            String string = arguments.getString("tag_id", "0");
            J6.i_2.e(string, "it.getString(Const.TAG_ID, \"0\")");
            this.tagId = string;
            // The folder id is read but not kept.
            String string2 = arguments.getString("folder_id", "0");
            J6.i_2.e(string2, "it.getString(Const.FOLDER_ID, \"0\")");
        }
        // Scoped to this fragment, unlike ItemListFragment, which shares the activity's instance.
        this.itemViewModel = (ItemViewModel) new V.v_2(this).o(J6.q_2.a(ItemViewModel.class));
        this.analytics = T4.a_2.a();
    }

    @Override // androidx.fragment.app.C_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        J6.i_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492935, viewGroup, false);
        this.tagViewModel = (CategoryViewModel) new V.v_2(this).o(J6.q_2.a(CategoryViewModel.class));
        View findViewById = inflate.findViewById(2131296793);
        J6.i_2.e(findViewById, "view.findViewById(R.id.recycleView)");
        this.recycleView = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(2131296714);
        J6.i_2.e(findViewById2, "view.findViewById(R.id.noDataView)");
        this.noDataView = findViewById2;
        View findViewById3 = inflate.findViewById(2131296618);
        J6.i_2.e(findViewById3, "view.findViewById(R.id.loadingView)");
        this.loadingView = (LinearLayout) findViewById3;
        Context context = inflate.getContext();
        J6.i_2.e(context, "view.context");
        this.mContext = context;
        // Reads the default preferences file in private mode.
        SharedPreferences sharedPreferences = context.getSharedPreferences(androidx.preference.C_2.b(context), 0);
        RecyclerView recyclerView = this.recycleView;
        if (recyclerView == null) {
            J6.i_2.l("recycleView");
            throw null;
        }
        if (this.mContext == null) {
            J6.i_2.l("mContext");
            throw null;
        }
        recyclerView.setLayoutManager(new GridLayoutManager());
        AccountDao accountDao = new AccountDao(this, recyclerView, sharedPreferences);
        this.adapter = new OverviewTagAdapter(accountDao);
        recyclerView.setAdapter(this.adapter);
        ItemViewModel itemViewModel = this.itemViewModel;
        if (itemViewModel == null) {
            J6.i_2.l("itemViewModel");
            throw null;
        }
        String str = this.tagId;
        // tagId stays unset when no arguments were passed, and then this throws.
        if (str == null) {
            J6.i_2.l("tagId");
            throw null;
        }
        // Items carrying the selected tag, observed again whenever Item, ItemTag or Tag change.
        s3.j repository = itemViewModel.repository;
        ItemDao itemDao = (ItemDao) repository.s;
        // One bind parameter, the tag id; the join returns only items that carry that tag.
        G0.u_2 query = G0.u_2.a(1,
                "\n        SELECT  \n            Item.folderId,\n            Item.id,\n            Item.name,\n            Item.icon\n        FROM \n            Item \n            INNER JOIN ItemTag ON item.id = ItemTag.itemId\n            INNER JOIN Tag ON ItemTag.tagId = Tag.id\n        WHERE\n            Tag.id = ?");
        query.bindString(1, str);
        // Observing these three tables makes the query rerun when any of them changes.
        androidx.lifecycle.D_2 liveData = ((G0.q_2) itemDao.database).e
                .b(new String[]{"Item", "ItemTag", "Tag"}, false, new QueryCallable(itemDao, query, 4));
        androidx.lifecycle.v_2 viewLifecycleOwner = getViewLifecycleOwner();
        ActionLambda actionLambda = new ActionLambda(this, 2);
        // Bound to the view lifecycle so updates stop when the view is destroyed.
        liveData.e(viewLifecycleOwner, new DelegatingObserver(4, actionLambda));
        return inflate;
    }
}
