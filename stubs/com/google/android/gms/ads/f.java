// Stand-in for the ad service's request builder (short name f): a() builds the request.
package com.google.android.gms.ads;

public class f {
    public d a() {
        return new d();
    }
}
