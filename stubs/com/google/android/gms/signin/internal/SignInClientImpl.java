// Stand-in for the sign-in service's client: it keeps the options it was built with, and never
// reaches a server, so it never signs anyone in.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import signin.SignInClient;
import signin.SignInOptions;

public class SignInClientImpl implements SignInClient {
    private final SignInOptions options;
    private SignInCallbacks callbacks;

    public SignInClientImpl(Context context, Looper looper, boolean flag, ClientSettings clientSettings, SignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.options = options;
    }

    public SignInOptions getSignInOptions() {
        return options;
    }

    @Override
    public void signIn(IAccountAccessor accessor, boolean flag) {
    }

    @Override
    public void setCallbacks(SignInCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Empty here; the real client binds to the sign-in service in Google Play services and reports
     * through its connection callbacks.
     */
    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }
}
