/*
 * Builds AuthSplash through onCreate only and checks its label: the text, a ForegroundColorSpan
 * over the word STUDIO with one fixed color, and an AlphaAnimation on the view. It then steps the
 * paused main looper in virtual time on both sides of the hand-off, expecting no start before 1900
 * ms and a fading start of Home by 2100 ms.
 */
package com.labs.snake.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.labs.snake.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthSplashTest {
    @Test
    public void showsStudioThenOpensHomeAfterTwoSeconds() {
        // Taken before create, so the wait below counts from before onCreate posts anything.
        long start = SystemClock.uptimeMillis();
        AuthSplash splash = Robolectric.buildActivity(AuthSplash.class).create().get();
        TextView label = splash.findViewById(R.id.kmlabs);
        assertEquals("ACME STUDIO", label.getText().toString());
        Spanned text = (Spanned) label.getText();
        ForegroundColorSpan studio = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("STUDIO", text.subSequence(text.getSpanStart(studio), text.getSpanEnd(studio)).toString());
        assertEquals(0xff0ea691, studio.getForegroundColor());
        assertTrue(label.getAnimation() instanceof AlphaAnimation);

        // Idles until 1900 ms after start; the subtraction takes off virtual time already spent,
        // e.g. 1850 ms if creation moved the clock by 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The enter animation is the one startActivityFade passes to overridePendingTransition.
        assertEquals(android.R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
    }
}
