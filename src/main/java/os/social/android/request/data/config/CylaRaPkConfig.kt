/*
 * Holds four animation URLs, mapped from JSON keys for start, draw, red win and blue win, and
 * moves them between components as a Parcelable.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaPkConfig(
  @SerializedName("pk_anim_start")
  val startUrl: String = "",
  @SerializedName("pk_anim_draw")
  val drawUrl: String = "",
  @SerializedName("pk_anim_win_red")
  val redWinUrl: String = "",
  @SerializedName("pk_anim_win_blue")
  val blueWinUrl: String = "",
) : Parcelable {
  /**
   * Reads the four strings back by position, so this order must match writeToParcel: start, draw,
   * red win, blue win. Because all four share one type, swapping two would silently swap the URLs
   * with no error.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(startUrl)
    parcel.writeString(drawUrl)
    parcel.writeString(redWinUrl)
    parcel.writeString(blueWinUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CylaRaPkConfig> {
    override fun createFromParcel(parcel: Parcel): CylaRaPkConfig {
      return CylaRaPkConfig(parcel)
    }

    override fun newArray(size: Int): Array<CylaRaPkConfig?> {
      return arrayOfNulls(size)
    }
  }
}
