// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: no impression ever happens, so this type is never handed out.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
