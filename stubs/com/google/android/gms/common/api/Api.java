// Stand-in for the sign-in service's API descriptor: a name, the builder of its client and the
// key that tells its clients apart.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Options of an API. */
    public interface ApiOptions {
        /** Options that an API may be given or not. */
        interface Optional extends ApiOptions {
        }
    }

    /** A client of an API. */
    public interface Client {
    }

    /** The key of a client. */
    public static final class ClientKey<C extends Client> {
    }

    /** Builds the client of an API. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }
}
