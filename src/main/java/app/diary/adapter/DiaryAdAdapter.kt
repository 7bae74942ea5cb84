/*
 * Shows diary Ad items as inline banner ads in a RecyclerView through the AdapterDelegate
 * contract. isForViewType claims an item only when it is DiaryViewType.Ad, createViewHolder
 * inflates the ad layout, and bindViewHolder casts the item and holder and hands the item to the
 * holder. Each AdViewHolder keeps its own adLoaded flag, so its banner is configured and requested
 * at most once. The banner listener then shows the container on success and hides it on failure.
 */
package app.diary.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.ui.binding.ItemDiaryAdBinding
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import com.tornetra.client.model.diary.DiaryViewType
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class DiaryAdAdapter() : AdapterDelegate<DiaryViewType, DiaryViewType, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: DiaryViewType,
        items: List<DiaryViewType>,
        position: Int
    ): Boolean {
        // The result depends only on the item's type; items and position are passed along but
        // isAdItem does not read them.
        return isAdItem(item as DiaryViewType, items, position)
    }

    override fun bindViewHolder(
        item: DiaryViewType,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts assume the item passed isForViewType and the holder came from this delegate's
        // createViewHolder; any other pairing throws ClassCastException.
        bindAdItem(item as DiaryViewType.Ad, viewHolder as AdViewHolder, payloads)
    }

    fun isAdItem(
        item: DiaryViewType,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DiaryViewType.Ad
    }

    fun bindAdItem(
        item: DiaryViewType.Ad,
        viewHolder: AdViewHolder,
        payloads: List<*>
    ) {
        viewHolder.bindAd(item)
    }

    override fun createViewHolder(parent: ViewGroup): AdViewHolder {
        val binding = ItemDiaryAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdViewHolder(binding)
    }


    inner class AdViewHolder(private val binding: ItemDiaryAdBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Never reset, so a holder reused for a later Ad item keeps showing its first banner.
         */
        private var adLoaded = false

        fun bindAd(ad: DiaryViewType.Ad) {
            if (adLoaded) return
            // Set before the blockId check, so a holder first bound with an empty blockId never
            // requests a banner on later binds either.
            adLoaded = true

            if (ad.blockId.isEmpty()) return

            val adRequest = AdRequest.Builder().setParameters(ad.params).build()
            binding.bannerAd.setAdUnitId(ad.blockId)
            binding.bannerAd.setAdSize(
                BannerAdSize.inlineSize(
                    binding.root.context,
                    ad.width,
                    ad.height,
                )
            )

            binding.bannerAd.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    Log.d("Banner loading", "Loading succeed")
                    // On success the container's visibility goes through setVisibleOrInvisible(true), and
                    // on failure through setVisible(false).
                    binding.container.setVisibleOrInvisible(true)
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Log.d("Banner loading", "Loading failed: $error")
                    binding.container.setVisible(false)
                }

                override fun onAdClicked() {
                }

                override fun onImpression(impressionData: ImpressionData?) {
                }

                override fun onLeftApplication() {
                }

                override fun onReturnedToApplication() {
                }
            })
            // Called after the listener is attached, so load results reach it.
            binding.bannerAd.loadAd(adRequest)
        }


    }

}
