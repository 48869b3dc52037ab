/*
 * Wraps the moments endpoints on MomentsApiHolder.api. Each method builds a JsonObject of request
 * parameters, awaits the suspend call and returns its ApiResponse. List methods first stamp local
 * display flags on every returned item, and those flags differ by feed. Paging is driven by the
 * caller's last_index string. publishMoment sits in the companion, so it needs no instance, and it
 * builds a payload of images plus at most one video.
 */
package os.social.android.moments.api

import android.text.TextUtils
import app.moments.MomentsApiHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import os.social.android.account.AccountCenter
import os.social.android.moments.bean.MomentsDetailResult
import os.social.android.moments.bean.MomentsListResult
import os.social.android.moments.bean.MomentsMediaBean
import os.social.android.moments.bean.MomentsNotifyListResult
import os.social.android.request.data.ApiResponse

class MomentsRepository  {

    /**
     * Returns the response untouched, without setting any local display flags.
     */
    suspend fun getMomentDetail(moid: String): ApiResponse<MomentsDetailResult> {
        return MomentsApiHolder.api.getDetail(JsonObject().apply {
            addProperty("moid", moid)
        })
    }

    suspend fun getMomentsFollowList(lastIndex: String): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.api.getFollowList(JsonObject().apply {
            addProperty("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                // The greet/chat action shows only on other people's moments: an item whose userId
                // equals the signed-in AccountCenter.userId gets false.
                it.localIsNeedShowGreetOrChat = !AccountCenter.userId.equals(it.userId)
                it.localHasMoreAction = false
                it.localIsNeedShowViewers = false
                it.localIsNeedShowLocation = false
            }
        }
    }

    suspend fun getMomentsList(userId: Long, lastIndex: String, limit: Int): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.api.getList(JsonObject().apply {
            addProperty("userid", userId)
            addProperty("last_index", lastIndex)
            addProperty("limit", limit)
        })?.apply {
            data?.list?.forEach {
                it.localIsNeedShowGreetOrChat = false
                it.localHasMoreAction = true
                // Viewers show only on the signed-in user's own list; for example, userId 42 with
                // AccountCenter.userId "42" compares "42" == "42" and gives true.
                it.localIsNeedShowViewers = "$userId" == AccountCenter.userId
                it.localIsNeedShowLocation = false
            }
        }
    }

    suspend fun getMomentsNearByList(lastIndex: String): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.api.getNearList(JsonObject().apply {
            addProperty("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                it.localIsNeedShowGreetOrChat =  !AccountCenter.userId.equals(it.userId)
                it.localHasMoreAction = false
                it.localIsNeedShowViewers = false
                // The nearby feed is the only one that turns the location flag on.
                it.localIsNeedShowLocation = true
            }
        }
    }

    suspend fun getMomentsNotifyList(type: Int, lastIndex: String): ApiResponse<MomentsNotifyListResult>? {
        return MomentsApiHolder.api.getNotifyList(JsonObject().apply {
            addProperty("type", type)
            addProperty("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                // Only type 1 sets the reply flag, and other types leave the bean's value as it
                // was.
                if (type == 1) {
                    it.localIsNeeShowReplay = true
                }
            }
        }
    }

    suspend fun getMomentsRecommendList(lastIndex: String): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.api.getRecommendList(JsonObject().apply {
            addProperty("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                it.localIsNeedShowGreetOrChat = !AccountCenter.userId.equals(it.userId)
                it.localHasMoreAction = false
                it.localIsNeedShowViewers = false
                it.localIsNeedShowLocation = false
            }
        }
    }

    companion object {
        /**
         * Sends the current AccountCenter.userId as the author, not a parameter.
         */
        suspend fun publishMoment(content: String, fileList: MutableList<MomentsMediaBean>): ApiResponse<Any> {
            val requestParams: JsonObject = JsonObject().apply {
                addProperty("userid", AccountCenter.userId)
                // Empty content leaves out the "content" key rather than sending an empty string.
                if(!TextUtils.isEmpty(content)) {
                    addProperty("content", content)
                }

                if(fileList.isNotEmpty()) {
                    val imgs = JsonArray()
                    var videoJson: JsonObject? = null;
                    var videoCover = ""

                    // localType 0 is an image and 1 a video; items with any other localType are
                    // skipped.
                    fileList.forEach { file ->
                        if(file.localType == 0) {
                            imgs.add(JsonObject().apply {
                                addProperty("url", file.url)
                                addProperty("width", file.width)
                                addProperty("height", file.height)
                            })
                        } else if(file.localType == 1) {
                            // Each video overwrites the previous one, so when several are given
                            // only the last one's url, size and cover are sent.
                            videoJson = JsonObject().apply {
                                addProperty("url", file.url)
                                addProperty("width", file.width)
                                addProperty("height", file.height)
                            }
                            videoCover = file.video_cover
                        }
                    }

                    // "imgs" is added whenever fileList is non-empty, so a video-only post sends
                    // an empty array.
                    add("imgs", imgs)
                    videoJson?.let { video ->
                        add("video", video)
                        // The cover goes out only with a video and only when it is non-empty.
                        if (!TextUtils.isEmpty(videoCover)) {
                            addProperty("video_cover", videoCover)
                        }
                    }
                }
            }

            return MomentsApiHolder.api.publishMoment(requestParams)
        }
    }
}
