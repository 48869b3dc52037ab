/*
 * Half-screen session-list sheet: it supplies its binding and the HALF_SESSION_LIST type to the
 * base class, and takes its container view from ActionCallback(6) applied to the binding. After
 * the base view setup it runs CallbackDispatcher on the binding and installs matching touch
 * listeners on frameRoot and contentLayout.
 */
package os.social.android.message.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.sessionui.ActionCallback
import app.ui.dispatch.CallbackDispatcher
import os.social.android.databinding.DialogHalfSessionFragmentBinding

/**
 * describe: 半屏 Session 列表弹窗
 */
class HalfSessionSheetFragment : BaseContainerSheetFragment<DialogHalfSessionFragmentBinding>() {

    /**
     * Resolved through withSafeBindingReturn, so it is null off the main thread or without a live
     * binding, and the base class then skips the child fragment.
     */
    override fun getContainerView(): View? = withSafeBindingReturn {
        ActionCallback(6)(this) as View
    }

    override fun getDialogType(): HalfDialogCallback.Type = HalfDialogCallback.Type.HALF_SESSION_LIST

    /**
     * Not attached to the container; the returned root is attached by the fragment machinery
     * itself.
     */
    override fun inflateBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DialogHalfSessionFragmentBinding = DialogHalfSessionFragmentBinding.inflate(
            inflater,
            container,
            false
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super.onViewCreated runs first, so the base class handles the child fragment before
        // these blocks; each withSafeBinding call repeats the binding checks.
        withSafeBinding { CallbackDispatcher(this@HalfSessionSheetFragment, 27)(this) }
        withSafeBinding {
            // On a press it consumes the event when isBlockingView is true, which never happens in
            // this class since it keeps the base false; otherwise it fires performClick at once
            // and returns false so the view's own handling still sees the press. After that only
            // ACTION_MOVE is consumed; up and cancel pass through.
            frameRoot.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    return@setOnTouchListener if (isBlockingView(v)) {
                        // Consume the touch when the view is blocked
                        true
                    } else {
                        v.performClick()
                        false
                    }
                }
                event.action == MotionEvent.ACTION_MOVE
            }

            // Same rule as frameRoot, applied to contentLayout.
            contentLayout.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    return@setOnTouchListener if (isBlockingView(v)) {
                        // Consume the touch when the view is blocked
                        true
                    } else {
                        v.performClick()
                        false
                    }
                }

                event.action == MotionEvent.ACTION_MOVE
            }
        }
    }

    companion object {
        /**
         * Exposed to Java as a plain static field.
         */
        @JvmField
        val DEFAULT_FLAGS = 0
    }
}
