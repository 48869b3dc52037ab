/*
 * Holds a URL and its request headers and moves them between Android components as a Parcelable.
 * The parcel holds the URL, then the header count, then each key and value in map order, and
 * createFromParcel reads them back in the same order.
 */
package os.social.android.browser

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class BrowserDialogConfig(
    val url: String,
    val headers: Map<String, String> = LinkedHashMap(),
): Parcelable {
    // Parsed from url on first access; parsing is retried while it keeps failing.
    var uri: Uri? = null
        get() {
            field?.let { return it }
            field = runCatching { Uri.parse(url) }.getOrNull()
            return field
        }

    companion object CREATOR : Parcelable.Creator<BrowserDialogConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): BrowserDialogConfig {
            val url = parcel.readString()!!
            val size = parcel.readInt()
            // A LinkedHashMap keeps the headers in the order they were written, so a round trip
            // through a parcel keeps their order.
            val headers = LinkedHashMap<String?, String?>(size)
            repeat(size) { headers[parcel.readString()] = parcel.readString() }
            return BrowserDialogConfig(url, headers as Map<String, String>)
        }
        override fun newArray(size: Int): Array<BrowserDialogConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        val entries = headers.entries
        parcel.writeInt(entries.size)
        for ((k, v) in entries) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }
}
