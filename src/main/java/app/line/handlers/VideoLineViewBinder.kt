/*
 * Sets up the video call screen's accept layout or calling layout, chosen by actionType, and
 * starts the LineCenter call timeout. Case 0 shows one of two button groups by the account's
 * gender. It shows the title only when the current user is the payer on a free call, then attaches
 * throttled handlers to the accept layout's icons. Case 1 attaches camera and beauty handlers to
 * the calling layout. As in the other binders, the last optional icon decides whether Unit or null
 * is returned.
 */
package app.line.handlers

import os.social.android.line.activity.VideoAcceptCallHandler
import os.social.android.line.activity.VideoLineActivity
import ui.util2.setThrottledClickListener

class VideoLineViewBinder(
    private val activity: VideoLineActivity,
    private val actionType: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                os.social.android.rtc.LineCenter.startCallTimeout(activity.callInfo)
                // Female accounts see leftGroup and all others see rightGroup; with a null
                // acceptBinding neither group changes.
                if (os.social.android.account.AccountCenter.isFemale) {
                    activity.acceptBinding?.leftGroup?.visibility = android.view.View.VISIBLE
                    activity.acceptBinding?.rightGroup?.visibility = android.view.View.GONE
                } else {
                    activity.acceptBinding?.leftGroup?.visibility = android.view.View.GONE
                    activity.acceptBinding?.rightGroup?.visibility = android.view.View.VISIBLE
                }
                activity.acceptBinding?.titleTv?.visibility =
                    if (activity.callInfo.payer.userId == os.social.android.account.AccountCenter.userId && activity.callInfo.payer.free) android.view.View.VISIBLE else android.view.View.GONE
                activity.acceptBinding?.rightIcon?.let { view ->
                    view.setThrottledClickListener(app.line.handlers.VideoLineActionHandler(activity, 2))
                }
                activity.refreshCallingUi()
                activity.acceptBinding?.closeIcon?.let { view ->
                    view.setThrottledClickListener(app.line.handlers.VideoLineCallbackHandler(activity, 3))
                }
                activity.acceptBinding?.middleIcon?.let { view ->
                    view.setThrottledClickListener { app.line.handlers.VideoLineClickHandler(activity, 2)(it) }
                }
                // Returns Unit when leftIcon exists and null when acceptBinding or leftIcon is
                // missing; a tap on leftIcon goes to VideoAcceptCallHandler.
                return activity.acceptBinding?.leftIcon?.let { view ->
                    view.setThrottledClickListener { VideoAcceptCallHandler(activity)(it) }
                    kotlin.Unit
                }
            }
            1 -> {
                // A blank channel skips the timeout, unlike case 0, which starts it
                // unconditionally.
                if (!activity.callInfo.channel.isBlank()) {
                    os.social.android.rtc.LineCenter.startCallTimeout(activity.callInfo)
                }
                activity.refreshCallingUi()
                activity.callingBinding?.openCloseCameraIcon?.let { view ->
                    view.setThrottledClickListener(app.line.handlers.VideoLineCallbackHandler(activity, 4))
                }
                return activity.callingBinding?.beautyIcon?.let { view ->
                    view.setThrottledClickListener { app.line.handlers.VideoLineClickHandler(activity, 3)(it) }
                    kotlin.Unit
                }
            }
            else -> {
                // Any other action type only reads userInfo and returns Unit.
                activity.userInfo
            }
        }
        return kotlin.Unit
    }
}
