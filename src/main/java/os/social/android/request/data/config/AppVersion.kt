/*
 * Carries update details from JSON (title, text, link and a forced-update flag) between components
 * as a Parcelable, written and read in the same field order.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppVersion (
  val title: String = "",
  val content: String = "",
  val url: String = "",
  @SerializedName("force_update")
  val force: Boolean = false
) : Parcelable {
  /**
   * Each string is asserted non-null, so a parcel holding null in any of the first three positions
   * makes construction throw.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(title)
    parcel.writeString(content)
    parcel.writeString(url)
    parcel.writeInt(if (force) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AppVersion> {
    override fun createFromParcel(parcel: Parcel): AppVersion {
      return AppVersion(parcel)
    }

    override fun newArray(size: Int): Array<AppVersion?> {
      return arrayOfNulls(size)
    }
  }
}
