/*
 * Client builder behind SignIn.INTERNAL_API; every buildClient call throws NoSuchMethodError, so
 * that API never yields a client.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class UnusableClientBuilder extends AbstractClientBuilder<SignInClientImpl, Object>
{
    UnusableClientBuilder() {}

    @Override
    public final SignInClientImpl buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
    {
        // NoSuchMethodError is an Error, not an Exception, so catch (Exception) blocks around
        // client creation will not stop it.
        throw new NoSuchMethodError();
    }
}
