package com.fenretia.tv2016boilerplate;

import android.view.View;

/**
 * Starts with the banner hidden. a() makes it VISIBLE, and a(int) makes it GONE for any int.
 */
class AdVisibilityListener extends com.google.android.gms.ads.a {
    final ChannelListCallback parent;

    AdVisibilityListener(ChannelListCallback channelListCallback) {
        this.parent = channelListCallback;
    }

    @Override
    public void a() {
        super.a();
        this.parent.owner.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        this.parent.owner.adView.setVisibility(View.GONE);
    }
}
