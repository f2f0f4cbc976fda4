package app.callbacks;

import com.lanlaria.passwordmanager.fragment.CustomIconFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback; index 0 handles a camera result and any other index a library result, and both
 * cast the result to ActivityResult.
 */
public final class CustomIconCallback implements ActivityResultCallback {
    public final CustomIconFragment fragment;
    public final int index;

    public CustomIconCallback(CustomIconFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
    switch (this.index) {
        case 0:
            CustomIconFragment.handleCameraResult(fragment, (ActivityResult) result);
            break;
        default:
            CustomIconFragment.handleLibraryResult(fragment, (ActivityResult) result);
            break;
    }
    }
}
