package app.callbacks

import androidx.appcompat.app.AlertDialog
import app.vault.model.UserApi
import com.lanlaria.passwordmanager.fragment.SubscribeFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

// UserApi is a Java interface that spells out the suspend calling convention (a trailing
// Continuation); Kotlin sees its methods as suspend functions taking Map<String, String>.

/** POST reportbug.php with form fields of any value type (each sent as its string form). */
suspend fun UserApi.reportBug(fields: Map<String, Any?>): Response<Void> =
    reportBug(fields.mapValues { (_, value) -> value?.toString() ?: "" })

/**
 * The end of a subscription request (SubscribeRequestCoroutine, on the main thread): closes the
 * progress dialog, tells the user to check their e-mail and leaves the screen (SubscribeDismissTask).
 */
fun SubscribeDoneCoroutine(dialog: AlertDialog, fragment: SubscribeFragment): suspend CoroutineScope.() -> Unit = {
    SubscribeDismissTask(dialog, fragment, null).invokeSuspend(Unit)
}
