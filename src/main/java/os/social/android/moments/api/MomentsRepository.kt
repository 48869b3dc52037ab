package os.social.android.moments.api

import android.text.TextUtils
import app.moments.MomentsApiHolder
import j3.k
import j3.o_2
import os.social.android.account.AccountCenter
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsListResult
import os.social.android.moments.bean.MomentsMediaBean
import os.social.android.moments.bean.MomentsNotifyListResult
import os.social.android.request.data.ApiResponse

class MomentsRepository  {

    suspend fun getMomentDetail(moid: String): ApiResponse<MomentsBean>? {
        return MomentsApiHolder.getApi().getDetail(o_2().apply {
            f("moid", moid)
        })
    }

    suspend fun getMomentsFollowList(lastIndex: String): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.getApi().getFollowList(o_2().apply {
            f("last_index", lastIndex)
        })?.apply {
            // These local display flags are set on every item before returning. A null response or
            // list skips them.
            data?.list?.forEach {
                // Greet or chat shows only on moments whose author is not the signed-in user.
                it.localIsNeedShowGreetOrChat = !AccountCenter.getUserId().equals(it.userId)
                it.localHasMoreAction = false
                it.localIsNeedShowViewers = false
                it.localIsNeedShowLocation = false
            }
        }
    }

    suspend fun getMomentsList(userId: Long, lastIndex: String, limit: Int): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.getApi().getList(o_2().apply {
            e("userid", userId)
            f("last_index", lastIndex)
            e("limit", limit)
        })?.apply {
            data?.list?.forEach {
                it.localIsNeedShowGreetOrChat = false
                it.localHasMoreAction = true
                // Viewers are shown only when this list belongs to the signed-in user. The id is
                // compared as a string, e.g. 42 matches "42".
                it.localIsNeedShowViewers = "$userId" == AccountCenter.getUserId()
                it.localIsNeedShowLocation = false
            }
        }
    }

    suspend fun getMomentsNearByList(lastIndex: String): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.getApi().getNearList(o_2().apply {
            f("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                it.localIsNeedShowGreetOrChat =  !AccountCenter.getUserId().equals(it.userId)
                it.localHasMoreAction = false
                it.localIsNeedShowViewers = false
                // Nearby is the only list that shows location.
                it.localIsNeedShowLocation = true
            }
        }
    }

    suspend fun getMomentsNotifyList(type: Int, lastIndex: String): ApiResponse<MomentsNotifyListResult>? {
        return MomentsApiHolder.getApi().getNotifyList(o_2().apply {
            e("type", type)
            f("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                // Only type 1 marks items for reply. Other types leave the flag as it was.
                if (type == 1) {
                    it.localIsNeeShowReplay = true
                }
            }
        }
    }

    suspend fun getMomentsRecommendList(lastIndex: String): ApiResponse<MomentsListResult>? {
        return MomentsApiHolder.getApi().getRecommendList(o_2().apply {
            f("last_index", lastIndex)
        })?.apply {
            data?.list?.forEach {
                it.localIsNeedShowGreetOrChat = !AccountCenter.getUserId().equals(it.userId)
                it.localHasMoreAction = false
                it.localIsNeedShowViewers = false
                it.localIsNeedShowLocation = false
            }
        }
    }

    companion object {
        suspend fun publishMoment(content: String, fileList: MutableList<MomentsMediaBean>): Any? {
            val requestParams: o_2 = o_2().apply {
                f("userid", AccountCenter.getUserId())
                // Null or empty content leaves the "content" key out.
                if(!TextUtils.isEmpty(content)) {
                    f("content", content)
                }

                if(fileList.isNotEmpty()) {
                    val imgs = k()
                    var videoJson: o_2? = null;
                    var videoCover = ""

                    // Only files with localType 0 or 1 are sent. With several videos, the last one
                    // and its cover win.
                    fileList.forEach { file ->
                        if(file.localType == 0) {
                            imgs.a.add(o_2().apply {
                                f("url", file.url)
                                e("width", file.width)
                                e("height", file.height)
                            })
                        } else if(file.localType == 1) {
                            videoJson = o_2().apply {
                                f("url", file.url)
                                e("width", file.width)
                                e("height", file.height)
                            }
                            videoCover = file.video_cover
                        }
                    }

                    // "imgs" is set whenever fileList is non-empty, even if every file is a video.
                    c("imgs", imgs)
                    videoJson?.let { video ->
                        c("video", video)
                        // video_cover goes out only alongside a video and only when non-empty.
                        if (!TextUtils.isEmpty(videoCover)) {
                            f("video_cover", videoCover)
                        }
                    }
                }
            }

            return MomentsApiHolder.getApi().publishMoment(requestParams)
        }
    }
}
