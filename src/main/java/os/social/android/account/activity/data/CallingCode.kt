/*
 * Holds one region's calling code, region code, flag and display name.
 */
package os.social.android.account.activity.data

import androidx.annotation.Keep

@Keep
data class CallingCode (
    val callingCode: String,
    val regionCode: String,
    val regionFlag: String,
    val regionName: String
)
