package app.nordara

import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.request.data.cylara.ApplyMicInfo

/**
 * A room float view's request result by [kind]; 1: the mic application was answered, and an
 * auto-approved one puts the user on the mic.
 */
class FloatViewCallback(private val view: CylaRaFloatView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) view.applyMicResult(value as ApplyMicInfo)
    }
}
