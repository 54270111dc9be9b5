// Stand-in for Play Core's in-app review: the app store is not served here. Each call is logged
// under the tag "PlayCore"; no review sheet is shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        Log.i("PlayCore", "requestReviewFlow");
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Log.i("PlayCore", "launchReviewFlow " + activity.getLocalClassName());
        return new Task<>(null);
    }
}
