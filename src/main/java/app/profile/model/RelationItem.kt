package app.profile.model

import com.os.third_lib.adapter.entity.MultiItemEntity
import os.social.android.request.data.user.UserInfo

/**
 * One row of a relation list: the user and the list's relation type (0 friends, 1 following,
 * 2 fans), which is also the row's view type.
 */
class RelationItem(val user: UserInfo) : MultiItemEntity {
    var type = 0

    override val itemType: Int
        get() = type
}
