/*
 * Runs a live item search on each edit of the search field. The text becomes a LIKE pattern bound
 * to a Room query joining Item with Folder, the query is wrapped in LiveData that reruns whenever
 * either table changes, and the activity observes only the newest such LiveData.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks.DelegatingObserver;
import app.callbacks.ResultObserver;
import app.core.CursorReader;
import app.core.ParamHolder;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.util.UtilsKt;
import app.viewmodel.ItemViewModel;

import com.lanlaria.passwordmanager.SearchActivity;

import app.tasks.ResultHandler;

public final class SearchTextWatcher implements TextWatcher {
    
	public final ItemViewModel viewModel;
    public final SearchActivity activity;
    /**
     * LiveData for the latest query, null until the first edit; dropping the old one's observers
     * keeps results for older text from reaching the screen when the tables change later.
     */
    private LiveData currentResults;

    public SearchTextWatcher(ItemViewModel viewModel, SearchActivity searchActivity) {
        this.viewModel = viewModel;
        this.activity = searchActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each edit builds a new query, and the previous query's observers are removed.
        String valueOf = String.valueOf(editable);
        ItemViewModel itemViewModel = this.viewModel;
        ResultHandler repository = itemViewModel.repository;
        // Wraps the text in % wildcards for a substring match; empty text is bound as NULL below,
        // so clearing the field empties the results (and shows the no-data view).
        String pattern = String.valueOf(valueOf.equals("") ? null : UtilsKt.concat("%", valueOf, "%"));
        ParamHolder dao = (ParamHolder) repository.dao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "\n        SELECT\n            Item.folderId,\n            Folder.name as folderName,\n            Item.id,\n            Item.icon,\n            Item.name,\n            Item.username,\n            Item.url,\n            Item.note\n        FROM \n            Item\n            INNER JOIN Folder ON Item.folderId = Folder.id\n        WHERE\n            Item.name LIKE ? OR username LIKE ? OR url LIKE ? OR note LIKE ?\n        ORDER BY\n            Folder.name, Item.name\n        ", 4);
        statement.bindString(1, pattern);
        statement.bindString(2, pattern);
        statement.bindString(3, pattern);
        statement.bindString(4, pattern);
        if (valueOf.equals("")) {
            for (int index = 1; index <= 4; index++) {
                statement.bindNull(index);
            }
        }
        // Watching both table names means any write to Item or Folder reruns the query, and false
        // marks it as not needing a transaction.
        LiveData results = ((RoomDatabase) dao.database).getInvalidationTracker().createLiveData(new String[]{"Item", "Folder"}, false, new CursorReader(dao, statement, 3));
        SearchActivity searchActivity = this.activity;
        if (this.currentResults != null) {
            // removeObservers with the activity drops every observer that activity registered on
            // the old LiveData.
            this.currentResults.removeObservers(searchActivity);
        }
        this.currentResults = results;
        ResultObserver resultObserver = new ResultObserver(searchActivity, 6, editable);
        results.observe(searchActivity, new DelegatingObserver(20, resultObserver));
    }
}
