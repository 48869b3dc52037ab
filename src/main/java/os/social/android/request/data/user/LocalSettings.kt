/*
 * Wraps a single nested CylaRa settings object so it can be put in a Parcel. Both directions
 * delegate to CylaRa: LocalSettings writes nothing of its own, and the parcel holds only CylaRa's
 * one int. The two CREATOR objects are separate, each nested in its own class.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable

data class LocalSettings(
    var cylaRa:CylaRa=CylaRa()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CylaRa is written inline with no null marker or type tag. createFromParcel must
        // therefore read it through CylaRa.CREATOR at this same position.
        cylaRa.writeToParcel(parcel,flags)

    }

    companion object CREATOR : Parcelable.Creator<LocalSettings> {
        override fun createFromParcel(source: Parcel): LocalSettings {
            return  LocalSettings(cylaRa= CylaRa.CREATOR.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<LocalSettings?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * With no constructor arguments, animation is true, so a default LocalSettings has animation
     * on.
     */
    data  class CylaRa(
        var animation:Boolean=true,

    ) :Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as 1 or 0 in one int slot.
            parcel.writeInt((if (animation)  1 else  0)  )
        }

        companion object CREATOR : Parcelable.Creator<CylaRa> {
            override fun createFromParcel(source: Parcel): CylaRa {
                // Any nonzero int reads back as true; for example, 1 gives true and 0 gives false.
                return CylaRa(animation = source.readInt() !=0 )
            }

            override fun newArray(size: Int): Array<CylaRa?> {
                return arrayOfNulls(size)
            }
        }


    }
}
