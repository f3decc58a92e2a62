// Stand-in for the ad SDK's MobileAds, which cannot be had here: a() initialises nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void a(Context context) {
    }
}
