package androidx.appcompat.app

import os.social.android.family.view.FamilySettingDialog

/**
 * A runnable merged by R8: [kind] picks what runs on [target]. 14 closes the family settings sheet
 * once the settings screen has been opened from it.
 */
class FamilySettingDismiss(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            14 -> (target as FamilySettingDialog).dismiss()
        }
    }
}
