// Stand-in for the ad service's listener (short name a): a() when an ad loaded, a(int) when it failed.
package com.google.android.gms.ads;

public abstract class a {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
