/*
 * Adapts one result of type Any? for an optional downstream callback, and mode chooses both the
 * expected argument type and what is forwarded. Some modes pass the value through unchanged, and
 * some reduce it to true, false or an empty UploadModel. Modes 3 and 10 first store the value in
 * AccountCenter or CylaRaCenter. A cast throws if the argument has another type, and !! throws
 * when callback is null; only modes 4, 11 and 12 check for null.
 */
package app.callbacks

import android.view.View
import os.social.android.account.AccountCenter
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.CertificationInfo
import os.social.android.request.data.user.GreetResult
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter

class AccountProfileCallback(
    val mode: Int,
    val callback: ((Any?) -> Any?)?
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                val exception = value as ApiException
                // Only error code 101601 is reported, as false; any other code ends without
                // calling back.
                if (exception.code == 101601) {
                    callback!!.invoke(false)
                }

            }
            1 -> {
                val profile = value as AccountProfile
                // The profile is cast but not used, and this branch always passes false.
                callback!!.invoke(false)
            }
            2 -> {
                val info = value as CertificationInfo
                callback!!.invoke(info)
            }
            3 -> {
                val profile = value as AccountProfile
                // The global profile and account info are updated before the callback runs, so the
                // callback already sees the new state.
                AccountCenter.profile = profile
                val info = profile.profile
                AccountCenter.setAccountInfo(info)
                callback!!.invoke(profile)
            }
            4 -> {
                val exception = value as ApiException
                if (callback != null) {
                    callback.invoke(exception.message)
                }
            }
            5 -> {
                val view = value as View
                callback!!.invoke(view)
            }

            6 -> {
                val view = value as View
                callback!!.invoke(view)
            }
            7 -> {
                callback!!.invoke(true)
            }
            8 -> {
                val exception = value as ApiException
                callback!!.invoke(false)
            }
            9->{
                callback!!.invoke(true)
            }
            10->{
                val config = value as CylaRaConfig
                CylaRaCenter.roomConfig = config
                callback!!.invoke(config)
            }
            11 -> {
                val list = value as CylaRaMemberList
                if (callback != null) {
                    callback.invoke(list)
                }
            }
            12 -> {
                val result = value as GreetResult
                if (callback != null) {
                    callback.invoke(result)
                }
            }
            13 -> {
                val exception = value as ApiException
                // The error is dropped and replaced by an empty UploadModel.
                callback!!.invoke(UploadModel())
            }
            else -> {
                // Any mode not listed, including negatives and values above 13, expects a View.
                val view = value as View
                callback!!.invoke(view)
            }
        }
        return Unit
    }

}
