package os.social.android.request.data.user

import serialization.JsonFieldName

/**
 * This is not Parcelable, so it cannot go into a Bundle. reward comes from "coin" and has no
 * default.
 */
data class RegisterRewardMessage(
    @JsonFieldName("coin")
    val reward: String
)
