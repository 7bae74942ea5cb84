package app.domain

import app.diary.data.AdType
import io.reactivex.Completable

/** Ad sections and targeting; implemented by app.repository.AdRepository. */
interface AdSource {

    fun syncAds(): Completable

    fun getTargetingParams(): Map<String, String>

    /**
     * Tells whether the server has enabled the given ad place.
     */
    fun containsAdType(adType: AdType): Boolean
}
