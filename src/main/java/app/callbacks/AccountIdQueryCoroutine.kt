/*
 * Reads the id of the first Account row from the vault database, then switches to the main
 * dispatcher to run PasswordSyncCoroutine with that id. It is expected to run on an IO thread, as
 * AccountIdLaunchCoroutine arranges, because the query here blocks.
 */
package app.callbacks

import app.core.VaultDao
import com.lanlaria.passwordmanager.fragment.SyncFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountIdQueryCoroutine(private val fragment: SyncFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment
        val dao = context.syncViewModel.repository.dao as VaultDao
        val statement = androidx.room.RoomSQLiteQuery.acquire("SELECT id FROM Account LIMIT 1", 0)
        val database = dao.database
        // Room throws here if this blocking query is made inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val query = androidx.room.util.query(database, statement, false, null)
        val accountId: String?
        try {
            // An empty Account table and a NULL id both give null, and the sync step receives that
            // null.
            accountId = if (query.moveToFirst() && !query.isNull(0)) query.getString(0) else null
        } finally {
            // The cursor and the pooled statement are released even when reading throws.
            query.close()
            statement.release()
        }

        withContext(Dispatchers.Main, PasswordSyncCoroutine(accountId, context, null) as suspend CoroutineScope.() -> Unit)
    }
}
