/*
 * Shows a splash screen that fades in a two-colour HTML studio title, then after two seconds calls
 * the inherited startActivityFade with Home.
 */
package com.labs.snake.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.labs.snake.R;

public class AuthSplash extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authsplash);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        tv(R.id.kmlabs).setText(Html.fromHtml("ACME <font color=#0ea691>STUDIO"));
        findViewById(R.id.kmlabs).startAnimation(anim);
        // The Handler is bound to the main looper, so the lambda runs on the UI thread 2000 ms
        // after onCreate.
        new Handler().postDelayed(() -> startActivityFade(Home.class), 2000);
    }
}
