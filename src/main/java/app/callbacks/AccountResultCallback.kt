/*
 * Turns one result into a call on an optional callback, and the mode fixes the expected argument
 * type. Account info and settings are saved through AccountCenter and SettingManager before the
 * callback runs. Errors become false, the exception itself or an empty UploadModel, while relation
 * lists and profiles pass through. Modes 3, 4 and 9 tolerate a null callback; the others use !!
 * and throw without one.
 */
package app.callbacks

import android.view.View
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.RelationsList
import os.social.android.request.data.user.Settings
import os.social.android.request.error.ApiException

class AccountResultCallback(
    val mode: Int,
    val callback: ((Any?) -> Any?)?
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val exception = value as ApiException
                // Only code 101601 triggers the callback, with false; other errors produce no
                // call.
                if (exception.code == 101601) {
                    callback!!.invoke(false)
                }
            }
            1 -> {
                callback!!.invoke(true)
            }
            2 -> {
                val info = value as AccountInfo
                // Account info is stored before true is signalled, so the callback can read it
                // back.
                AccountCenter.setAccountInfo(info)
                callback!!.invoke(true)
            }
            3 -> {
                val exception = value as ApiException
                if (callback != null) {
                    callback.invoke(exception)
                }
            }
            4 -> {
                val relationsList = value as RelationsList
                if (callback != null) {
                    callback.invoke(relationsList)
                }
            }
            5 -> {
                // A null result skips both saving and the callback, so the caller gets no reply.
                val settings = value as Settings?
                if (settings != null) {
                    // 保存设置
                    SettingManager.saveSettings(settings)
                }
                if (settings != null) {
                    callback!!.invoke(settings)
                }
            }
            6 -> {
                val exception = value as ApiException
                callback!!.invoke(false)
            }
            7 -> {
                callback!!.invoke(true)
            }
            8 -> {
                val exception = value as ApiException
                callback!!.invoke(false)
            }
            9 -> {
                val profile = value as CylaRaProfile
                if (callback != null) {
                    callback.invoke(profile)
                }
            }
           10 -> {
                val exception = value as ApiException
                // The error is replaced by an empty UploadModel.
                callback!!.invoke(UploadModel())
            }
            else -> {
                // Unlisted modes expect a View and forward it.
                val view = value as View
                callback!!.invoke(view)
            }
        }
        return Unit
    }

}
