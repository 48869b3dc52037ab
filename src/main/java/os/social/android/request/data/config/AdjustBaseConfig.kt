/*
 * Holds an app token and a sandbox flag read from JSON by Gson, and passes them between Android
 * components as a Parcelable that reads fields in the same order it writes them.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdjustBaseConfig(
  @SerializedName("app_token")
  var appToken: String,
  @SerializedName("sandbox")
  var sandbox: Boolean = false,
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(appToken)
    // The flag is written as an int, 1 for true and 0 for false, and the Parcel constructor reads
    // any nonzero value back as true.
    parcel.writeInt(if (sandbox) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AdjustBaseConfig> {
    override fun createFromParcel(parcel: Parcel): AdjustBaseConfig {
      return AdjustBaseConfig(parcel)
    }

    override fun newArray(size: Int): Array<AdjustBaseConfig?> {
      return arrayOfNulls(size)
    }
  }
}
