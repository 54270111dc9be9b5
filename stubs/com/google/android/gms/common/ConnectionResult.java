// Stand-in for Play services' connection result: Play Games is not served here.
package com.google.android.gms.common;

public class ConnectionResult {
}
