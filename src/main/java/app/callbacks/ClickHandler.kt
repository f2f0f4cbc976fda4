/*
 * A single click listener picks its action from the integer id given at construction and casts
 * target to the type that id expects, so a mismatched pair throws ClassCastException on click.
 * Several ids forward to one method on the target. Ids 4, 5, 7, 9 and 11 do their work inline, and
 * any id outside 0 to 11 is handled as the signup button.
 */
package app.callbacks

import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.handlers.migrationPasswordCoroutine
import app.handlers.signupCoroutine
import app.ui.IconPickerDialog
import app.vault.model2.Tag
import app.widgets.PasswordField
import app.widgets.SearchField
import app.widgets.ToggleHandler
import androidx.lifecycle.lifecycleScope
import com.lanlaria.passwordmanager.FolderTagsActivity
import com.lanlaria.passwordmanager.IconsActivity
import com.lanlaria.passwordmanager.R
import com.lanlaria.passwordmanager.ResetPasswordActivity
import com.lanlaria.passwordmanager.SignupActivity
import com.lanlaria.passwordmanager.fragment.ChangeEmailFragment
import com.lanlaria.passwordmanager.fragment.ChangePasswordFragment
import com.lanlaria.passwordmanager.fragment.FolderFragment
import app.handlers.FolderListFragment
import com.lanlaria.passwordmanager.fragment.PurchaseFragment
import com.google.android.gms.internal.play_billing.ConnectivityCheck
import com.google.android.material.datepicker.DatePickerDialog
import kotlinx.coroutines.launch
import android.content.Intent
import android.view.inputmethod.InputMethodManager

class ClickHandler(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                (target as ChangeEmailFragment).onSaveClick(v)
            }
            1 -> {
                (target as ChangePasswordFragment).onConfirmClick(v)
            }
            2 -> {
                (target as FolderFragment).onAddFolderClick(v)
            }
            3 -> {
                (target as PurchaseFragment).reloadProducts(v)
            }
            4 -> {
                val iconDialog = target as IconPickerDialog
                // Hides the keyboard for this dialog, then opens the icons screen through the
                // dialog's iconLauncher, passing the tag's folder id as folder_id.
                iconDialog.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val intent = Intent(iconDialog.context, IconsActivity::class.java)
                intent.putExtra("folder_id", iconDialog.tagItem.folderId)
                iconDialog.iconLauncher.launch(intent)
            }
            5 -> {
                val searchField = target as SearchField
                val editText = searchField.editText
                // With no EditText attached nothing happens; otherwise the text is emptied and
                // refreshState is called after the change.
                if (editText != null) {
                    editText.text?.clear()
                    searchField.refreshState()
                }
            }
            6 -> {
                (target as ToggleHandler).toggle()
            }
            7 -> {
                val passwordField = target as PasswordField
                val editText = passwordField.editText
                if (editText != null) {
                    // Keep the cursor where it was while toggling the password visibility
                    val selectionEnd = editText.selectionEnd
                    // Each click flips between masked text (PasswordTransformationMethod) and
                    // plain text.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and setSelection rejects
                    // negative positions, so the cursor is restored only when the value is valid.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    passwordField.refreshState()
                }
            }
            8 -> {
                (target as DatePickerDialog).onDateSelected()
            }
            9 -> {
                val activity = target as FolderTagsActivity
                activity.firebaseAnalytics.logEvent("add_tag", null)
                // The new Tag carries only the activity's folder id, and the dialog opens under
                // the fragment tag save_tag.
                val tag = Tag(folderId = activity.folderId)
                val title = activity.resources.getString(R.string.add)
                IconPickerDialog(tag, false, title).show(activity.supportFragmentManager, "save_tag")
            }
            10 -> {
                (target as FolderListFragment).dismiss()
            }
            11 -> {
                val activity = target as ResetPasswordActivity
                // When offline, only a short toast is shown and no request is sent.
                if (!ConnectivityCheck.isOnline(activity)) {
                    Toast.makeText(activity, 2131886165, Toast.LENGTH_SHORT).show()
                } else {
                    val builder = AlertDialog.Builder(activity)
                    val loadingView = LayoutInflater.from(activity).inflate(2131492957, null)
                    builder.setView(loadingView)
                    // The user cannot dismiss the loading dialog; it is handed to onUserKeyResult
                    // together with the result task.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.show()
                    val data = hashMapOf(
                        "account_id" to activity.accountID,
                        "email" to activity.email,
                        "request_id" to activity.requestId,
                        "code" to activity.code
                    )
                    // Calls the get_user_key callable with the four request fields. If the call
                    // fails, reading task.result inside continueWith rethrows, so the completion
                    // listener receives a failed task instead of data.
                    activity.functions.getHttpsCallable("get_user_key").call(data)
                        .continueWith { task -> task.result?.data }
                        .addOnCompleteListener { task -> activity.onUserKeyResult(task, dialog) }
                }
            }
            else -> {
                // Every id not matched above lands here, so target must be a SignupActivity.
                val activity = target as SignupActivity
                // Hiding the keyboard is best effort: with nothing focused, currentFocus!! throws,
                // and the exception is only logged so the signup still proceeds.
                try {
                    val manager = activity.getSystemService("input_method") as InputMethodManager
                    val currentFocus = activity.currentFocus
                    manager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } catch (e: Exception) {
                    Log.w("Hide Keyboard", "error: " + e.message)
                }
                activity.loadingDialog.show()
                // The no_pass_from_migration flag, false when absent, chooses the migration
                // password flow over normal signup. Both run in lifecycleScope and are cancelled
                // if the activity is destroyed.
                if (activity.encryptedPrefs.getBoolean("no_pass_from_migration", false)) {
                    activity.firebaseAnalytics.logEvent("migration_create_new_password", null)
                    activity.lifecycleScope.launch { migrationPasswordCoroutine(activity) }
                } else {
                    activity.lifecycleScope.launch { signupCoroutine(activity) }
                }
            }
        }
    }


}
