// Stand-in for the sign-in service's account accessor.
package com.google.android.gms.common.internal;

public interface IAccountAccessor {
}
