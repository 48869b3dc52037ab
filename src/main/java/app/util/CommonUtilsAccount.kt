package app.util

import os.social.android.account.AccountCenter

// CommonUtils account helper, apart from CommonUtilsExt so its callers build without the room classes.
fun CommonUtils.Companion.isSelf(uid: String?): Boolean {
    return AccountCenter.userId == uid
}
