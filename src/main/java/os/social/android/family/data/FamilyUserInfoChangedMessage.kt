package os.social.android.family.data

import androidx.annotation.Keep

/**
 * Kept data class holding one userid string, which defaults to empty.
 */
@Keep
data class FamilyUserInfoChangedMessage(val userid: String = "")
