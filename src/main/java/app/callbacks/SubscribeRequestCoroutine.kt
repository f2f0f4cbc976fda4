/*
 * Builds a string form of app id, platform, email, language, engine, type and time fields, sends
 * it through UserApi.subscribeUser, and then switches to the main dispatcher to run
 * SubscribeDoneCoroutine with the dialog and the fragment.
 */
package app.callbacks

import app.vault.model.UserApi
import com.lanlaria.passwordmanager.fragment.SubscribeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscribeRequestCoroutine(private val toolbar: SubscribeFragment, private val engine: String, private val authorization: String, private val api: UserApi, private val dialog: androidx.appcompat.app.AlertDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val hashMap = HashMap<String, String>()

        hashMap["appid"] = toolbar.mContext.packageName
        hashMap["os"] = "android"
        // email must already be set. A null email throws here before any request is sent, so
        // SubscribeDoneCoroutine never runs and the dialog stays open.
        hashMap["email"] = toolbar.email!!
        hashMap["lang"] = com.google.android.gms.internal.play_billing.C_2.p()
        hashMap["eng"] = engine
        hashMap["type"] = authorization
        hashMap["timepart"] = com.google.android.gms.internal.play_billing.C_2.q()
        // A failed request is ignored; the dialog is closed either way
        try {
            api.subscribeUser(hashMap)
        } catch (e: Exception) {
        }
        // This line runs after both a successful and a failed request.
        withContext(Dispatchers.Main, SubscribeDoneCoroutine(dialog, toolbar))
    }
}
