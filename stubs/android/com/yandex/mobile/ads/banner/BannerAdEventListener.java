// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: of these callbacks only onAdFailedToLoad() is ever called.
package com.yandex.mobile.ads.banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface BannerAdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(@NonNull AdRequestError error);

    void onAdClicked();

    void onImpression(@Nullable ImpressionData impressionData);

    void onLeftApplication();

    void onReturnedToApplication();
}
