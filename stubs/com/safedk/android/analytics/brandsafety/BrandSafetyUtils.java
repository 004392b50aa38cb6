// Stand-in for SafeDK's ad-click detection (not served here): logs the intent only.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public final class BrandSafetyUtils {
    private BrandSafetyUtils() {}

    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "startActivity from " + sdkPackage + ": " + intent);
    }
}
