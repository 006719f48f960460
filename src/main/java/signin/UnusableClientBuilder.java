package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.a_2.a_3;
import com.google.android.gms.common.internal.d_2;

final class UnusableClientBuilder extends a_3<na.a_2, Object>
{
    UnusableClientBuilder() {}

    @Override
    public final na.a_2 a(Context context, Looper looper, d_2 clientSettings, Object options, GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener)
    {
        // This builder never returns a client. Every call fails with NoSuchMethodError.
        throw new NoSuchMethodError();
    }
}
