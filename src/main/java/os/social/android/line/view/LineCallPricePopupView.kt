/*
 * Shows a bottom popup with a call's per-minute price, filled in from callPrice when the popup is
 * created. onCreate() picks a voice or video label, formats the price, and routes the call button
 * through DialogActionHandler. It also pads the root view by the navigation bar height. onShow()
 * only requests focus, and every activity-lifecycle callback is empty.
 */
package os.social.android.line.view

import app.family4.DialogActionHandler
import android.content.Context
import android.view.View
import android.widget.TextView
import app.call.LineCenterStarter
import app.lifecycle.ActivityLifecycleBridge
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.request.data.line.CallPrice
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

/**
 * Bottom sheet that shows the per-minute price of a call; callPrice must be assigned before onCreate()
 * runs.
 */
class LineCallPricePopupView(context: Context) : BottomPopupView(context),
    ActivityLifecycleBridge.ActivityLifecycleListener {

    companion object {
        const val defaultValue = 0
    }

    /**
     * lateinit: reading it in onCreate() before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var callPrice: CallPrice
    var listener: LineCenterStarter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_line_call_price
    }

    override fun onCreate() {
        val tvHint = findViewById<TextView>(R.id.tv_price_hint)!!
        // A type of exactly 1 selects the voice-call text; any other value gets the video-call
        // text.
        tvHint.setText(if (callPrice.type == 1) R.string.voice_call_expenses else R.string.video_call_expenses)
        findViewById<TextView>(R.id.tv_price)!!
            .setText(getContext().getString(R.string.cost_minute, callPrice.price))
        val tvCancel = findViewById<View>(R.id.tv_call)!!
        // tv_call gets a throttled click that builds a DialogActionHandler for this popup and
        // passes it the clicked view.
        tvCancel.setThrottledClickListener { DialogActionHandler(this, 11)(it) }
        try {
            val contentView = findViewById<View>(R.id.rootView)!!
            // Only the bottom padding is kept, set to the navigation bar height; left, top and
            // right are set to 0.
            contentView.setPadding(
                0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(
                    getContext()
                )
            )
        } catch (throwable: Throwable) {
            // The layout keeps its default padding if the navigation bar height can't be applied
        }
    }

    /**
     * Focus is taken each time the popup is shown.
     */
    override fun onShow() {
        requestFocus()
    }

    override fun onBackground() {}
    override fun onFocused(name: String) {}
    override fun onStarted(name: String) {}
    override fun onFront() {}
    override fun onDestroyed(code: Int, name: String, data: Any) {}
}
