/*
 * Runs as a function on the entry binding: kind 0 wires the root layout's throttled click, and any
 * other kind sets the root background from the entry bean, leaving it unchanged when the bean is
 * null.
 */
package app.treasurebox

import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.task.treasure_box.TreasureBoxEntryView
import ui.util2.setThrottledClickListener

/**
 * 보물상자 엔트리 바인딩 액션
 *
 * - kind = 0: 클릭 리스너 설정
 * - 그 외: 배경 설정
 */
class TreasureBoxBindingAction(
    private val view: TreasureBoxEntryView,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(param: Any): Any = when (kind) {
        0 -> {
            param as LayoutEntryTreasureBoxBinding
            // The click runs TreasureBoxClickAction in its browser mode, passing the clicked view.
            param.rootLayout.setThrottledClickListener { TreasureBoxClickAction(view, 1)(it) }
            Unit
        }
        else -> {
            param as LayoutEntryTreasureBoxBinding
            view.bean?.let {
                param.rootLayout.setBackgroundResource(it.getBackgroundResId())
            }
            Unit
        }
    }
}
