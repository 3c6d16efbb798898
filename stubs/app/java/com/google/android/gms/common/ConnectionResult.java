/*
 * Stand-in for Google Play services' connection result (com.google.android.gms.common.ConnectionResult):
 * the status codes that the project reads.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
}
