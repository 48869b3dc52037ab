/*
 * Applies a video call's recharge wait message to the floating call layout when run. The
 * constructor stores the handler, message, matched flag, callback and view binding, and run casts
 * them back to those types. For message type 0, a matched message goes to the callback; otherwise
 * the handler's shared wait text view is attached to the mask container or the avatar card, styled
 * and filled. For type 1, an unmatched message shows a toast, hides that view and restores
 * maskText. Any other type does nothing.
 */
package app.recharge

import android.content.Context
import android.widget.FrameLayout
import app.call.line.CallRechargeWaitHandler
import app.call.line.VideoLineFloatCallback
import app.util.CommonUtils
import os.social.android.R
import os.social.android.databinding.LayoutVideoLineFloatBinding
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.CallRechargeWaitTextView
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import ui.util2.hideSafely
import ui.util2.removeFromParent
import ui.util2.showView
import unnamed.MiscActionCallback

/**
 * The call screen's recharge wait: run casts the fields back to what the constructor took. The
 * merged lambda's other half, the game SDK's MD5 check (state 0), is CallRechargeTaskCopy.
 */
class CallRechargeTask : Runnable {
    /**
     * The constructor shown sets this to 1; run does nothing when it is 0.
     */
    private val state: Int
    private val owner: Any?
    private val payload: Any?
    private val callback: Any?
    private val matched: Boolean
    private val extra: Any?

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
        if (state != 0) {
            val message = payload as CallRechargeWaitMessage
            val handler = owner as CallRechargeWaitHandler
            val binding = extra as LayoutVideoLineFloatBinding
            try {
                if (message.type == 0) {
                    if (matched) {
                        val cb = callback as VideoLineFloatCallback
                        cb.invoke(message)
                    } else {
                        // Create the wait text view, or detach the existing one from its parent
                        val waitTextView = handler.waitTextView
                        if (waitTextView == null) {
                            val context: Context = binding.maskLayout.getContext()
                            handler.waitTextView = CallRechargeWaitTextView(context)
                        } else {
                            // Detaching first is needed because ViewGroup.addView throws
                            // IllegalStateException for a child that still has a parent.
                            waitTextView.removeFromParent()
                        }
                        // 0 is View.VISIBLE. While the mask shows, maskText is hidden and the view
                        // goes into maskContainer; otherwise it goes into avatarCard.
                        if (binding.maskLayout.getVisibility() == 0) {
                            binding.maskText.hideSafely()
                            // -1 by -2 means MATCH_PARENT width by WRAP_CONTENT height, and the
                            // margins are converted from dp to pixels.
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
                                    // 80 is Gravity.BOTTOM, which pins the view to the card's
                                    // lower edge, 10 dp up.
                                    gravity = 80
                                    bottomMargin = DisplayUtils.dpToPx(10.0f)
                                    leftMargin = DisplayUtils.dpToPx(6.0f)
                                    rightMargin = DisplayUtils.dpToPx(6.0f)
                                }
                            )
                        }

                        // Apply the text styling to the wait text view
                        val styledView = handler.waitTextView
                        // Text size and colour are applied on every attach, to a reused view as
                        // well as a newly created one.
                        if (styledView != null) {
                            val color =
                                ColorHelper.parseColorOrDefault(0, "#FF9EC7")

                            styledView.setTextSize(9.0f)
                            styledView.textColor = color
                        }

                        // Populate the wait message data
                        val populateView = handler.waitTextView
                        // setData gets the message and a lambda that, when invoked, builds a
                        // MiscActionCallback from the binding and 24 and calls it.
                        populateView?.setData(
                            message,
                            { MiscActionCallback(binding, 24)() }
                        )
                    }
                } else {
                    // Only type 1 continues past this point; any other type is dropped, and so is
                    // a matched type 1.
                    if (message.type != 1) return
                    if (matched) return
                    ToastUtils.show(ResourceUtils.getString2(R.string.video_recharge_other_sucess2))
                    // Undoes the type 0 attach: the wait view is cancelled and hidden, and
                    // maskText is shown again if the mask is visible.
                    if (binding.maskLayout.getVisibility() == 0) {
                        val view = handler.waitTextView
                        if (view != null) view.cancelAndHide()
                        binding.maskText.showView()
                    } else {
                        val view = handler.waitTextView
                        if (view != null) view.cancelAndHide()
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable from the branches above is logged with the message "video call
                // error" instead of escaping run.
                CommonUtils.logGlobalError("video call error", e)
            }
        }
    }
}
