/*
 * Adds three helpers to CommonUtils' companion: the game page address, a launch parameter read
 * from a screen's arguments or intent, and a random id.
 */
package app.util

import android.os.Bundle
import app.globals.AppContext
import config.AppConfig
import app.util3.GsonUtils
import os.social.android.utils.Md5Utils
import os.social.android.utils.NetworkTypeUtils
import os.android.im.bean.OSIMSession
import os.android.im.v1.IMUserInfo
import os.social.android.cylara.activity.CylaRaActivity
import java.util.UUID

// CommonUtils helpers that need the account, IM and room classes, kept apart so CommonUtils itself builds early.
fun CommonUtils.Companion.buildGameUrl(): String {
    // The address is built in order: the base URL from ServerSetting, the game app id if one is
    // set, then ?platform=2, and &netType= with the network type only when an application is
    // available.
    val builder = StringBuilder(os.social.android.ServerSetting.url("https://mgp.sud.tech/"))
    val gameAppId = AppConfig.gameAppId
    if (gameAppId != null) {
        builder.append(gameAppId)
    }
    builder.append("?platform=2")
    val application = AppContext.application
    if (application != null) {
        builder.append("&netType=")
        builder.append(NetworkTypeUtils.getNetworkType(application))
    }
    return builder.toString()
}

fun CommonUtils.Companion.getLaunchParam(activity: CylaRaActivity, key: String, bundle: Bundle?): String {
    // Lookup order is the bundle, then the intent's URI query, then the intent's string extra. A
    // missing key or any exception gives the empty string.
    return runCatching {
        bundle?.getString(key)
            ?: activity.intent.data?.getQueryParameter(key)
            ?: activity.intent.getStringExtra(key)
            ?: activity.intent.data?.getQueryParameter(key)
            ?: ""
    }.getOrDefault("")
}

/**
 * The id is the MD5 of a fresh random UUID string.
 */
fun CommonUtils.Companion.randomId(): String {
    return Md5Utils.md5(UUID.randomUUID().toString())
}
