/*
 * Immutable option set for SignIn.API, read through getters only; the one instance built in this
 * class is DEFAULT, which SignInClientBuilder uses whenever no options are given.
 */
package signin;

import com.google.android.gms.common.api.Api;

/**
 * Implementing Api.ApiOptions.Optional lets the API be added with no options at all, the case
 * SignInClientBuilder maps to DEFAULT.
 */
public final class SignInOptions implements Api.ApiOptions.Optional {
    public static final SignInOptions DEFAULT;
    private final String serverClientId;
    private final boolean requestIdToken;
    private final boolean forceRefresh;
    private final boolean allowSilentSignIn;
    private final boolean requestEmail;
    private final String hostedDomain;
    /**
     * Boxed Long, so the value can be null; callers that unbox getTimeoutMillis or getRetryLimit
     * must check for null first, since DEFAULT holds null in both.
     */
    private final Long timeoutMillis;
    private final Long retryLimit;

    public final Long getTimeoutMillis() {
        return timeoutMillis;
    }

    public final String getHostedDomain() {
        return hostedDomain;
    }

    public final Long getRetryLimit() {
        return retryLimit;
    }

    public final String getServerClientId() {
        return serverClientId;
    }

    public final boolean isRequestIdToken() {
        return requestIdToken;
    }

    public final boolean isForceRefresh() {
        return forceRefresh;
    }

    public final boolean isAllowSilentSignIn() {
        return allowSilentSignIn;
    }

    public final boolean isRequestEmail() {
        return requestEmail;
    }

    /**
     * Each field is assigned false or null here, so every getter of an instance built this way
     * returns false or null.
     */
    private SignInOptions(boolean flag, boolean flag1, String s, boolean flag2, String s1, boolean flag3, Long long1, Long long2) {
        requestEmail = false;
        requestIdToken = false;
        serverClientId = null;
        allowSilentSignIn = false;
        forceRefresh = false;
        timeoutMillis = null;
        retryLimit = null;
        hostedDomain = null;
    }

    public static final class Builder {

    }

    static {
        new Builder();
        // DEFAULT is set in the static initializer, so it exists before any code can read it.
        DEFAULT = new SignInOptions(false, false, null, false, null, false, null, null);
    }
}
