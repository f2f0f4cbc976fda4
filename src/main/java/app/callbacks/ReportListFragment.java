/*
 * A bottom sheet that lists one report chosen by type: filtered entries, items sharing a password,
 * the activity log, distinct usernames, or items missing a username, password or URL. onCreateView
 * inflates the binding, gets a fragment-scoped CategoryViewModel, wires both buttons to
 * ReportButtonListener, and sets up a vertical RecyclerView with an ItemListAdapter for the type.
 * It then starts the data source for that type and sets the title. Most types observe Room
 * LiveData built from a raw query against the item store's database, tied to the view lifecycle,
 * so the list reloads when the queried tables change and observation stops with the view.
 * refreshList hands results to AdapterUpdateCoroutine on the main dispatcher.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlaria.passwordmanager.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import analytics.AnalyticsProvider;
import app.core.ActivityBinding;
import app.core.ItemStore;
import app.core.QueryTask;
import kotlin.coroutines.Continuation;
import app.items.ItemListAdapter;
import app.viewmodel.CategoryViewModel;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Unit;

public final class ReportListFragment extends BottomSheetDialogFragment {
    public int type; // 1 for filtered entries, 2 for duplicate passwords, 3 for activity log, 4 for unique usernames, 5 for entries without username, 6 for entries without password, 7 for entries without URL.
    public CategoryViewModel viewModel;
    public ItemListAdapter adapter;
    public ActivityBinding binding;

    public ReportListFragment(int type) {
        super();

        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        // Kept in the arguments so a sheet the system recreates (no-argument constructor) shows
        // the same list.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /** For the fragment manager's re-creation; the list type comes back from the arguments. */
    public ReportListFragment() {
        super();
        // Type stays 0 until onCreate reads the arguments; 0 matches no report branch, so such a
        // sheet gets only the empty list and no query.
        this.type = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The current value is the fallback, so a bundle without "type" keeps what the
            // constructor set.
            this.type = arguments.getInt("type", this.type);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // All view setup happens in onCreateView; this override only checks the view.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public static final Object refreshList(Continuation continuation, ReportListFragment fragment, List items) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new AdapterUpdateCoroutine(fragment, items), continuation);
        // If withContext returned the COROUTINE_SUSPENDED marker, that marker is passed back so
        // the caller suspends; any finished result becomes Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = ActivityBinding.inflate(inflater, container);

        AnalyticsProvider.initialize();

        ViewModelProvider provider = new ViewModelProvider(this);
        // A ViewModelProvider built on this fragment scopes the view model to the sheet, so it
        // survives configuration changes with it.
        viewModel = (CategoryViewModel) provider.get(CategoryViewModel.class);

        ((MaterialButton) binding.firstButton).setOnClickListener(new ReportButtonListener(this, 0));
        ((MaterialButton) binding.secondButton).setOnClickListener(new ReportButtonListener(this, 1));
        // Only the log report keeps the second button visible; every other type hides it below.
        if (type == 3) {
            ItemStore itemStore = (ItemStore) viewModel.repository.itemStore;
            // The second argument is the number of bind parameters, which is 0 because the SQL has
            // no placeholders.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT *  FROM ActivityLog ORDER BY date desc", 0);

            // The LiveData re-runs the query whenever the ActivityLog table changes, so clearing
            // the log empties the list without extra code.
            LiveData createLiveData = ((RoomDatabase) itemStore.head).getInvalidationTracker().createLiveData(new String[]{"ActivityLog"}, false, new QueryTask(itemStore, statement, 1));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            createLiveData.observe(viewLifecycleOwner, new DelegatingObserver(8, new ReportCallback(this, 1)));
            // The log rows go into the same list as the other reports.
            RecyclerView logList = (RecyclerView) binding.recyclerView;
            // 1 is the vertical orientation, and false keeps the list in normal, not reversed,
            // order.
            logList.setLayoutManager(new LinearLayoutManager(logList.getContext(), 1, false));
            adapter = new ItemListAdapter(type);
            logList.setAdapter(adapter);
            // The second button clears the log (ReportButtonListener kind 1).
            ((MaterialButton) binding.secondButton).setText(R.string.clear);
            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.log_title));
        } else {
            ActivityBinding binding1 = binding;
            RecyclerView recyclerView = (RecyclerView) binding1.recyclerView;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));

            adapter = new ItemListAdapter(type);
            recyclerView.setAdapter(adapter);

            ActivityBinding binding2 = binding;
            MaterialButton menuButton = (MaterialButton) binding2.secondButton;

            // 4 is View.INVISIBLE, so the hidden button keeps its space in the layout and the
            // layout does not shift.
            menuButton.setVisibility(4);
        }
        // These checks are separate ifs, so each type runs at most one of them; a type outside 1
        // to 7 gets no query and keeps the layout's own title.
        if (type == 5) {
            ItemStore itemStore = (ItemStore) viewModel.repository.itemStore;
            // NULL and empty usernames both count as missing; the inner join leaves out items
            // whose folderId matches no Folder row.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT folderId, Folder.name as folderName, Item.id, Item.name, username, password, url, icon  FROM Item INNER JOIN Folder on Item.folderId = Folder.id  WHERE username = '' OR username IS NULL ORDER BY folderName, Item.name", 0);

            // Both joined tables are watched, so renaming a folder also refreshes the list.
            LiveData createLiveData = ((RoomDatabase) itemStore.head).getInvalidationTracker().createLiveData(new String[]{"Item", "Folder"}, false, new QueryTask(itemStore, statement, 5));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            createLiveData.observe(viewLifecycleOwner, new DelegatingObserver(8, new ReportCallback(this, 2)));

            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.uniq_entries_without_username));
        }
        if (type == 6) {
            ItemStore itemStore = (ItemStore) viewModel.repository.itemStore;
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT folderId, Folder.name as folderName, Item.id, Item.name, username, password, url, icon  FROM Item INNER JOIN Folder on Item.folderId = Folder.id  WHERE password = '' OR password IS NULL ORDER BY folderName, Item.name", 0);

            LiveData createLiveData = ((RoomDatabase) itemStore.head).getInvalidationTracker().createLiveData(new String[]{"Item", "Folder"}, false, new QueryTask(itemStore, statement, 6));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            createLiveData.observe(viewLifecycleOwner, new DelegatingObserver(8, new ReportCallback(this, 3)));

            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.uniq_entries_without_password));
        }
        if (type == 7) {
            ItemStore itemStore = (ItemStore) viewModel.repository.itemStore;
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT folderId, Folder.name as folderName, Item.id, Item.name, username, password, url, icon  FROM Item INNER JOIN Folder on Item.folderId = Folder.id  WHERE url = '' OR url IS NULL ORDER BY folderName, Item.name", 0);

            LiveData createLiveData = ((RoomDatabase) itemStore.head).getInvalidationTracker().createLiveData(new String[]{"Item", "Folder"}, false, new QueryTask(itemStore, statement, 0));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            createLiveData.observe(viewLifecycleOwner, new DelegatingObserver(8, new ReportCallback(this, 4)));

            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.uniq_entries_without_URL));
        }
        if (type == 1) {
            // Type 1 loads once on the IO dispatcher in the fragment's lifecycle scope instead of
            // observing LiveData, so later item changes do not refresh it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FilteredItemsCoroutine(this));

            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.filtered_entries));
        }
        if (type == 2) {
            ItemStore itemStore = (ItemStore) viewModel.repository.itemStore;
            // The subquery keeps non-empty passwords used by more than one item. For example,
            // three items with one password and one item with another list only the three, placed
            // next to each other by ORDER BY password. Counts include items outside the join, so a
            // pair with one folderless item shows a single row.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT folderId, Folder.name as folderName, Item.id, Item.name, username, password, url, icon  FROM Item INNER JOIN Folder on Item.folderId = Folder.id  WHERE password IN (SELECT password FROM Item WHERE password <> '' AND password IS NOT NULL GROUP BY password HAVING count(*) > 1) ORDER BY password, Item.name", 0);

            LiveData createLiveData = ((RoomDatabase) itemStore.head).getInvalidationTracker().createLiveData(new String[]{"Item", "Folder"}, false, new QueryTask(itemStore, statement, 3));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            createLiveData.observe(viewLifecycleOwner, new DelegatingObserver(8, new ReportCallback(this, 5)));

            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.duplicated_passwords));
        }
        if (type == 4) {
            ItemStore itemStore = (ItemStore) viewModel.repository.itemStore;
            // TRIM drops whitespace-only names, and NULL usernames fail the comparison and are
            // dropped too. DISTINCT compares case-sensitively by default, so "Bob" and "bob" both
            // appear.
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT username FROM Item WHERE TRIM(username) <> '' ORDER BY username", 0);

            // Only Item is watched because this query reads no other table.
            LiveData createLiveData = ((RoomDatabase) itemStore.head).getInvalidationTracker().createLiveData(new String[]{"Item"}, false, new QueryTask(itemStore, statement, 4));
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            createLiveData.observe(viewLifecycleOwner, new DelegatingObserver(8, new ReportCallback(this, 0)));

            TextView title = (TextView) binding.titleText;
            title.setText(getResources().getString(R.string.unique_usernames));
        }
        ActivityBinding binding1 = binding;
        LinearLayout root = (LinearLayout) binding1.root;
        // Throws if the binding's root view is null, before it is returned to the framework.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
