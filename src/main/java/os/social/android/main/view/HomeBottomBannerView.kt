/*
 * Shows a looping carousel of home banners and reports the first display of each banner once.
 * setData hands the list to the banner widget, toggles the indicator and stores the list. Page
 * changes and setData both feed reportBannerShown, which dedupes through shownIds for the life of
 * the view. Clicks go to ViewActionHandler only for banners with a non-blank skipUrl.
 */
package os.social.android.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.stats.StatsReporter
import os.social.android.databinding.HomeViewBottomBannerBinding
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.main.adapter.HomeBottomBannerAdapter
import os.social.android.request.data.home.BannerInfo
import app.log.AppLog
import com.youth.banner.listener.OnPageChangeListener
import unnamed.ViewActionHandler

class HomeBottomBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    private val binding: HomeViewBottomBannerBinding = HomeViewBottomBannerBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = HomeBottomBannerAdapter()
    /**
     * Holds the ids already reported. A null id counts as one key, so banners without an id are
     * reported only once between them.
     */
    private val shownIds: MutableSet<Any?> = mutableSetOf()
    val scene = ChargeSceneEnum.SCENE_HOME_BANNER
    companion object {
        const val HOME_BANNER_DEFAULT = 0
    }


    var banners: List<BannerInfo>? = null
    var observer: (() -> Unit)? = null


    init {
        binding.banner.apply {
            setLoopTime(4000L)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // The position indexes the list last stored by setData. getOrNull turns an
                    // out-of-range position into null, which reportBannerShown ignores.
                    reportBannerShown(this@HomeBottomBannerView.banners?.getOrNull(position))
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            runCatching {
                setAdapter(this@HomeBottomBannerView.adapter)
            }.onFailure {
                AppLog.errorWithThrowable("tag_home", "home banner error: ", it)
            }

        }

        adapter.onItemClick = { data: BannerInfo ->
              if (!data.skipUrl.isNullOrBlank()) {
                  ViewActionHandler(18, context, this).invoke(data)
              }
        }
    }

    private fun reportBannerShown(bannerInfo: BannerInfo?) {
        bannerInfo ?: return
        // Because of this check, looping back to a banner or calling setData again with the same
        // list sends no second ad_show event.
        if (!shownIds.contains(bannerInfo.id)) {
            shownIds.add(bannerInfo.id)
            StatsReporter.reportEvent(
                "ad_show", mutableMapOf<String, Any?>().apply {
                    put("ad_type", "image")
                    put("from", scene.from)
                    put("scene", scene.scene)
                    put("ad_location", scene.from)
                    put("ad_url", bannerInfo.skipUrl)
                    put("ad_id", bannerInfo.id)
                }
            )
        }
    }



    fun setData(banners: List<BannerInfo>) {
        binding.apply {
            runCatching {
                // The first banner is reported before the equality check, so this runs even when
                // the list is unchanged; shownIds prevents a repeat event.
                reportBannerShown(banners.firstOrNull())
                val begin = System.currentTimeMillis()
                // List equality compares elements, so an equal list passed as a new instance also
                // returns early without resetting the carousel. The return exits setData itself.
                if (this@HomeBottomBannerView.banners == banners) {
                    return
                }
                banner.setDatas(banners)
                // The indicator appears only for two or more banners; an empty or single-item list
                // hides it.
                if (banners.size > 1) {
                    bannerIndicatorFL.visibility = View.VISIBLE
                    banner.setIndicator(bannerIndicator, false)
                } else {
                    bannerIndicatorFL.visibility = View.GONE
                }
                this@HomeBottomBannerView.banners = banners
            }.onFailure {
                AppLog.errorWithThrowable("tag_home", "home banner error: ", it)
            }
        }
    }

}
