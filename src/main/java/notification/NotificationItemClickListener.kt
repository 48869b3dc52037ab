package notification

import android.view.View
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.setting.adapter.NotificationListAdapter

/**
 * A category's switch: flips the category, redraws its row at [index], tells the adapter's listener and
 * syncs the push settings (the changed state is reported to the server).
 */
class NotificationItemClickListener(
    private val adapter: NotificationListAdapter,
    private val index: Int,
    private val item: NotificationCategoryItem,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        item.category.open = !item.category.open
        adapter.notifyItemChanged(index)
        adapter.itemClickListener?.invoke(index, item)
        AppPushPermissionManager.refresh()
    }
}
