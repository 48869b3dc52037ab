/*
 * Wraps a list of OutfitInfo as a single Parcelable value.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutfitList(val list: List<OutfitInfo>) : Parcelable
