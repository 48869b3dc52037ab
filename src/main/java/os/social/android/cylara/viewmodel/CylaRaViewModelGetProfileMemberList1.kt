/*
 * Builds a profile-scene online list query for one room, always starting at index zero, and
 * fetches it through the shared API client.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.ApiResponse
import request.putString
import request.putNumber
import app.cylara.api.CylaRaApiProvider
import app.callback.LanguageDetector
import os.social.android.utils.StringUtils

suspend fun CylaRaViewModel.getProfileMemberList1(
    keyword: String,
    id: String
): ApiResponse<*>? {
    val params = LanguageDetector.newHttpClient(repository).run {
        putNumber("lastIndex", 0)
        // A blank keyword is left out entirely, so the request then carries no sid field.
        if (!StringUtils.isBlank(keyword)) {
            putString("sid", keyword)
        }
        putString("scene", "profile")
        putString("roomid", id)
        this
    }
    return CylaRaApiProvider.getApi().getOnlineList(params)
}
