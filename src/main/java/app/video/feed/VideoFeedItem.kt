/*
 * Feed list entry wrapping a FeedVideoInfo, keeping the base item type zero.
 */
package app.video.feed

import os.social.android.home.data.FeedVideoInfo

class VideoFeedItem(val info: FeedVideoInfo) : FeedItemBase()
