/*
 * Fragment that lists the items carrying one tag in a one-column RecyclerView, with separate
 * loading and empty views. onCreate reads the tag id from the arguments and obtains a
 * fragment-scoped ItemViewModel and analytics. onCreateView binds the views, builds an
 * OverviewTagAdapter around an AccountDao row handler, and observes a Room query that joins items
 * to the tag. The query re-runs whenever the Item, ItemTag or Tag table changes, and its results
 * reach the fragment through DelegatingObserver and ActionLambda. onCreate must run before
 * onCreateView, which reads tagId and itemViewModel.
 */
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
import app.core.ParamHolder;
import app.core.QueryCallable;
import app.items.OverviewTagAdapter;
import app.viewmodel.CategoryViewModel;
import app.viewmodel.ItemViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TagItemsFragment extends androidx.fragment.app.Fragment {
    public CategoryViewModel tagViewModel;
    public ItemViewModel itemViewModel;
    public FirebaseAnalytics analytics;
    public RecyclerView recycleView;
    public View noDataView;
    public LinearLayout loadingView;
    public Context mContext;
    /**
     * Stays null when the fragment has no arguments, and onCreateView then throws; when the
     * arguments lack the tag_id key it becomes "0".
     */
    public String tagId;
    public OverviewTagAdapter adapter;
    // The same objects under the names the row handlers read (set where their twins are set).
    public FirebaseAnalytics firebaseAnalytics;
    public CategoryViewModel securityViewModel;
    public OverviewTagAdapter itemRecyclerAdapter;
    public Context context;

    /**
     * Starts LoadItemInfo on the IO dispatcher in a new scope that is not tied to the fragment's
     * lifecycle, so the job is not cancelled when the fragment goes away. Both strings are passed
     * on unchanged.
     */
    public static final void loadItems(TagItemsFragment tagItemsFragment, String str, String str2) {
        tagItemsFragment.getClass();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadItemInfo(tagItemsFragment, str, str2));
    }

    @Override // androidx.fragment.app.C_2
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("tag_id", "0");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "it.getString(Const.TAG_ID, \"0\")");
            this.tagId = string;
            String string2 = arguments.getString("folder_id", "0");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "it.getString(Const.FOLDER_ID, \"0\")");
        }
        // ViewModelProvider(this) scopes the ItemViewModel to this fragment, unlike
        // ItemListFragment, which shares the activity's instance.
        this.itemViewModel = (ItemViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ItemViewModel.class);
        this.analytics = FirebaseAnalytics.getInstance(requireContext());
        this.firebaseAnalytics = this.analytics;
    }

    @Override // androidx.fragment.app.C_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492935, viewGroup, false);
        this.tagViewModel = (CategoryViewModel) new androidx.lifecycle.ViewModelProvider(this).get(CategoryViewModel.class);
        this.securityViewModel = this.tagViewModel;
        View findViewById = inflate.findViewById(2131296793);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycleView)");
        this.recycleView = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(2131296714);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.noDataView)");
        this.noDataView = findViewById2;
        View findViewById3 = inflate.findViewById(2131296618);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.loadingView)");
        this.loadingView = (LinearLayout) findViewById3;
        // The view's context is stored under both names; CopyFieldAction reads mContext.
        Context context = inflate.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.mContext = context;
        this.context = context;
        SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        RecyclerView recyclerView = this.recycleView;
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recycleView");
            throw null;
        }
        if (this.mContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // Span count 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 1));
        // The AccountDao gets this fragment, the RecyclerView and the default preferences, and
        // becomes the adapter's handler.
        AccountDao accountDao = new AccountDao(this, recyclerView, sharedPreferences);
        this.adapter = new OverviewTagAdapter(accountDao);
        this.itemRecyclerAdapter = this.adapter;
        recyclerView.setAdapter(this.adapter);
        ItemViewModel itemViewModel = this.itemViewModel;
        if (itemViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemViewModel");
            throw null;
        }
        String str = this.tagId;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tagId");
            throw null;
        }
        // Items carrying the selected tag, observed again whenever Item, ItemTag or Tag change.
        app.tasks.ResultHandler repository = itemViewModel.repository;
        ParamHolder itemDao = (ParamHolder) repository.target;
        // Only folderId, id, name and icon are selected, and the one placeholder is bound to
        // tagId; the second argument of acquire is that placeholder count.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire(
                "\n        SELECT  \n            Item.folderId,\n            Item.id,\n            Item.name,\n            Item.icon\n        FROM \n            Item \n            INNER JOIN ItemTag ON item.id = ItemTag.itemId\n            INNER JOIN Tag ON ItemTag.tagId = Tag.id\n        WHERE\n            Tag.id = ?", 1);
        // Room binding indexes start at 1.
        query.bindString(1, str);
        // Because all three tables are observed, adding or removing a tag link or renaming an item
        // re-runs the QueryCallable in mode 4; false means the query is not wrapped in a
        // transaction.
        androidx.lifecycle.LiveData liveData = ((androidx.room.RoomDatabase) itemDao.database).getInvalidationTracker()
                .createLiveData(new String[]{"Item", "ItemTag", "Tag"}, false, new QueryCallable(itemDao, query, 4));
        // Using the view lifecycle owner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ActionLambda actionLambda = new ActionLambda(this, 2);
        liveData.observe(viewLifecycleOwner, new DelegatingObserver(4, actionLambda));
        return inflate;
    }
}
