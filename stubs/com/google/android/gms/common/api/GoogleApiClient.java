// Stand-in for Play services' client: Play Games is not served here. It signs in when built and
// logs what it was asked for under the tag "PlayGames".
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public static final String TAG = "PlayGames";

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final StringBuilder wanted = new StringBuilder();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            wanted.append(' ').append(api.name);
            return this;
        }

        public Builder addScope(Scope scope) {
            wanted.append(' ').append(scope.uri);
            return this;
        }

        public Builder enableAutoManage(Activity activity, OnConnectionFailedListener listener) {
            wanted.append(" for ").append(activity.getLocalClassName());
            return this;
        }

        /**
         * Reports signed in at once; the real build only makes the client.
         */
        public GoogleApiClient build() {
            Log.i(TAG, "signed in:" + wanted);
            return new GoogleApiClient();
        }
    }
}
