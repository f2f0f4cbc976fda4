package app.util;

import app.core.RequestHandler;
import app.vault.model2.FolderEntity;
import j1.InsertionAdapter;

/**
 * The folder DAO's upsert (FolderViewModel.saveFolder through UpsertPurchaseJob, which holds the
 * transaction): a new folder is inserted, one with a stored id replaces that row. The folder
 * DAO's insertion adapter (RequestHandler.payload) writes INSERT OR REPLACE, which is both.
 */
public final class Upserter {

    private Upserter() {
    }

    /**
     * payload is cast to InsertionAdapter; a handler holding anything else fails with
     * ClassCastException.
     */
    public static void upsert(RequestHandler folderDao, FolderEntity folder) {
        ((InsertionAdapter) folderDao.payload).insert(folder);
    }
}
