/*
 * Holds a skill name and works out its numeric type from that name each time it is read, so the
 * type always follows the current name. Only the name goes into a Parcel, and isNeedSave and
 * isLikeDance are worked out again on the receiving side. The companion maps names to types and
 * back.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable

data class SkillConfig(
    var name: String = ""
) : Parcelable {
    /**
     * Not stored, so changing name changes the result: "dance" gives TYPE_DANCE (2).
     */
    val skillsType: Int
        get() {
            return nameToType(name)
        }
    val isNeedSave: Boolean
        get() {
            return skillsType == TYPE_VOCAL
        }
    val isLikeDance: Boolean
        get() {
            return skillsType == TYPE_DANCE
        }

    /**
     * Only name is written, because the other properties come from it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val SKILL_NAME_SING = "sing"
        const val SKILL_NAME_DANCE = "dance"
        const val TYPE_VOCAL = 1
        const val TYPE_DANCE = 2
        const val TYPE_OTHER = 0


        fun typeToName(type: Int): String {
            return when (type) {
                TYPE_VOCAL -> {
                    SKILL_NAME_SING
                }
                TYPE_DANCE -> {
                    SKILL_NAME_DANCE
                }
                else -> {
                    ""
                }
            }
        }
        /**
         * The match is exact and case-sensitive, so "Sing" gives TYPE_OTHER. typeToName maps no
         * skill name back to TYPE_OTHER, so unknown names are lost in a round trip.
         */
        fun nameToType(name: String): Int {
            return when (name) {
                SKILL_NAME_SING -> {
                    TYPE_VOCAL
                }
                SKILL_NAME_DANCE -> {
                    TYPE_DANCE
                }
                else -> {
                    TYPE_OTHER
                }
            }
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkillConfig> {
            override fun createFromParcel(parcel: Parcel): SkillConfig {
                // The !! holds because writeToParcel always writes a non-null name.
                return SkillConfig(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SkillConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
