/*
 * Loads the English calling-code list from a bundled JSON asset and caches it for later calls.
 * readCallingCodesJson reads the asset line by line into one string, and loadCallingCodes parses
 * that text with JsonUtils into a list held in callingCodes.
 */
package os.social.android.utils

import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import os.social.android.MainApplication
import os.social.android.account.activity.data.CallingCode

object AssetsUtil {

    private fun readCallingCodesJson(): String {
        val sb = StringBuilder()
        try {
            MainApplication.app.assets.open("locale/CallingCodes_en.json").use { st ->
                BufferedReader(InputStreamReader(st)).useLines {
                    it.forEach { str ->
                        sb.append(str).append('\n')
                    }
                }
            }
        } catch (io: IOException) {
            io.printStackTrace()
        }
        return sb.toString()
    }

    private var callingCodes : List<CallingCode>? = null
    fun loadCallingCodes() : List<CallingCode>? {
        // A null or empty cache is reloaded, so a failed read or empty parse is tried again on the
        // next call.
        if (callingCodes == null || callingCodes!!.isEmpty()) {
            val json = readCallingCodesJson()
            val itemType = object : TypeToken<List<CallingCode?>?>() {}.getType()
            callingCodes = JsonUtils.fromJson(json, itemType)
        }
        return callingCodes
    }
}
