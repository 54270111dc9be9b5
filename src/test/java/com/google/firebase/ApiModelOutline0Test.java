/*
 * Checks that each static helper of ApiModelOutline0 reaches the matching View call. It builds a
 * few Material views on the Robolectric application context, calls a helper on each, and reads the
 * value back through the View getter. The last check only asserts that a resources loader is
 * created, not what it holds.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApiModelOutline0Test {
    @Test
    public void wrappersReachThePlatformCalls() {
        Context context = RuntimeEnvironment.getApplication();
        AppBarLayout appBar = new AppBarLayout(context);
        ApiModelOutline0.setAppBarKeyboardNavigationCluster(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());

        BottomAppBar bottomAppBar = new BottomAppBar(context);
        // These are two distinct opaque ARGB colors, so a helper that set the ambient color
        // instead of the spot one, or the reverse, would fail one of the asserts below.
        ApiModelOutline0.setBottomAppBarAmbientShadowColor(bottomAppBar, 0xff112233);
        ApiModelOutline0.setBottomAppBarSpotShadowColor(bottomAppBar, 0xff445566);
        assertEquals(0xff112233, bottomAppBar.getOutlineAmbientShadowColor());
        assertEquals(0xff445566, bottomAppBar.getOutlineSpotShadowColor());

        NavigationBarItemView item = new NavigationBarItemView(context);
        ApiModelOutline0.setNavigationItemDefaultFocusHighlightEnabled(item, false);
        assertFalse(item.getDefaultFocusHighlightEnabled());

        assertNotNull(ApiModelOutline0.createResourcesLoader());
    }
}
