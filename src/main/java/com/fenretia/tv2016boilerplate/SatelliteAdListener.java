package com.fenretia.tv2016boilerplate;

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
        this.parent.owner.adView.setVisibility(0);
    }

    @Override
    public void a(int i) {
        this.parent.owner.adView.setVisibility(8);
    }
}
