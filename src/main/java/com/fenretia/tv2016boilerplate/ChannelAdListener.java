/*
 * The listener keeps its LoadChannelsTask and reaches the banner through that task's owner each
 * time a callback fires. GONE, unlike INVISIBLE, also frees the banner's space in the layout.
 */
package com.fenretia.tv2016boilerplate;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() makes the banner VISIBLE, and onAdFailedToLoad hides it with GONE for any error
 * code.
 */
class ChannelAdListener extends AdListener {
    final LoadChannelsTask parent;

    ChannelAdListener(LoadChannelsTask loadChannelsTask) {
        this.parent = loadChannelsTask;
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
