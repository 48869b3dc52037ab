package app.util

import app.util3.GsonUtils
import os.android.im.bean.OSIMSession
import os.android.im.v1.IMUserInfo

// CommonUtils session helper, apart from CommonUtilsExt so the IM code builds without the account and room classes.
fun CommonUtils.Companion.getUserInfo(session: OSIMSession): IMUserInfo? {
    if (session.extraUserInfo == null) {
        val toInfo = session.toInfo
        // Without toInfo nothing is cached, and null is returned.
        if (!toInfo.isNullOrEmpty()) {
            val json = session.toInfo
            var info: IMUserInfo? = null
            if (!json.isNullOrEmpty()) {
                try {
                    info = GsonUtils.fromJson(json, IMUserInfo::class.java) as IMUserInfo?
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A failed or empty parse stores null, so the next call parses again.
            session.extraUserInfo = info
        }
    }
    return session.extraUserInfo as IMUserInfo?
}
