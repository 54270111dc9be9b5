/*
 * Drives Home's WebViews as if their pages navigated, and reads back what Home does through
 * Robolectric shadows and the log lines the stubs write. go and take call a view's WebViewClient
 * directly. Each test gets a fresh Home whose setup has already made the sign-in, review and
 * update calls. Page state travels in the query strings a, b and c.
 */
package com.labs.snake.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Vibrator;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.labs.snake.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Base URL that WebView uses for files in the app's assets folder.
     */
    static final String ASSET = "file:///android_asset/";
    /**
     * JUnit makes a new instance for each test, so this runs create, start and resume again every
     * time.
     */
    Home home = Robolectric.setupActivity(Home.class);

    WebView view(int id) {
        return home.findViewById(id);
    }

    /**
     * False from shouldOverrideUrlLoading means the WebView loads the URL itself; this is how the
     * tests feed a page's navigation to Home.
     */
    void go(int id, String url) {
        assertFalse(shadowOf(view(id)).getWebViewClient().shouldOverrideUrlLoading(view(id), url));
    }

    /**
     * True means Home consumed the URL and the content view does not load it, as with custom
     * schemes such as home: or leaderboard:.
     */
    void take(String url) {
        assertTrue(shadowOf(view(R.id.content)).getWebViewClient().shouldOverrideUrlLoading(view(R.id.content), url));
    }

    String loaded(int id) {
        return shadowOf(view(id)).getLastLoadedUrl();
    }

    /**
     * Collects the messages logged under one tag, oldest first, so each list records which library
     * calls Home made and in what order.
     */
    static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> lines.add(item.msg));
        return lines;
    }

    @Test
    public void startSignsInAsksForReviewChecksUpdateAndLoadsPages() {
        // Expects exactly one sign-in, with the Games API, the games scope and Home as the
        // auto-managed activity, joined as the stub builder joins them.
        assertEquals(Arrays.asList("signed in: Games.API https://www.googleapis.com/auth/games for Activities.Home"), log("PlayGames"));
        // Order matters: the review flow is requested and launched before update info is fetched.
        // The stub tasks finish at once, so all three calls happen during setup.
        assertEquals(Arrays.asList("requestReviewFlow", "launchReviewFlow Activities.Home", "getAppUpdateInfo"), log("PlayCore"));
        for (int id : new int[] {R.id.header, R.id.footer, R.id.content, R.id.database}) {
            assertTrue(view(id).getSettings().getJavaScriptEnabled());
            assertTrue(view(id).getSettings().getDomStorageEnabled());
            assertTrue(view(id).getSettings().getDatabaseEnabled());
            assertTrue(view(id).getSettings().getDatabasePath().endsWith("app_database"));
        }
        long[] quota = {0};
        // The quota updater is a lambda that stores what Home grants; 5 * 1024 * 1024 is 5242880
        // bytes.
        shadowOf(view(R.id.footer)).getWebChromeClient().onExceededDatabaseQuota(ASSET, "db", 0, 9, 0, q -> quota[0] = q);
        assertEquals(5 * 1024 * 1024, quota[0]);
        assertEquals(ASSET + "Loader.html", loaded(R.id.content));
        assertEquals(ASSET + "Score.html", loaded(R.id.database));
        assertTrue(view(R.id.content).isShown());
        assertFalse(view(R.id.header).isShown() || view(R.id.footer).isShown() || view(R.id.database).isShown());
    }

    @Test
    public void menuRoutesPagesToastsAndOutsideLinks() {
        go(R.id.content, ASSET + "Game.html");
        assertTrue(view(R.id.header).isShown() && view(R.id.footer).isShown());
        assertEquals(ASSET + "Header.html", loaded(R.id.header));
        assertEquals(ASSET + "Footer.html", loaded(R.id.footer));
        take("home:");
        assertEquals(ASSET + "index.html", loaded(R.id.content));
        take(ASSET + "Purchase.html");
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        take(ASSET + "PurchaseIntent.html");
        assertEquals("Sorry, No Ads are Available", ShadowToast.getTextOfLatestToast());
        // Going home first means the Settings.html check below proves that the link itself sent
        // content there, not an earlier step.
        for (String link : new String[] {"playstore:", "market:", "oursite:", "privacypolicy:"}) {
            take("home:");
            take(link);
            Intent browser = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertTrue(browser.getDataString().startsWith("https://"));
            assertEquals(ASSET + "Settings.html", loaded(R.id.content));
        }
    }

    @Test
    public void playGamesScreensOrInstallToast() {
        take("leaderboard:");
        assertEquals(0, shadowOf(home).getNextStartedActivityForResult().requestCode);
        take("achievements:");
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
        assertNull(ShadowToast.getTextOfLatestToast());

        // With checks on, Robolectric throws ActivityNotFoundException for intents that nothing
        // resolves, such as these Play Games actions. Home is expected to toast and fall back to
        // index.html.
        shadowOf(home.getApplication()).checkActivities(true);
        take("leaderboard:");
        assertEquals("Install Google Play Games", ShadowToast.getTextOfLatestToast());
        assertEquals(ASSET + "index.html", loaded(R.id.content));
    }

    @Test
    public void alertsPlayTheirSoundAndAreConsumed() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; a
        // resource URI like this is how the shadow names a raw id.
        for (int raw : new int[] {R.raw.eating, R.raw.hitting})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.labs.snake/" + raw), new ShadowMediaPlayer.MediaInfo());
        // Two sound commands and one plain message. Each alert must be reported handled and its
        // JsResult cancelled, so no dialog is left waiting.
        for (String alert : new String[] {"PLAY:Eat", "PLAY:Hit", "Hello"}) {
            JsResult result = new JsResult(null);
            assertTrue(shadowOf(view(R.id.content)).getWebChromeClient().onJsAlert(view(R.id.content), ASSET, alert, result));
            assertTrue(shadowOf(result).wasCancelled());
        }
        assertEquals(2, players.size());
        assertEquals(R.raw.eating, players.get(0).getSourceResId());
        assertEquals(R.raw.hitting, players.get(1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }

    @Test
    public void gameOverVibratesOnlyForBAndShowsGameOver() {
        Vibrator vibrator = home.getSystemService(Vibrator.class);
        // b=0 ends without vibrating. b=1 vibrates for 400 ms and leaves only the database view
        // up, on GameOver.html.
        go(R.id.header, ASSET + "Header.html?a=1&b=0");
        assertFalse(shadowOf(vibrator).isVibrating());
        go(R.id.header, ASSET + "Header.html?a=1&b=1");
        assertEquals(400, shadowOf(vibrator).getMilliseconds());
        assertFalse(view(R.id.header).isShown() || view(R.id.footer).isShown() || view(R.id.content).isShown());
        assertTrue(view(R.id.database).isShown());
        assertEquals(ASSET + "GameOver.html", loaded(R.id.database));
    }

    @Test
    public void resultsReportFromEachPageAndRouteTheViews() {
        // a=2 from the database page sends play back to a game: content, header and footer are
        // shown, and content is on Game.html.
        go(R.id.header, ASSET + "Header.html?a=1&b=0");
        go(R.id.database, ASSET + "Empty.html?a=2");
        assertTrue(view(R.id.content).isShown() && view(R.id.header).isShown() && view(R.id.footer).isShown());
        assertFalse(view(R.id.database).isShown());
        assertEquals(ASSET + "Game.html", loaded(R.id.content));

        go(R.id.header, ASSET + "Header.html?a=1&b=0");
        // a=1 returns content to index.html instead, and c, here 2, is sent to the high-score
        // board.
        go(R.id.database, ASSET + "Empty.html?a=1&b=20&c=2");
        assertTrue(view(R.id.content).isShown());
        assertFalse(view(R.id.database).isShown());
        assertEquals(ASSET + "index.html", loaded(R.id.content));
        assertTrue(log("PlayGames").contains("submitScore leaderboard_high_scores 2"));

        go(R.id.content, ASSET + "Game.html");
        // From the footer, a=30 hides header and footer, goes to index.html and submits b, here 3.
        go(R.id.footer, ASSET + "Empty.html?a=30&b=3");
        assertFalse(view(R.id.header).isShown() || view(R.id.footer).isShown());
        assertEquals(ASSET + "index.html", loaded(R.id.content));
        assertTrue(log("PlayGames").contains("submitScore leaderboard_high_scores 3"));
    }

    @Test
    public void reportSubmitsOnlyNewScoresAndUnlocksFoodThresholds() {
        // Clears the sign-in line written during setup, so that sent starts with this report.
        ShadowLog.clear();
        // a is the stored value and b the score: 50 goes to the board, and a=500 becomes
        // achievement steps.
        go(R.id.database, ASSET + "Score.html?a=500&b=50");
        List<String> sent = log("PlayGames");
        assertEquals("submitScore leaderboard_high_scores 50", sent.get(0));
        assertTrue(sent.contains("setSteps achievement_big_snake 500"));
        // After nine other messages, the three food unlocks come last, in this order.
        assertEquals(Arrays.asList("unlock achievement_first_food", "unlock achievement_hungry_snake",
                "unlock achievement_greedy_snake"), sent.subList(9, sent.size()));

        ShadowLog.clear();
        // Repeating 500, a non-numeric a, and no query at all must each send nothing.
        go(R.id.database, ASSET + "Score.html?a=500&b=50");
        go(R.id.database, ASSET + "Score.html?a=lots&b=50");
        go(R.id.database, ASSET + "Score.html");
        assertTrue(log("PlayGames").isEmpty());

        // A larger report: a=2500 gives 5000 steps on heavy_snake and unlocks one more food
        // achievement. Afterwards, 2500 is what getSharedInt reads under Stored.
        go(R.id.database, ASSET + "Score.html?a=2500&b=250");
        sent = log("PlayGames");
        assertTrue(sent.contains("setSteps achievement_heavy_snake 5000"));
        assertTrue(sent.contains("unlock achievement_famished_snake"));
        assertEquals(2500, home.getSharedInt("Stored"));
    }

    @Test
    public void backAsksBeforeExiting() {
        home.onBackPressed();
        // The dialog's Lottie view plays the animation whose raw entry name is warning; the stub
        // logs that name.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit Game ?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Do you really want to exit the game ?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertTrue(log("Lottie").contains("play warning"));
        TextView no = dialog.findViewById(R.id.no);
        assertEquals("NO", no.getText().toString());
        no.performClick();
        assertFalse(dialog.isShowing() || home.isFinishing());

        home.onBackPressed();
        TextView yes = ShadowDialog.getLatestDialog().findViewById(R.id.yes);
        assertEquals("YES", yes.getText().toString());
        yes.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void immediateUpdateStartsOnlyWhenTheStoreOffersIt() {
        // Each row holds the availability answer, whether an immediate update is allowed, and
        // whether the immediate flow (type 1, request code 1) should start.
        int[][] answers = {{UpdateAvailability.UPDATE_AVAILABLE, 1, 1}, {UpdateAvailability.UPDATE_AVAILABLE, 0, 0},
                {UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, 0, 1}};
        try {
            for (int[] answer : answers) {
                ShadowLog.clear();
                AppUpdateManager.setUpdateAvailability(answer[0], answer[1] == 1);
                Robolectric.setupActivity(Home.class);
                assertEquals(answer[2] == 1, log("PlayCore").contains("startUpdateFlowForResult type=1 request=1"));
            }
        } finally {
            // The stub's answer is static, so it is put back to no update for the activities of
            // later tests.
            AppUpdateManager.setUpdateAvailability(UpdateAvailability.UPDATE_NOT_AVAILABLE, false);
        }
    }

    @Test
    public void everyPageHomeLoadsIsInTheAssets() throws Exception {
        // Lists the root of the assets folder; each page the tests above see Home load must be
        // there.
        List<String> assets = Arrays.asList(home.getAssets().list(""));
        for (String page : new String[] {"Loader", "index", "Settings", "Game", "Header", "Footer", "Score", "GameOver", "Empty"})
            assertTrue(page, assets.contains(page + ".html"));
    }
}
