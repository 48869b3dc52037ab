/*
 * Picks which fully visible video card in a grid list should be marked to play, and reports the
 * adapter positions whose play flag changed. checkVisibleItems starts a coroutine on the main
 * thread. calculateVisiblePositions reads the GridLayoutManager's completely visible range,
 * compares it with the stored position, and flips localIsNeedPlay on the old and new items. The
 * resulting list is handed to the caller's pendingJob through a main-thread Handler post. The
 * stored position, -1 for none, is the only state kept between calls, and it changes only through
 * updatePosition.
 */
package os.social.android.home.fragment.feeds

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLog
import app.util.CommonUtils
import app.video.feed.VideoFeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频播放控制器
 * 负责控制视频列表中视频的播放和暂停
 */
class VideoFeedsController {
    /**
     * Posts pendingJob as a separate main-loop message, so the callback runs after the current
     * coroutine step has finished rather than inside it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Jobs start on the main thread. The list scan also runs on Dispatchers.Main in
     * calculateVisiblePositions.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Adapter position of the item currently flagged to play, or -1 when none is.
     * calculateVisiblePositions reads it to decide whether a new pick is needed.
     */
    var position: Int = -1
        private set

    fun updatePosition(position: Int) {
        this.position = position
    }

    /**
     * Returns at once, and pendingJob later receives the changed positions, which may be empty. A
     * throwable escaping the scan is logged here, and pendingJob is then not called at all.
     */
    fun checkVisibleItems(recyclerView: RecyclerView, itemProvider: (Int) -> VideoFeedItem?, itemCount: Int, pendingJob: (List<Int>) -> Unit) {
        scope.launch {
            try {
                val resultPositions = calculateVisiblePositions(recyclerView, itemProvider, itemCount)
                mainHandler.post { pendingJob(resultPositions) }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("controller checkVisibleItems error", e)
            }
        }
    }

    /**
     * 计算可见项的位置
     * @return 需要更新状态的项的位置列表
     */
    private suspend fun calculateVisiblePositions(recyclerView: RecyclerView, itemProvider: (Int) -> VideoFeedItem?, itemCount: Int): List<Int> =
        withContext(Dispatchers.Main) {
            try {
                // Without a GridLayoutManager and a VideoFeedsAdapter nothing is flagged and the
                // result is empty.
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return@withContext emptyList()
                val adapter = recyclerView.adapter as? VideoFeedsAdapter ?: return@withContext emptyList()

                val spanCount = layoutManager.spanCount
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                // A negative bound means no item is fully shown, and then nothing changes.
                if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
                    return@withContext emptyList()
                }

                val currentlyNeedingPlayPosition = position
                // A stored position at or beyond the current item count, for example after a
                // refresh shrank the list, is cleared so the steps below treat it as no current
                // item.
                if (currentlyNeedingPlayPosition >= itemCount) {
                    updatePosition(-1)
                    AppLog.warn(
                        "tag_video_controller",
                        "Reset invalid playing position: $position, itemCount: $itemCount"
                    )
                }

                // If the flagged item is still fully visible, its flag is kept and nothing is
                // reported. The value -1 never falls in this range because both bounds are at
                // least 0.
                if (position in (firstVisibleItemPosition..lastVisibleItemPosition)) {
                    return@withContext emptyList()
                }

                // 按行分组
                val rowGroups = mutableListOf<Int>()

                // The row index is position / spanCount. With spanCount 2 and visible positions
                // 3..6 the keys are 1, 2 and 3 in that order, because groupBy keeps first-seen
                // order.
                val positionsByRow = (firstVisibleItemPosition..lastVisibleItemPosition)
                    .groupBy { it / spanCount }

                // Walks rows top-down and takes a random non-null position from the first row that
                // has one. The candidate range is the whole row capped at itemCount, not only its
                // visible part, so row 1 with spanCount 2 tests positions 2 and 3 even when only 3
                // is fully visible. The value is null if no row has an item.
                val selected =
                    positionsByRow.keys
                        .asSequence()
                        .mapNotNull { row ->
                            (row * spanCount until minOf((row + 1) * spanCount, itemCount))
                                .filter { itemProvider(it) != null }
                                .randomOrNull()
                        }
                        .firstOrNull()

                if (selected != null) {
                    // 检查当前播放位置是否且需要不同
                    val currentlyNeedingPlayPosition = position
                    if (currentlyNeedingPlayPosition != -1) {
                        val currentFeedItem = itemProvider(currentlyNeedingPlayPosition)

                        val previousRow =
                            if (currentFeedItem != null) {
                                adapter.getItemPosition(currentFeedItem)
                            } else {
                                -1
                            }
                        // previousRow holds an adapter position. The flag only moves when the
                        // selected item lies in another row. If the current item has no holder,
                        // the selected item is marked to play.
                        if (previousRow != -1) {
                            // A pick in the same row leaves the flag where it is and the result
                            // stays empty. Example: spanCount 2, previousRow 3 (row 1), selected 5
                            // (row 2); item 3 is cleared, item 5 is set, the result is [3, 5] and
                            // position becomes 5.
                            if (previousRow / spanCount != selected / spanCount) {
                                itemProvider(previousRow)?.let {
                                    it.info.localIsNeedPlay = false
                                    rowGroups.add(previousRow)
                                }

                                // 更新新的播放项
                                itemProvider(selected)?.let {
                                    it.info.localIsNeedPlay = true
                                    rowGroups.add(selected)
                                    updatePosition(selected)
                                }
                            }
                        } else {
                            itemProvider(selected)?.let {
                                it.info.localIsNeedPlay = true
                                rowGroups.add(selected)
                                updatePosition(selected)
                            }
                        }
                    } else {
                        // Example: spanCount 2, no current item, visible 4..7. Row 2 yields 4 or
                        // 5, say 5, so the result is [5] and position becomes 5.
                        itemProvider(selected)?.let {
                            it.info.localIsNeedPlay = true
                            rowGroups.add(selected)
                            updatePosition(selected)
                        }
                    }
                }

                AppLog.debug(
                    "tag_video_controller",
                    "Selected position: $selected"
                )

                // Holds only the positions whose flag changed, from zero to two entries, with the
                // cleared one before the set one.
                rowGroups
            } catch (e: Exception) {
                // Exceptions inside the scan are logged here and become an empty result, so
                // checkVisibleItems still posts pendingJob.
                AppLog.errorWithThrowable(
                    "tag_video_controller",
                    "calculateVisiblePositions error",
                    e
                )
                emptyList()
            }
        }
}
