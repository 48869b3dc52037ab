/*
 * Describes an entrance with a title, a typed content value, a typed background and a jump URL,
 * filled from JSON by Gson and sent through Parcels. Each TypePair writes its int type and then
 * its string. HomeEntrance nests both pairs between its title and jumpUrl, so reads and writes
 * must follow the same four-step order.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeEntrance(
    val title: String = "",
    val content: TypePair = TypePair(),
    @SerializedName("bgContent")
    val background: TypePair = TypePair(),
    @SerializedName("skipUrl")
    val jumpUrl: String = ""
) : Parcelable {
    data class TypePair(
        val type: Int = 0,
        val content: String = "",
    ) : Parcelable {
        /**
         * Reads the type int before the content string, mirroring writeToParcel; a null string
         * turns into an empty one.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: ""
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TypePair> {
            override fun createFromParcel(parcel: Parcel): TypePair {
                return TypePair(parcel)
            }

            override fun newArray(size: Int): Array<TypePair?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeEntrance> {
        /**
         * For content, 1 means text and 2 means Lottie; for the background, 1 means image and 2
         * means Lottie.
         */
        const val CONTENT_TYPE_TEXT = 1
        const val CONTENT_TYPE_LOTTIE = 2 // LOTTIE
        const val BACKGROUND_TYPE_IMAGE = 1
        const val BACKGROUND_TYPE_LOTTIE = 2
        override fun createFromParcel(parcel: Parcel): HomeEntrance {
            // The two TypePair reads fill content and then background, the same order
            // writeToParcel uses.
            return HomeEntrance(
                parcel.readString() ?: "",
                TypePair.CREATOR.createFromParcel(parcel),
                TypePair.CREATOR.createFromParcel(parcel),
                parcel.readString() ?: "",
            )
        }

        override fun newArray(size: Int): Array<HomeEntrance?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        content.writeToParcel(parcel, flags)
        background.writeToParcel(parcel, flags)
        parcel.writeString(jumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
