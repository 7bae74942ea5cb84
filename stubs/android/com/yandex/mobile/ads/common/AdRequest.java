// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: a request only carries its parameters, which nothing reads.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

import java.util.Map;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Accepted and ignored: no ad is requested. */
        @NonNull
        public Builder setParameters(@NonNull Map<?, ?> parameters) {
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
