// Stand-in for the sign-in service's client: it keeps the options it was built with, and never
// reaches a server, so it never signs anyone in.
package na;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.l_2;

import signin.SignInClient;
import signin.SignInOptions;

public class a_2 implements SignInClient {
    private final SignInOptions options;
    private e_2 callbacks;

    public a_2(Context context, Looper looper, boolean flag, d_2 clientSettings, SignInOptions options, GoogleApiClient.b_2 connectionCallbacks, GoogleApiClient.c_2 connectionFailedListener) {
        this.options = options;
    }

    public SignInOptions getSignInOptions() {
        return options;
    }

    @Override
    public void signIn(l_2 accessor, boolean flag) {
    }

    @Override
    public void setCallbacks(e_2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }
}
