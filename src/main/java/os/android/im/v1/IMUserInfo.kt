package os.android.im.v1

import com.google.gson.annotations.SerializedName

/**
 * The peer of a session as stored in its toInfo JSON.
 */
data class IMUserInfo(@SerializedName("name", alternate = ["nickname"]) val nickname: String? = null)
