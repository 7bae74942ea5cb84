// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: a size is accepted and dropped, since no ad is drawn.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import androidx.annotation.NonNull;

public final class BannerAdSize {

    private BannerAdSize() {
    }

    /** An inline banner size of the given width and maximum height in dp. */
    @NonNull
    public static BannerAdSize inlineSize(@NonNull Context context, int widthDp, int maxHeightDp) {
        return new BannerAdSize();
    }
}
