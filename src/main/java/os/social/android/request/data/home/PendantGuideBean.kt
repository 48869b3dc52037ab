package os.social.android.request.data.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import os.social.android.request.data.config.ExchangeRateHelper

@Keep
data class PendantGuideBean(
        val status: Int? = 0,
        @JsonFieldName("current_desc")
        val currentDesc: String? = "",
        @JsonFieldName("next_desc")
        val nextDesc: String? = "",
        @JsonFieldName("jump_url")
        val jumpUrl: String? = "",
        val reward: String? = "",
        @JsonFieldName("display_time")
        val displayTime: Int? = 0,
        @JsonFieldName("all_task_finished")
        val allTaskFinished: Boolean? = false,
        @JsonFieldName("is_withdrawed")
        val isWithrawed: Boolean? = false,
        @JsonFieldName("icon_url")
        val iconUrl: String? = null
) {
    /**
     * Only a status of exactly 1 shows the pendant; null, 0 or any other value hides it.
     */
    fun isShow() = status == 1

    fun toBannerInfo(): BannerInfo {
        // Null fields become empty strings, and every banner built here gets the same fixed id.
        return BannerInfo(
                id = "100000",
                imgUrl = iconUrl ?: "",
                skipUrl = jumpUrl ?: "",
                title = reward?.let { ExchangeRateHelper.exchange(it, true) } ?: ""
        )
    }
}
