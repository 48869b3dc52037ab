package os.social.android.home.fragment.feeds

import app.video.feed.VideoFeedItem

/**
 * Posted by [VideoFeedsAdapter] once scrolling stops: marks one completely visible video to play
 * and rebinds the items whose play flag changed.
 */
class ScrollPlayTask(private val adapter: VideoFeedsAdapter) : Runnable {
    private val controller = VideoFeedsController()

    override fun run() {
        controller.updatePosition(adapter.playbackTracker.pagerPosition)
        controller.checkVisibleItems(adapter.recyclerView, { adapter.data.getOrNull(it) as? VideoFeedItem }, adapter.itemCount) { changed ->
            adapter.playbackTracker.updatePosition(controller.position)
            changed.forEach { adapter.notifyItemChanged(it, "payload_play_state") }
        }
    }
}
