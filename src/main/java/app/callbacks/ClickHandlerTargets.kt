package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.vault.model2.Tag
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.functions.FirebaseFunctions
import com.lanlaria.passwordmanager.ResetPasswordActivity
import com.lanlaria.passwordmanager.SignupActivity
import com.lanlaria.passwordmanager.fragment.PurchaseFragment

// Members ClickHandler calls on its targets under names the targets don't declare.

/** Tag's constructor with Kotlin defaults: a new user tag of folderId, empty name, icon 44.png. */
fun Tag(folderId: String, name: String = "", icon: String = "44.png", isSystem: Boolean = false): Tag =
    app.vault.model2.Tag(folderId, name, icon, isSystem, 0)

/** Kind 3: reload the products on the purchase screen's error section. */
fun PurchaseFragment.reloadProducts(view: View?) = PurchaseFragment.onReloadClick(this, view)

/**
 * Exposes SignupActivity's own analytics field under the name ClickHandler calls. No new instance
 * is made here.
 */
val SignupActivity.firebaseAnalytics: FirebaseAnalytics
    get() = analytics

/**
 * Account sent with get_user_key: on restore, the provider's temporary account read in
 * onCreate; else the stored account.
 */
val ResetPasswordActivity.accountID: String?
    get() = tmpAccountId ?: account?.accountId

/**
 * Not cached here. Each read asks FirebaseFunctions for the default app's instance, which the
 * library keeps as one shared object.
 */
val ResetPasswordActivity.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()

/** get_user_key completion: the key goes to the restore work or the reset coroutine (DispatchCallback 18). */
fun ResetPasswordActivity.onUserKeyResult(task: Task<*>, dialog: AlertDialog) =
    DispatchCallback(this, dialog, 18).onComplete(task)

/** Kinds 5 and 7: after the click changed the field, refresh its end icon. */
internal fun TextInputLayout.refreshState() = refreshEndIconDrawableState()
