/*
 * Three states with integer codes 0–2; @Keep stops shrinkers from renaming them.
 */
package os.social.android.utils

import androidx.annotation.Keep

@Keep
enum class State(val type: Int) {
    ALL(0),
    APP(1),
    AGORA(2)
}
