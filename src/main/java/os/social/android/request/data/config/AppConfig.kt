/*
 * Holds app-wide settings read from JSON: a checksum, a map of named entries, a screenshot-on-call
 * flag, profile settings and two optional level lists, and flattens them into a Parcel.
 * writeToParcel and the Parcel constructor must agree on one fixed order: checksum, map count and
 * pairs, flag, profile block, then each list as a presence int followed by a size and its items.
 * Nested types write their fields inline and are read back through their CREATORs, so a change to
 * any of them shifts every value read after it.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.task.combo_gift.ComboLevelConfig

data class AppConfig(
  var checksum: String = "",
  var list: Map<String, Config> = mapOf(),
  @SerializedName("screenshot_on_call")
  val disabledLineSecure: Boolean = false,
  @SerializedName("user_profile")
  var profileConfig: ProfileBaseConfig = ProfileBaseConfig(),
  @SerializedName("wealth_level_cfg")
  var wealthLevelConfig: List<WealthLevelConfig>? = null,
  @SerializedName("continue_send_cfg")
  var continueSendCfg: List<ComboLevelConfig>? = null,
) : Parcelable {

  /**
   * Single-string entry used as the value type of list, parcelled as just its name.
   */
  data class Config(
    val name: String = ""
  ) : Parcelable {
    constructor(parcel: Parcel) : this(
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<Config> {
      override fun createFromParcel(parcel: Parcel): Config {
        return Config(parcel)
      }

      override fun newArray(size: Int): Array<Config?> {
        return arrayOfNulls(size)
      }
    }
  }

  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    buildMap {
      // Reads as many key and entry pairs as the count written first. A null key becomes an empty
      // string, so two null keys would collapse into one entry.
      repeat(parcel.readInt()) {
        put(parcel.readString().orEmpty(), Config.CREATOR.createFromParcel(parcel))
      }
    },
    parcel.readInt() != 0,
    ProfileBaseConfig.CREATOR.createFromParcel(parcel),
    if (parcel.readInt() == 0) null else buildList {
      repeat(parcel.readInt()) {
        add(WealthLevelConfig.CREATOR.createFromParcel(parcel))
      }
    },
    if (parcel.readInt() == 0) null else buildList {
      repeat(parcel.readInt()) {
        add(ComboLevelConfig.CREATOR.createFromParcel(parcel))
      }
    }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(checksum)
    parcel.writeInt(list.keys.size)
    for ((k, v) in list) {
      parcel.writeString(k)
      v.writeToParcel(parcel, flags)
    }
    parcel.writeInt(if (disabledLineSecure) 1 else 0)
    profileConfig.writeToParcel(parcel, flags)
    if (wealthLevelConfig == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(wealthLevelConfig?.size ?: 0)
      wealthLevelConfig?.forEach { it.writeToParcel(parcel, flags) }
    }
    if (continueSendCfg == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(continueSendCfg?.size ?: 0)
      continueSendCfg?.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AppConfig> {
    override fun createFromParcel(parcel: Parcel): AppConfig {
      return AppConfig(parcel)
    }

    override fun newArray(size: Int): Array<AppConfig?> {
      return arrayOfNulls(size)
    }
  }
}
