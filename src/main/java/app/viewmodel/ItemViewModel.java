/*
 * Keeps the state of the item editor: the Item being edited, its selectable tags, the new and
 * editable flags, and the folder and search context, with a ResultHandler over the item DAO. Reads
 * go either to LiveData that Room refreshes when the Item table changes (observeItem) or to a
 * blocking one-shot query (loadItem). Writes are launched on the IO dispatcher through
 * RefreshItemsAction and DeleteItemAction. RefreshItemsAction reads item, isNew and tags back from
 * this object when it runs, so tags and isNew must be set before saveItem is called.
 */
package app.viewmodel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import app.core.CursorReader;
import app.core.ParamHolder;
import app.tasks.ResultHandler;
import app.vault.model.SelectableTag;
import app.vault.model2.Item;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Holds the number of selected tags other than the system "All" tag. It starts at 0 and
     * changes only when updateTagCount runs, not when tags is edited.
     */
    public final MutableLiveData _tagCount = new MutableLiveData(0);
    /** The selected-tag count as the screens observe it (same LiveData as _tagCount). */
    public final LiveData tagCount = _tagCount;
    /** The folder a new item goes into (AddItemActivity's folder_id extra). */
    public String currentFolderId;
    public boolean isEditable = true;
    /**
     * Handed as-is to the write in RefreshItemsAction, so it must be set correctly before
     * saveItem.
     */
    public boolean isNew = true;
    public Item item;
    public String searchQuery;
    public String selectedId;
    /**
     * Shared with RefreshItemsAction, which marks the system "All" entry selected in place during
     * a save.
     */
    public List<SelectableTag> tags = new ArrayList();
    public final ResultHandler repository;
    /**
     * A random UUID string made once per view model instance; nothing in this class reads it.
     */
    public String uuid = java.util.UUID.randomUUID().toString();

    /**
     * Filters in two passes: selected tags first, then all but the system "All" tag. Example:
     * "All" (system, selected), "Work" (selected) and "Home" (not selected) give a selected list
     * of two, then one counted tag, so _tagCount becomes 1.
     */
    public final void updateTagCount() {
        MutableLiveData tagCount = this._tagCount;
        ArrayList selectedTags = new ArrayList();
        for (Object tag : this.tags) {
            if (((SelectableTag) tag).isSelected) {
                selectedTags.add(tag);
            }
        }
        // the system "All" tag is not counted
        ArrayList countedTags = new ArrayList();
        Iterator iterator = selectedTags.iterator();
        while (iterator.hasNext()) {
            Object tag = iterator.next();
            SelectableTag selectableTag = (SelectableTag) tag;
            if (selectableTag.isSystem && Intrinsics.areEqual(selectableTag.name, "All")) {
                continue;
            }
            countedTags.add(tag);
        }
        // LiveData.setValue must be called on the main thread, so this method must be called there
        // too.
        tagCount.setValue(countedTags.size());
    }

    public ItemViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ResultHandler(AppDatabase.migrationLock.getDatabase(application).getItemDao());
    }

    /**
     * Throws UninitializedPropertyAccessException when item has not been set yet; the throw after
     * that call is never reached.
     */
    public final Item getItem() {
        Item item2 = this.item;
        if (item2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item2;
    }

    /**
     * Binds the id into a query and lets Room's InvalidationTracker produce LiveData that re-runs
     * the query each time the Item table changes. The query runs only while the LiveData has
     * active observers.
     */
    public final LiveData observeItem(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        ResultHandler resultHandler = this.repository;
        resultHandler.getClass();
        ParamHolder paramHolder = (ParamHolder) resultHandler.target;
        paramHolder.getClass();
        // The 1 is the number of bind arguments; the id is bound at index 1, because indexes start
        // at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Item WHERE id = ?", 1);
        query.bindString(1, str);
        return ((RoomDatabase) paramHolder.source).getInvalidationTracker().createLiveData(new String[]{"Item"}, false, new CursorReader(paramHolder, query, 2));
    }

    public final void saveItem(Item item2) {
        Intrinsics.checkNotNullParameter(item2, "item");
        // Saves the item and its tag links with RefreshItemsAction, and it returns without waiting
        // for it to finish.
        this.item = item2;
        // Because item is assigned first, the getItem call in RefreshItemsAction finds it set.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshItemsAction(this, null));
    }

    /**
     * Deletes the item (its ItemTag rows stay), on the IO dispatcher; returns without
     * waiting.
     */
    public final void deleteItem(Item item2) {
        Intrinsics.checkNotNullParameter(item2, "item");
        // Each call uses a new IO scope, so the delete is not cancelled when the view model is
        // cleared.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteItemAction(this, item2, null));
    }

    /** The item with this id as LiveData (null while no row has it): same as observeItem. */
    public final LiveData getItem(String id) {
        return observeItem(id);
    }

    /**
     * Runs the query on the calling thread and returns the first matching row as an Item, or null
     * when no row has the id.
     */
    public final Item loadItem(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        ResultHandler resultHandler = this.repository;
        resultHandler.getClass();
        ParamHolder paramHolder = (ParamHolder) resultHandler.target;
        paramHolder.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Item WHERE id = ?", 1);
        query.bindString(1, str);
        RoomDatabase database = (RoomDatabase) paramHolder.source;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        Item result;
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column name,
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int expiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expires");
            int usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int noteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn");
            result = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String folderId = cursor.isNull(folderIdIndex) ? null : cursor.getString(folderIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String expires = cursor.isNull(expiresIndex) ? null : cursor.getString(expiresIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String password = cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String note = cursor.isNull(noteIndex) ? null : cursor.getString(noteIndex);
                String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                // The two timestamps are read as longs with no null check, unlike the text
                // columns.
                long createdOn = cursor.getLong(createdOnIndex);
                long modifiedOn = cursor.getLong(modifiedOnIndex);
                result = new Item(id, folderId, name, expires, username, password, url, note, icon, createdOn, modifiedOn);
            }
        } finally {
            // Runs even when reading fails, so the cursor is closed and the query is returned to
            // Room's shared pool for reuse.
            cursor.close();
            query.release();
        }
        return result;
    }
}
