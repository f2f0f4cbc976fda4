// Stand-in (stubs/): UMP's UserMessagingPlatform.loadConsentForm, under the name the tree's
// ConsentManager calls. Loading always succeeds, on the main thread, with a form that shows nothing
// and reports itself dismissed with no error.
package app.db;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class DbQueryUtil {
    private DbQueryUtil() {
    }

    public static void loadAndShow(Activity activity,
                                   UserMessagingPlatform.OnConsentFormLoadSuccessListener onLoaded,
                                   UserMessagingPlatform.OnConsentFormLoadFailureListener onFailed) {
        Handler main = new Handler(Looper.getMainLooper());
        ConsentForm form = (shownOn, onDismissed) -> main.post(() -> onDismissed.onConsentFormDismissed(null));
        // onFailed is never called here, while UMP reports load errors through it.
        main.post(() -> onLoaded.onConsentFormLoadSuccess(form));
    }
}
