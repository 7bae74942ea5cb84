// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: this is the error every banner load reports.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public final class AdRequestError {

    private final int code;
    private final String description;

    public AdRequestError(int code, @NonNull String description) {
        this.code = code;
        this.description = description;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdRequestError(code=" + code + ", description=" + description + ")";
    }
}
