// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads), a small replacement written
// for this app because the SDK is not served by any package registry reachable here. It shows
// no ad: the banner is an empty view of zero height, and loadAd() reports no ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends View {

    private BannerAdEventListener listener;

    public BannerAdView(@NonNull Context context) {
        super(context);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The id is dropped here; the SDK uses it to choose the ad unit that loadAd() requests.
     */
    public void setAdUnitId(@NonNull String adUnitId) {
    }

    public void setAdSize(@NonNull BannerAdSize adSize) {
    }

    public void setBannerAdEventListener(@Nullable BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Tells the listener, on the main thread, that no ad could be loaded. */
    public void loadAd(@NonNull AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAdEventListener l = listener;
            if (l != null) l.onAdFailedToLoad(new AdRequestError(0, "No ads: ad SDK stand-in"));
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
