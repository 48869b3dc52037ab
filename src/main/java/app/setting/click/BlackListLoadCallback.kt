/*
 * Applies a loaded RelationsList page to SettingBlackListActivity: its index becomes the
 * activity's startId, then kind 0 replaces the adapter's list and any other kind appends to it,
 * and the empty view is refreshed either way.
 */
package app.setting.click

import os.social.android.request.data.user.RelationsList
import os.social.android.setting.activity.SettingBlackListActivity

class BlackListLoadCallback(
    private val activity: SettingBlackListActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = value as RelationsList
        when (kind) {
            0 -> {
                activity.startId = data.index
                activity.adapter.setList(data.list)
                activity.updateEmptyView()
            }

            else -> {
                activity.startId = data.index
                activity.adapter.addData(data.list)
                activity.updateEmptyView()
            }
        }
    }
}
