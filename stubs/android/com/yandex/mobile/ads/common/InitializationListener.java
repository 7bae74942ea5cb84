// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: this is the callback of MobileAds.initialize().
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
