package os.social.android.cylara.adapter

import androidx.lifecycle.LifecycleOwner
import com.os.third_lib.adapter.base.BinderTypeAdapterHelper
import app.cylara.mic.GameMicBinder
import app.cylara.mic.Mic12Binder
import app.cylara.mic.Mic15Binder
import app.cylara.mic.Mic20Binder
import app.cylara.mic.PkMicBinder
import os.social.android.R
import os.social.android.request.data.cylara.CylaRaInfo

/**
 * micIndex picks both the binder and the seat count. Set micIndex and isPreview before notifying
 * the adapter, because both are read on every count and type query.
 */
open class MicAdapter(val lifecycleOwner: LifecycleOwner) : BinderTypeAdapterHelper<CylaRaInfo.MicInfo>(null) {
    var micIndex = 0

    /**
     * 占位
     */
    var isPlaceholder = false

    /**
     * 预览模式, 固定为 8 个
     */
    var isPreview = true

    init {
        // Binder keys 0 to 4 are the values getDefItemViewType returns. Key 0 also serves
        // placeholder mode.
        addItemBinder(0, GameMicBinder())
        addItemBinder(1, PkMicBinder())
        addItemBinder(2, Mic12Binder())
        addItemBinder(3, Mic15Binder())
        addItemBinder(4, Mic20Binder())

        isPreview = true

        addChildClickViewIds(R.id.micLoveTV, R.id.micIV)
    }

    final override fun getItemCount(): Int {
        // Preview always shows 8 seats, whatever micIndex is.
        return if (isPreview) {
            8
        } else {
            // Index 0 or any unknown index falls back to the MIC_1 seat count.
            when (micIndex) {
                1 -> CylaRaInfo.MIC.MIC_1.count
                2 -> CylaRaInfo.MIC.MIC_2.count
                3 -> CylaRaInfo.MIC.MIC_3.count
                4 -> CylaRaInfo.MIC.MIC_4.count
                else -> CylaRaInfo.MIC.MIC_1.count
            }
        }
    }

    final override fun getDefItemViewType(position: Int): Int {
        // Placeholder mode sends every position to GameMicBinder.
        if (isPlaceholder) {
            return 0
        }
        return micIndex
    }
}
