/*
 * Holds a pendant guide parsed by Gson from snake_case keys and converts it into a banner entry.
 */
package os.social.android.request.data.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.config.ExchangeRateHelper

@Keep
data class PendantGuideBean(
        val status: Int? = 0,
        @SerializedName("current_desc")
        val currentDesc: String? = "",
        @SerializedName("next_desc")
        val nextDesc: String? = "",
        @SerializedName("jump_url")
        val jumpUrl: String? = "",
        val reward: String? = "",
        @SerializedName("display_time")
        val displayTime: Int? = 0,
        @SerializedName("all_task_finished")
        val allTaskFinished: Boolean? = false,
        @SerializedName("is_withdrawed")
        val isWithrawed: Boolean? = false,
        @SerializedName("icon_url")
        val iconUrl: String? = null
) {
    /**
     * Only a status of exactly 1 shows it; null or any other value hides it.
     */
    fun isShow() = status == 1

    fun toBannerInfo(): BannerInfo {
        // Uses a fixed id and turns null URLs into empty strings; when reward is present, the
        // title comes from ExchangeRateHelper.exchange.
        return BannerInfo(
                id = "100000",
                imgUrl = iconUrl ?: "",
                skipUrl = jumpUrl ?: "",
                title = reward?.let { ExchangeRateHelper.exchange(it, true) } ?: ""
        )
    }
}
