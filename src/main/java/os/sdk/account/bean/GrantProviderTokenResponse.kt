/*
 * Response carrying the granted provider token, an optional expiresIn value and an optional nested
 * profile of the provider-side user, all read by Gson from the annotated JSON keys.
 */
package os.sdk.account.bean

import com.google.gson.annotations.SerializedName

data class GrantProviderTokenResponse(
    @SerializedName("providerToken")
    val providerToken: String = "",
    @SerializedName("expiresIn")
    val expiresIn: Long? = null,
    @SerializedName("providerProfile")
    val providerProfile: ProviderProfile? = null,
) {
    /**
     * Every profile field is nullable, so any key missing from the JSON stays null; meta is typed
     * Any?, so Gson fills it with whatever generic map, list or primitive the JSON holds.
     */
    data class ProviderProfile(
        @SerializedName("name")
        val name: String?,
        @SerializedName("picture")
        val picture: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("locale")
        val locale: String?,
        @SerializedName("associatedIds")
        val associatedIds: List<String>?,
        @SerializedName("providerId")
        val providerId: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("meta")
        val meta: Any?,
        @SerializedName("phoneNumber")
        val phoneNumber: String?,
        @SerializedName("raw")
        val raw: String?,
    )
}
