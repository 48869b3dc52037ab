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
 * micMode picks both the binder and the seat count. Set micMode, isGame and isExpanded before
 * notifying the adapter, because they are read on every count and type query.
 */
open class MicAdapter(val lifecycleOwner: LifecycleOwner) : BinderTypeAdapterHelper<CylaRaInfo.MicInfo>(null) {
    var micMode = 0

    /**
     * 游戏房: every seat uses the game binder
     */
    var isGame = false

    /**
     * 游戏房收起时固定为 8 个
     */
    var isExpanded = false

    /** The seats the adapter shows. */
    val micList: List<CylaRaInfo.MicInfo> get() = data

    init {
        // Binder keys 0 to 4 are the values getDefItemViewType returns. Key 0 also serves game
        // rooms.
        addItemBinder(0, GameMicBinder())
        addItemBinder(1, PkMicBinder())
        addItemBinder(2, Mic12Binder())
        addItemBinder(3, Mic15Binder())
        addItemBinder(4, Mic20Binder())

        addChildClickViewIds(R.id.micLoveTV, R.id.micIV)
    }

    final override fun getItemCount(): Int {
        // A collapsed game room always shows 8 seats, whatever micMode is.
        return if (isGame && !isExpanded) {
            8
        } else {
            // Index 0 or any unknown index falls back to the MIC_1 seat count.
            when (micMode) {
                1 -> CylaRaInfo.MIC.MIC_1.count
                2 -> CylaRaInfo.MIC.MIC_2.count
                3 -> CylaRaInfo.MIC.MIC_3.count
                4 -> CylaRaInfo.MIC.MIC_4.count
                else -> CylaRaInfo.MIC.MIC_1.count
            }
        }
    }

    final override fun getDefItemViewType(position: Int): Int {
        // Game rooms send every position to GameMicBinder.
        if (isGame) {
            return 0
        }
        return micMode
    }
}

/** Takes the seats' scores from a score message (106096) and shows them. */
fun MicAdapter.updateScores(message: os.social.android.cylara.data.CylaRaMicScoreMessage) {
    message.micInfos?.forEach { scored ->
        data.firstOrNull { it.index == scored.index }?.score = scored.score
    }
    notifyItemRangeChanged(0, itemCount)
}
