/*
 * Carries a numeric kind plus an untyped target and argument, and when run casts both to the types
 * that kind expects and performs one UI action. The actions are: showing a push-permission tips
 * dialog, loading a banner animation, updating a room screen's background, broadcasts, mics or
 * treasure-box top user, opening a URL, showing a guide, running a block against a layout's
 * binding, or ending a PK round. Nothing is checked at construction; the three values are held as
 * given and only interpreted inside run. The four-argument constructor just reorders its inputs
 * into the primary one, and each call to run repeats the action.
 */
package androidx.constraintlayout.motion.widget

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.chat.ui.ChatActionHandler
import app.guide.GuideController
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
     * ClassCastException when the task runs, not when it is built. Any kind outside 9, 10, 17..23
     * and 26, negative ones included, falls to the final branch; the library kinds (0..8, 11..16,
     * 24, 25, 27, 28) are DispatchRunnableCopy's.
     */
    override fun run() {
        when (kind) {
            // The argument is read only inside the error log message, so its type matters only
            // when showing the dialog throws.
            9 -> (target as MainActivity).let {
                try {
                    // Any throwable from building or showing the dialog is caught and logged, so
                    // it never leaves run; the callback forwards the dialog's data and the dialog
                    // to a ChatActionHandler built on this activity with mode 1.
                    GuideTipsDialog.show(
                        bean = GuideTipsBean(
                            type = 1,
                            topImageRes = R.drawable.ic_push_center_tips_dialog_bg,
                            title = ResourceUtils.getString2(R.string.open_push_purview_title),
                            content = ResourceUtils.getString2(R.string.open_push_purview_text),
                            buttonTitle = ResourceUtils.getString2(R.string.open_location_push_purview_button),
                        ),
                        callback = { data, dialog -> ChatActionHandler(
                            context = it,
                            mode = 1
                        )(data, dialog) },
                    )
                } catch (e: Throwable) {
                    AppLog.errorWithThrowable(
                        "tag_pop_dialog",
                        "pop ${argument as QueueEventBean<*>} error",
                        e
                    )
                }
            }
            // Loads the lottie animation from the banner's image URL into the bound view.
            10 -> (target as HomeItemBottomBannerBinding).run {
                lottieView.loadLottieFromUrl(
                    SimpleDownloader.BusinessType.ALL,
                    (argument as BannerInfo).imgUrl,
                    0f
                )
            }
            // The safe calls make this a no-op while the binding or background view is null,
            // unlike kind 18, which reads binding directly.
            17 -> (target as CylaRaActivity).bindingOrNull()?.backgroundView?.setData(
                argument as CylaRaRefreshBgMessage
            )
            18 -> (target as CylaRaActivity).binding.broadcastBV.addBroadcast(
                argument as CylaRaBroadcast.CylaRaCommonBroadcast
            )
            19 -> (target as CylaRaActivity).let {
                val url = argument as String
                try {
                    // Skips the jump, without logging, when the activity is finishing or already
                    // destroyed.
                    if (!it.isDestroyed && !it.isFinishing) {
                        DispatchCenter.jumpToUri(it, url)
                    }
                } catch (e: Throwable) {
                    // The URL is included so a failed jump can be traced to the link that caused
                    // it.
                    AppLog.errorWithThrowable(
                        "tag_audio_room",
                        "jump h5 pop url = $url error",
                        e
                    )
                }
            }
            // Tolerates a missing binding or view the same way as kind 17.
            20 -> (target as CylaRaActivity).bindingOrNull()?.giftBroadcastPV?.playBroadcast(
                argument as BaseBroadcastBean.GiftBroadcastLuck
            )
            // Roles are swapped here: target is the nullable bean and argument is the activity; a
            // null target skips the update and the argument is never cast.
            21 -> (target as TreasureTopUserBean?)?.let {
                (argument as CylaRaActivity).treasureBoxViewModel.updateTopUser(it)
            }
            // After the first cast the argument is smart-cast, so timeStamp is read without
            // casting again; the refresh is tagged as coming from "im".
            22 -> (target as CylaRaActivity).refreshAllMics(
                mics = (argument as CylaRaMicInfoMessage).micInfos,
                time = argument.timeStamp,
                from = "im",
            )
            // Anchors the guide layout on the text view, aligned right, with tvClose as its
            // dismiss control.
            23 -> (target as GuideController).showGuide(
                contentView = argument as AppCompatTextView,
                resId = R.layout.audio_room_guide_part_2,
                dismissId = R.id.tvClose,
                halign = Horizontal.ALIGN_RIGHT,
            )
            // Generic types are erased, so these casts check only the raw layout class and that
            // the argument is a one-parameter function.
            26 -> (target as BaseVBConstraintLayout<ViewBinding>).withSafeBinding(argument as ViewBinding.() -> Unit)
            else -> {
                // Every unlisted kind arrives here, so an unknown kind whose target is not a PK
                // feature fails on this cast.
                val feature = target as CylaRaPkFeature
                val message = argument as CylaRaPkEndMessageContent
                // Inside this block, roomId, sessionId, binding and updateChatLayout resolve
                // against the activity.
                with(feature.activity) {
                    val binding = this.binding
                    val pkId = feature.pkState.pkId
                    // Example: a winTeam equal to the red team's value gives 1, the blue team's
                    // gives 2, and any other value gives 3; only playPkAnimation gets this code,
                    // while the dialog gets the raw message.winTeam.
                    val winTeam = when (message.winTeam) {
                        CylaRaPkTeam.RED_TEAM.team -> 1
                        CylaRaPkTeam.BLUE_TEAM.team -> 2
                        else -> 3
                    }
                    val contributors = CylaRaPkContributorsRankResponse(
                        redContributors = message.redContributors,
                        blueContributors = message.blueContributors
                    )
                    // An early-ended round shows neither the animation nor the ranking dialog, but
                    // still goes through the reset below.
                    if (!message.isEndEarly) {
                        val mvp = message.mvp
                        // With an MVP the dialog is shown from the trailing lambda handed to
                        // playPkAnimation; without one it is shown at once.
                        if (mvp != null) {
                            feature.playPkAnimation(
                                winTeam,
                                mvp.nickname,
                                mvp.avatar
                            ) {
                                CylaRaPkContributorsRankDialog.Companion.show(
                                    this,
                                    roomId,
                                    sessionId,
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
                                sessionId,
                                pkId,
                                true,
                                contributors,
                                message.winTeam,
                                MiscActionCallback(feature, 6),
                            )
                        }
                    }
                    // The reset and hiding run for every PK end, early or not, and can happen
                    // before the dialog appears on the animation path.
                    feature.pkState.reset()
                    feature.pkView?.visibility = View.GONE
                    feature.pkBackgroundView?.visibility = View.GONE
                    with(binding) {
                        // Restores the room's own background from the room info held by
                        // CylaRaCenter.
                        backgroundView.setData(CylaRaCenter.roomInfo.profile)
                        feature.updateMicBackground(rvMic)
                        // refreshMicPoints lives on the companion, so run gives access to it; the
                        // mic points are redrawn from the message's mic infos with the flag false.
                        CylaRaPkFeature.Companion.run {
                            refreshMicPoints(
                                rvMic,
                                false,
                                message.micInfos
                            )
                        }
                    }
                    // The chat layout is updated last, after the PK views are hidden and the mics
                    // refreshed.
                    updateChatLayout()
                }
            }
        }
    }
}
