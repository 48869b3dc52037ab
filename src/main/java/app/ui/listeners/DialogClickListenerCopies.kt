package app.ui.listeners

// The library halves of the merged click listener DialogClickListener: the date picker's obfuscated confirm
// handler (Material) and the SUD game SDK's loading-retry internals, which the real libraries do not expose or
// which are not served, and the recharge popup close (RechargePopupView has no onClosed). Nothing in the app builds DialogClickListener with these actions, so they stay in the
// exclusion file.

import android.view.View
import os.social.android.finance.view.RechargePopupView
import com.google.android.material.datepicker.MaterialDatePicker
import game.SudFstAppImpl
import loading.SudLoadingHolder
import tech.sud.logger.LogUtils
import tech.sud.mgp.logger.SudLogger

class DialogClickListenerCopy(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            confirmButtonClickListener -> {
                MaterialDatePicker.e(target as MaterialDatePicker, v)
            }
            // Retry order: reset the loading state, release, then load again with the stored
            // params. proxy.impl must be SudFstAppImpl or the cast throws. INVISIBLE hides the
            // loading view but keeps its layout space.
            ACTION_REALOAD_SUD_SDK -> {
                val holder = target as SudLoadingHolder
                val proxy = holder.proxy
                LogUtils.file("ProxySudFSTAPPImpl", "onLoadingRetry")
                SudLogger.d(SudFstAppImpl.TAG, "onLoadingRetry")
                val impl = proxy.impl as SudFstAppImpl
                impl.loadingState.reset()
                impl.release()
                impl.load(impl.loadParams)
                holder.loadingView.visibility = View.INVISIBLE
            }
            // closeCallback can veto closing: true keeps the popup open and skips onClosed. Null
            // or false dismisses the popup, then calls onClosed.
            DISMISS_RECHARGE_POPUPVIEW -> {
                val popupView = target as RechargePopupView
                val closeCallback = popupView.closeCallback
                if (closeCallback == null || !closeCallback.invoke()) {
                    popupView.dismiss()
                    popupView.onClosed()
                }
            }
        }
    }

    companion object {
        private const val DISMISS_RECHARGE_POPUPVIEW = 5
        private const val confirmButtonClickListener = 3
        private const val ACTION_REALOAD_SUD_SDK = 15
    }
}
