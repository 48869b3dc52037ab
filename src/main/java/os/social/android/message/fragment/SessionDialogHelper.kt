/*
 * Builds a session list fragment for all categories in half mode and shows it inside a
 * half-session bottom sheet, returning the sheet from BaseContainerSheetFragment.show. The sheet
 * gets a copy of the config whose callback is wrapped in SafeDialogCallback. currentSheet holds a
 * weak reference to a sheet, which the wrapper clears on hide.
 */
package os.social.android.message.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.log.AppLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import os.android.im.v1.SessionCategory

object SessionDialogHelper {
    fun showSheetDialog(activity: FragmentActivity, config: BaseBottomSheetConfig): HalfSheetDialog? {
        val fragmentManager = activity.supportFragmentManager
        val category = SessionCategory.ALL
        val callback = config.callback
        AppLog.info("tag_session_bi", "create session fragment = $category")
        val contentFragment = SessionFragment()
        // The content fragment receives the unwrapped callback, so its calls are not guarded by
        // SafeDialogCallback.
        contentFragment.halfDialogCallback = callback
        val bundle = Bundle()
        bundle.putParcelable("key_session_category", category)
        bundle.putBoolean("key_session_half_mode", true)
        contentFragment.arguments = bundle
        val sheetConfig = config.copy()
        sheetConfig.callback = SafeDialogCallback(config.callback)
        return BaseContainerSheetFragment.show(
            fragmentManager,
            { HalfSessionSheetFragment() },
            contentFragment,
            "HalfSessionSheetFragment_half_sheet",
            sheetConfig,
            null
        )
    }

    /**
     * Being a weak reference, it does not keep a sheet alive.
     */
    val currentSheet = AtomicReference<WeakReference<HalfSheetDialog>?>(null)
}
