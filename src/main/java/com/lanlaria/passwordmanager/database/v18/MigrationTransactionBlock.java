/*
 * Holds the arguments of one migration call and serves as the transaction body passed to Room's
 * withTransaction. When invoked, it forwards those arguments together with the supplied
 * continuation through MigrationDao_Impl.invokeMigration, so the five inserts run inside the
 * transaction that Room opened.
 */
package com.lanlaria.passwordmanager.database.v18;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import java.util.List;

import app.vault.model2.Account2;
import app.vault.model2.FolderEntity;

public final class MigrationTransactionBlock implements Function1 {
    public final MigrationDao_Impl migrationDao;
    public final Account2 account;
    public final FolderEntity folder;
    public final List tags;
    public final List items;
    public final List itemTags;

    public MigrationTransactionBlock(
            MigrationDao_Impl migrationDao,
            Account2 account,
            FolderEntity folder,
            List tags,
            List items,
            List itemTags) {
        this.migrationDao = migrationDao;
        this.account = account;
        this.folder = folder;
        this.tags = tags;
        this.items = items;
        this.itemTags = itemTags;
    }

    @Override
    public final Object invoke(Object it) {
        // Room calls the block with the coroutine continuation as its only argument; it is cast
        // and passed through as the migration's continuation.
        return MigrationDao_Impl.invokeMigration(migrationDao, account, folder, tags, items, itemTags, (Continuation) it);
    }

}
