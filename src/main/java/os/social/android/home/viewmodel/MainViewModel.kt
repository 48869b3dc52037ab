/*
 * Builds the home page's bottom banner list by fetching regular banners and a pendant guide entry
 * at the same time, then emitting the combined list to a shared flow. The banner call goes through
 * the use case. The guide call goes through requestPendantGuideInternal, which wraps a
 * callback-style request in a suspend call and reuses the last guide for 25 seconds. The fields
 * pendantGuide, guideRequesting and lastRequestTime carry that cache across calls and are marked
 * volatile.
 */
package os.social.android.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.background.MMKVHolder
import app.home.PendantGuideCallback
import feed.FeedApi
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.dispatch.DispatchCenter
import os.social.android.ext.request
import os.social.android.main.domain.GetBannerUseCase
import os.social.android.request.data.config.ExchangeRateHelper
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.home.PendantGuideBean
import os.social.android.request.error.ApiException
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.seconds

class MainViewModel : ViewModel() {

    /**
     * This store holds the per-account flag that stops further guide requests.
     */
    val store: MMKV = MMKVHolder.openMmkvById("mainActivity")
    private val repository = GetBannerUseCase()
    /**
     * The replay cache of 7 lets a late collector still receive up to the last seven emitted
     * lists.
     */
    val bannerFlow: MutableSharedFlow<List<BannerInfo>> = MutableSharedFlow(7)

    @Volatile
    private var lastRequestTime = 0L

    @Volatile
    var pendantGuide: PendantGuideBean? = null

    @Volatile
    var guideRequesting: Boolean = false

    /**
     * The two requests run concurrently. An exception raised while awaiting them is only logged,
     * and no list is emitted in that case.
     */
    fun getBottomBanners() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val requestStartTime = System.currentTimeMillis()
                val getBannerTask = "common_first_level_page"
                val bannerRequest = async {
                    repository.invoke(getBannerTask)
                }
                val guideRequest = async {
                    // If the guide lookup runs past 15 seconds, this yields null and the list
                    // carries only the banners.
                    withTimeoutOrNull(15.seconds) {
                        requestPendantGuideInternal()
                    } // 15s超时用空任务替代
                }

                val bannerResult = bannerRequest.await()
                val guideResult = guideRequest.await()

                val finalList = mutableListOf<BannerInfo>()
                // A failed banner Result adds nothing. For example, failed banners plus a shown
                // guide give a one-item list.
                bannerResult.getOrNull()?.list?.let { bannerList ->
                    val streamBannerList = bannerList.map { banner ->
                        banner.apply {
                            // Banners are changed in place via apply, so the objects from the
                            // result get the lottie type when their skip URL counts as a first
                            // charge.
                            if (DispatchCenter.isFirstCharge(skipUrl)) {
                                imageType = "lottie"
                            }
                        }
                    }
                    finalList.addAll(streamBannerList)
                }
                // The guide entry, when present, always sits after the banners.
                guideResult?.getOrNull()?.let(finalList::add)

                bannerFlow.emit(finalList)
            }.onFailure { throwable ->
                AppLog.errorWithThrowable(TAG_HOME, "banner response error: ", throwable)
            }
        }
    }

    /**
     * A new request is made only when there is no cached guide or more than 25,000 ms have passed
     * since the last request. Otherwise the cached guide is served. Each branch resumes cont,
     * directly or through the request callbacks.
     */
    private suspend fun requestPendantGuideInternal() = suspendCancellableCoroutine { cont: CancellableContinuation<Result<BannerInfo>> ->
        if (pendantGuide == null || System.currentTimeMillis() - lastRequestTime > 25 * 1000) {
            // While a request is in flight, a second caller fails at once with "guided" instead of
            // sending a duplicate request.
            if (!guideRequesting) {
                // 说明pendantGuideTask已经结束
                if (pendantGuide?.allTaskFinished == true) {
                    AppLog.debug(TAG_HOME,"getGuideTask task finished")
                    cont.resume(Result.failure(ApiException(errorMsg = "task_finished")))
                    return@suspendCancellableCoroutine
                }
                // The key is suffixed with the user id, so the flag applies to one account only.
                if (store.getBoolean(KEY_NOT_NEED_REQUEST_PENDANT_GUIDE + AccountCenter.userId, false)) {
                    AppLog.debug(TAG_HOME,"getGuideTask guide finished")
                    cont.resume(Result.failure(ApiException(errorMsg = "guide_finished")))
                    return@suspendCancellableCoroutine
                }
                guideRequesting = true
                // The timestamp is set before the request starts, so the reuse window begins even
                // if the response is slow.
                lastRequestTime = System.currentTimeMillis()
                request({
                    FeedApi.getApi().getPendantGuide().apply {
                        pendantGuide = data
                        guideRequesting = false //更新这个值要在更新pendantGuide后，确保外部使用这个值的时候，能够满足缓存条件，不会重复发送同样的请求
                        pendantGuide?.let { data ->
                            lastRequestTime = System.currentTimeMillis()
                            if (data.isShow() && !ExchangeRateHelper.isLoaded) {
                                ExchangeRateHelper.pull()
                            }
                        }
                    }
                }, {
                    // The response data and the continuation are passed together to
                    // PendantGuideCallback.
                    PendantGuideCallback(0, this, cont)(it?.data)
                }) { e ->
                    guideRequesting = false
                    // Clearing guideRequesting first lets the next call retry rather than being
                    // rejected as in flight.
                    cont.resume(Result.failure(ApiException(errorMsg = "request_not_finished")))
                }
            } else {
                AppLog.debug(TAG_HOME,"getGuideTask isRequestGuideTask")
                cont.resume(Result.failure(ApiException(errorMsg = "guided")))
            }
            return@suspendCancellableCoroutine
        }
        //在一段时间内，不会重复请求
        AppLog.debug(TAG_HOME,"getGuideTask time limit")
        // For example, a guide fetched 10 s ago with isShow true is returned as a banner; a hidden
        // or missing guide fails with "guided".
        pendantGuide?.let {
            if (it.isShow()) {
                cont.resume(Result.success(it.toBannerInfo()))
            } else {
                cont.resume(Result.failure(ApiException(errorMsg = "guided")))
            }
        } ?: cont.resume(Result.failure(ApiException(errorMsg = "guided")))
    }

    companion object {
        private const val TAG_HOME = "tag_home"
        private const val KEY_NOT_NEED_REQUEST_PENDANT_GUIDE = "notNeedRequestPendantGuide"
    }
}
