/*
 * Declares the sign-in Api descriptors for Google Play services: the public API builds clients
 * with SignInClientBuilder under one ClientKey, and the private INTERNAL_API uses
 * UnusableClientBuilder under a separate key.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignIn {
    private static final ClientKey<SignInClientImpl> SIGN_IN_CLIENT_KEY = new ClientKey<SignInClientImpl>();
    private static final ClientKey<SignInClientImpl> SIGN_IN_INTERNAL_CLIENT_KEY = new ClientKey<SignInClientImpl>();

    public static final AbstractClientBuilder<SignInClientImpl, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();

    private static final AbstractClientBuilder<SignInClientImpl, Object> INTERNAL_CLIENT_BUILDER = new UnusableClientBuilder();
    private static final Scope PROFILE_SCOPE = new Scope("profile");
    private static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * Static fields initialise in textual order, so the builders and keys above must stay declared
     * before these two Api fields or they would be passed in as null.
     */
    public static final Api<SignInOptions> API = new Api<>("SignIn.API", CLIENT_BUILDER, SIGN_IN_CLIENT_KEY);
    private static final Api<Object> INTERNAL_API = new Api<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, SIGN_IN_INTERNAL_CLIENT_KEY);

}
