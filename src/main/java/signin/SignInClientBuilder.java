package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2.a_3;
import com.google.android.gms.common.internal.d_2;

final class SignInClientBuilder extends a_3<na.a_2, SignInOptions>
{
    SignInClientBuilder() {}

    @Override
    public final na.a_2 a(Context context, Looper looper, d_2 clientSettings, SignInOptions options, GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener)
    {
        SignInOptions resolvedOptions = options;
        // Null options fall back to the shared DEFAULT, so the client is never built with null
        // options.
        if (options == null) {
            resolvedOptions = SignInOptions.DEFAULT;
        }
        return new na.a_2(context, looper, true, clientSettings, resolvedOptions, connectionCallbacks, connectionFailedListener);
    }
}
