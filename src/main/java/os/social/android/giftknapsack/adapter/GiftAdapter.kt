/*
 * Binds the cells of one gift grid, showing each gift's icon, name, price, tag images and
 * wealth-level lock, and for bag gifts the count and remaining time. A full bind reads the
 * GiftInfo at the position and derives each view's visibility from the item type, the bag flag,
 * time windows based on server-adjusted time and the account's wealth level. When a cell's
 * selection state changes, the bind starts or stops a looping scale animation. selectedPosition is
 * the one selected index, and setSelectedPosition rebinds only the old and new cells. A payload
 * bind for BagGiftRefreshEvent refreshes just the count text, and each full bind installs a
 * GiftClickHandler for the cell.
 */
package os.social.android.giftknapsack.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import androidx.recyclerview.widget.RecyclerView
import app.util5.DrawableFactory
import app.util5.ImageLoader
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.ItemGiftBinding
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils
import app.gift2.GiftSelectionEvent
import app.support.ServerTimeSync
import ui.util2.hideSafely
import ui.util2.setInvisibleIf
import ui.util2.setVisibleIf
import ui.util2.showView
import app.gift2.GiftSelectionState

open class GiftAdapter(
    adapterType: GiftAdapterType,
    giftList: List<GiftInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var giftList: List<GiftInfo> = giftList
    var listener: GiftClickListener? = null
    /** The panel's selection, which a tapped cell becomes. */
    var panelSelection: GiftSelectionState? = null
    /**
     * Starts at 0, so the first cell is selected until setSelectedPosition changes it; binds
     * compare each position against this value.
     */
    internal var selectedPosition = 0
    // 缩放动画
    var scaleAnimator: ObjectAnimator? = null


    final override fun getItemCount(): Int {
        return giftList.size
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 处理空列表和边界情况
        val giftInfo = giftList.getOrNull(position) ?: return
        // 检查是否为当前选中项
        val isSelected = selectedPosition == position

        // 安全地获取ViewBinding
        val binding = (holder as? GiftViewHolder)?.dataBinding
        // If the holder has no binding, only the click listener below is set.
        if (binding != null) {
            // 赋值控件
            GlideImageUtils.loadImageWithOptions(binding.giftIV, giftInfo.icon)

            binding.nameTV.text = giftInfo.name
            // 处理标签显示，标签为空白时隐藏
            val tagText = giftInfo.displayInfo.tag
            val tagTextView = binding.tagIV

            // A blank tag hides the tag view with GONE, so it takes no layout space.
            if (!tagText.isBlank()) {
                tagTextView.visibility = View.VISIBLE
                // 加载标签图片
                GlideImageUtils.loadImageWithOptions(tagTextView, tagText)
            } else {
                // 隐藏标签视图
                tagTextView.visibility = View.GONE
            }

            val isBagGift = giftInfo.isBagGift
            val isNumGift = giftInfo.itemType == 2

            val giftFirmIv = binding.priceIV
            // True for bag gifts and for itemType 2; the flag is passed to setInvisibleIf for the
            // price icon.
            val showFirmView = isBagGift || isNumGift
            giftFirmIv.setInvisibleIf(showFirmView)

            val giftPriceTv = binding.priceTV
            val isBubbleGift = giftInfo.itemType == 100 || giftInfo.itemType == 101
            // True for itemType 2, 100 and 101, and passed to setInvisibleIf for the price text.
            val isShowPrice = isNumGift || isBubbleGift
            giftPriceTv.setInvisibleIf(isShowPrice)
            // Example: price 50 shows as "50" followed by the coins string for a bag gift, and as
            // "50" otherwise.
            val priceText = if (isBagGift) {
                "${giftInfo.price} ${ResourceUtils.getString2(R.string.coins)}"
            } else {
                giftInfo.price.toString()
            }
            giftPriceTv.text = priceText
            val leftTagView = binding.leftTagIv
            val rightTagView = binding.rightTagIv
            val leftTagUrl = giftInfo.leftTagUrl
            val leftTagStartTime = giftInfo.leftTagStartTime
            val leftTagEndTime = giftInfo.leftTagEndTime
            val rightTagUrl = giftInfo.rightTagUrl
            val rightTagStartTime = giftInfo.rightTagStartTime
            val rightTagEndTime = giftInfo.rightTagEndTime

            // 未禁用服务器时间时，以本地时间加上服务器时间差作为当前时间
            val disableServerTime = if (ServerTimeSync.serverTimeValid != null) {
                ServerTimeSync.serverTimeValid
            } else {
                // serverTimeValid is cached. When it is null, the config key is read; if present,
                // the cache becomes true only for the exact string "true". If the key is absent
                // the cache stays null, and the next bind checks again.
                val config = ConfigCenter.getConfig().list["disable_server_time"] as AppConfig.Config?
                if (config != null) {
                    ServerTimeSync.serverTimeValid = config.name == "true"
                }
                ServerTimeSync.serverTimeValid
            }
            // A true flag uses the device clock; false or null uses the device clock plus
            // serverTimeDiff.
            val currentTimeMillis = if (disableServerTime == true) {
                System.currentTimeMillis()
            } else {
                val serverTimeMillis = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                // A non-positive adjusted time falls back to the device clock.
                if (serverTimeMillis <= 0L) System.currentTimeMillis() else serverTimeMillis
            }
            // Tag windows are compared in seconds, so milliseconds are divided down.
            val currentTimeSeconds = currentTimeMillis / 1000
            // Empty or unparseable times become 0, which fails the positive checks below and hides
            // the tag.
            val leftStartTimeSeconds = (leftTagStartTime.toLongOrNull() ?: 0L)
            val leftEndTimeSeconds = (leftTagEndTime.toLongOrNull() ?: 0L)
            // Both ends are inclusive. Example: start 1000, end 2000 shows the tag at 1000, 1500
            // and 2000 but not at 2001. An end equal to the start never shows.
            val isLeftInTimeRange = leftStartTimeSeconds > 0 && leftEndTimeSeconds > 0 && 
                                  leftEndTimeSeconds > leftStartTimeSeconds && 
                                  currentTimeSeconds >= leftStartTimeSeconds && 
                                  currentTimeSeconds <= leftEndTimeSeconds
            // An empty URL hides the tag even inside its window, and the image is only loaded when
            // the tag is shown.
            val shouldShowLeftTag = leftTagUrl.isNotEmpty() && isLeftInTimeRange
            leftTagView.setVisibleIf(shouldShowLeftTag)
            if (shouldShowLeftTag) {
                ImageLoader.loadImage(leftTagView, leftTagUrl)
            }

            // 右标签时间验证：开始时间 <= 当前时间 <= 结束时间
            val rightStartTimeSeconds = (rightTagStartTime.toLongOrNull() ?: 0L)
            val rightEndTimeSeconds = (rightTagEndTime.toLongOrNull() ?: 0L)
            // Uses the same rule as the left tag: both times positive, end after start, and the
            // current time within the inclusive window.
            val isRightInTimeRange = rightStartTimeSeconds > 0 && rightEndTimeSeconds > 0 && 
                                   rightEndTimeSeconds > rightStartTimeSeconds && 
                                   currentTimeSeconds >= rightStartTimeSeconds && 
                                   currentTimeSeconds <= rightEndTimeSeconds
            val shouldShowRightTag = rightTagUrl.isNotEmpty() && isRightInTimeRange
            rightTagView.setVisibleIf(shouldShowRightTag)
            if (shouldShowRightTag) {
                ImageLoader.loadImage(rightTagView, rightTagUrl)
            }

            val accountInfo = AccountCenter.getAccountInfo()
            val wealthLevel = StringUtils.toIntOrDefault(0, accountInfo?.wealthLevel)
            val wealthLevelThreshold = giftInfo.wealthLevelThreshold
            // Example: wealth level 3 with threshold 5 shows the lock. The same flag also hides
            // the bag count through updateBagNumber.
            val showWealthLevelLockIv= wealthLevel < wealthLevelThreshold
            val wealthLevelLockIv = binding.wealthLevelLockIv
            wealthLevelLockIv.setVisibleIf(showWealthLevelLockIv)

            // Non-bag gifts hide both the count and the remaining-time views, so a recycled bag
            // cell does not keep its old values.
            if (!isBagGift) {
                binding.bagGiftTime.hideSafely()
                binding.bagGiftNumber.hideSafely()
            } else {
                // 背包礼物数量
                val giftNum = binding.bagGiftNumber
                updateBagNumber(giftNum, giftInfo, showWealthLevelLockIv)
                val expireInTimeTV = binding.bagGiftTime
                val expiredTime = (giftInfo.expiredTime.toLongOrNull() ?: 0L).toLong()
                // A value of 0 or less, or an unparseable one, hides the remaining-time view.
                if (expiredTime <= 0) {
                    expireInTimeTV.visibility = View.GONE
                } else {
                    expireInTimeTV.visibility = View.VISIBLE
                    // The value is shown in its largest whole unit and rounded down. Example:
                    // 90000 gives "1d", 7200 gives "2h", 150 gives "2m" and 59 gives "0m".
                    val timeText = when {
                        expiredTime >= 86400L -> "${expiredTime / 86400}d"
                        expiredTime >= 3600L -> "${expiredTime / 3600}h"
                        else -> "${expiredTime / 60}m"
                    }
                    expireInTimeTV.text = timeText
                }
            }

            // 检查当前选中状态是否发生变化
            try {
                // root.isSelected records the state last applied to this view. Rebinding with the
                // same state leaves a running animation alone, while a recycled view carrying
                // another item's state triggers a change.
                val needAnimation = binding.root.isSelected != isSelected
                if (needAnimation) {
                    binding.giftIV.let { bridgeIv ->
                        if (isSelected) {
                            // Clears any view animation so it does not run alongside the property
                            // animator.
                            bridgeIv.clearAnimation()
                            // Reuses the animator stored in the icon's tag, so each view has at
                            // most one scale animator.
                            getOrCreateScaleAnimator(bridgeIv).start()
                        } else {
                            try {
                                // Cancelling can stop the scale partway through, which is why the
                                // scale is reset to 1 just below.
                                val anim = bridgeIv.tag as? ObjectAnimator
                                anim?.cancel()
                            } catch (e: Throwable) {
                                CommonUtils.logGlobalError("cancel gift animator error: ", e)
                            }
                            bridgeIv.scaleX = 1f
                            bridgeIv.scaleY = 1f
                        }
                    }
                    // Recorded only after the animation has changed, so the next bind compares
                    // against the state actually applied.
                    binding.root.isSelected = isSelected
                }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("update gift animator error: ", e)
            }
        }

        // Set on every bind, so the handler always carries the current position and gift.
        holder.itemView.setOnClickListener(
            GiftClickHandler(this, position, giftInfo)
        )
    }

    /**
     * Each new holder gets its own layered background, built from two color arrays and two dp
     * sizes converted to pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemGiftBinding.inflate(inflater, parent, false)
        val holder = GiftViewHolder(binding.root)
        val bagGiftView = holder.dataBinding

        // dataBinding may be null, and then the holder is returned without the background.
        if (bagGiftView != null) {
            val giftFullColorsDrawable = DrawableFactory.createLayered(
                intArrayOf(
                    ColorHelper.parseColorOrZero("#582BA2"), ColorHelper.parseColorOrZero("#700381")
                ), intArrayOf(
                    ColorHelper.parseColorOrZero("#F877FF"),
                    ColorHelper.parseColorOrZero("#66FF37C3"),
                    ColorHelper.parseColorOrZero("#C9FFC8EE")
                ), DisplayUtils.dpToPx(100f).toFloat(), DisplayUtils.dpToPx(1f).toFloat()
            )

            val root = bagGiftView.root
            root.background = giftFullColorsDrawable
        }
        return holder
    }

    final override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // 检查是否有有效的payload
        if (payloads.isEmpty()) {
            // With no payloads, the base adapter runs the full two-argument bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // 处理局部刷新
        for (payload in payloads) {
            // Payloads of any other type are ignored, so the cell keeps its current content.
            when (payload) {
                is GiftSelectionEvent.BagGiftRefreshEvent -> {
                    if (holder is GiftViewHolder) {
                        // 安全地获取binding
                        val binding = (holder as? GiftViewHolder)?.dataBinding
                            ?: continue

                        // 获取对应位置的礼物信息
                        val gift = giftList.getOrNull(position) ?: continue

                        // Recomputes the lock flag so the refreshed count stays hidden for locked
                        // gifts, as in the full bind. The lock view itself and the remaining time
                        // are not updated here.
                        val accountInfo = AccountCenter.getAccountInfo()
                        val wealthLevel = StringUtils.toIntOrDefault(0, accountInfo?.wealthLevel)
                        val wealthLevelThreshold = gift.wealthLevelThreshold
                        val showWealthLevelLockIv= wealthLevel < wealthLevelThreshold

                        val giftNum = binding.bagGiftNumber
                        updateBagNumber(giftNum, gift, showWealthLevelLockIv)
                    }
                }
            }
        }
    }


    /**
     * Returns the animator already kept in the view's tag. Otherwise it builds one that shrinks to
     * 0.8 and back over 800 ms, repeats forever from the start, and stores it in the tag,
     * replacing any other tag value.
     */
    fun getOrCreateScaleAnimator(view: ImageView): ObjectAnimator {
        val curTag = view.tag
        if (curTag is ObjectAnimator) {
            return curTag
        }

        // 创建缩放动画 (1f -> 0.8f -> 1f) 实现变小变大循环效果
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.8f, 1.0f)
        ).apply {
            // Overwritten on each creation, so this field refers only to the latest animator.
            this@GiftAdapter.scaleAnimator = this
            view.tag = this
            duration = 800  // 动画时长800ms
            repeatCount = ValueAnimator.INFINITE  // 无限次重复
            repeatMode = ValueAnimator.RESTART  // 每次从头重复
        }

        return scaleAnimator
    }

    // 设置选中位置的方法
    fun setSelectedPosition(position: Int) {
        try {
            // Selecting the current position again is a no-op, which avoids rebinding the cell and
            // restarting its animation.
            if (this.selectedPosition == position) return
            // 保存旧的选中位置，用于清除动画
            val prevSelectedPosition = this.selectedPosition
            // 更新为新的选中位置
            this.selectedPosition = position

            // 通知数据变化
            notifyItemChanged(prevSelectedPosition)
            // Rebinding both cells lets onBindViewHolder see the selection change. Example: moving
            // from 0 to 3 stops the animation in cell 0 and starts it in cell 3. Any error is
            // logged instead of thrown.
            notifyItemChanged(position)
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("select position error: ", e)
        }
    }

    companion object {
        @JvmStatic
        fun updateBagNumber(giftNum: TextView, gift: GiftInfo, showWealthLevelLockIv: Boolean) {
            val bagGiftNumber = (gift.bagGiftNumber.toLongOrNull() ?: 0L).toLong()
            if (bagGiftNumber > 0 && !showWealthLevelLockIv) {
                giftNum.showView()
                giftNum.text = "x$bagGiftNumber"
            } else {
                giftNum.hideSafely()
            }
        }
    }
}
