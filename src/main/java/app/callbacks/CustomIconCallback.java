package app.callbacks;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

import results.BackupResult;
import results.ResultCallback;

/**
 * Result callback; index 0 handles a camera result and any other index a library result, and both
 * cast the result to BackupResult.
 */
public final class CustomIconCallback implements ResultCallback {
    public final CustomIconFragment fragment;
    public final int index;

    public CustomIconCallback(CustomIconFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
    switch (this.index) {
        case 0:
            CustomIconFragment.handleCameraResult(fragment, (BackupResult) result);
            break;
        default:
            CustomIconFragment.handleLibraryResult(fragment, (BackupResult) result);
            break;
    }
    }
}
