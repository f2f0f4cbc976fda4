package app.callbacks

import app.core.VaultDao
import com.lanlaria.passwordmanager.fragment.SyncFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountIdQueryCoroutine(private val fragment: SyncFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment
        // The cast throws if the repository holds a different dao type.
        val dao = context.syncViewModel.repository.dao as VaultDao
        val statement = G0.u_2.a(0, "SELECT id FROM Account LIMIT 1")
        val database = dao.database
        database.b()
        val query = f5.v0_2.k(database, statement, false)
        val accountId: String?
        try {
            // An empty table or a null id both yield null, which the sync step receives as-is.
            accountId = if (query.moveToFirst() && !query.isNull(0)) query.getString(0) else null
        } finally {
            // Cursor and statement are released even if reading the row throws.
            query.close()
            statement.f()
        }

        withContext(Dispatchers.Main, PasswordSyncCoroutine(accountId, context))
    }
}
