/*
 * Runs one deferred UI or callback step chosen by a, reading b, c and d as whatever types that
 * kind needs. Kind 8 places a treasure crown over a mic seat or the emoji view. Kind 9 queues a
 * room entrance animation, and kind 12 sizes the PK background to the mic list. Kind 13 loads a
 * PAG file, kind 14 passes an MQTT message to every connection listener, kind 16 tidies the
 * browser after a page finishes and kind 17 reports an activity going to the background. Every
 * other kind queues a gift animation in a line room.
 */
package androidx.media3.exoplayer.drm

import android.os.RemoteException
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.cylara.callback.CylaRaInitAction
import org.libpag.PAGFile
import org.libpag.PAGView
import os.android.connection.OSConnectionService
import os.android.connection.bean.OSConnectionMessage
import os.android.im.bean.OSIMMessage
import os.android.multiprocess.OSActivityLifecycleListener
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.view.CylaRaEnterRoomView
import os.social.android.browser.BrowserFragment
import os.social.android.databinding.ActivityCylaRaBinding
import os.social.android.databinding.FragmentBrowserBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.line.activity.AudioLineActivity
import os.social.android.request.data.cylara.CylaRaCarMessageContent
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.task.treasure_box.AnimationOffset
import os.social.android.task.treasure_box.TreasureBoxViewModel
import os.social.android.utils.DisplayUtils
import app.log.AppLog
import mqtt.MqttMessage

/**
 * Runs one of several deferred calls, chosen by [a], with the values held in [b], [c] and [d]. The library
 * cases (0–7, 10, 11, 15) are DeferredViewUpdateCopy's.
 */
class DeferredViewUpdate(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?,
) : Runnable {
    /**
     * Each kind must get the matching values in b, c and d. A mismatch throws ClassCastException,
     * which is caught only where the cast runs inside a runCatching block.
     */
    override fun run() {
        when (a) {
            8 -> {
                val activity = b as CylaRaActivity
                val mic = c as CylaRaInfo.MicInfo
                // A destroyed or finishing activity skips the crown entirely.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    runCatching {
                        // An index below the adapter's item count is a mic seat and anchors to
                        // that seat's mic image. Any larger index anchors to the emoji view.
                        val view = if (mic.index < activity.micAdapter.itemCount) {
                            val holder = activity.micAdapter.recyclerView
                                ?.findViewHolderForLayoutPosition(mic.index) as BaseViewHolder?
                            val micView: View? = holder?.getViewOrNull(R.id.micIV)
                            // Because runCatching is inline, this return leaves run() itself. A
                            // seat whose view holder is not laid out therefore logs a warning and
                            // shows no crown.
                            micView
                                ?: run {
                                    AppLog.warn("tag_treasure", "activity View not found for mic position ${mic.index}")
                                    return
                                }
                        } else {
                            activity.requireBinding().emojiIV
                        }
                        // Seat anchors get 5 dp margins aligned to the top right. The emoji anchor
                        // gets zero margins and is centered.
                        val (marginHorizontalPx, marginVerticalPx, alignMode) = if (mic.index < activity.micAdapter.itemCount) {
                            Triple(
                                DisplayUtils.dpToPx(5f).toFloat(),
                                DisplayUtils.dpToPx(5f).toFloat(),
                                AnimationOffset.AlignMode.TOP_RIGHT
                            )
                        } else {
                            Triple(
                                DisplayUtils.dpToPx(0f).toFloat(),
                                DisplayUtils.dpToPx(0f).toFloat(),
                                AnimationOffset.AlignMode.CENTER
                            )
                        }
                        // When the room was opened from the float window, the crown animation is
                        // switched off. For the emoji anchor, this also makes the branch below
                        // hide the crown view.
                        val isFloatWindow = activity.from == "audio_room_float_view"
                        val update = d as TreasureBoxViewModel.CrownAction.UPDATE
                        if (isFloatWindow) {
                            update.treasureTopUserBean.localIsNeedPlayAnimation = false
                        }
                        if (mic.index < activity.micAdapter.itemCount) {
                            activity.bindingOrNull()?.treasureBoxCrownView?.isVisible = true
                        } else {
                            // For the emoji anchor with the animation still needed, the view's
                            // visibility is left unchanged. When the animation completes,
                            // CylaRaInitAction kind 2 runs on the activity.
                            if (update.treasureTopUserBean.localIsNeedPlayAnimation) {
                                update.treasureTopUserBean.onCompleted = { CylaRaInitAction(activity, 2).invoke() }
                            } else {
                                activity.bindingOrNull()?.treasureBoxCrownView?.isVisible = false
                            }
                        }
                        // show is still called after the crown view was hidden above, with the
                        // bean, the anchor and the computed offset.
                        activity.bindingOrNull()?.treasureBoxCrownView?.show(
                            update.treasureTopUserBean,
                            view,
                            AnimationOffset(
                                marginHorizontalPx,
                                marginVerticalPx,
                                alignMode
                            )
                        )
                    }.onFailure { e ->
                        AppLog.errorWithThrowable("tag_treasure", "activity handleCrownPlay state error", e)
                    }
                }
            }
            // The entrance animation carries the message id in its url field.
            9 -> {
                val activity = b as CylaRaActivity
                val bindingView = activity.binding.enterRoomView
                val content = c as CylaRaCarMessageContent
                val message = d as OSIMMessage
                bindingView.enqueueAnimation(activity, CylaRaEnterRoomView.EnterRoomAnimation(1, content).apply {
                    url = message.messageId
                })
            }
            12 -> {
                val feature = b as CylaRaPkFeature
                val imageView = c as ImageView
                val binding = d as ActivityCylaRaBinding
                val recyclerView = binding.rvMic
                // The image's constraint params are changed in place and then set back on the view
                // further down.
                val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                val location = IntArray(2)
                recyclerView.getLocationOnScreen(location)
                val listHeight = recyclerView.height
                val topY = location[1]
                val bottomY = listHeight + topY

                when (CylaRaCenter.roomInfo.micStyle) {
                    CylaRaInfo.MIC.MIC_1 -> {
                        // With integer division, a list 900 px tall whose top is at 200 gives a
                        // height of 600 and a top margin of 500. A list 100 px tall gives a height
                        // of 66 and a margin of top + 33.
                        val oneThirdHeight = listHeight / 3
                        imageView.setImageResource(R.drawable.audio_room_bg_pk_1)
                        imageParams.height = oneThirdHeight * 2
                        imageParams.topMargin = topY + oneThirdHeight
                    }
                    CylaRaInfo.MIC.MIC_4 -> {
                        imageView.setImageResource(R.drawable.audio_room_bg_pk_2)
                        // The image spans from the screen top to the list bottom, so a top at 200
                        // and a height of 900 give a height of 1100. Other mic styles keep the
                        // current image and params.
                        imageParams.height = bottomY
                        imageParams.topMargin = 0
                    }
                    else -> Unit
                }
                // The params are assigned again so the view applies the new height and margin.
                imageView.layoutParams = imageParams
                feature.updateMicBackground(binding.rvMic)
                CylaRaPkFeature.refreshMicPoints(binding.rvMic, true, null)
            }
            13 -> {
                val targetView = b as PAGView
                val path = c as String
                val listener = d as PAGFile.LoadListener
                // The file at path loads asynchronously, and the listener receives the result.
                targetView.setPathAsync(path, listener)
            }
            14 -> {
                val svc = b as OSConnectionService
                val topicName = c as String?
                val msg = d as MqttMessage
                // Each listener runs in its own runCatching, so a throwing listener is only
                // printed and the rest still get the message.
                for (listener in svc.listeners) {
                    val result = runCatching {
                        // Both branches pass the topic unchanged, null included. Each listener
                        // gets its own OSConnectionMessage, built from the same MQTT message and
                        // user id.
                        if (topicName == null) {
                            listener.messageArrived(
                                null,
                                OSConnectionMessage(msg, svc.userId)
                            )
                        } else {
                            listener.messageArrived(
                                topicName,
                                OSConnectionMessage(msg, svc.userId)
                            )
                        }
                    }
                    result.onFailure { it.printStackTrace() }
                }
            }
            16 -> {
                val binding = c as FragmentBrowserBinding
                val url = d as String
                runCatching {
                    // The close icon is hidden only when it is showing, the fragment does not keep
                    // it and the finished url is not about:blank. Visibility is read from the
                    // given binding, but changes go through the fragment's current binding and are
                    // skipped if that binding is null.
                    val closeVisibility = binding.closeIV.visibility
                    val fragment = b as BrowserFragment
                    if (closeVisibility == View.VISIBLE && !fragment.keepCloseIcon && !TextUtils.equals("about:blank", url)) {
                        fragment.bindingOrNull?.closeIV?.visibility = View.GONE
                        fragment.bindingOrNull?.contentLayout?.background = null
                    }
                    // A loading animation that is still visible is hidden, and the content
                    // background is cleared again.
                    if (binding.loadingLAV.visibility == View.VISIBLE) {
                        fragment.bindingOrNull?.loadingLAV?.visibility = View.GONE
                        fragment.bindingOrNull?.contentLayout?.background = null
                    }
                }.onFailure { e ->
                    AppLog.errorWithThrowable("OSWeb.Fragment", "onPageFinished url = $url state error", e)
                }
            }
            17 -> {
                val listeners = b as ArrayMap<String, OSActivityLifecycleListener>
                val className = c as String
                val eventName = d as String
                // The map's monitor is held while iterating, which guards only against code that
                // locks the same map. Only RemoteException is caught, so any other exception ends
                // the loop.
                synchronized(listeners) {
                    for (listener in listeners.values) {
                        try {
                            listener.onActivityBackground(className, eventName)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // Every kind not listed above is a line-room gift. The gift's animation url, its
                // id and the message id make up the PAG config queued for the AudioLineActivity.
                val gift = b as GiftInfo
                PagPlayer.enqueuePag(
                    PagPlayer,
                    SimpleDownloader.BusinessType.LINE,
                    PagAnimationConfig(gift.animationStyle.url, gift.id, (c as OSIMMessage).messageId),
                    null,
                    d as AudioLineActivity,
                    null
                )
            }
        }
    }
}
