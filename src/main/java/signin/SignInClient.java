package signin;

import com.google.android.gms.common.api.a_2.f_2;
import com.google.android.gms.common.internal.l_2;

/**
 * Sign-in client contract covering callbacks, connect, disconnect and the sign-in call.
 */
public interface SignInClient
        extends f_2
{
    void signIn(l_2 accessor, boolean flag);

    void setCallbacks(na.e_2 callbacks);

    void connect();

    void disconnect();
}
