/*
 * Binds room background choices: each row shows a preview image, name, selection border, expiry
 * text and an optional tag, and a throttled click forwards the item to ActionDispatcher. The tag's
 * rounded background is built once per view holder, while convert recomputes everything else on
 * each bind. selectedConfig is state shared across binds: it decides which row shows the border,
 * and the first bind fills it when it is empty.
 */
package os.social.android.cylara.adapter

import android.view.View
import android.view.ViewGroup
import app.support.ServerTimeSync
import app.util5.GradientDrawableBuilder
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.CylaRaBackgroundItemBinding
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.loadCenterCropImage
import os.social.android.utils.toMillis
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import ui.util2.showView

/**
 * Room backgrounds. selectedConfig is compared by id; a click selects the item, passes it to
 * itemClickListener and redraws the marks.
 */
open class CylaRaBackgroundAdapter : CommonAdapterHelper<Any?, BaseViewHolder>(R.layout.audio_room_background_item, null) {

    /**
     * Matched against items by id, so a different object with the same id still shows as selected.
     */
    var selectedConfig:RoomBaseConfig? = null
    var itemClickListener:((RoomBaseConfig) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseDataBindingHolder<CylaRaBackgroundItemBinding> {
        val holder =
            super.onCreateViewHolder(parent, viewType) as BaseDataBindingHolder<CylaRaBackgroundItemBinding>
        val binding = holder.dataBinding
        if (binding != null) {
            val tagTv: View? = binding.tagTextView
            if (tagTv != null) {
                // Tag background with rounded top-left and bottom-right corners
                val color = ColorHelper.parseColorOrDefault(0, "#972AEF")
                // Each rounded corner is 12dp converted to pixels; useCornerRadii applies the four
                // per-corner values, and setAutoMirrored lets the shape flip in right-to-left
                // layouts.
                val radius = 12f
                val topLeftRadius = DisplayUtils.dpToPx(radius).toFloat()
                val bottomRightRadius = DisplayUtils.dpToPx(radius).toFloat()
                val builder = GradientDrawableBuilder()
                builder.solidColor = color
                builder.colors = null
                builder.topLeftRadius = topLeftRadius
                builder.topRightRadius = 0f
                builder.bottomRightRadius = bottomRightRadius
                builder.bottomLeftRadius = 0f
                builder.useCornerRadii = true
                tagTv.background = builder.build().apply { setAutoMirrored(true) }
            }
        }
        return holder;
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        val vh: BaseDataBindingHolder<CylaRaBackgroundItemBinding> =
            holder as BaseDataBindingHolder<CylaRaBackgroundItemBinding>
        val binding = vh.dataBinding
        val data = item as RoomBaseConfig
        if (binding != null) {
            // If nothing was set before binding, the first item to be bound becomes selected,
            // which follows bind order rather than list order.
            if (selectedConfig == null) {
                selectedConfig = data
            }
            binding.borderImageView.visibility = if (selectedConfig?.id == data.id) View.VISIBLE else View.GONE
            binding.nameTextView.text = data.name

            binding.backgroundImageView.loadCenterCropImage(data.icon)
            // Values at or below zero take the permanent branch; any positive value is treated as
            // an expiry time.
            val expired = ResourceUtils.parseLongSafe(data.expiredTime)
            if (expired <= 0) { //永久有效
                binding.expiredTimeImageView.hideSafely()
                binding.expiredTimeTextView.text = ResourceUtils.getString2(R.string.permanent)
            } else {
                binding.expiredTimeImageView.showView()
                //过期倒计时
                val expiredMillis = expired.toMillis()
                // serverTimeValid is cached. When it is null, the disable_server_time config is
                // read and the b_2.e result stored; with no such config it stays null, and the
                // lookup repeats on the next bind.
                val disableServerTime: Boolean? = if (ServerTimeSync.serverTimeValid != null) {
                    ServerTimeSync.serverTimeValid
                } else {
                    val config = ConfigCenter.getConfig().list["disable_server_time"]
                    if (config != null) {
                        ServerTimeSync.serverTimeValid = androidx.media3.extractor.b_2.e(config, "true")
                    }
                    ServerTimeSync.serverTimeValid
                }
                // A true flag uses the device clock; otherwise it uses device time plus
                // serverTimeDiff, falling back to the device clock when that sum is zero or
                // negative.
                val now = if (disableServerTime == true) {
                    System.currentTimeMillis()
                } else {
                    val serverNow = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                    if (serverNow <= 0L) System.currentTimeMillis() else serverNow
                }
                val remaining = expiredMillis - now
                var countdown = "0d 0h 0m"
                // Example: 90,060,000 ms remaining gives 1 day, leaves 3,660,000 ms for 1h and
                // 60,000 ms for 1m, so the text is "1d 1h 1m". No time left, or a failure inside
                // runCatching, keeps "0d 0h 0m".
                if (remaining > 0L) {
                    val dayMillis = 86400000L
                    runCatching {
                        val days = remaining / dayMillis
                        val hourMillis = 3600000L
                        countdown = "${days}d ${remaining % dayMillis / hourMillis}h ${remaining % hourMillis / 60000}m"
                    }
                }
                // The text is computed only at bind time, so it does not count down until the row
                // is bound again.
                binding.expiredTimeTextView.text = countdown
            }
            binding.tagTextView.setVisibleIf(data.isDynamicBg())
        }
        // The listener is set on every bind and captures this item, so a recycled row forwards its
        // current data.
        holder.itemView.setThrottledClickListener { app.callbacks.ActionDispatcher(17, this, data)(it) }
    }
}
