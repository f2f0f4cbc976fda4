package lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.oauth.DbxCredential;

import app.measurement.AppServices;
import app.wrapper.IconSelectionCallback;

/**
 * Follows the Dropbox screen (DropboxFragment): on resume, a link just finished in AuthActivity is
 * stored as the "DROPBOX_credential" preference (the JSON SyncWithDropboxWorker reads back), and
 * with a stored credential the screen is told it is connected (IconSelectionCallback kind 2,
 * onDropboxConnected, which starts the first sync while no account info is stored).
 */
public final class CallbackObserver implements DefaultLifecycleObserver {
    private final Context context;
    private final IconSelectionCallback callback;

    public CallbackObserver(Context context, IconSelectionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A result that carries no access token is left in place, and the stored credential
        // decides below.
        Intent result = AuthActivity.s;
        String accessToken = result != null ? result.getStringExtra("ACCESS_TOKEN") : null;
        if (accessToken != null) {
            // Clearing the result keeps the next resume from storing the same link again.
            AuthActivity.s = null;
            // -1 means no expiry was given, and it becomes a null expiry in the credential.
            long expiresAt = result.getLongExtra("EXPIRES_AT", -1L);
            DbxCredential credential = new DbxCredential(accessToken, expiresAt >= 0 ? expiresAt : null,
                    result.getStringExtra("REFRESH_TOKEN"), result.getStringExtra("CONSUMER_KEY"));
            prefs.edit().putString("DROPBOX_credential", DbxCredential.Writer.writeToString(credential)).apply();
            // A new link must not reuse the client built for an earlier one.
            AppServices.client = null;
        }
        // This runs on every resume, so the callback fires each time a credential is stored, new
        // or old.
        if (prefs.getString("DROPBOX_credential", null) != null) {
            callback.onDropboxConnected();
        }
    }
}
