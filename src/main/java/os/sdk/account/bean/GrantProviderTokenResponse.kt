package os.sdk.account.bean

import k3.b_2

/**
 * providerToken defaults to an empty string rather than null; expiresIn and providerProfile
 * default to null.
 */
data class GrantProviderTokenResponse(
    @b_2("providerToken")
    val providerToken: String = "",
    @b_2("expiresIn")
    val expiresIn: Long? = null,
    @b_2("providerProfile")
    val providerProfile: ProviderProfile? = null,
) {
    /**
     * No defaults here: each field must be passed, though any may be null.
     */
    data class ProviderProfile(
        @b_2("name")
        val name: String?,
        @b_2("picture")
        val picture: String?,
        @b_2("email")
        val email: String?,
        @b_2("gender")
        val gender: String?,
        @b_2("locale")
        val locale: String?,
        @b_2("associatedIds")
        val associatedIds: List<String>?,
        @b_2("providerId")
        val providerId: String?,
        @b_2("id")
        val id: String?,
        @b_2("meta")
        val meta: Any?,
        @b_2("phoneNumber")
        val phoneNumber: String?,
        @b_2("raw")
        val raw: String?,
    )
}
