// Stand-in (stubs/): Play in-app review's ReviewManagerFactory (com.google.android.play:review). No app
// store here: requestReviewFlow succeeds with an empty ReviewInfo, and launchReviewFlow completes
// successfully without showing anything (as the library does when the quota is used up). The tasks
// are the real play-services-tasks ones; their listeners run on the main looper.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    /**
     * The context is ignored; the library's manager uses it to reach Play.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }
}
