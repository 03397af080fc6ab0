package com.fenretia.tv2016boilerplate;

import android.view.View;

/**
 * a() makes the banner VISIBLE, and a(int) hides it with GONE for any int.
 */
class ChannelAdListener extends com.google.android.gms.ads.a {
    final LoadChannelsTask parent;

    ChannelAdListener(LoadChannelsTask loadChannelsTask) {
        this.parent = loadChannelsTask;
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
