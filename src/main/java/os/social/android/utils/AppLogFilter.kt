/*
 * Kept data model carrying one integer filter value, defaulting to 0.
 */
package os.social.android.utils

import androidx.annotation.Keep

@Keep
data class AppLogFilter constructor(
    val filters: Int = 0
)
