package app.cylara.ui2

import os.social.android.cylara.viewmodel.CylaRaSettingViewModel
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.rtc.CylaRaCenter

// 0 saves a new room password, any other value applies a loaded room config.
class SettingCallback(
    val viewModel: CylaRaSettingViewModel,
    val arityHint: Int,
) : (Any?) -> Unit {

    /**
     * Mode 0 needs z to be a String, and any other mode needs an CylaRaConfig. A wrong type
     * throws ClassCastException.
     */
    override operator fun invoke(z: Any?) {
        when (arityHint) {
            0 -> {
                viewModel.updateRoomSetting(
                    "password",
                    z as String,
                    CylaRaCenter.roomInfo.profile.roomId,
                    CylaRaCenter.roomInfo.profile.sessionId
                )
            }
            else -> {
                val config = z as CylaRaConfig
                // CylaRaCenter is updated first, so anything triggered by the roomConfig change
                // already finds the new config there.
                CylaRaCenter.roomConfig = config
                viewModel.configLiveData.value = config
            }
        }
    }
}
