package com.fenretia.tv2016boilerplate;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Starts with the banner hidden. onAdLoaded() makes it VISIBLE, and onAdFailedToLoad makes it GONE
 * for any error code.
 */
class AdVisibilityListener extends AdListener {
    final ChannelListCallback parent;

    AdVisibilityListener(ChannelListCallback channelListCallback) {
        this.parent = channelListCallback;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.parent.owner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.parent.owner.adView.setVisibility(View.GONE);
    }
}
