package app.cylara.callback

import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.request.data.cylara.RoomBaseConfig

/**
 * The result of a room-setting update made from the settings screen; [kind] picks the setting.
 * 1: the background [config] was saved, so the preview shows it.
 */
class TaggedCallback(val activity: CylaRaSettingActivity, val config: RoomBaseConfig, val kind: Int) : (Any?) -> Any? {
    override fun invoke(profile: Any?): Any? {
        when (kind) {
            1 -> activity.binding.backgroundView.setData(config)
        }
        return Unit
    }
}
