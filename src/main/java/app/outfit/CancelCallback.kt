package app.outfit

import os.social.android.setting.fragment.AvatarFrameFragment

/** A failed outfit load ([kind] 1: the avatar frames): the fragment shows its empty view, which ends the loading. */
class CancelCallback(private val fragment: AvatarFrameFragment, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            1 -> fragment.showEmptyView()
        }
    }
}
