/*
 * Orders calling-code entries by the upper-cased first letter of their region name only.
 */
package app.country

import os.social.android.account.activity.data.CallingCode

class CallingCodeComparator<T : CallingCode> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Names with the same initial compare as 0, and an empty region name makes first() throw.
        return compareValues(
            Character.toUpperCase(o1.regionName.first()), Character.toUpperCase(
                o2.regionName.first()
            )
        )
    }
}
