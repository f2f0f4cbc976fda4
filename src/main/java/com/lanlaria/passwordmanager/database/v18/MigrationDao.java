/*
 * Declares the insert operations that copy legacy data into the new schema, along with a default
 * migration routine that runs them. DefaultImpls.migration inserts the account first, then the
 * folder, tags, items and item-tag links, always in that fixed order. The implementation wraps
 * this whole sequence in one transaction.
 */
package com.lanlaria.passwordmanager.database.v18;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.vault.model2.Account2;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.Tag;

import kotlin.Unit;

public interface MigrationDao {
    /**
     * A suspending entry point whose continuation is the coroutine's resume callback.
     */
    Object migration(Account2 account2, FolderEntity folderEntity, List<Tag> tagList, List<Item> itemList, List<ItemTag> itemTagList, Continuation<? super Unit> continuation);

    public static final class DefaultImpls {
        /**
         * Runs synchronously and never touches the continuation, returning Unit.INSTANCE as the
         * already-completed result.
         */
        public static Object migration(MigrationDao _this, Account2 account2, FolderEntity folderEntity, List<Tag> tagList, List<Item> itemList, List<ItemTag> itemTagList, Continuation<? super Unit> continuation) {
            _this.insertAccount(account2);
            _this.insertFolder(folderEntity);
            _this.insertTags(tagList);
            _this.insertItems(itemList);
            _this.insertItemTags(itemTagList);
            return Unit.INSTANCE;
        }
    }

    public void insertAccount(Account2 account2);

    public void insertFolder(FolderEntity folder);

    public void insertTags(List<Tag> tags);

    public void insertItems(List<Item> items);

    public void insertItemTags(List<ItemTag> itemTags);


}
