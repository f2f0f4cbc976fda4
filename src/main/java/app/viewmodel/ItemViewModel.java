package app.viewmodel;

import S6.E_2;
import S6.w_2;
import app.core.ItemQueryCallable;
import app.core.ParamHolder;
import app.tasks.ResultHandler;
import app.vault.model.SelectableTag;
import app.vault.model2.Item;
import d3.f_2;
import f5.v0_2;
import G0.q_2;
import G0.u_2;
import G0.x_2;
import J6.i_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;
import com.lanlaria.passwordmanager.database.AppDatabase;

import android.app.Application;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * View model for editing a single item and the tags that can be selected for it.
 */
public final class ItemViewModel extends androidx.lifecycle.a_2 {
    public final G_2 _tagCount = new G_2(0);
    public boolean isEditable = true;
    public boolean isNew = true;
    public Item item;
    public String searchQuery;
    public String selectedId;
    public List<SelectableTag> tags = new ArrayList();
    public final ResultHandler repository;
    /**
     * Each view model instance gets its own generated value when it is created.
     */
    public String uuid = y0.a_2.g("randomUUID().toString()");

    /**
     * Publishes the number of selected tags excluding "All"; for example, "All", Work and Home
     * selected gives 2.
     */
    public final void updateTagCount() {
        D_2 tagCount = this._tagCount;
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
            if (selectableTag.isSystem && i_2.a(selectableTag.name, "All")) {
                continue;
            }
            countedTags.add(tag);
        }
        // k() publishes the new count to the observers of _tagCount.
        tagCount.k(countedTags.size());
    }

    public ItemViewModel(Application application) {
        super();
        i_2.f(application, "application");
        this.repository = new ResultHandler(AppDatabase.migrationLock.getInstance(application).getItemDao());
    }

    /**
     * Throws with the field name if called before item has been assigned.
     */
    public final Item getItem() {
        Item item2 = this.item;
        if (item2 == null) {
            i_2.l("item");
            throw null;
        }
        return item2;
    }

    /**
     * Returns an observable query that re-runs whenever the Item table changes; the single
     * placeholder is bound to the id.
     */
    public final x_2 observeItem(String str) {
        i_2.f(str, "id");
        ResultHandler resultHandler = this.repository;
        resultHandler.getClass();
        ParamHolder paramHolder = (ParamHolder) resultHandler.target;
        paramHolder.getClass();
        u_2 query = u_2.a(1, "SELECT * FROM Item WHERE id = ?");
        query.bindString(1, str);
        return ((q_2) paramHolder.source).e.b(new String[]{"Item"}, false, new ItemQueryCallable(paramHolder, query, 2));
    }

    public final void saveItem(Item item2) {
        i_2.f(item2, "item");
        // Despite the method's name, this starts DeleteItemAction, and it returns without waiting
        // for it to finish.
        w_2.m(w_2.b(E_2.b), null, new DeleteItemAction(this, item2, null), 3);
    }

    /**
     * Runs the query synchronously on the caller's thread; returns null when no row matches the
     * id.
     */
    public final Item loadItem(String str) {
        i_2.f(str, "id");
        ResultHandler resultHandler = this.repository;
        resultHandler.getClass();
        ParamHolder paramHolder = (ParamHolder) resultHandler.target;
        paramHolder.getClass();
        u_2 query = u_2.a(1, "SELECT * FROM Item WHERE id = ?");
        query.bindString(1, str);
        q_2 database = (q_2) paramHolder.source;
        database.b();
        Cursor cursor = v0_2.k(database, query, false);
        Item result;
        try {
            int idIndex = f_2.k(cursor, "id");
            int folderIdIndex = f_2.k(cursor, "folderId");
            int nameIndex = f_2.k(cursor, "name");
            int expiresIndex = f_2.k(cursor, "expires");
            int usernameIndex = f_2.k(cursor, "username");
            int passwordIndex = f_2.k(cursor, "password");
            int urlIndex = f_2.k(cursor, "url");
            int noteIndex = f_2.k(cursor, "note");
            int iconIndex = f_2.k(cursor, "icon");
            int createdOnIndex = f_2.k(cursor, "createdOn");
            int modifiedOnIndex = f_2.k(cursor, "modifiedOn");
            result = null;
            // Only the first row is read; id is expected to be unique.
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
                // createdOn and modifiedOn are read without a null check, so a NULL column is read
                // as 0.
                long createdOn = cursor.getLong(createdOnIndex);
                long modifiedOn = cursor.getLong(modifiedOnIndex);
                result = new Item(id, folderId, name, expires, username, password, url, note, icon, createdOn, modifiedOn);
            }
        } finally {
            // The cursor and the bound query are released even if reading a column throws.
            cursor.close();
            query.f();
        }
        return result;
    }
}
