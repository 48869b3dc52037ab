/*
 * Handles a pendant guide result or a failure, and mode decides what the two untyped constructor
 * values are. In mode 0 they are a MainViewModel and a continuation: the guide stored in the view
 * model decides whether the continuation resumes with a BannerInfo or a failure. In other modes
 * they are an AnimatorSet and a View, which get cancelled and untagged.
 */
package app.home

import android.animation.AnimatorSet
import android.view.View
import kotlinx.coroutines.CancellableContinuation
import os.social.android.account.AccountCenter
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.home.viewmodel.MainViewModel
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.home.PendantGuideBean
import os.social.android.request.error.ApiException
import kotlin.coroutines.resume

// mode 为 0 时处理挂件引导结果，其余情况取消动画并清除 View 标记
class PendantGuideCallback(
    @JvmField
    val mode: Int,
    @JvmField
    val mainViewModel: Any?,
    @JvmField
    val continuation: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                p1 as PendantGuideBean?
                val viewModel = mainViewModel as MainViewModel
                viewModel.guideRequesting = false
                val guide = viewModel.pendantGuide
                if (guide == null) {
                    val exception = ApiException(-1, "data_invalid")
                    (continuation as CancellableContinuation<Result<BannerInfo>>).resume(Result.failure(exception))
                } else {
                    val status = guide.status
                    // Status 0 with allTaskFinished true stores true under
                    // notNeedRequestPendantGuide plus the user id, e.g. user 42 gives the key
                    // notNeedRequestPendantGuide42.
                    if (status != null && status == 0) {
                        val allFinished = guide.allTaskFinished
                        if (allFinished != null && allFinished == true) {
                            val userId = AccountCenter.userId
                            val key = "notNeedRequestPendantGuide" + userId
                            viewModel.store.putBoolean(key, true)
                            viewModel.store.apply()
                        }
                    }
                    val currentStatus = guide.status
                    // Any other status, null included, resumes with the converted banner; status 0
                    // resumes with a status0 failure even after the flag is stored.
                    if (currentStatus == null || currentStatus != 0) {
                        val bannerInfo: BannerInfo = guide.toBannerInfo()
                        (continuation as CancellableContinuation<Result<BannerInfo>>).resume(Result.success(bannerInfo))
                    } else {
                        val exception = ApiException(-1, "status0")
                        (continuation as CancellableContinuation<Result<BannerInfo>>).resume(Result.failure(exception))
                    }
                }
            }
            else -> {
                p1 as Throwable
                (mainViewModel as AnimatorSet).cancel()
                (continuation as View).setTag(LoginAnimationManager.loginTagAnimation, null)
            }
        }
        return Unit
    }
}
