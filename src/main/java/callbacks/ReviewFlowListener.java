package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.lanlaria.passwordmanager.MainActivity;

import app.callbacks.DispatchCallback;

/**
 * Completion of ReviewManager.requestReviewFlow: the body is DispatchCallback kind 16 (launches
 * the review flow on success, logs "native_rating_error" otherwise), built with the same
 * argument order.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final DispatchCallback callback;

    public ReviewFlowListener(ReviewManager manager, int kind, MainActivity activity) {
        // Each listener builds its own DispatchCallback; the argument order must stay manager,
        // kind, activity.
        this.callback = new DispatchCallback(manager, kind, activity);
    }

    @Override
    public final void onComplete(Task task) {
        // The task is passed on as received, raw type included.
        this.callback.onComplete(task);
    }
}
