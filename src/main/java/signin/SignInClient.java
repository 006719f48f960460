/*
 * Sign-in client contract on top of Api.Client, with methods to connect and disconnect, set
 * SignInCallbacks, and start sign-in given an IAccountAccessor and a flag.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.SignInCallbacks;

public interface SignInClient
        extends Api.Client
{
    void signIn(IAccountAccessor accessor, boolean flag);

    void setCallbacks(SignInCallbacks callbacks);

    void connect();

    void disconnect();
}
