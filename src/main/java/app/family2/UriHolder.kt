/*
 * Mutable holder for one nullable Uri, which starts as null.
 */
package app.family2

import android.net.Uri

class UriHolder {
    var uri: Uri? = null
}
