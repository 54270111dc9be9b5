// Stand-in for a Play services sign-in scope: Play Games is not served here.
package com.google.android.gms.common.api;

public class Scope {
    final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
