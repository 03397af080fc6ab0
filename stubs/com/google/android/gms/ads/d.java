// Stand-in for the ad service's request (short name d); it carries nothing here.
package com.google.android.gms.ads;

public class d {
}
