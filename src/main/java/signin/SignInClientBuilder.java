/*
 * Factory that the public SignIn.API uses to create SignInClientImpl instances, passing the
 * context, looper, client settings and connection callbacks straight through.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder extends AbstractClientBuilder<SignInClientImpl, SignInOptions>
{
    SignInClientBuilder() {}

    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        SignInOptions resolvedOptions = options;
        // Null options mean the API was added without options; DEFAULT is used instead, so
        // SignInClientImpl never receives null options from here.
        if (options == null) {
            resolvedOptions = SignInOptions.DEFAULT;
        }
        return new SignInClientImpl(context, looper, true, clientSettings, resolvedOptions, connectionCallbacks, connectionFailedListener);
    }
}
