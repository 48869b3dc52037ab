/*
 * Holds a diagnostic check's pass or fail flag and its message.
 */
package os.social.android.common.diagnostic

import androidx.annotation.Keep

@Keep
data class DiagnosticResult(
    val isSuccess: Boolean,
    val message: String
)
