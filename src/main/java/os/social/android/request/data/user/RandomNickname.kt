/*
 * Pairs a nickname with an integer gender code, read from the JSON keys "name" and "sex", with
 * defaults when they are missing.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RandomNickname(
    @SerializedName("sex")
    val gender: Int = 0,
    @SerializedName("name")
    val nickname: String = ""
) : Parcelable
