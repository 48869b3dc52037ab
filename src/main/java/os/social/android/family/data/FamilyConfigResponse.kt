/*
 * Holds family configuration delivered as four JSON-encoded string fields and exposes each one as
 * a typed list parsed on demand. Each list property parses its string through JsonUtils with a
 * TypeToken on first access and caches the result. If parsing returns null, the property falls
 * back to an empty list.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import os.social.android.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyConfigResponse(
    @SerializedName("role_config")
    val roleConfigJson: String? = null,

    @SerializedName("translate_punish_config")
    val punishMuteConfigJson: String? = null,

    @SerializedName("deputy_permission")
    val deputyPermissionJson: String? = null,

    @SerializedName("elder_permission")
    val elderPermissionJson: String? = null,
) {
    /**
     * The delegate field is transient, so Gson neither writes nor reads the cached list; only the
     * raw JSON string round-trips.
     */
    @delegate:Transient
    val roleConfig: List<FamilyRoleConfigResponse> by lazy { JsonUtils.fromJson<List<FamilyRoleConfigResponse>>(roleConfigJson, object : TypeToken<List<FamilyRoleConfigResponse>>() {}.type) ?: emptyList() }

    @delegate:Transient
    val punishMuteConfig: List<FamilyMuteConfigResponse> by lazy { JsonUtils.fromJson<List<FamilyMuteConfigResponse>>(punishMuteConfigJson, object : TypeToken<List<FamilyMuteConfigResponse>>() {}.type) ?: emptyList() }

    @delegate:Transient
    val deputyPermission: List<String> by lazy { JsonUtils.fromJson<List<String>>(deputyPermissionJson, object : TypeToken<List<String>>() {}.type) ?: emptyList() }

    @delegate:Transient
    val elderPermission: List<String> by lazy { JsonUtils.fromJson<List<String>>(elderPermissionJson, object : TypeToken<List<String>>() {}.type) ?: emptyList() }

    /**
     * Calling either function triggers the same one-time parse as reading the property, and later
     * calls reuse its cached list.
     */
    companion object {
        // The lazy initializers of elderPermission and roleConfig, under the names the merged supplier calls.
        @JvmStatic fun computeElderPermission(response: FamilyConfigResponse) = response.elderPermission
        @JvmStatic fun computeRoleConfig(response: FamilyConfigResponse) = response.roleConfig
    }

}
