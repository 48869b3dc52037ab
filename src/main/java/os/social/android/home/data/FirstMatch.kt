/*
 * Carries a first-match profile card for passing through a Parcel. Every field is nullable.
 * Strings go straight through writeString and readString, which accept null, while the nullable
 * Ints get a 0/1 presence marker. CREATOR is placed in the companion with @JvmField so that it is
 * a static field on FirstMatch.
 */
package os.social.android.home.data

import android.os.Parcel
import android.os.Parcelable

data class FirstMatch(
    var avatar: String? = "",
    var nickname: String? = "",
    var distance: String? = "",
    var age: Int? = 0,
    var sex: Int? = 0,
    var desc: String? = "",
    var scheme: String? = "",

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is three strings, then age, then sex, then two strings. An age of 25 writes 1
     * followed by 25. A null age writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(nickname)
        dest.writeString(distance)
        if (age == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(age!!)
        }
        if (sex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sex!!)
        }
        dest.writeString(desc)
        dest.writeString(scheme)
    }

    companion object {
        const val CONTENT_TYPE_FIRST_MATCH = 11703

        @JvmField
        val CREATOR: Parcelable.Creator<FirstMatch> = object : Parcelable.Creator<FirstMatch> {
            override fun createFromParcel(parcel: Parcel): FirstMatch {
                // For age and sex, the marker is read first, and the value is read only when the
                // marker is nonzero, so a 0 marker yields null.
                return FirstMatch(
                    avatar = parcel.readString(),
                    nickname = parcel.readString(),
                    distance = parcel.readString(),
                    age = if (parcel.readInt() == 0) null else parcel.readInt(),
                    sex = if (parcel.readInt() == 0) null else parcel.readInt(),
                    desc = parcel.readString(),
                    scheme = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<FirstMatch?> {
                return arrayOfNulls(size)
            }
        }
    }
}
