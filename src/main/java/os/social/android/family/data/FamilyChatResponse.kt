/*
 * Family chat data, with a derived online-member count and membership flag.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyChatResponse(
    @SerializedName(value = "family_info", alternate=["family"])
    val familyInfo: FamilyInfoResponse? = null,
    val managers: List<FamilyUserInfo>? = null,
    val members: List<FamilyUserInfo>? = null,
    @SerializedName("images")
    val images: List<String> = mutableListOf(),

) {
    fun getOnlineMemberCount(): Int {
        // Null lists count as zero; e.g. two online managers and three online members give 5.
        val managerCount = managers?.count { it.isOnline } ?: 0
        val memberCount = members?.count { it.isOnline } ?: 0
        return managerCount + memberCount
    }

    /**
     * True only when familyInfo is present and its joinStatus matches JOINED's status.
     */
    val isFamilyMember: Boolean
        get() = familyInfo != null && familyInfo.joinStatus == FamilyJoinStatus.JOINED.status

}
