// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: initialize() only reports completion.
package com.yandex.mobile.ads.common;

import android.content.Context;

import androidx.annotation.NonNull;

public final class MobileAds {

    private MobileAds() {
    }

    /** Nothing to set up; the listener is told at once that initialization is complete. */
    public static void initialize(@NonNull Context context, @NonNull InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
