package app.recharge

import android.content.Context
import android.widget.FrameLayout
import app.call.line.CallRechargeWaitHandler
import app.call.line.VideoLineFloatCallback
import app.io.FileUtils
import app.log.AppLogger
import os.social.android.utils.StringUtils
import app.util.CommonUtils
import app.verify.Md5CheckCallback
import java.io.File
import os.social.android.R
import os.social.android.databinding.LayoutVideoLineFloatBinding
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.CallRechargeWaitTextView
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import tech.sud.logger.LogUtils
import tech.sud.mgp.core.PkgDownloadStatus
import tech.sud.mgp.logger.SudLogger
import ui.util2.hideSafely
import ui.util2.removeFromParent
import ui.util2.showView
import unnamed.MiscActionCallback

/**
 * One Runnable serves two jobs: state picks the branch in run, and each constructor stores
 * different types in the same fields, which run casts back.
 */
class CallRechargeTask : Runnable {
    private val state: Int
    private val owner: Any?
    private val payload: Any?
    private val callback: Any?
    private val matched: Boolean
    private val extra: Any?

    // Reports the result of a downloaded package's MD5 check (state = 0)
    constructor(
        owner: Md5CheckCallback,
        payload: File?,
        callback: String?,
        matched: Boolean,
        extra: String?
    ) {
        this.state = 0
        this.owner = owner
        this.payload = payload
        this.callback = callback
        this.matched = matched
        this.extra = extra
    }

    // Handles a recharge wait message of a video call (state = 1)
    constructor(
        owner: CallRechargeWaitHandler,
        payload: CallRechargeWaitMessage,
        matched: Boolean,
        callback: VideoLineFloatCallback,
        extra: LayoutVideoLineFloatBinding
    ) {
        this.state = 1
        this.owner = owner
        this.payload = payload
        this.matched = matched
        this.callback = callback
        this.extra = extra
    }

    override fun run() {
        // Any nonzero state takes the recharge-wait branch; only state 0 reports an MD5 check.
        if (state != 0) {
            // These casts hold only for objects built by the second constructor.
            val message = payload as CallRechargeWaitMessage
            val handler = owner as CallRechargeWaitHandler
            val binding = extra as LayoutVideoLineFloatBinding
            // Any throwable from the view work is logged here and does not propagate out of run.
            try {
                // Type 0 shows the wait text and type 1 ends it; any other type does nothing.
                if (message.type == 0) {
                    // When matched, the callback handles the message and no view is touched here.
                    if (matched) {
                        val cb = callback as VideoLineFloatCallback
                        cb.invoke(message)
                    } else {
                        // Create the wait text view, or detach the existing one from its parent
                        val waitTextView = handler.waitTextView
                        // The wait view is reused across messages. It is detached first because
                        // Android refuses to add a view that already has a parent.
                        if (waitTextView == null) {
                            val context: Context = binding.maskCL.getContext()
                            handler.waitTextView = CallRechargeWaitTextView(context, null, 6, 0)
                        } else {
                            waitTextView.removeFromParent()
                        }
                        // 0 is View.VISIBLE. With the mask shown, the wait text replaces the mask
                        // label; otherwise it goes on the avatar card.
                        if (binding.maskCL.getVisibility() == 0) {
                            binding.maskText.hideSafely()
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the text spans the
                            // full width at its own height.
                            binding.maskContainer.addView(
                                handler.waitTextView,
                                FrameLayout.LayoutParams(
                                    -1,
                                    -2
                                ).apply {
                                    topMargin = DisplayUtils.dpToPx(4.0f)
                                    leftMargin = DisplayUtils.dpToPx(6.0f)
                                    rightMargin = DisplayUtils.dpToPx(6.0f)
                                }
                            )
                        } else {
                            binding.avatarCard.addView(
                                handler.waitTextView,
                                FrameLayout.LayoutParams(
                                    -1,
                                    -2
                                ).apply {
                                    // 80 is Gravity.BOTTOM, which pins the text to the card's
                                    // bottom edge.
                                    gravity = 80
                                    bottomMargin = DisplayUtils.dpToPx(10.0f)
                                    leftMargin = DisplayUtils.dpToPx(6.0f)
                                    rightMargin = DisplayUtils.dpToPx(6.0f)
                                }
                            )
                        }

                        // Apply the text styling to the wait text view
                        val styledView = handler.waitTextView
                        if (styledView != null) {
                            val color =
                                ColorHelper.parseColorOrDefault(0, "#FF9EC7")

                            styledView.setTextSize(9.0f)
                            styledView.accentColor = color
                        }

                        // Populate the wait message data
                        val populateView = handler.waitTextView
                        // Data is set after the view is attached and styled.
                        populateView?.setData(
                            message,
                            MiscActionCallback(binding, 24)
                        )
                    }
                } else {
                    if (message.type != 1) return
                    // A matched type-1 message shows no toast and leaves the views as they are.
                    if (matched) return
                    ToastUtils.show(ResourceUtils.getString2(R.string.video_recharge_other_sucess2))
                    // The mask label hidden when the wait text appeared is restored only while the
                    // mask is visible.
                    if (binding.maskCL.getVisibility() == 0) {
                        val view = handler.waitTextView
                        if (view != null) view.cancelAndHide()
                        binding.maskText.showView()
                    } else {
                        val view = handler.waitTextView
                        if (view != null) view.cancelAndHide()
                    }
                }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("video call error", e)
            }
        } else {
            // MD5 branch: callback holds the expected MD5, extra holds the file's MD5, and matched
            // is their comparison result.
            val owner = this.owner as Md5CheckCallback
            val payload = payload as File?
            val path = payload?.getAbsolutePath() ?: ""
            val builder = CommonUtils.newBuilder("checkMd5 onCompleted mdId:")
            // The task must be a ChatBubbleCache, or this cast throws.
            val b = owner.task as ChatBubbleCache
            val mgId = b.mgId
            builder.append(mgId)
                .append("  path:")
                .append(path)
                .append("  checkMd5:")
            val checkMd5 = callback as String?
            val appendMd5 = builder.append(checkMd5)
                .append("  fileMd5:")
            val fileMd5 = extra as String?
            val message2 = appendMd5
                .append(fileMd5)
                .append("  isMatch:")
                .append(matched)
                .toString()
            LogUtils.file("SudDownloadTask", message2)
            if (matched) {
                // Package integrity verified

                AppLogger.logToFile(
                    CommonUtils.newBuilder("checkMd5 match:").append(b.taskName)
                        .append("  :mgId:"),
                    mgId,
                    "SudDownloadTask"
                )
                val logMsg = CommonUtils.newBuilder("checkMd5 match:")
                logMsg.append(b.taskName).append("  :mgId:")
                logMsg.append(mgId)
                val matchLog = logMsg.toString()
                SudLogger.d(ChatBubbleCache.logTag, matchLog)

                // Without an unpacker, the downloaded file is the finished package. Status becomes
                // completed, every listener gets the path, and then onFinished runs. With an
                // unpacker, completion is left to the unpack callback.
                val unpacker = b.unpacker
                if (unpacker == null) {
                    b.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED)
                    val resourceCallbacks = b.listeners
                    for (item in resourceCallbacks) {
                        val packageName = b.packageName
                        item.onDownloadCompleted(path, b.orderName, null, packageName)
                    }
                    // Runs only after all listeners have been notified.
                    b.onFinished()
                } else {
                    val orderName = b.orderName
                    val code = b.config.code
                    val collapseCb = SessionListManager(owner, path)
                    unpacker.unpack(payload, orderName, code, collapseCb)
                }
            } else {
                // MD5 mismatch
                val info = StringUtils.concat(
                    CommonUtils.newBuilder("checkMd5 error:").append(b.taskName)
                        .append("  :mgId:").append(mgId),
                    "  checkMd5:", checkMd5, "  fileMd5:", fileMd5
                )
                LogUtils.file("SudDownloadTask", info)
                val errMd5final = StringUtils.concat(
                    CommonUtils.newBuilder("checkMd5 error:").append(b.taskName)
                        .append("  :mgId:").append(mgId),
                    "  checkMd5:", checkMd5, "  fileMd5:", fileMd5
                )
                SudLogger.d(ChatBubbleCache.logTag, errMd5final)

                // Delete the file and fail with error code -10200
                FileUtils.delete(path)
                // Status is set to PKG_DOWNLOAD_COMPLETED even on a mismatch; the failure itself
                // is signalled only through onFailure.
                b.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED)
                b.onFailure(-10200, "package flaw")
            }
        }
    }
}
