// Stand-in for the ad service's listener: onAdLoaded() when an ad loaded, onAdFailedToLoad(int)
// when it failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
