/*
 * Hosts the game in four WebViews (header, footer, content and database), each showing bundled
 * asset pages, and drives the game by intercepting page navigations in each WebViewClient. A URL
 * that a page asks to load acts as a command: it switches which views are visible, loads other
 * asset pages, opens Play Games screens or opens external links. Page alerts are used the same way
 * to play sounds. Scores and food counts arrive as query parameters and go through achievements(),
 * which reports them to Play Games through the GoogleApiClient built in onCreate. At start the
 * activity also asks for the in-app review flow and checks for an immediate update, and the back
 * button opens an exit confirmation dialog.
 */
package com.labs.snake.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.labs.snake.R;

/**
 * Relies on helpers inherited from MainActivity: tv, sendToast, playAudio, gotoUrl, hideSystemUI,
 * getSharedInt and putShared.
 */
public class Home extends MainActivity {
    /**
     * Shared by achievements() and the leaderboard and achievement intents; it is built once in
     * onCreate.
     */
    GoogleApiClient apiClient;
    /**
     * Kept as a field so the success listener in Google_InAppUpdate can start the update flow with
     * the same manager.
     */
    AppUpdateManager appUpdateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // enableAutoManage ties the connection to this activity's lifecycle, and any unresolved
        // connection failure only shows a toast.
        apiClient = new GoogleApiClient.Builder(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .enableAutoManage(this, connectionResult -> sendToast("Signin Error"))
                .build();

        // Both calls only start Play tasks and return at once, so the WebView setup below is not
        // held up.
        show_playStoreRatings_dialog();
        Google_InAppUpdate();

        WebView header = findViewById(R.id.header);
        WebView footer = findViewById(R.id.footer);
        WebView mainscreen = findViewById(R.id.content);
        // This view shows Score.html at start and GameOver.html after a crash signal, and its
        // Empty.html links route back to the menu or into a new game.
        WebView database = findViewById(R.id.database);

        //Header Initialization
        WebSettings header_WebSettings = header.getSettings();
        header_WebSettings.setJavaScriptEnabled(true);
        header_WebSettings.setDatabaseEnabled(true);//LocalDB_EnableWebDB
        header_WebSettings.setDomStorageEnabled(true);//LocalDB_EnableDOMStorage
        // All four views use the same private "database" directory, so their pages are pointed at
        // one storage location.
        header_WebSettings.setDatabasePath(getApplicationContext().getDir("database", MODE_PRIVATE).getPath());
        header.setWebChromeClient(new WebChromeClient() { //LocalDB
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // 5 * 1024 * 1024 = 5,242,880 bytes; the quota is set to this fixed value whatever
                // estimatedSize asks for.
                long MAX_QUOTA = 5 * 1024 * 1024;
                quotaUpdater.updateQuota(MAX_QUOTA);
            }
        });
        header.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                hideSystemUI();
                // The header page signals a crash by navigating to Header.html?a=1. For example,
                // Header.html?a=1&b=1 vibrates for 400 ms, hides the game views and shows
                // GameOver.html. A missing or non-numeric b makes parseInt throw
                // NumberFormatException here.
                if (url.startsWith("file:///android_asset/Header.html?a=1")) {
                    int i = Integer.parseInt(Uri.parse(url).getQueryParameter("b"));
                    if (i == 1)
                        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400);
                    mainscreen.setVisibility(View.GONE);
                    footer.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    database.setVisibility(View.VISIBLE);
                    database.loadUrl("file:///android_asset/GameOver.html");
                }
                // Returning false lets the header view go on to load the URL itself.
                return false;
            }
        });

        //Footer Initialization
        WebSettings footer_WebSettings = footer.getSettings();
        footer_WebSettings.setJavaScriptEnabled(true);
        footer_WebSettings.setDatabaseEnabled(true);//LocalDB_EnableWebDB
        footer_WebSettings.setDomStorageEnabled(true);//LocalDB_EnableDOMStorage
        footer_WebSettings.setDatabasePath(getApplicationContext().getDir("database", MODE_PRIVATE).getPath());
        footer.setWebChromeClient(new WebChromeClient() { //LocalDB
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                long MAX_QUOTA = 5 * 1024 * 1024;
                quotaUpdater.updateQuota(MAX_QUOTA);
            }
        });
        footer.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                hideSystemUI();
                // The footer ends a game by loading Empty.html with the score in a and the count
                // in b. For example, Empty.html?a=3&b=12 hides the header and footer, returns the
                // content view to index.html and reports score 3 and count 12.
                if (url.startsWith("file:///android_asset/Empty.html")) {
                    footer.setVisibility(View.GONE);
                    header.setVisibility(View.GONE);
                    mainscreen.loadUrl("file:///android_asset/index.html");
                    Uri uri = Uri.parse(url);
                    String score = uri.getQueryParameter("a");//Just Query Parameters
                    String count = uri.getQueryParameter("b");//Just Query Parameters
                    achievements(score, count);
                }
                return false;
            }
        });

        //Database Initialization
        database.loadUrl("file:///android_asset/Score.html");
        WebSettings database_WebSettings = database.getSettings();
        database_WebSettings.setJavaScriptEnabled(true);
        database_WebSettings.setDatabaseEnabled(true);//LocalDB_EnableWebDB
        database_WebSettings.setDomStorageEnabled(true);//LocalDB_EnableDOMStorage
        database_WebSettings.setDatabasePath(getApplicationContext().getDir("database", MODE_PRIVATE).getPath());
        database.setWebChromeClient(new WebChromeClient() { //LocalDB
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                long MAX_QUOTA = 5 * 1024 * 1024;
                quotaUpdater.updateQuota(MAX_QUOTA);
            }
        });
        database.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Score.html navigations only report a and b; no view changes here.
                if (url.startsWith("file:///android_asset/Score.html")) {
                    Uri uri = Uri.parse(url);
                    String score = uri.getQueryParameter("a");//Just Query Parameters
                    String count = uri.getQueryParameter("b");//Just Query Parameters
                    achievements(score, count);
                }//END OF Closing Score
                else if (url.startsWith("file:///android_asset/Empty.html?a=1")) {
                    //HomeScreen Call
                    database.setVisibility(View.GONE);
                    mainscreen.setVisibility(View.VISIBLE);
                    Uri uri = Uri.parse(url);
                    String score = uri.getQueryParameter("b");//Just Query Parameters
                    String count = uri.getQueryParameter("c");//Just Query Parameters
                    achievements(score, count);
                    mainscreen.loadUrl("file:///android_asset/index.html");
                } else if (url.startsWith("file:///android_asset/Empty.html?a=2")) {
                    //GameScreen Call
                    database.setVisibility(View.GONE);
                    mainscreen.setVisibility(View.VISIBLE);
                    header.setVisibility(View.VISIBLE);
                    footer.setVisibility(View.VISIBLE);
                    mainscreen.loadUrl("file:///android_asset/Game.html");
                }
                return false;
            }
        });

        //Mainscreen Initialization
        mainscreen.loadUrl("file:///android_asset/Loader.html");
        WebSettings mainscreen_WebSettings = mainscreen.getSettings();
        mainscreen_WebSettings.setJavaScriptEnabled(true);
        mainscreen_WebSettings.setDatabaseEnabled(true);//LocalDB_EnableWebDB
        mainscreen_WebSettings.setDomStorageEnabled(true);//LocalDB_EnableDOMStorage
        mainscreen_WebSettings.setDatabasePath(getApplicationContext().getDir("database", MODE_PRIVATE).getPath());
        mainscreen.setWebChromeClient(new WebChromeClient() { //LocalDB
            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                                long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                long MAX_QUOTA = 5 * 1024 * 1024;
                quotaUpdater.updateQuota(MAX_QUOTA);
            }
        });
        mainscreen.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Pages play sounds through alert("PLAY:..."): a message containing "Eat" plays
                // the eating sound, and any other PLAY message plays the hitting sound. Cancelling
                // the result and returning true keeps every alert, PLAY or not, from showing a
                // dialog.
                if (message.startsWith("PLAY:")) {
                    if (message.contains("Eat")) playAudio(R.raw.eating);
                    else playAudio(R.raw.hitting);
                }//END OF PlayJSSound
                result.cancel();
                return true;
            }
        });
        mainscreen.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                hideSystemUI();
                // A new game reloads the header, footer and Score page, so each starts fresh
                // alongside Game.html.
                if (url.startsWith("file:///android_asset/Game.html")) {
                    header.setVisibility(View.VISIBLE);
                    footer.setVisibility(View.VISIBLE);
                    footer.loadUrl("file:///android_asset/Footer.html");
                    header.loadUrl("file:///android_asset/Header.html");
                    database.loadUrl("file:///android_asset/Score.html");
                }//END OF GAME LOAD
                else if (url.startsWith("file:///android_asset/PurchaseIntent.html")) {
                    view.loadUrl("file:///android_asset/index.html");
                    playAd();
                } else if (url.startsWith("home:") || url.startsWith("file:///android_asset/index.html")) {
                    view.loadUrl("file:///android_asset/index.html");
                } else if (url.startsWith("leaderboard:")) {
                    //LeaderBoardIntent
                    view.loadUrl("file:///android_asset/index.html");
                    // Any exception from building or starting the leaderboard intent becomes an
                    // install hint toast instead of a crash.
                    try {
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, getString(R.string.leaderboard_high_scores)), 0);
                    } catch (Exception ex) {
                        sendToast("Install Google Play Games");
                    }
                } else if (url.startsWith("achievements:")) {
                    //ShowAcheivement call
                    view.loadUrl("file:///android_asset/index.html");
                    try {
                        // Request code 1 is also used by the update flow, and nothing in this
                        // class reads either code back.
                        startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient), 1);
                    } catch (Exception ex) {
                        sendToast("Install Google Play Games");
                    }
                } else if (url.startsWith("playstore:")) {
                    //RateUsOnPlayStore with page redirect
                    view.loadUrl("file:///android_asset/Settings.html");
                    gotoUrl("https://play.google.com/store/apps/details?id=com.labs.snake");
                } else if (url.startsWith("market:")) {
                    //OtherAppsOnPlayStore with page redirect
                    view.loadUrl("file:///android_asset/Settings.html");
                    gotoUrl("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
                } else if (url.startsWith("file:///android_asset/Purchase.html")) {
                    //Click on Premium
                    view.loadUrl("file:///android_asset/index.html");
                    sendToast("Coming Soon");
                } else if (url.startsWith("oursite:")) {
                    //Our website with page redirect
                    view.loadUrl("file:///android_asset/Settings.html");
                    gotoUrl("https://acmestudio.example");
                } else if (url.startsWith("privacypolicy:")) {
                    //Privacy Policy WebView with page redirect
                    view.loadUrl("file:///android_asset/Settings.html");
                    gotoUrl("https://acmestudio.example/Support/PrivacyPolicy.php?name=Snake");
                }
                // Custom schemes and the purchase links are handled above, so the WebView must not
                // go on to load them.
                return !url.startsWith("file:") || url.startsWith("file:///android_asset/Purchase");
            }
        });
    }


    /**
     * Expects score and count as decimal integer strings. A null or non-numeric value throws
     * inside the try, and the empty catch drops it, so nothing is reported. For example, with 5
     * stored, score "7" and count "60": the leaderboard gets 60, each step achievement gets 7
     * (heavy gets 14), "7" is stored, and first_food, hungry and greedy unlock. A repeat of the
     * stored score does nothing.
     */
    void achievements(String score, String count) {
        try {
            // i is the previously stored score; once the new score differs it takes the new one,
            // so big/bulky/... get i steps while heavy gets i * 2.
            int i = getSharedInt("Stored");
            if (i != Integer.parseInt(score)) {
                i = Integer.parseInt(score);
                // The leaderboard gets the count, not the score, so the two parameters must not be
                // swapped by the pages.
                Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_high_scores), Long.parseLong(count));
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_big_snake), i);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_heavy_snake), i * 2);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_bulky_snake), i);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_chubby_snake), i);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_plumpy_snake), i);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_brawny_snake), i);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_hefty_snake), i);
                Games.Achievements.setSteps(apiClient, getString(R.string.achievement_sturdy_snake), i);
                putShared("Stored", score);
                // Each threshold is checked on its own, so a count of 250 unlocks all five food
                // achievements in one call.
                if (Integer.parseInt(count) >= 1)
                    Games.Achievements.unlock(apiClient, getString(R.string.achievement_first_food));
                if (Integer.parseInt(count) >= 10)
                    Games.Achievements.unlock(apiClient, getString(R.string.achievement_hungry_snake));
                if (Integer.parseInt(count) >= 50)
                    Games.Achievements.unlock(apiClient, getString(R.string.achievement_greedy_snake));
                if (Integer.parseInt(count) >= 100)
                    Games.Achievements.unlock(apiClient, getString(R.string.achievement_starved_snake));
                if (Integer.parseInt(count) >= 250)
                    Games.Achievements.unlock(apiClient, getString(R.string.achievement_famished_snake));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a full-width confirmation dialog from dialog_confirmation with a Lottie animation
     * from animationId. YES calls finishAffinity, which finishes this activity and the ones below
     * it in the task; NO only dismisses the dialog.
     */
    void show_dialog_exit(String title, String message, int animationId) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        View yes = dialog.findViewById(R.id.yes);
        View no = dialog.findViewById(R.id.no);
        // The same ids are looked up again and passed to the inherited tv helper to set the button
        // and text labels.
        tv(dialog.findViewById(R.id.yes)).setText("YES");
        tv(dialog.findViewById(R.id.no)).setText("NO");
        tv(dialog.findViewById(R.id.title)).setText(title);
        tv(dialog.findViewById(R.id.message)).setText(message);

        LottieAnimationView animationView = dialog.findViewById(R.id.anim);
        animationView.setAnimation(animationId);
        animationView.playAnimation();

        yes.setOnClickListener(v -> {
            dialog.dismiss();
            finishAffinity();
        });
        no.setOnClickListener(v -> dialog.dismiss());

        // The adjusted attributes are applied after show(), once the dialog window exists, to
        // stretch it to the screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Requests review info asynchronously and launches the review flow only when that request
     * succeeds. A failed request is ignored. The completion listener is empty because the review
     * API does not report whether the user left a review.
     */
    void show_playStoreRatings_dialog() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Task<Void> flow = manager.launchReviewFlow(this, task.getResult());
                flow.addOnCompleteListener(task2 -> {
                });
            }
        });
    }

    /**
     * Starts an immediate update when one is available and allowed, or resumes a
     * developer-triggered update already in progress. Both paths use request code 1, and any
     * exception from starting the flow is swallowed.
     */
    void Google_InAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            try {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1);
                else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1);
            } catch (Exception ex) {
            }
        });
    }

    void playAd() {
        sendToast("Sorry, No Ads are Available");
    }

    /**
     * super.onBackPressed is never called, so the back button only opens the exit dialog and never
     * closes the activity directly.
     */
    @Override
    public void onBackPressed()//BackPress
    {
        show_dialog_exit("Exit Game ?", "Do you really want to exit the game ?", R.raw.warning);
    }


}
