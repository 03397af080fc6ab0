package com.fenretia.tv2016boilerplate;

import android.view.View;

/**
 * a() makes the banner VISIBLE, and a(int) hides it with GONE for any int.
 */
class SatelliteAdListener extends com.google.android.gms.ads.a {
    final LoadSatellitesTask parent;

    SatelliteAdListener(LoadSatellitesTask loadSatellitesTask) {
        this.parent = loadSatellitesTask;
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
