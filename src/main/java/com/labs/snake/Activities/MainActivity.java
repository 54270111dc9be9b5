package com.labs.snake.Activities;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Base of the app's activities: view lookups, fading hand-offs, toasts, full-screen mode, sounds,
 * outside links and the shared preferences that hold the stored score.
 */
public class MainActivity extends Activity {
    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and gives null if
     * no view in this layout has the id.
     */
    TextView tv(int id) {
        return findViewById(id);
    }

    TextView tv(TextView textView) {
        return textView;
    }

    void startActivityFade(Class<?> activity) {
        startActivity(new Intent(this, activity));
        // Must follow startActivity so the fade applies to that hand-off.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    void sendToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    void playAudio(int rawId) {
        // Each call makes its own player, so sounds can overlap; each one frees itself when it
        // finishes.
        MediaPlayer player = MediaPlayer.create(this, rawId);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    void gotoUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Values are stored as Strings; nothing stored yet reads as 0.
    int getSharedInt(String key) {
        // A stored value that is not a whole number makes parseInt throw.
        return Integer.parseInt(getSharedPreferences("Shared", MODE_PRIVATE).getString(key, "0"));
    }

    void putShared(String key, String value) {
        getSharedPreferences("Shared", MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
