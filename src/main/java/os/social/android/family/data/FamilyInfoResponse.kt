/*
 * Holds a family's profile as Gson parses it from snake_case keys, with a default for every field.
 * The creator's flag and country name are looked up lazily from the calling-code table by
 * nationality code. The opposite-gender share is worked out on demand from the member counts and
 * the current account's sex.
 */
package os.social.android.family.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.account.AccountCenter
import os.social.android.utils.AssetsUtil
import java.util.Locale

@Keep
data class FamilyInfoResponse(
    @SerializedName("family_id")
    val familyId: String = "",
    @SerializedName("sid")
    val sessionId: String = "",
    var cover: String = "",
    @SerializedName("nick")
    var name: String = "",
    var notice: String = "",
    val creator: String = "",
    @SerializedName("creator_nationality")
    val creatorNationality: String = "",
    @SerializedName("members")
    val membersCount: Int = 0,
    @SerializedName("opposite_sex")
    val oppositeSexCount: Int = 0,
    val level: Int = 0,
    @SerializedName("text")
    val inviteDesc: String? = "",
    @SerializedName("male_members")
    val maleMembers: Int = 0,
    @SerializedName("female_members")
    val femaleMembers: Int = 0,
    @SerializedName("join_status")
    val joinStatus: Int = FamilyJoinStatus.NOT_JOIN.status,
    /**
     *  是否显示新用户欢迎弹窗
     */
    @SerializedName("show_greet")
    val showNewUserWelcomeDialog: Boolean = false
) {

    companion object {

        /**
         * Returns the region field of the first calling-code entry whose region code equals the
         * creator's nationality, or null if the list is null or nothing matches.
         */
        fun resolveCountryUnicode(entity: FamilyInfoResponse): String? {
            return AssetsUtil.loadCallingCodes()?.find {
                it.regionCode == entity.creatorNationality
            }?.regionFlag
        }

        fun resolveCountryName(entity: FamilyInfoResponse): String? {
            return AssetsUtil.loadCallingCodes()?.find {
                it.regionCode == entity.creatorNationality
            }?.regionName
        }
    }

    /**
     * Transient keeps the lazy holder out of Gson, and the lookup runs once, on first read.
     */
    @delegate:Transient
    val countryUnicode by lazy {
        resolveCountryUnicode(this)
    }

    @delegate:Transient
    val countryName by lazy {
        resolveCountryName(this)
    }

    /**
     * 异性人数占比
     */
    fun getOppositeGenderPercent(): String {
        return try {
            // A nonzero server count wins. Otherwise the count for the sex opposite to the account
            // is used. For example, a male viewer with 3 female members out of 12 gets 3 / 12 *
            // 100 = 25, shown as "25%".
            val oppositeCount = oppositeSexCount.takeIf { it != 0 } ?: if (AccountCenter.isMale) {
                femaleMembers
            } else {
                maleMembers
            }
            // A zero or negative total gives "0%" instead of being divided by.
            if (membersCount > 0) {
                String.format(Locale.ENGLISH, "%.0f%%", oppositeCount.toDouble() / membersCount * 100)
            } else {
                "0%"
            }
        } catch (th: Throwable) {
            "0%"
        }
    }
}
