/*
 * Reads the launcher Intent from the package manager, then builds and sets up that activity by
 * class name. It then idles the main looper for two seconds and builds whatever activity the first
 * one started, from the Intent it sent. Output goes to standard out: the splash label, then each
 * of four WebViews by resource name, with whether it is shown and its last loaded URL.
 */
package com.labs.snake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The start: runs the manifest's launcher activity, then the one it hands off to, and prints each screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // This is null if the manifest names no launcher activity, which would fail on the next
        // line.
        Intent launcher = pm.getLaunchIntentForPackage("com.labs.snake");
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Splash shows: " + ((TextView) splash.findViewById(R.id.kmlabs)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // This is null if the splash has started nothing within the two seconds.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Then " + home.getLocalClassName() + " shows:");
        for (int id : new int[] {R.id.header, R.id.content, R.id.footer, R.id.database}) {
            WebView view = home.findViewById(id);
            System.out.println("  " + home.getResources().getResourceEntryName(id) + " (" + (view.isShown() ? "shown" : "hidden")
                    + "): " + shadowOf(view).getLastLoadedUrl());
        }
    }
}
