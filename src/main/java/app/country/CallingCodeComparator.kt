package app.country

import a7.c_2
import os.social.android.account.activity.data.CallingCode
import z6.n_2

class CallingCodeComparator<T : CallingCode> : Comparator<T> {

    /**
     * Compares a single uppercased character from each regionName, not the full names.
     */
    override fun compare(o1: T, o2: T): Int {
        return c_2.g(
            Character.toUpperCase(n_2.n0(o1.regionName)), Character.toUpperCase(
                n_2.n0(o2.regionName)
            )
        )
    }
}
