/*
 * Maps a view event to a click on the room screen's tag view, with kind choosing the reaction.
 * Kind 11 casts the argument to View and calls accept11, which clicks the activity binding's
 * tagTV. Every other kind returns null and leaves the activity untouched.
 */
package app.cylara.callback

// Kind 11 of CylaRaActivityHandler: the room binding has no tagTV. Nothing in the app builds
// CylaRaActivityHandler with 11, so this stays in the exclusion file.

import os.social.android.utils.hideKeyboard
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaGameDetailDialog
import os.social.android.cylara.view.CylaRaGameInvalidPopupView
import os.social.android.browser.BrowserActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.SessionDialogHelper
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaInteractiveConfigResponse
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.android.lib.pop.core.PopupInfo
import app.webbridge.H5Urls

class CylaRaActivityHandlerCopy(val activity: CylaRaActivity, val kind: Int) : (Any?) -> Any? {
    /**
     * Because the when is an expression, kind 11 returns Unit from accept11 and any other kind
     * returns null.
     */
    override fun invoke(value: Any?): Any? = when(kind) {
        // A null or non-View argument makes this cast throw before any click happens.
        11 -> accept11(value as View)
        else -> null
    }

    private fun accept11(value: View) {
        // The passed view is not used; performClick runs whatever click listener tagTV holds.
        activity.binding.tagTV.performClick()
    }
}
