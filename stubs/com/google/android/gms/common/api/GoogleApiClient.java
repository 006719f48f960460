// Stand-in for the sign-in service's client: only the two callback types the builders take.
package com.google.android.gms.common.api;

/**
 * Both interfaces are empty here, while the real ones declare the connection and
 * connection-failure callback methods.
 */
public abstract class GoogleApiClient {
    /** Connection callbacks. */
    public interface ConnectionCallbacks {
    }

    /** Connection-failed listener. */
    public interface OnConnectionFailedListener {
    }
}
