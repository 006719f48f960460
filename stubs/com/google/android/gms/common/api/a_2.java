// Stand-in for the sign-in service's API descriptor: a name, the builder of its client and the
// key that tells its clients apart.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {
    private final String name;
    private final a_3<?, O> clientBuilder;
    private final g_2<?> clientKey;

    public <C extends f_2> a_2(String name, a_3<C, O> clientBuilder, g_2<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Options of an API. */
    public interface d_2 {
        /** Options that an API may be given or not. */
        interface e_2 extends d_2 {
        }
    }

    /** A client of an API. */
    public interface f_2 {
    }

    /** The key of a client. */
    public static final class g_2<C extends f_2> {
    }

    /** Builds the client of an API. */
    public abstract static class a_3<T extends f_2, O> {
        public abstract T a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 clientSettings, O options, GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener);
    }
}
