/*
 * Wraps the tab list as a Parcelable; tabs stays null when not set.
 */
package os.social.android.main.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoomTabsResponse(
    val tabs: ArrayList<RoomTab>? = null,
) : Parcelable
