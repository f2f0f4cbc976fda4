package api;

import app.core.CompatUtils;
import app.ui.AccountBackupClient;

import com.google.android.gms.tasks.Task;

/**
 * The forgot-password request under the name SyncFragment uses (= CompatUtils.requestPasswordReset):
 * the task's result is the reset request id.
 */
public final class PasswordResetApi {

    private PasswordResetApi() {
    }

    /**
     * Only forwards. The task is the one CompatUtils returns, with its result typed as Object.
     */
    @SuppressWarnings("unchecked")
    public static Task<Object> requestReset(AccountBackupClient client, String accountId, String email) {
        return CompatUtils.requestPasswordReset(client, accountId, email);
    }
}
