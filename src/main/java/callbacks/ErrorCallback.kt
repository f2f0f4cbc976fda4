package callbacks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.functions.HttpsCallableResult
import com.lanlaria.passwordmanager.LoginActivity

/**
 * Completion of the "failed_login_attempts_notification" call (LoginActivity.handleFailedLogin).
 * A sent alert stores today's date as emailSentDate, so at most one alert goes out per day; then
 * the local-data wipe check runs, as it does when no alert is sent. kind is the call-site number.
 */
class ErrorCallback(private val activity: LoginActivity, private val kind: Int) :
    OnCompleteListener<HttpsCallableResult> {
    override fun onComplete(task: Task<HttpsCallableResult>) {
        // Only a successful call stores the date. After a failed call emailSentDate is unchanged,
        // so a later failed login can try again the same day.
        if (task.isSuccessful) {
            activity.emailSentDate = activity.todayDate
            activity.encryptedPrefs.edit().putLong("emailSentDate", activity.todayDate).apply()
        }
        // Runs on both outcomes, after the date is stored.
        activity.wipeLocalData()
    }
}
