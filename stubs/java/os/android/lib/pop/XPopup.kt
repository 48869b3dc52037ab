// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the library-wide settings.
package os.android.lib.pop

import android.graphics.Color

object XPopup {
    /** The colour of checked list rows. */
    @JvmStatic var primaryColor = Color.parseColor("#121212")
}
