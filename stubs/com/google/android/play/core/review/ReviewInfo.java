// Stand-in (stubs/): Play in-app review's ReviewInfo (com.google.android.play:review). No app store
// here: a token with nothing in it, handed out by the stand-in ReviewManager.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
