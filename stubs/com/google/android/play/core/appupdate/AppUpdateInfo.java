// Stand-in for Play Core's update answer: the app store is not served here.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;
    private final boolean immediateAllowed;

    AppUpdateInfo(int availability, boolean immediateAllowed) {
        this.availability = availability;
        this.immediateAllowed = immediateAllowed;
    }

    public int updateAvailability() {
        return availability;
    }

    /**
     * Ignores type; Play Core answers per update type.
     */
    public boolean isUpdateTypeAllowed(int type) {
        return immediateAllowed;
    }
}
