/*
 * Shows a wealth level upgrade dialog built from a message content object that the companion's
 * show attaches before display. On view creation it finds the level's upgrade image in the config
 * and loads it through BackgroundLoadTarget, which calls back into playScaleAnimation once the
 * drawable arrives. It also fills the title, a gradient level label and a privilege list. The
 * animator set started there is kept in a field so onDismiss can cancel it.
 */
package os.social.android.account.dialog

import android.animation.AnimatorSet
import app.wealth.dialog.WealthLevelUpgradeAction
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.util5.ImageLoader
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.R
import os.social.android.account.data.WealthLevelUpgradeMessageContent
import os.social.android.account.data.WealthLevelUpgradePrivilegeItem
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaGiftDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.DialogAccountWealthLevelUpgradeBinding
import os.social.android.databinding.ItemAccountWealthLevelPrivilegeBinding
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.gift.ui.FamilyGiftDialog
import os.social.android.giftknapsack.view.ChatGiftDialog
import os.social.android.main.activity.MainActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import logging.logError
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.SpaceItemDecoration
import ui.util2.setThrottledClickListener

class WealthLevelUpgradeDialog : BaseDialogFragment<DialogAccountWealthLevelUpgradeBinding>() {

    /**
     * Held only in this field, not in fragment arguments, so a fragment the system recreates
     * starts with it null.
     */
    var content: WealthLevelUpgradeMessageContent? = null

    /**
     * Written by playScaleAnimation and read by onDismiss to stop an animation still running when
     * the dialog closes.
     */
    var animatorSet: AnimatorSet? = null

    companion object {
        @JvmStatic
        fun show(content: WealthLevelUpgradeMessageContent) {
            try {
                // A top activity that is not a FragmentActivity becomes null, and null fails every
                // is-check below, so show returns without displaying.
                val activity = ActivityLifecycleBridge.topActivity as? FragmentActivity
                // Only these six screens may host the dialog; anywhere else the upgrade is
                // silently skipped.
                if (activity !is MainActivity && activity !is CylaRaActivity
                    && (activity !is ChatActivity) && (activity !is FamilyChatActivity)
                    && (activity !is ProfileActivity) && (activity !is ProfileMineActivity)
                ) {
                    return
                }
                val fragmentManager =
                    activity.supportFragmentManager
                // Passes a factory that builds the dialog and attaches content, together with a
                // fixed tag string.
                BaseDialogFragment.show(
                    fragmentManager,
                    {
                        val dialog =
                            WealthLevelUpgradeDialog()
                        dialog.content = content
                        dialog
                    },
                    "WealthLevelUpgradeDialog"
                )
            } catch (e: Throwable) {
                // Any failure in lookup or display is only logged at debug level, so callers never
                // see an exception.
                AppLog.debug("tag_account", "show wealth level upgrade error :$e")
            }
        }
    }

    override fun isWealthLevelUpgrade() = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAccountWealthLevelUpgradeBinding {
        return DialogAccountWealthLevelUpgradeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().onSuccess { result ->
            result.let {
                //背景
                val level = ResourceUtils.parseLongSafe(content?.wealthLevel)
                // Matches by string: the parsed level's toString must equal the entry's level, so
                // level 5 matches "5" but not "05". A missing config or no match gives null, and
                // runCatching turns a throwing lookup into null as well.
                val upgradeImageUrl = runCatching {
                    ConfigCenter.getConfig().wealthLevelConfig?.firstOrNull { it.level == level.toString() }?.upgradeImageUrl
                }.getOrNull()
                // Loading into a target rather than straight into a view lets the background be
                // set and the pop-in start only when the drawable is ready.
                ImageLoader.preloadImage(
                    it.iconIv.context,
                    upgradeImageUrl,
                    BackgroundLoadTarget(binding = it, dialog = this)
                )
                //等级
                it.titleTv.text = "${ResourceUtils.getString2(R.string.wealth_level)} $level"
                // Four fixed colour stops for the level label gradient, applied in this order.
                val gradientColors = intArrayOf(
                    ColorHelper.parseColorOrDefault(0x000000, "#F9FFBB"),
                    ColorHelper.parseColorOrDefault(0x000000, "#FFFFFF"),
                    ColorHelper.parseColorOrDefault(0x000000, "#FFD674"),
                    ColorHelper.parseColorOrDefault(0x000000, "#FBDE98")
                )
                it.levelTv.apply {
                    setGradientColors(*gradientColors)
                    setText("Level $level")
                }
                it.closeIv.setThrottledClickListener { dismiss() }
                // Consumes clicks on the card so they don't reach the root
                it.bg.setThrottledClickListener { }
                // A tap on the area around the card dismisses the dialog.
                it.root.setThrottledClickListener { dismiss() }
                // Order matters: the action runs on the clicked view first, gift dialogs are
                // hidden while this fragment still has its activity, and only then is this dialog
                // dismissed.
                it.confirmTv.setThrottledClickListener {
                    WealthLevelUpgradeAction(this@WealthLevelUpgradeDialog, 1)(it)
                    hideGiftDialogs()
                    dismiss()
                }
                //特权列表
                val decoration = SpaceItemDecoration(0, (DisplayUtils.dpToPx(4f)))
                it.privilegeRv.apply {
                    addItemDecoration(decoration)
                    val count = content?.privileges?.size ?: 0
                    // More than three privileges switch to a three-column grid; three or fewer sit
                    // in one horizontal row. For example, 5 items give rows of 3 and 2, and a null
                    // content or list counts as 0.
                    layoutManager = if (count > 3) {
                        GridLayoutManager(context, 3)
                    } else {
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    // Built with no initial data; each row puts the item's image URL into iconView
                    // and its name into titleView, and a holder without a data binding is left
                    // untouched.
                    adapter = object : CommonAdapterHelper<WealthLevelUpgradePrivilegeItem, BaseDataBindingHolder<ItemAccountWealthLevelPrivilegeBinding>>(
                        R.layout.item_account_wealth_level_privilege, null
                    ) {
                        override fun convert(
                            holder: BaseDataBindingHolder<ItemAccountWealthLevelPrivilegeBinding>,
                            item: WealthLevelUpgradePrivilegeItem
                        ) {
                            holder.dataBinding?.let {
                                ImageLoader.loadImageWithFallback(it.iconView, item.imageUrl, null)
                                it.titleView.text = item.name
                            }
                        }
                    }.apply {
                        // The list is supplied after the adapter exists; a null privileges list is
                        // passed straight through.
                        setList(content?.privileges)
                    }
                }
            }
        }
    }

    /**
     * Makes the window background a transparent colour drawable, spans the full width, wraps the
     * height and centres it. Returns true even when the window is null or a step throws.
     */
    override fun skipWindowSetup(view: View): Boolean {
        try {
            val window = dialog?.window
            if (window != null) {
                window.setBackgroundDrawable(0.toDrawable())
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
            }
        } catch (e: Throwable) {
            "start pk rank dialog error: ".logError("tag_account", e)
        }
        return true
    }

    /**
     * Only CylaRaActivity, ChatActivity and FamilyChatActivity are checked, each by looking up its
     * gift dialog by tag and dismissing it if the fragment has the expected type. A null activity
     * skips everything.
     */
    fun hideGiftDialogs() {
        try {
            activity?.let {
                if (it is CylaRaActivity) {
                    val fragment = it.supportFragmentManager.findFragmentByTag("CylaRaGiftDialog")
                    (fragment as? CylaRaGiftDialog)?.dismiss()
                }
                if (it is ChatActivity) {
                    val fragment = it.supportFragmentManager.findFragmentByTag("ChatGiftDialog")
                    (fragment as? ChatGiftDialog)?.dismiss()
                }
                if (it is FamilyChatActivity) {
                    val fragment = it.supportFragmentManager.findFragmentByTag("FamilyGiftDialog")
                    (fragment as? FamilyGiftDialog)?.dismiss()
                }
            }
        } catch (e: Throwable) {
            "hide gift board error: ".logError("tag_account", e)
        }
    }

    fun playScaleAnimation(view: View) {
        // Eight keyframes spread evenly over the duration: from 0 the view overshoots to 1.35,
        // oscillates and settles at 1.20. Seven segments over 1440 ms make each about 206 ms.
        val scaleValues = floatArrayOf(0.0f, 135f / 100, 110f / 100, 125f / 100, 115f / 100, 118f / 100, 122f / 100, 120f / 100)
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", *scaleValues).apply {
            duration = 1440
            interpolator = LinearInterpolator()
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", *scaleValues).apply {
            duration = 1440
            interpolator = LinearInterpolator()
        }
        // Each call replaces the field with a new set without cancelling an earlier one.
        animatorSet = AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
        }
        animatorSet?.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            // Cancels only a running animation; any exception from cancelling is swallowed.
            if (animatorSet?.isRunning == true) {
                animatorSet?.cancel()
            }
        } catch (e: Throwable) {

        }
    }
}
