package os.social.android.task.treasure_box

import app.treasurebox.AnimConfig

// 关联 View 和 Entry 的辅助类
class EntryViewPair(
    val entryView: TreasureBoxEntryView,
    val entryRecord: AnimConfig
)
