/*
 * Room data access for the vault tables. The constructor builds numbered insertion, row and
 * single-row adapters plus table-clearing queries over one RoomDatabase. Four methods read whole
 * tables into lists, and one inserts an account inside a transaction. Each read acquires a pooled
 * query, maps every cursor row column by column into a model object, and closes the cursor and
 * releases the query in finally. Reads and the insert call assertNotSuspendingTransaction first,
 * so none of them may run from inside a suspending Room transaction.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import j1.InsertionAdapter;
import j1.RowAdapter;
import j1.SingleRowAdapter;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;

import app.vault.model2.Account2;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.Tag;

public final class VaultDao {
    /**
     * The query methods read this field. database holds the same instance.
     */
    public final RoomDatabase __db;

    /** The database, under the name the sync code reads. */
    public final RoomDatabase database;

    /** The Account update adapter (kind 11), under the name the sync code reads. */
    public final RowAdapter accountUpdateAdapter;
    /**
     * The kind 18 adapter, the only InsertionAdapter here built with the two-argument constructor.
     * insertRecord writes Account2 rows through it.
     */
    public final InsertionAdapter __insertionAdapterOfTag;

    /**
     * Kinds 19 through 24 are all built with the extra false argument.
     */
    public final InsertionAdapter __insertionAdapter2;

    public final InsertionAdapter __insertionAdapter3;

    public final InsertionAdapter __insertionAdapter4;

    public final InsertionAdapter __insertionAdapter5;

    public final InsertionAdapter __insertionAdapter6;

    public final InsertionAdapter __insertionAdapter7;

    /**
     * Kind 22. The kind 23 adapter sits in _deletionAdapterOfTag3, and both are created before
     * kinds 11 to 21.
     */
    public final RowAdapter __deletionAdapterOfTag;
    public final RowAdapter __updateAdapterOfTag;

    /**
     * Kind 11. accountUpdateAdapter refers to this same object, not to a copy.
     */
    public final RowAdapter _insertionAdapterOfVaultRecord;

    public final RowAdapter _insertionAdapterOfTag2;

    public final RowAdapter _insertionAdapterOfTag3;

    public final RowAdapter _insertionAdapterOfTag4;

    public final RowAdapter _insertionAdapterOfTag5;

    public final RowAdapter _deletionAdapterOfTag2;

    public final RowAdapter _updateAdapterOfTag2;

    public final RowAdapter _updateAdapterOfTag3;

    public final RowAdapter _updateAdapterOfTag4;

    public final RowAdapter _updateAdapterOfTag5;

    public final RowAdapter _deletionAdapterOfTag3;

    /**
     * Kinds 27, 28 and 29 fill the three single-row adapters in order.
     */
    public final SingleRowAdapter __tagAdapter;

    public final SingleRowAdapter __tagAdapter2;

    public final SingleRowAdapter __tagAdapter3;

    /**
     * Kind 0 is kept here and kind 2 in the folders field. Kind 1 is built in the constructor
     * without being stored.
     */
    public final ClearTableQuery __preparedStmtOfClearAllItems_1;

    public final ClearTableQuery __preparedStmtOfClearAllFolders_1;

    /**
     * Every adapter and query is bound to the same database passed in here.
     */
    public VaultDao(final RoomDatabase database) {
        this.__db = database;
        this.database = database;
        this.__insertionAdapterOfTag = new InsertionAdapter(database, 18);
        this.__insertionAdapter2 = new InsertionAdapter(database, 19, false);
        this.__insertionAdapter3 = new InsertionAdapter(database, 20, false);
        this.__insertionAdapter4 = new InsertionAdapter(database, 21, false);
        this.__insertionAdapter5 = new InsertionAdapter(database, 22, false);
        this.__insertionAdapter6 = new InsertionAdapter(database, 23, false);
        this.__insertionAdapter7 = new InsertionAdapter(database, 24, false);
        this.__deletionAdapterOfTag = new RowAdapter(database, 22);
        this._deletionAdapterOfTag3 = new RowAdapter(database, 23);
        this._insertionAdapterOfVaultRecord = new RowAdapter(database, 11);
        // Must come after the kind 11 adapter is created. Assigning it earlier would leave the
        // alias null, because final fields cannot be set twice.
        this.accountUpdateAdapter = this._insertionAdapterOfVaultRecord;
        this.__updateAdapterOfTag = new RowAdapter(database, 12);
        this._insertionAdapterOfTag2 = new RowAdapter(database, 13);
        this._insertionAdapterOfTag3 = new RowAdapter(database, 14);
        this._insertionAdapterOfTag4 = new RowAdapter(database, 15);
        this._insertionAdapterOfTag5 = new RowAdapter(database, 16);
        this._deletionAdapterOfTag2 = new RowAdapter(database, 17);
        this._updateAdapterOfTag2 = new RowAdapter(database, 18);
        this._updateAdapterOfTag3 = new RowAdapter(database, 19);
        this._updateAdapterOfTag4 = new RowAdapter(database, 20);
        this._updateAdapterOfTag5 = new RowAdapter(database, 21);
        this.__tagAdapter = new SingleRowAdapter(database, 27);
        this.__tagAdapter2 = new SingleRowAdapter(database, 28);
        this.__tagAdapter3 = new SingleRowAdapter(database, 29);
        this.__preparedStmtOfClearAllItems_1 = new ClearTableQuery(database, 0);
        // Constructed but not kept.
        new ClearTableQuery(database, 1);
        this.__preparedStmtOfClearAllFolders_1 = new ClearTableQuery(database, 2);
    }

    /**
     * Returns every Tag row with no filter or ordering clause. An empty table gives an empty list,
     * never null.
     */
    public final ArrayList<Tag> getTags() {
        final String _sql = "SELECT * FROM Tag";
        // Zero bind arguments, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop. A missing column throws
            // IllegalArgumentException instead of silently reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            // Sized to the row count so the list does not need to grow while it is filled.
            final ArrayList<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Tag _item;
                final String _tmpId;
                // Text columns are checked for SQL NULL first, so a NULL becomes a Java null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmpFolderId = null;
                } else {
                    _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final boolean _tmpIsSystem;
                final int _tmp;
                // isSystem is stored as an integer. Any non-zero value maps to true (1 or 2 both
                // give true) and 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
                _tmpIsSystem = _tmp != 0;
                final long _tmpCreatedOn;
                // Timestamps are read with no null check, so a stored NULL reaches Tag as whatever
                // getLong returns.
                _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                final long _tmpModifiedOn;
                _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
                // The arguments follow Tag's constructor order: id, folderId, name, icon,
                // isSystem, createdOn, modifiedOn.
                _item = new Tag(_tmpId,_tmpFolderId,_tmpName,_tmpIcon,_tmpIsSystem,_tmpCreatedOn,_tmpModifiedOn);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same read pattern over Folder. isDefault is decoded the same way as isSystem in getTags.
     */
    public final ArrayList<FolderEntity> getFolders() {
        final String _sql = "SELECT * FROM Folder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final ArrayList<FolderEntity> _result = new ArrayList<FolderEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FolderEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                _tmpIsDefault = _tmp != 0;
                final long _tmpCreatedOn;
                _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                final long _tmpModifiedOn;
                _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
                // FolderEntity's constructor takes the two timestamps first, then id, name and
                // isDefault, which differs from the order the columns are read above.
                _item = new FolderEntity(_tmpCreatedOn,_tmpModifiedOn,_tmpId,_tmpName,_tmpIsDefault);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every Item row. All nine text columns, including username and password, may be null
     * and are passed through as read.
     */
    public final ArrayList<Item> getItems() {
        final String _sql = "SELECT * FROM Item";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final ArrayList<Item> _result = new ArrayList<Item>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Item _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmpFolderId = null;
                } else {
                    _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpExpires;
                if (_cursor.isNull(_cursorIndexOfExpires)) {
                    _tmpExpires = null;
                } else {
                    _tmpExpires = _cursor.getString(_cursorIndexOfExpires);
                }
                final String _tmpUsername;
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpUsername = null;
                } else {
                    _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpPassword;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPassword = null;
                } else {
                    _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final long _tmpCreatedOn;
                _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                final long _tmpModifiedOn;
                _tmpModifiedOn = _cursor.getLong(_cursorIndexOfModifiedOn);
                // The arguments follow Item's constructor: the nine strings in column order, then
                // createdOn and modifiedOn.
                _item = new Item(_tmpId,_tmpFolderId,_tmpName,_tmpExpires,_tmpUsername,_tmpPassword,_tmpUrl,_tmpNote,_tmpIcon,_tmpCreatedOn,_tmpModifiedOn);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every ItemTag link row. itemId and tagId are plain strings here, with no join to Item
     * or Tag.
     */
    public final ArrayList<ItemTag> getItemTags() {
        final String _sql = "SELECT * FROM ItemTag";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final ArrayList<ItemTag> _result = new ArrayList<ItemTag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemTag _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
                }
                final long _tmpCreatedOn;
                _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                // ItemTag's constructor takes createdOn first, then id, itemId and tagId.
                _item = new ItemTag(_tmpCreatedOn,_tmpId,_tmpItemId,_tmpTagId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Passes the account unchanged to insertRecord, so both names share one code path and one
     * transaction.
     */
    public final void insertAccount(final Account2 user) {
        insertRecord(user);
    }

    /**
     * setTransactionSuccessful is reached only if insert returns normally. If insert throws,
     * endTransaction closes the transaction without it being marked successful, and the write is
     * not kept.
     */
    public final void insertRecord(final Account2 user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert uses the kind 18 adapter. How a conflicting key is handled is decided
            // there, not in this method.
            this.__insertionAdapterOfTag.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on every exit path, so each beginTransaction above is always matched by one
            // endTransaction.
            this.__db.endTransaction();
        }
    }
}
