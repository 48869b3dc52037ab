/*
 * Holds one red packet as parsed by Gson through its SerializedName keys and passed between
 * components as a Parcelable. Both timing methods pick a clock the same way: a cached
 * disable_server_time flag, read from the config center on first use, chooses raw device time or
 * device time shifted by ServerTimeSync.serverTimeDiff. They then compare that clock with
 * receiveTimestamp, which holds epoch seconds in a string. Open state lives only in openResponse,
 * which is kept out of parcels.
 */
package os.social.android.cylara.redpacket.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import app.log.AppLog

import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils

import app.support.ServerTimeSync

@Keep
@Parcelize
data class CylaRaRedPacket(
    @SerializedName("red_envelope_id") val id: String? = null,//ID
    @SerializedName("member") val sender: UserInfo? = null,//发送用户
    val content: String? = null,//发送内容
    val coin: String? = null,
    @SerializedName("distribute_timestamp") val distributeTimestamp: String? = null,//发送时间
    @SerializedName("receive_timestamp") val receiveTimestamp: String? = null,//接收时间
    @SerializedName("expire_timestamp") val expireTimestamp: String? = null,//过期时间
    @SerializedName("server_timestamp") val serverTimestamp: String? = null,//当前时间

    @SerializedName("max_time")
    val countdownDuration: Long? = 0,//倒计时时间
) : Parcelable {
    /**
     * Transient and ignored on parcel, so Gson skips it and a parcelled copy comes back unopened.
     */
    @IgnoredOnParcel
    @Transient
    var openResponse: CylaRaRedPacketOpenResponse? = null
        set(value) {
            field = value
        }

    fun getCountdownSeconds(): Long {

        // Cached "disable_server_time" flag, read from the config on first use
        val isServerTimeDisabled = ServerTimeSync.serverTimeValid ?: run {
            val config = ConfigCenter.getConfig().list["disable_server_time"] as AppConfig.Config?
            if (config != null) {
                ServerTimeSync.serverTimeValid = config.name == "true"
            }
            ServerTimeSync.serverTimeValid
        }
        // The result is in seconds. Example: receiveTimestamp "1000" and a clock of 990500 ms give
        // 990, so the method returns 10; a past receive time yields a negative count.
        val currentTime = (if (isServerTimeDisabled == true) {
            System.currentTimeMillis()
        } else {
            var tempServerTime = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
            // A shift that pushes the clock to zero or below is discarded in favour of device
            // time.
            if (tempServerTime <= 0L) {
                tempServerTime = System.currentTimeMillis()
            }
            tempServerTime
        }) / 1000

        val receiveTime = ResourceUtils.parseLongSafe(receiveTimestamp)

        AppLog.error(
            "tag_audio_room_red_packet",
            "currentTime: $currentTime, receiveTime: $receiveTime"
        )

        return receiveTime - currentTime

    }

    fun getSenderNameLimitedLength() = sender?.nickname?.let { StringUtils.run { it.truncate() } } ?: ""

    fun isReachOpenTime(): Boolean {
        val isServerTimeDisabled = ServerTimeSync.serverTimeValid ?: run {
            val config = ConfigCenter.getConfig().list["disable_server_time"] as AppConfig.Config?
            if (config != null) {
                ServerTimeSync.serverTimeValid = config.name == "true"
            }
            ServerTimeSync.serverTimeValid
        }

        val currentTime = if (isServerTimeDisabled == true) {
            System.currentTimeMillis()
        } else {
            (System.currentTimeMillis() + ServerTimeSync.serverTimeDiff)
                .takeIf { it > 0 } ?: System.currentTimeMillis()
        }

        // Scaled to milliseconds to match the clock; the strict comparison means the exact receive
        // instant does not yet count as reached.
        val receiveTime = ResourceUtils.parseLongSafe(receiveTimestamp) * 1000

        return currentTime > receiveTime
    }

    fun isRedPacketOpen() = openResponse != null

}
