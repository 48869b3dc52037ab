/*
 * Shows a rotating recharge banner as a floating pendant over an activity or fragment screen, and
 * reports each banner's first display to stats. The companion decides whether to show it by
 * checking a per-user, per-scene flag in an MMKV store; checkShow then requests banner data, while
 * show creates the view or reuses one, registers it and attaches it. bindData fills the banner,
 * and if the view is not yet attached it defers that work until onAttachedToWindow. The companion
 * map pendantViews holds at most one pendant per owner hash key, and an entry is removed when its
 * lifecycle is destroyed.
 */
package os.social.android.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.background.MMKVHolder
import app.callbacks2.bannerClickHandler
import app.event.EventBus
import app.event.UiEvent
import app.queue.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.youth.banner.listener.OnPageChangeListener
import app.log.AppLog
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.databinding.WidgetFirstChargePendantBinding
import os.social.android.ext.request
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.finance.viewmodel.RechargeViewModel.Companion.requestRechargeBanner
import os.social.android.main.adapter.BannerAdapter
import os.social.android.request.data.home.BannerInfoList
import os.social.android.utils.DisplayUtils
import pendant.AbstractPendant
import app.stats.StatsReporter
import ui.util2.setThrottledClickListener

class BannerPendantView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)
    private val binding: WidgetFirstChargePendantBinding
    /**
     * Ids already reported as "ad_show" in this view's lifetime, so that each banner is reported
     * at most once however often it rotates back into view.
     */
    private val shownIds = arrayListOf<String>()
    /**
     * The last list passed to bindData, read by the page listener and compared against the next
     * bind; it is also kept while a bind is pending.
     */
    private var bannerInfoList: BannerInfoList? = null
    lateinit var scene: ChargeSceneEnum
    var userAvatar: String? = ""
    /**
     * Set when bindData runs before attach; onAttachedToWindow clears it only after a successful
     * rebind.
     */
    private var pendingShow = false
    private var adapter: BannerAdapter? = null
    /**
     * Assigned only in show, so a pending bind replays only for views created there.
     */
    private var viewModel: RechargeViewModel? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_first_charge_pendant, this)
        binding = WidgetFirstChargePendantBinding.bind(this)
    }

    /**
     * isOnline is captured by the click handler only when the adapter is first created; later
     * binds change only whether an unchanged list is refreshed.
     */
    fun bindData(list: BannerInfoList, isOnline: Boolean, viewModel: RechargeViewModel) {
        if (this.isAttachedToWindow) {
            // Family and audio-room pendants are not first-charge banners; the same scenes also
            // hide iconImage on attach.
            val isFirstCharge = scene != ChargeSceneEnum.SCENE_FAMILY_PENDANT && scene != ChargeSceneEnum.SCENE_AUDIO_ROOM_PENDANT
            if (adapter == null) {
                adapter = BannerAdapter(isFirstCharge, 1).apply {
                    onItemClick = this@BannerPendantView.bannerClickHandler(viewModel, isOnline)
                }
                binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // The current list is read when the page is selected, so pages index into
                        // whatever list was bound most recently.
                        val current = bannerInfoList?.list ?: return
                        // Guards against a position left over from a longer list after a rebind
                        // with fewer items.
                        if (current.size > position) {
                            val banner = current[position]
                            if (!shownIds.contains(banner.id)) {
                                shownIds.add(banner.id)
                                val params = mutableMapOf(
                                    "ad_type" to "image",
                                    "from" to scene.from,
                                    "scene" to scene.scene,
                                    "ad_location" to scene.from,
                                    "ad_url" to banner.skipUrl
                                )
                                params["ad_id"] = banner.id
                                StatsReporter.reportEvent("ad_show", params)
                            }
                        }
                    }

                })
                // The first page is reported here and added to shownIds, so onPageSelected skips
                // it if it is selected later.
                if (list.list.isNotEmpty()) {
                    val banner = list.list[0]
                    shownIds.add(banner.id)
                    val params = mutableMapOf(
                        "ad_type" to "image",
                        "from" to scene.from,
                        "scene" to scene.scene,
                        "ad_location" to scene.from,
                        "ad_url" to banner.skipUrl
                    )
                    params["ad_id"] = banner.id
                    StatsReporter.reportEvent("ad_show", params)
                }
            }
            binding.banner.apply {
                val duration = 4000L
                // Looping is set only for two or more items, because a single banner has nothing
                // to rotate to.
                if (list.list.size > 1) {
                    setLoopTime(duration)
                }
                // The adapter is attached on the first bind, or whenever the banner widget has
                // none.
                if (this.adapter == null || bannerInfoList == null) {
                    setAdapter(this@BannerPendantView.adapter)
                }
                // An unchanged list is only refreshed again when bound as online
                run compare@{
                    // For example, with an old and a new list of three equal items and isOnline
                    // false, this stores the new list and leaves bindData before setDatas. If any
                    // item differs, return@compare jumps past this block and the data is reset.
                    if (bannerInfoList != null && bannerInfoList?.list?.size == list.list.size) {
                        if (bannerInfoList!!.list.size == list.list.size) {
                            bannerInfoList!!.list.forEachIndexed { index, banner ->
                                if (banner != list.list[index]) {
                                    return@compare
                                }
                            }
                        }
                        if (!isOnline) {
                            bannerInfoList = list
                            return
                        }
                    }
                }
                this@BannerPendantView.bannerInfoList = list
                setDatas(list.list)
                // The indicator is shown only for two or more banners.
                if (list.list.isNotEmpty() && list.list.size  > 1) {
                    binding.containerLayout.visibility = VISIBLE
                    setIndicator(binding.indicator, false)
                } else {
                    // Hides the indicator container
                    binding.containerLayout.visibility = GONE
                }
            }
        } else {
            // Bound again in onAttachedToWindow
            pendingShow = true
        }
        // Runs on both paths, so a deferred bind still has its list when onAttachedToWindow
        // replays it.
        this@BannerPendantView.bannerInfoList = list
    }

    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The replay passes isOnline true, so even an unchanged list is set again on the banner.
        if (pendingShow) {
            val list = bannerInfoList
            viewModel?.let {
                if (list != null) {
                    bindData(list, true, it)
                    pendingShow = false
                }
            }
        }

        binding.iconImage.apply {
            visibility = if (scene == ChargeSceneEnum.SCENE_FAMILY_PENDANT
                || scene == ChargeSceneEnum.SCENE_AUDIO_ROOM_PENDANT) GONE else VISIBLE
            // Re-set on every attach. The throttle stops rapid taps from repeating the close.
            this.setThrottledClickListener { EventHandler(this@BannerPendantView, 14)(it) }
        }
    }

    /**
     * Hooks this view into the pendant group so the group can move it vertically via translationY.
     */
    var pendant: AbstractPendant = object : AbstractPendant() {
        override val targetView: android.view.View get() = this@BannerPendantView

        override fun getOffsetY(): Float {
            return this@BannerPendantView.translationY
        }

        override fun setOffsetY(offsetY: Float) {
            // translationY is written only when it changes and the view is attached;
            // super.setOffsetY runs in every case.
            if (this@BannerPendantView.translationY != offsetY && this@BannerPendantView.isAttachedToWindow) {
                this@BannerPendantView.translationY = offsetY
            }
            super.setOffsetY(offsetY)
        }
    }

    /** This view's place in the pendant group of its chat screen. */
    val chatPendant: AbstractPendant get() = pendant

    companion object {
        /**
         * The store that holds the per-user, per-scene "closed" flags.
         */
        internal val storage = MMKVHolder.openMmkvById("bannerPendantView")

        /** The store of the per-user, per-scene "closed" flags. */
        val sPref get() = storage

        /**
         * Joins the user id, scene.from and scene.scene with underscores; for example, a user id
         * "7", from "room" and scene "gift" give "7_room_gift", so each user has their own closed
         * state per scene.
         */
        fun buildPrefKey(scene: ChargeSceneEnum): String {
            return AccountCenter.userId + "_" + scene.from + "_" + scene.scene
        }

        // Shows the pendant in an audio room
        fun showInActivity(scene: ChargeSceneEnum,
                           activity: CylaRaActivity,
                           layout: FrameLayout?,
                           bottomMargin: Int,
                           success: ((ViewGroup) -> Unit)?,
                           list: BannerInfoList,
                           viewModel: RechargeViewModel,
                           defaultIndex: Int ) {
            // A true flag means the pendant was closed, so it is shown only when the flag is
            // absent or false.
            val needShow = !storage.getBoolean(buildPrefKey(scene), false)
            if (needShow) {
                val lifecycle: androidx.lifecycle.Lifecycle?
                val groupView: ViewGroup?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Falls back to the window's decor view when no layout is given.
                    groupView = (layout ?: activity.window.decorView as ViewGroup)
                    lifecycle = activity.lifecycle
                } else {
                    lifecycle = null
                    groupView = null
                }
                // Checks the activity state again before it touches the views.
                fun doAction() {
                    if (lifecycle != null && !activity.isFinishing && !activity.isDestroyed) {
                        if (groupView != null) {
                            if (list.list.isNotEmpty()) {
                                val view = show(groupView, lifecycle, scene, bottomMargin, defaultIndex, viewModel, success)
                                view.bindData (list, false, viewModel)
                            } else {
                                // An empty list removes any pendant already registered under
                                // defaultIndex instead of showing one.
                                pendantViews[defaultIndex]?.let {
                                    pendantViews.remove(defaultIndex)
                                    it.removeFromParent()
                                }
                            }

                        }
                    }
                }

                doAction()
            }
        }

        /**
         * Keyed by the owner's hashCode (or by the defaultIndex in showInActivity); insertion
         * order is kept.
         */
        internal val pendantViews = LinkedHashMap<Int, BannerPendantView>()

        fun checkShow(scene: ChargeSceneEnum,
                      fragment: Fragment? = null,
                      activity: AppCompatActivity?,
                      group: ViewGroup?,
                      bottomMargin: Int,
                      success: ((BannerPendantView) -> Unit)? = null) {
            // At least one owner is required; if neither is present, an error is logged and
            // nothing is shown.
            if (activity == null && fragment == null) {
                AppLog.error("BannerPendantView", "checkShow activity or fragment is null")
                return
            }
            if (!storage.getBoolean(buildPrefKey(scene), false)) {
                var scope: CoroutineScope? = null
                var groupView: ViewGroup? = null
                var viewIndex = 0
                var lifecycle: Lifecycle? = null
                // A fragment that still has a host takes precedence over the activity. If neither
                // branch matches, scope, groupView and lifecycle stay null and viewIndex stays 0.
                if (fragment?.host != null) {
                    groupView = group
                    scope = fragment.lifecycleScope
                    viewIndex = fragment.hashCode()
                    lifecycle = fragment.lifecycle
                } else if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    scope = activity.lifecycleScope
                    groupView = group
                    viewIndex = activity.hashCode()
                    lifecycle = activity.lifecycle
                }
                // The ViewModel is scoped to the same owner that was chosen above, with the
                // activity used as the fallback.
                val viewModel = if (fragment?.host != null) {
                    ViewModelProvider(fragment)[RechargeViewModel::class.java]
                } else if (activity != null) {
                    ViewModelProvider(activity)[RechargeViewModel::class.java]
                } else {
                    null
                }
                // Requests the banner data for the scene and hands the result to ShowCheckListener
                // along with the collected scope, container, lifecycle and key.
                viewModel?.request({ viewModel.requestRechargeBanner(scene).data },
                    ShowCheckListener(scope, activity, fragment, groupView, lifecycle, scene, bottomMargin, viewIndex, viewModel, success), { })
            }
        }

        fun show(group: ViewGroup,
                      lifecycle: Lifecycle?,
                      scene: ChargeSceneEnum,
                      bottomMargin: Int,
                      viewIndex: Int,
                      viewModel: RechargeViewModel,
                      success: ((ViewGroup) -> Unit)?,): BannerPendantView {
            // An existing entry is returned as it is, so success is not invoked again and the
            // layout params are not reapplied.
            val currentView = pendantViews[viewIndex]
            if (currentView != null) return currentView
            val view = BannerPendantView(group.context, null).apply {
                this.scene = scene
                this.viewModel = viewModel
            }
            pendantViews[viewIndex] = view
            // On destroy, the entry is removed from the map and the view is detached, so a
            // recreated owner with a new hash gets a fresh view.
            lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    pendantViews.remove(viewIndex)
                    view.removeFromParent()
                }
            })
            // Only ConstraintLayout and FrameLayout containers get the view added; for any other
            // group the view is registered and returned but not attached.
            when (group) {
                is ConstraintLayout -> {
                    val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                    layoutParams.marginEnd = DisplayUtils.dpToPx(8f)
                    // A bottomMargin of 0 means the default of 56dp; any other value is used as
                    // raw pixels.
                    if (bottomMargin == 0) {
                        layoutParams.bottomMargin = DisplayUtils.dpToPx(56f)
                    } else {
                        layoutParams.bottomMargin = bottomMargin
                    }
                    // Adding at childCount puts the pendant last, so it draws above the
                    // container's existing children.
                    group.addView(view, group.childCount, layoutParams)
                }
                is FrameLayout -> {
                    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.gravity = Gravity.BOTTOM or Gravity.END
                    layoutParams.marginEnd = DisplayUtils.dpToPx(8f)
                    if (bottomMargin == 0) {
                        layoutParams.bottomMargin = DisplayUtils.dpToPx(56f)
                    } else {
                        layoutParams.bottomMargin = bottomMargin
                    }
                    group.addView(view, group.childCount, layoutParams)
                }
            }

            // Invoked only when a new view has been created and placed.
            success?.invoke(group)

            return view
        }
    }

}

/**
 * Fetches the banner list for this pendant's scene; scene must be set first, because it is
 * lateinit.
 */
suspend fun BannerPendantView.loadBannerList(viewModel: RechargeViewModel) =
    viewModel.requestRechargeBanner(this.scene)

/**
 * Posts the event that marks a first recharge succeeding from the pendant.
 */
suspend fun BannerPendantView.postFirstRechargeEvent() {
    EventBus.post(UiEvent.FirstRechargeSucceedEventFromPendant)
}
