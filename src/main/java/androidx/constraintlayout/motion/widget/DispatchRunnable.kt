package androidx.constraintlayout.motion.widget

import android.graphics.Typeface
import android.media.metrics.PlaybackErrorEvent
import android.opengl.EGLContext
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.viewbinding.ViewBinding
import androidx.window.embedding.ExtensionEmbeddingBackend
import asr.TxRealSudASR
import app.chat.ui.ChatActionHandler
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.internal.InternalCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector
import com.google.firebase.perf.util.Timer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import app.function.OneArgFunction
import app.guide.GuideController
import io.agora.capture.framework.modules.consumers.BaseWindowConsumer
import io.agora.capture.video.camera.CameraVideoChannel
import io.agora.capture.video.camera.VideoCapture
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaMicInfoMessage
import os.social.android.cylara.data.CylaRaRefreshBgMessage
import os.social.android.cylara.pk.data.CylaRaPkContributorsRankResponse
import os.social.android.cylara.pk.data.CylaRaPkEndMessageContent
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.databinding.HomeItemBottomBannerBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.home.view.GuideTipsBean
import os.social.android.home.view.GuideTipsDialog
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.home.BannerInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.task.treasure_box.BaseVBConstraintLayout
import os.social.android.task.treasure_box.TreasureTopUserBean
import os.social.android.utils.ResourceUtils
import os.social.android.utils.loadLottieFromUrl
import os.social.layer.guide.GuideLayer.Align.Horizontal
import app.queue.QueueEventBean
import os.social.android.main.activity.MainActivity
import tech.sud.logger.LogUtils
import tech.sud.mgp.logger.SudLogger
import unnamed.MiscActionCallback

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
public class DispatchRunnable(
    public val kind: Int,
    public val target: Any?,
    public val argument: Any?,
) : Runnable {

    /** The first argument is not used. */
    public constructor(ignored: Any?, target: Any?, kind: Int, argument: Any?) : this(kind, target, argument)

    /**
     * Each kind expects a fixed pair of target and argument types. A mismatched pair throws
     * ClassCastException when the task runs, not when it is built. Any kind outside 0..28,
     * negative ones included, falls to the final branch.
     */
    override fun run() {
        when (kind) {
            0 -> ViewTransition.a(target as ViewTransition, argument as Array<View>)
            1 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            2 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            3 -> MediaMetricsListener.a(target as MediaMetricsListener, argument as PlaybackErrorEvent)
            4 -> AudioRendererEventListener.EventDispatcher.f(
                target as AudioRendererEventListener.EventDispatcher,
                argument as AudioSink.AudioTrackConfig
            )
            5 -> AudioRendererEventListener.EventDispatcher.l(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            6 -> OfflineLicenseHelper.b(target as OfflineLicenseHelper, argument as d_2)
            7 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher,
                argument as VideoSize
            )
            8 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                argument as ArrayList<Any>
            )
            9 -> (target as MainActivity).let {
                try {
                    GuideTipsDialog.show(
                        data = GuideTipsBean(
                            navigation = 1,
                            res = R.drawable.ic_push_center_tips_dialog_bg,
                            title = ResourceUtils.getString2(R.string.open_push_purview_title),
                            description = ResourceUtils.getString2(R.string.open_push_purview_text),
                            btnText = ResourceUtils.getString2(R.string.open_location_push_purview_button),
                        ),
                        actionHandler = ChatActionHandler(
                            context = it,
                            mode = 1
                        ),
                    )
                } catch (e: Throwable) {
                    AppLog.errorWithThrowable(
                        "tag_pop_dialog",
                        "pop ${argument as QueueEventBean} error",
                        e
                    )
                }
            }
            10 -> (target as HomeItemBottomBannerBinding).run {
                lottieView.loadLottieFromUrl(
                    SimpleDownloader.BusinessType.ALL,
                    (argument as BannerInfo).imgUrl,
                    0f
                )
            }
            11 -> (target as AWSMobileClient).b(argument as InternalCallback)
            12 -> CrashlyticsCore.j(target as CrashlyticsCore, argument as SettingsProvider)
            13 -> ImageDownload.a(target as ImageDownload, argument as TaskCompletionSource<*>)
            14 -> CpuGaugeCollector.b(target as CpuGaugeCollector, argument as Timer)
            15 -> MemoryGaugeCollector.a(target as MemoryGaugeCollector, argument as Timer)
            16 -> RolloutsStateSubscriptionsHandler.c(target as RolloutsStateSubscriber, argument as RolloutsState)
            17 -> (target as CylaRaActivity).bindingOrNull?.roomBackgroundView?.setData(
                argument as CylaRaRefreshBgMessage
            )
            18 -> (target as CylaRaActivity).binding.broadcastPlayView.playBroadcast(
                argument as CylaRaBroadcast.CylaRaCommonBroadcast
            )
            19 -> (target as CylaRaActivity).let {
                val url = argument as String
                try {
                    if (!it.isDestroyed && !it.isFinishing) {
                        DispatchCenter.jumpToUri(it, url)
                    }
                } catch (e: Throwable) {
                    AppLog.errorWithThrowable(
                        "tag_audio_room",
                        "jump h5 pop url = $url error",
                        e
                    )
                }
            }
            20 -> (target as CylaRaActivity).bindingOrNull?.giftBroadcastView?.playLuckBroadcast(
                argument as BaseBroadcastBean.GiftBroadcastLuck
            )
            21 -> (target as TreasureTopUserBean?)?.let {
                (argument as CylaRaActivity).treasureBoxViewModel.updateTopUser(it)
            }
            22 -> (target as CylaRaActivity).refreshMics(
                engineMicInfoMap = (argument as CylaRaMicInfoMessage).micInfos,
                timestamp = (argument as CylaRaMicInfoMessage).timeStamp,
                update = "im",
            )
            23 -> (target as GuideController).showGuide(
                contentView = argument as AppCompatTextView,
                resId = R.layout.audio_room_guide_part_2,
                dismissId = R.id.tvClose,
                halign = Horizontal.ALIGN_RIGHT,
            )
            24 -> BaseWindowConsumer.b(target as BaseWindowConsumer, argument as EGLContext)
            25 -> CameraVideoChannel.j(
                target as CameraVideoChannel,
                argument as VideoCapture.VideoCaptureStateListener
            )
            // The function is handed to withSafeBinding, not called here.
            26 -> (target as BaseVBConstraintLayout<*, *>).withSafeBinding(argument as OneArgFunction<ViewBinding, Unit>)
            27 -> (target as TxRealSudASR).apply {
                val text = argument as String
                LogUtils.file(
                    "TxRealSudASRImpl",
                    "onSegmentSuccess:${text}"
                )
                // Read once so the log tag and the result callback use the same listener instance.
                val listener = recognizerListener
                SudLogger.d(listener.tag, "onSegmentSuccess: $text")
                listener.onRecognizingResult(text)
            }

            28 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            else -> {
                val feature = target as CylaRaPkFeature
                val message = argument as CylaRaPkEndMessageContent
                with(feature.roomActivity) {
                    val binding = this.binding
                    // Read into a local before pkState.reset() below. The rank dialog, including
                    // the one shown later from the animation block, then gets the id of the PK
                    // that just ended.
                    val pkId = feature.pkState.pkId
                    // Maps the winning team to 1 for red and 2 for blue. Any other value, such as
                    // a draw, maps to 3. The raw message.winTeam still goes to the dialog
                    // unchanged.
                    val winTeam = when (message.winTeam) {
                        CylaRaPkTeam.RED_TEAM.team -> 1
                        CylaRaPkTeam.BLUE_TEAM.team -> 2
                        else -> 3
                    }
                    // Built once before branching, so both dialog paths pass the same contributor
                    // lists.
                    val contributors = CylaRaPkContributorsRankResponse(
                        redTeamContributors = message.redContributors,
                        blueTeamContributors = message.blueContributors
                    )
                    // A PK that ended early shows neither the animation nor the rank dialog. The
                    // reset and view cleanup below still run.
                    if (!message.isEndEarly) {
                        val mvp = message.mvp
                        if (mvp != null) {
                            // With an MVP, the dialog is opened from the block passed to
                            // playPkAnimation rather than right away. Without one, it opens
                            // directly.
                            feature.playPkAnimation(
                                winTeam,
                                mvp.nickname,
                                mvp.avatar
                            ) {
                                CylaRaPkContributorsRankDialog.Companion.show(
                                    this,
                                    roomId,
                                    roomSessionId,
                                    pkId,
                                    true,
                                    contributors,
                                    message.winTeam,
                                    MiscActionCallback(feature, 6),
                                )
                            }
                        } else {
                            CylaRaPkContributorsRankDialog.Companion.show(
                                this,
                                roomId,
                                roomSessionId,
                                pkId,
                                true,
                                contributors,
                                message.winTeam,
                                MiscActionCallback(feature, 6),
                            )
                        }
                    }
                    // Runs on every path, after the dialog has been shown or scheduled. Anything
                    // read from pkState after this point sees the reset state.
                    feature.pkState.reset()
                    // The PK views may be null, in which case nothing is hidden.
                    feature.pkView?.visibility = View.GONE
                    feature.pkBackgroundView?.visibility = View.GONE
                    with(binding) {
                        // Restores the room's own background and mic layout in place of the PK
                        // ones.
                        roomBackgroundView.setData(CylaRaCenter.roomInfo.profile)
                        feature.updateMicBackground(rvMic)
                        CylaRaPkFeature.Companion.run {
                            rvMic.refreshMicPoints(
                                false,
                                micInfos = message.micInfos
                            )
                        }
                    }
                    updateChatLayout()
                }
            }
        }
    }
}
