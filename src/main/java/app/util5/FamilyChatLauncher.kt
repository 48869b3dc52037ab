/*
 * Opens the family chat for FamilyManager.familyId, either as a bottom-sheet dialog or as a full
 * activity. In both modes it first records the current time in CommonUtils.timestamp.
 */
package app.util5

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import os.social.android.R
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.domain.FamilyManager
import os.social.android.family.view.FamilyChatDialogFragment
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.utils.ResourceUtils
import app.util.CommonUtils

object FamilyChatLauncher {
    /**
     * Opens the family chat screen in dialog or page mode.
     */
    fun openFamilyChat(
        context: Context?, isDialog: Boolean, callback: HalfDialogCallback?
    ) {
        CommonUtils.timestamp = System.currentTimeMillis()
        // Dialog mode needs a FragmentActivity to obtain a fragment manager; with any other
        // context, including null, nothing is shown.
        if (isDialog) {
            if (context is FragmentActivity) {
                FamilyChatDialogFragment.show(context.supportFragmentManager,
                    BaseBottomSheetConfig(
                        0.8f,
                        ResourceUtils.getString2(R.string.im_news),
                        false,
                        Bundle().apply {
                            // The dialog receives the family id and a fixed "from" marker through
                            // its arguments bundle.
                            putString("familyid", FamilyManager.familyId)
                            putString("from", "from_audio_room")
                        }).apply {
                        // The caller's callback is attached to the config, not to the fragment.
                        this.callback = callback
                    })
            }
        } else {
            // A null context returns here without starting the activity.
            FamilyChatActivity.Launcher.start(context ?: return, FamilyManager.familyId)
        }
    }

}
