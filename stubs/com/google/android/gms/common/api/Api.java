// Stand-in for a Play services API handle: Play Games is not served here.
package com.google.android.gms.common.api;

public class Api {
    final String name;

    public Api(String name) {
        this.name = name;
    }
}
