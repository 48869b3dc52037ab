/*
 * Runs one deferred step chosen by taskId, with two untyped arguments. Both tasks report to the
 * GiftQueueCallback passed as first, and do nothing when it is null. Task 1 turns an IOException
 * into an API error code and a "request error:" message. Task 2 posts code -1 with the given text.
 * Any other taskId does nothing.
 */
package app.line.ui

// Tasks 1 and 2 of DispatchRunnable: they post to app.util2.GiftQueueCallback.postMessage, a library copy
// that exists nowhere. Nothing in the app builds DispatchRunnable with these tasks, so they stay in the
// exclusion file.

import android.app.Activity
import android.app.job.JobParameters
import android.content.res.Resources
import android.os.Bundle
import androidx.core.text.HtmlCompat
import app.cylara.callback.CylaRaAction
import app.symelio.ErrorCallback
import app.call.line.AudioLineFloatCallback
import app.net.error.ApiExceptions
import os.social.android.utils.JsonUtils
import app.function.OneArgFunction
import app.log.AppLog
import os.android.lib.pop.core.PopupInfo
import app.util2.GiftQueueCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import io.agora.capture.framework.modules.channels.VideoChannel
import io.agora.capture.framework.modules.processors.IPreprocessor
import java.io.IOException
import os.android.connection.ConnectionManager
import os.android.connection.OSConnectionQueue
import os.android.connection.OSConnectionService
import os.android.lib.pop.core.BasePopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.pk.data.CylaRaPkValueContent
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.databinding.ActivityAudioLineBinding
import os.social.android.fcm.view.CalledInAppPopView
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.im.FemaleLevelChatUpPopup
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.VideoLineFloatView
import os.social.android.moments.on_profile.MomentsStatusFragment
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.user.FemaleLevelChatUp
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ToastUtils

class DispatchRunnableCopy(
    val taskId: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // Each case casts first and second without checks, so a taskId paired with values of other
        // types throws ClassCastException when run.
        when (taskId) {
            1 -> {
                val callback: GiftQueueCallback? = first as GiftQueueCallback?
                callback?.let {
                    // The cast happens only once a callback is present, so with a null callback
                    // the second argument is never inspected.
                    val error = second as IOException
                    // The message is the prefix followed by the exception's toString, for example
                    // "request error:java.io.IOException: timeout".
                    callback.postMessage(
                        ApiExceptions.toApiException(error).code,
                        StringBuilder("request error:").append(error.toString()).toString())
                }
            }
            2 -> {
                val giftQueueCallback = first as GiftQueueCallback?
                if (giftQueueCallback != null) {
                    // The second argument is passed through as the message text, with the fixed
                    // code -1 instead of a converted one.
                    giftQueueCallback.postMessage(-1, second as String)
                }
            }
        }
    }
}
