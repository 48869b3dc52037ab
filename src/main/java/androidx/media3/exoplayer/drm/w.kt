package androidx.media3.exoplayer.drm

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.cylara.callback.CylaRaInitAction
import di.DensityUtil
import di.ErrorCallback
import io.agora.beautyapi.bytedance.utils.APIReporter
import java.io.File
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
import app.recharge.CallRechargeTask
import mqtt.MqttMessage
import tech.sud.mgp.base.ThreadUtils
import utils.Logger2
import verify.FileVerifyListener

/** Runs one of several deferred calls, chosen by [a], with the values held in [b], [c] and [d]. */
class w(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val a: Int,
    @JvmField val d: Any?,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> OfflineLicenseHelper.c(d as DrmSession, b as OfflineLicenseHelper, c as d_2)
            1 -> BasePreloadManager.c(b as BasePreloadManager, c as PreloadException, d as MediaSource)
            2 -> CrashlyticsCore.k(b as CrashlyticsCore, c as String, d as String)
            3 -> SessionManager.a(b as SessionManager, c as Context, d as PerfSession)
            4 -> GaugeManager.d(b as GaugeManager, c as String, d as ApplicationProcessState)
            5 -> TransportManager.f(b as TransportManager, c as GaugeMetric, d as ApplicationProcessState)
            6 -> TransportManager.d(b as TransportManager, c as NetworkRequestMetric, d as ApplicationProcessState)
            7 -> ConfigGetParameterHandler.a(b as BiConsumer<String, ConfigContainer>, c as String, d as ConfigContainer)
            8 -> {
                val activity = b as CylaRaActivity
                val mic = c as CylaRaInfo.MicInfo
                if (!activity.isDestroyed && !activity.isFinishing) {
                    runCatching {
                        val view = if (mic.index < activity.micAdapter.itemCount) {
                            val holder = activity.micAdapter.attachedRecyclerView
                                ?.findViewHolderForLayoutPosition(mic.index) as BaseViewHolder?
                            val micView: View? = holder?.getViewOrNull(R.id.micIV)
                            micView
                                ?: run {
                                    AppLog.warn("tag_treasure", "activity View not found for mic position ${mic.index}")
                                    return
                                }
                        } else {
                            (activity.binding).emojiIV
                        }
                        val (marginHorizontalPx, marginVerticalPx, alignMode) = if (mic.index < activity.micAdapter.itemCount) {
                            Triple(
                                DisplayUtils.dpToPx(5f),
                                DisplayUtils.dpToPx(5f),
                                AnimationOffset.AlignMode.TOP_RIGHT
                            )
                        } else {
                            Triple(
                                DisplayUtils.dpToPx(0f),
                                DisplayUtils.dpToPx(0f),
                                AnimationOffset.AlignMode.CENTER
                            )
                        }
                        val isFloatWindow = activity.fromSource == "audio_room_float_view"
                        val update = d as TreasureBoxViewModel.CrownAction.Update
                        if (isFloatWindow) {
                            update.treasureTopUserBean.localIsNeedPlayAnimation = false
                        }
                        if (mic.index < activity.micAdapter.itemCount) {
                            activity.bindingOrNull?.treasureCrownView?.isVisible = true
                        } else {
                            if (update.treasureTopUserBean.localIsNeedPlayAnimation) {
                                update.treasureTopUserBean.setOnCompleted(CylaRaInitAction(activity, 2))
                            } else {
                                activity.bindingOrNull?.treasureCrownView?.isVisible = false
                            }
                        }
                        activity.bindingOrNull?.treasureCrownView?.show(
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
            9 -> {
                val activity = b as CylaRaActivity
                val bindingView = activity.binding.enterRoomView
                val content = c as CylaRaCarMessageContent
                val message = d as OSIMMessage
                bindingView.enqueueAnimation(activity, CylaRaEnterRoomView.EnterRoomAnimation(1, content).apply {
                    url = message.messageId
                })
            }
            10 -> {
                val owner = (b as DensityUtil.Inner.Wrapper).owner
                (c as ErrorCallback).onError(owner, d as Throwable)
            }
            11 -> APIReporter.d(b as APIReporter, c as String, d as Map<String, Any>)
            12 -> {
                val feature = b as CylaRaPkFeature
                val imageView = c as ImageView
                val binding = d as ActivityCylaRaBinding
                val recyclerView = binding.rvMic
                val imageParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                val location = IntArray(2)
                recyclerView.getLocationOnScreen(location)
                val listHeight = recyclerView.height
                val topY = location[1]
                val bottomY = listHeight + topY

                when (CylaRaCenter.roomInfo.micStyle) {
                    CylaRaInfo.MIC.MIC_1 -> {
                        val oneThirdHeight = listHeight / 3
                        imageView.setImageResource(R.drawable.audio_room_bg_pk_1)
                        imageParams.height = oneThirdHeight * 2
                        imageParams.topMargin = topY + oneThirdHeight
                    }
                    CylaRaInfo.MIC.MIC_4 -> {
                        imageView.setImageResource(R.drawable.audio_room_bg_pk_2)
                        imageParams.height = bottomY
                        imageParams.topMargin = 0
                    }
                    else -> Unit
                }
                imageView.layoutParams = imageParams
                feature.updateMicBackground(binding.rvMic)
                CylaRaPkFeature.refreshMicPoints(binding.rvMic, true, null)
            }
            13 -> {
                val targetView = b as PAGView
                val path = c as String
                val listener = d as PAGFile.LoadListener
                targetView.setPathAsync(path, listener)
            }
            14 -> {
                val svc = b as OSConnectionService
                val topicName = c as String?
                val msg = d as MqttMessage
                for (listener in svc.listeners) {
                    val result = runCatching {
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
            15 -> {
                val file = b as File
                val expectedChecksum = c as String?
                val currentMD5 = Logger2.checksum(file)
                val valid = if (TextUtils.isEmpty(expectedChecksum)) true else expectedChecksum.equals(currentMD5, ignoreCase = true)
                ThreadUtils.postUITask(
                    CallRechargeTask(
                        d as FileVerifyListener,
                        file,
                        expectedChecksum,
                        valid,
                        currentMD5
                    )
                )
            }
            16 -> {
                val binding = c as FragmentBrowserBinding
                val url = d as String
                runCatching {
                    val closeVisibility = binding.closeIV.visibility
                    val fragment = b as BrowserFragment
                    if (closeVisibility == View.VISIBLE && !fragment.keepCloseIcon && !TextUtils.equals("about:blank", url)) {
                        fragment.bindingOrNull?.closeIV?.visibility = View.GONE
                        fragment.bindingOrNull?.contentLayout?.background = null
                    }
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
                val gift = b as GiftInfo
                PagPlayer.enqueuePag(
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
