package api

import app.network.ClientFactory
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.user.Settings
import retrofit2.http.POST

/** The main API's account settings service (SettingManager). */
object ApiClient {
    interface Service {
        /** The signed-in account's server settings (notices, chat charges, privacy, profile edit). */
        @POST("member/v1/settings")
        suspend fun fetchSettings(): ApiResponse<Settings>
    }

    private val service by lazy { ClientFactory.createService(Service::class.java) }

    fun service(): Service = service
}
