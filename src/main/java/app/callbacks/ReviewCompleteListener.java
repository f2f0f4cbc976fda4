package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanlaria.passwordmanager.MainActivity;

/**
 * Completion of ReviewManager.launchReviewFlow (DispatchCallback kind 16). The review API does not
 * tell whether the user reviewed, only that the flow is over, so this records that the review
 * prompt was shown. kind is the call-site number (26).
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final MainActivity activity;
    public final int kind;

    public ReviewCompleteListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // Kotlin's non-null check. The task's result itself is never read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // Set for success and failure alike, since completion only means the flow has ended.
        this.activity.reviewShown = true;
    }
}
