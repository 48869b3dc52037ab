package notification

import com.os.third_lib.adapter.entity.MultiItemEntity
import os.social.android.fcm.NotificationCategory

/** A row of the notification settings list; [kind] is its view type: 1 a group's title, 2 a category with its switch. */
sealed class NotificationListItem(val kind: Int) : MultiItemEntity {
    override val itemType: Int
        get() = kind
}

class NotificationHeaderItem(val category: NotificationCategory) : NotificationListItem(1)

class NotificationCategoryItem(val category: NotificationCategory) : NotificationListItem(2)
