// Stand-in for the sign-in service's client settings.
package com.google.android.gms.common.internal;

public class ClientSettings {
}
