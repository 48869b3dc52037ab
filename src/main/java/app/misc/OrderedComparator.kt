/*
 * Orders objects by sortKey: 0 puts Location objects newest time first, and any other value sorts
 * CylaRaInfo.MicInfo by ascending index.
 */
package app.misc

import android.location.Location
import os.social.android.request.data.cylara.CylaRaInfo
import java.util.Comparator

class OrderedComparator(
    val sortKey: Int
) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int =
        when(sortKey) {
            0 -> compareValues((o2 as Location).time, (o1 as Location).time)
            else -> compareValues((o1 as CylaRaInfo.MicInfo).index, (o2 as CylaRaInfo.MicInfo).index)
        }

}
