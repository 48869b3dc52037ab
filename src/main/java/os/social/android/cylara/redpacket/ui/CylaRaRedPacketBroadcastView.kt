/*
 * Shows a red packet broadcast banner with the sender's avatar and nickname and a message line.
 * The line is built from the broadcast text, an inline currency icon and the coin amount in a
 * highlight colour. Tapping the banner opens the broadcast's jumpUrl. The base broadcast view
 * receives the plain message text and a fixed stay time.
 */
package os.social.android.cylara.redpacket.ui

import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.text.buildSpannedString
import os.social.android.R
import os.social.android.cylara.view.BaseCylaRaBroadcastView
import os.social.android.databinding.CylaRaViewBroadcastRedPacketBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import app.textspan.CenteredImageSpan
import app.util5.ImageLoader
import ui.util2.setThrottledClickListener

/**
 * 音频房间红包广播view
 */
class CylaRaRedPacketBroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCylaRaBroadcastView(context, attrs, defStyleAttr) {

    /**
     * Holds the data from the last setData call so the click listener reads it. It is null until
     * setData runs, and taps before then do nothing.
     */
    var broadcastData: CylaRaBroadcast.CylaRaRedPacketBroadcast? = null
    val binding: CylaRaViewBroadcastRedPacketBinding

    init {
        binding = CylaRaViewBroadcastRedPacketBinding.inflate(LayoutInflater.from(context), this)
        binding.root.setThrottledClickListener {
            //点击跳转红包列表页
            broadcastData?.let {
                // A null jumpUrl is passed on as an empty string.
                DispatchCenter.jumpToUri(context, it.jumpUrl.orEmpty())
            }
        }
    }

    companion object {
        /**
         * Passed as the fallback value when parsing the amount colour.
         */
        const val DEFAULT_VALUE = 0
    }

    fun setData(data: CylaRaBroadcast.CylaRaRedPacketBroadcast) {
        this.broadcastData = data
        binding.apply {
            ImageLoader.loadImageWithFallback(avatarImage, data.sender?.avatar, null)
            nameText.text = data.sender?.nickname
            messageText.text = buildSpannedString {
                // For globalMsg "sent" and coin "100", the text becomes "sent ", then a single
                // space carrying the icon span, then "100" with the colour span.
                append(data.globalMsg + " ")
                val currencyDrawable =
                    ResourceUtils.getDrawable(R.drawable.audio_room_ic_red_packet_currency)
                // If the drawable cannot be loaded, the icon is skipped and the coin follows
                // directly after the message and its trailing space.
                if (currencyDrawable != null) {
                    currencyDrawable.setBounds(0, 0, DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(16f))
                    val imageSpan = CenteredImageSpan(currencyDrawable)
                    append(" ", imageSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                //设置金额颜色为 #FFFF3526
                val keywordColor = ColorHelper.parseColorOrDefault(DEFAULT_VALUE, "#FFFF3526")
                val colorSpan = ForegroundColorSpan(keywordColor)
                // The current length is captured before the coin is appended, so the colour span
                // covers exactly the coin text.
                val start = length
                // A null coin appends nothing, which leaves the colour span with zero length.
                append(data.coin ?: "")
                setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun getContentText(): String {
        // Returns the plain string, so the icon appears only as the space character it was
        // attached to.
        return binding.messageText.text.toString()
    }

    override fun getStayDuration(): Long = 3000L
}
