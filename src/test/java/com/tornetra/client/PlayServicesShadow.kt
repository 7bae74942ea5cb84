package com.tornetra.client

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's Google Play services, which the Robolectric host lacks: it reports them
 * available, as on the phones the app is made for (robolectric.properties applies it to every run).
 */
@Implements(GoogleApiAvailabilityLight::class)
class PlayServicesShadow {
    /**
     * Both overloads answer SUCCESS whatever the context or minimum version, so no check of the
     * app ever sees Play services missing.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
