/*
 * Computes a security score for the report screen. The item total and the duplicated-password
 * count come from one raw Room query on the repository's database, and the filled-item count comes
 * from the repository. The two ratios are combined into the score, which updateScoreDisplay
 * receives on the main thread.
 */
package app.callbacks

import app.core.ItemStore
import androidx.room.RoomDatabase
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.lanlaria.passwordmanager.fragment.SecurityReportFragment
import app.vault.model.TotalAndDuplicated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun securityReportCoroutine(target: SecurityReportFragment) {
    val total = target.viewModel.getItemRepositoryTarget().countFilledItems()
    val itemRepo = target.viewModel.getItemRepositoryTarget()

    // duplicated counts distinct non-empty password values used by more than one item, not items:
    // three items sharing one password and two sharing another give 2.
    val sql = "\n        SELECT \n            i.total, a.duplicated\n        FROM\n        (SELECT COUNT(*) as total FROM Item) as i CROSS JOIN\n        (SELECT COUNT(*) as duplicated FROM (SELECT *  FROM Item WHERE password IS NOT NULL AND password <> '' GROUP BY password HAVING count(*) > 1)) a \n            \n    "
    val statement = RoomSQLiteQuery.acquire(sql, 0)
    val db = (itemRepo.target as ItemStore).db as RoomDatabase
    db.assertNotSuspendingTransaction()
    var qa: Cursor = db.query(statement, null)
    var r: TotalAndDuplicated?= null
    try {
        if (qa.moveToFirst()) {
            val i_total = qa.getInt(0)
            val i_dup = qa.getInt(1)

            val r_ = TotalAndDuplicated()
            r_.total = i_total
            r_.duplicated = i_dup
            r = r_
        }
    } finally {
        qa.close()
        statement.release()
    }

    val total2 = itemRepo.countFilledItems()

    // Score out of 100: duplicates weigh 60 %, the second ratio 40 %
    val totalItems = r!!.total
    val filledRatio = if (totalItems > 0) total2.toDouble() / totalItems else 0.0
    val duplicatedRatio = if (totalItems > 0) r.duplicated.toDouble() / totalItems else 0.0
    // Example: 10 items, 2 duplicated groups and 5 filled give 0.2*0.6 + 0.5*0.4 = 0.32, which
    // rounds to 32, so the score is 68. coerceIn keeps the result between 0 and 100.
    val target1 = 100 - Math.round((duplicatedRatio * 0.6 + filledRatio * 0.4) * 100.0).toInt().coerceIn(0, 100)
    withContext(Dispatchers.Main) {
        target.updateScoreDisplay(target1, total)
    }
}

class SecurityReportCoroutine(private val target: SecurityReportFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { securityReportCoroutine(target) }
}
