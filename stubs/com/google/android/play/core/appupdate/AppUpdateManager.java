// Stand-in for Play Core's in-app update: the app store is not served here. It answers "no
// update available" unless a test's own call to setUpdateAvailability says otherwise, and logs
// each call under the tag "PlayCore".
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    private static int availability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private static boolean immediateAllowed;

    public static void setUpdateAvailability(int answer, boolean immediate) {
        availability = answer;
        immediateAllowed = immediate;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Log.i("PlayCore", "getAppUpdateInfo");
        return new Task<>(new AppUpdateInfo(availability, immediateAllowed));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        Log.i("PlayCore", "startUpdateFlowForResult type=" + type + " request=" + requestCode);
        // Always true and starts nothing; Play Core returns whether the flow started.
        return true;
    }
}
