/*
 * Holds one task's progress: status, expiry in epoch seconds, a task and sub-task type pair,
 * progress counts, a diamond amount and a JSON progress text, and passes it between Android
 * components as a Parcelable. isNeedShowing decides whether the task is still live by comparing
 * expire_time with the current time, which is shifted by ServerTimeSync's offset unless the
 * disable_server_time config entry turns that off. That flag is cached in
 * ServerTimeSync.serverTimeValid on first lookup. toRichTextObject parses progress_text through
 * the nested RichTextWrapper, and both Parcelable implementations depend on write and read order
 * matching.
 */
package os.social.android.chat.deep_chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.RichText
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.JsonUtils
import app.support.ServerTimeSync

/**
 * 剧情聊天进度数据类
 * 用于承载任务的进度信息
 * 
 * @param status 状态
 * @param progress_text 进度文案（JSON格式，包含富文本信息）
 * @param expire_time 超时时间，秒级时间戳
 * @param task_type 任务类型
 * @param diamond 钻石
 * @param sub_task_type 子任务类型
 * @param current_progress 任务进度
 * @param total_progress 总进度
 */
@Keep
data class DeepChatProgressData(
    // 状态
    var status: Int = 0,
    // 进度文案
    var progress_text: String? = null,
    // 超时时间 秒级时间戳
    var expire_time: Long = 0,
    // 任务类型
    var task_type: Int = 0,
    // 钻石
    var diamond: Long = 0,
    // 子任务类型
    var sub_task_type: Int = 0,
    // 任务进度
    var current_progress: Int = 0,
    // 总进度
    var total_progress: Int = 0
) : Parcelable {

    /**
     * This and the next three checks each need both task_type and sub_task_type to match, so at
     * most one of them is true for a given instance.
     */
    fun is11(): Boolean {
        return task_type == 1 && sub_task_type == 1
    }

    fun is12(): Boolean {
        return task_type == 1 && sub_task_type == 2
    }

    fun is21(): Boolean {
        return task_type == 2 && sub_task_type == 1
    }

    fun is22(): Boolean {
        return task_type == 2 && sub_task_type == 2
    }

    /**
     * Any status other than 1 returns false at once, without reading the clock or config.
     */
    fun isNeedShowing(): Boolean { // 一定要判断未超时
        if (this.status == 1) {
            val expireTime = this.expire_time
            // 是否禁用服务器时间，未缓存时从配置中读取
            val disableServerTime = ServerTimeSync.serverTimeValid ?: run {
                // The config is read only while the cache is null; if the entry is missing, the
                // cache stays null, this lookup repeats on the next call, and null takes the
                // server-offset branch below.
                val config: AppConfig.Config? = ConfigCenter.getConfig().list["disable_server_time"]
                if (config != null) {
                    ServerTimeSync.serverTimeValid = config.name == "true"
                }
                ServerTimeSync.serverTimeValid
            }
            // 未禁用服务器时间时按服务器时间差校正当前时间
            var currentTime: Long
            if (disableServerTime == true) {
                currentTime = System.currentTimeMillis()
            } else {
                currentTime = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                // If the offset drives the corrected time to zero or below, the raw device clock
                // is used instead.
                if (currentTime <= 0L) {
                    currentTime = System.currentTimeMillis()
                }
            }
            // Milliseconds become whole seconds by truncating division. With expire_time 1000,
            // 999500 ms gives 999 and returns true, while 1000000 ms gives 0 and returns false.
            if (expireTime - currentTime / 1000 > 0) {
                return true
            }
        }
        return false
    }

    fun toRichTextObject(): RichText? {
        if (progress_text == null) return null
        // The text must be a JSON object whose "rich" key holds the RichText; if parsing returns
        // null, so does this method.
        val richText = JsonUtils.fromJson<RichTextWrapper>(progress_text!!, RichTextWrapper::class.java)
        return if (richText == null) {
            null
        } else {
            richText.richText
        }
    }

    /**
     * 内部包装类，用于承载富文本内容
     * 
     * @param richText 富文本实体
     */
    @Keep
    data class RichTextWrapper(
        // 富文本
        @SerializedName("rich")
        val richText: RichText? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A 0/1 marker comes before the RichText so that the reader knows whether a RichText body
         * follows.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (richText == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                richText.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<RichTextWrapper> {
            /**
             * Reads the marker written by writeToParcel and builds a RichText only when it is
             * non-zero.
             */
            override fun createFromParcel(parcel: Parcel): RichTextWrapper {
                return RichTextWrapper(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        RichText.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<RichTextWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one;
     * writeString also carries a null progress_text.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(progress_text)
        dest.writeLong(expire_time)
        dest.writeInt(task_type)
        dest.writeLong(diamond)
        dest.writeInt(sub_task_type)
        dest.writeInt(current_progress)
        dest.writeInt(total_progress)
    }

    /**
     * Reading must keep the exact order of writeToParcel, since changing one side alone shifts
     * every later field.
     */
    companion object CREATOR : Parcelable.Creator<DeepChatProgressData> {
        override fun createFromParcel(parcel: Parcel): DeepChatProgressData {
            return DeepChatProgressData(
                status = parcel.readInt(),
                progress_text = parcel.readString(),
                expire_time = parcel.readLong(),
                task_type = parcel.readInt(),
                diamond = parcel.readLong(),
                sub_task_type = parcel.readInt(),
                current_progress = parcel.readInt(),
                total_progress = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeepChatProgressData?> {
            return arrayOfNulls(size)
        }
    }
}
