// Stands in for Agora BeautyAPI's beauty panel io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView
// (source-distributed with the ByteDance effect SDK, which is not served): a plain view, with the static accessor
// the app's merged lambda calls for the panel's lazily made content.
package io.agora.beautyapi.bytedance.controller.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BeautyControllerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        /** The panel's content; without the effect SDK the panel has none beyond itself. */
        @JvmStatic
        fun d(view: BeautyControllerView): Any = view
    }
}
