/*
 * Application modes, each paired with the integer code stored in value.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
enum class FamilyApplyMode(val value: Int) {
    NONE (0),
    AUTO(1),
    REVIEW(2);
}
