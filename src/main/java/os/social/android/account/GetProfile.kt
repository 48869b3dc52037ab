/*
 * Fetches the current user's profile from ProfileService by AccountCenter.userId.
 */
package os.social.android.account

import userapi.ProfileService

suspend fun getProfile(): Any {
    val service = ProfileService()
    return service.getProfile(AccountCenter.userId, "")
}
