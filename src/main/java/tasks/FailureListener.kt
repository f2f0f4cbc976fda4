package tasks

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure of a Firebase callable's Task (26: LoginActivity.handleFailedLogin's
 * "failed_login_attempts_notification" call): logs the error. The completion listener on the
 * same Task still runs the wipe check. kind is the call-site number.
 */
class FailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Only the message is logged, with no stack trace or kind. A null message logs as "null".
        Log.w("Failed Login Email", "error: " + e.message)
    }
}
