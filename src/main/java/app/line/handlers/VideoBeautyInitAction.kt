/*
 * Supplies video-call setup steps as a no-argument callable chosen by actionType. Case 0 builds a
 * bottom sheet holding the ByteDance beauty controller, and case 1 attaches throttled click
 * handlers to the living layout's controls. Any other value initializes the beauty effect SDK, and
 * each branch hands its result back to the caller.
 */
package app.line.handlers

import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import io.agora.beautyapi.bytedance.controller.BottomAlertDialog
import io.agora.beautyapi.bytedance.controller.ByteDanceControllerView
import os.social.android.line.activity.VideoLineActivity
import ui.util2.setThrottledClickListener

class VideoBeautyInitAction(
    private val activity: VideoLineActivity,
    private val actionType: Int,
) : () -> Any? {
    /**
     * Case 0 returns the beauty bottom sheet. Case 1 returns Unit, or null when livingBinding or
     * its switch-camera icon is missing. Any other value returns Unit after trying to init the effect SDK.
     */
    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                val bottomSheetDialog = BottomAlertDialog(activity)
                val beautyControllerView = ByteDanceControllerView(activity)
                // Turning beauty on from the sheet is routed to ClickDispatcher action 28 on the
                // activity.
                beautyControllerView.setBeautyOpenClickListener(app.ui.listeners.ClickDispatcher(activity, 28))
                bottomSheetDialog.setContentView(beautyControllerView)
                return bottomSheetDialog
            }
            1 -> {
                // Each living view is optional and is skipped when missing; only the switch-camera
                // icon decides between returning Unit and returning null.
                activity.livingBinding?.giftIV?.let { view ->
                    view.setThrottledClickListener(app.line.handlers.VideoLineActionHandler(activity, 6))
                }
                activity.refreshCallingUi()
                activity.livingBinding?.openCloseCameraIV?.let { view ->
                    view.setThrottledClickListener(app.line.handlers.VideoLineCallbackHandler(activity, 7))
                }
                activity.livingBinding?.beautyIV?.let { view ->
                    view.setThrottledClickListener { app.line.handlers.VideoLineClickHandler(activity, 5)(it) }
                }
                return activity.livingBinding?.switchCameraIV?.let { view ->
                    view.setThrottledClickListener(app.line.handlers.VideoLineCallbackHandler(activity, 8))
                    kotlin.Unit
                }
            }
            else -> {
                // When initEffect reports failure, VideoLineAuthRunnable case 0 is posted to the
                // UI thread; the debug line is logged whether or not init succeeded.
                if (!ByteDanceBeautySDK.initEffect(activity.applicationContext)) {
                    activity.runOnUiThread(app.line.handlers.VideoLineAuthRunnable(activity, 0))
                }
                app.log.AppLog.debug("VideoLineActivity", "onEffectInitialized")
            }
        }
        return kotlin.Unit
    }
}
