package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion of the recovery-e-mail request sent at signup (SignupRequestCoroutine). Records the
 * outcome in the default preferences with the same flags the splash screen's retry uses
 * (DispatchCallback default kind): success marks the key as sent and clears the failure flag,
 * failure sets "email_registration_failed". kind is the call-site number (28).
 */
public final class TaskCallback implements OnCompleteListener {
    public final Context context;
    public final int kind;

    public TaskCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // A null task throws here before any preference is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        // A canceled task is not successful, so it is recorded as a failure.
        if (task.isSuccessful()) {
            // The success flag is set and the failure flag cleared in a single edit, written
            // asynchronously by apply().
            prefs.edit().putBoolean("key_sent_to_server", true).remove("email_registration_failed").apply();
        } else {
            prefs.edit().putBoolean("email_registration_failed", true).apply();
        }
    }
}
