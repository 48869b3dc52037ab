/*
 * Holds the option lists for profile fields, with JSON key voice_introduction mapped to
 * voiceIntroduction, and carries them across a Parcel. writeToParcel writes the six lists in
 * declaration order, and createFromParcel rebuilds them positionally in that same order. Adding or
 * reordering a field means changing both together. The skill helpers report only dance or sing.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileBaseConfig(
    var profession: List<String> = listOf(),
    var education: List<String> = listOf(),
    var language: List<String> = listOf(),
    var marriage: List<String> = listOf(),
    var skills: List<String> = listOf(),
    @SerializedName("voice_introduction")
    var voiceIntroduction: List<String> = listOf(),
) : Parcelable {
    /**
     * The order here must match the constructor order used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(profession)
        parcel.writeStringList(education)
        parcel.writeStringList(language)
        parcel.writeStringList(marriage)
        parcel.writeStringList(skills)
        parcel.writeStringList(voiceIntroduction)
    }

    fun isLikeDance(): Boolean {
        return skills.contains("dance")
    }

    /**
     * Dance takes precedence, so skills holding both "sing" and "dance" give "dance". Neither
     * gives an empty string.
     */
    fun getSkillsName(): String {
        if (isLikeDance()) {
            return "dance"
        }
        if (skills.contains("sing")) {
            return "sing"
        }
        return ""
    }
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileBaseConfig> {
            override fun createFromParcel(parcel: Parcel): ProfileBaseConfig {

                // The lists are non-null Kotlin types, so each list written by writeToParcel reads
                // back non-null.
                return ProfileBaseConfig(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                )
            }

            override fun newArray(size: Int): Array<ProfileBaseConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
