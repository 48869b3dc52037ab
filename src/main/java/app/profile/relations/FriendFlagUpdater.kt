/*
 * Marks the given user as a friend in the relations list: it finds the first adapter item with the
 * same userId, sets its isFriend flag, then redraws the row at the constructor's position, even
 * when no item matched.
 */
package app.profile.relations

import app.profile.model.RelationItem
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.request.data.user.UserInfo

class FriendFlagUpdater(
    private val fragment: RelationsFragment,
    private val position: Int,
    private val user: UserInfo
) : () -> Unit {
    override fun invoke() {
        val it = fragment.memberAdapter.data.iterator()
        var match: RelationItem? = null
        while (it.hasNext()) {
            // Every adapter item must be a RelationItem, or this cast throws.
            val aData = it.next() as RelationItem
            if ((aData.user.userId) == user.userId) {
                match = aData
                break
            }
        }
        match?.user?.isFriend = true
        fragment.memberAdapter.notifyItemChanged(position)
    }
}
