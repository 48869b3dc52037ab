/*
 * Wraps a list of room ranks as a multi-item entry with item type 4.
 */
package app.sessionui

import os.social.android.request.data.cylara.RoomRankInfo

class RoomRankListItem(val rankList: List<RoomRankInfo>) : ItemWrapper<List<RoomRankInfo>>(4,rankList)
