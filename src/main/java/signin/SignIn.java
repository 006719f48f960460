package signin;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.a_2.a_3;
import com.google.android.gms.common.api.a_2.g_2;

public final class SignIn {
    /**
     * Each API gets its own key instance, so clients built for API and INTERNAL_API are kept
     * apart.
     */
    private static final g_2<na.a_2> SIGN_IN_CLIENT_KEY = new g_2<na.a_2>();
    private static final g_2<na.a_2> SIGN_IN_INTERNAL_CLIENT_KEY = new g_2<na.a_2>();

    public static final a_3<na.a_2, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();

    private static final a_3<na.a_2, Object> INTERNAL_CLIENT_BUILDER = new UnusableClientBuilder();
    private static final Scope PROFILE_SCOPE = new Scope("profile");
    private static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * Public descriptor that pairs CLIENT_BUILDER, which accepts SignInOptions, with its own key.
     */
    public static final a_2<SignInOptions> API = new a_2<>("SignIn.API", CLIENT_BUILDER, SIGN_IN_CLIENT_KEY);
    private static final a_2<Object> INTERNAL_API = new a_2<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, SIGN_IN_INTERNAL_CLIENT_KEY);

}
