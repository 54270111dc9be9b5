// Stand-in for Play Games: not served here. Each call is logged under the tag "PlayGames"; the
// screens are Intents that only an installed Play Games app would answer.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Games {
    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("id", leaderboardId);
        }

        /**
         * This stub only logs the score, while the Play Games library sends it to the leaderboard
         * on the service.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Log.i(GoogleApiClient.TAG, "submitScore " + leaderboardId + " " + score);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        public static void setSteps(GoogleApiClient client, String id, int steps) {
            Log.i(GoogleApiClient.TAG, "setSteps " + id + " " + steps);
        }

        public static void unlock(GoogleApiClient client, String id) {
            Log.i(GoogleApiClient.TAG, "unlock " + id);
        }
    }
}
