// Stand-in for the sign-in service's callbacks.
package com.google.android.gms.signin.internal;

public interface SignInCallbacks {
}
