/*
 * Fetches ad types and targeting from the messaging API, maps them to database models and caches
 * them through two DAOs, then serves that cache back. Data flows from syncAds through
 * AdsResponseMapper and then TargetingMapper, with the ad rows inserted before the targeting row.
 * getTargetingParams and containsAdType read only the cache, so they reflect the last successful
 * sync.
 */
package app.repository

import app.dao.AdDao
import app.dao.TargetingDao
import app.db.model.AdDbModel
import app.db.model.TargetingDbModel
import app.diary.data.AdType
import app.domain.AdSource
import app.network.interceptors.MessageApi
import com.tornetra.data.model.AdsNwModel
import com.tornetra.data.model.TargetingNwModel
import com.tornetra.data.model.response.ApiResponse
import com.tornetra.data.model.response.Response
import io.reactivex.Completable

class AdRepository(
    private val api: MessageApi,
    private val adDao: AdDao,
    private val targetingDao: TargetingDao,
) : AdSource {

    /**
     * A failed request fails the sync and leaves the cached ads and targeting as they were.
     */
    override fun syncAds(): Completable = api.getAdvertisingNews()
        .map { with(AdsResponseMapper) { it.toAdsPair() } }
        .map { with(TargetingMapper) { it.toTargetingPair() } }
        .map { (adsTypes, targeting) ->
            adDao.insertAll(adsTypes)
            // A targeting row is built and inserted even when the response carries no targeting,
            // and then every field in it is null.
            targetingDao.insert(targeting)
        }
        .ignoreElement()

    /**
     * A missing row or a null field adds no key, so an empty map comes back before any sync. For
     * example, a stored puid1 of "a:b" yields "adf_puid1" to "a:b". Only these eight fields are
     * read.
     */
    override fun getTargetingParams(): Map<String, String> {
        val targeting = targetingDao.getTargeting()
        return buildMap {
            targeting?.puid1Concated?.let { put("adf_puid1", it) }
            targeting?.puid2Concated?.let { put("adf_puid2", it) }
            targeting?.puid3Concated?.let { put("adf_puid3", it) }
            targeting?.puid4Concated?.let { put("adf_puid4", it) }
            targeting?.puid5Concated?.let { put("adf_puid5", it) }
            targeting?.puid6Concated?.let { put("adf_puid6", it) }
            targeting?.puid7Concated?.let { put("adf_puid7", it) }
            targeting?.puid13Concated?.let { put("adf_puid13", it) }
        }
    }

    /**
     * Loads every stored row on each call. Rows written by syncAds never hold NONE, because the
     * mapper filters it out.
     */
    override fun containsAdType(adType: AdType): Boolean = adDao.getAll()
        .map { it.adType }
        .toSet()
        .contains(adType)

    /**
     * Pulls the raw ad type names and the nullable targeting out of the response's result.
     */
    private object AdsResponseMapper {
        fun Response<ApiResponse<AdsNwModel>>.toAdsPair(): Pair<List<String>, TargetingNwModel?> =
            apiResponse.result.ads to apiResponse.result.targeting
    }

    private object TargetingMapper {
        /**
         * Names are matched against the enum names exactly and case-sensitively, so a name that
         * differs only in case is dropped. Duplicate names are kept, and each one becomes its own
         * AdDbModel.
         */
        fun Pair<List<String>, TargetingNwModel?>.toTargetingPair(): Pair<List<AdDbModel>, TargetingDbModel> {
            val (adsTypes, targeting) = this

            // Unknown type names and NONE are dropped
            val adsTypesDb = adsTypes.mapNotNull { typeStr ->
                AdType.entries.find { it.name == typeStr }
            }.filter {
                it != AdType.NONE
            }.map {
                AdDbModel(it)
            }

            // Each targeting value list is stored joined with ':'
            val targetingDb = TargetingDbModel(
                puid1Concated = targeting?.puid1?.joinToString(separator = ":"),
                puid2Concated = targeting?.puid2?.joinToString(separator = ":"),
                puid3Concated = targeting?.puid3?.joinToString(separator = ":"),
                puid4Concated = targeting?.puid4?.joinToString(separator = ":"),
                puid5Concated = targeting?.puid5?.joinToString(separator = ":"),
                puid6Concated = targeting?.puid6?.joinToString(separator = ":"),
                puid7Concated = targeting?.puid7?.joinToString(separator = ":"),
                puid13Concated = targeting?.puid13?.joinToString(separator = ":")
            )

            return adsTypesDb to targetingDb
        }
    }
}
