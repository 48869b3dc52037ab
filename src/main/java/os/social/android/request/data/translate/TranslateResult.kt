/*
 * Carries the translated texts from the server's "texts" key and parcels them as one string list.
 */
package os.social.android.request.data.translate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TranslateResult(@field:SerializedName("texts") val translate: List<String> = emptyList()) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val translate = translate
        // The list is written as a count followed by each string. createStringArrayList reads it
        // back and returns null only for a null list, which this non-null property never writes.
        dest.writeStringList(translate)
    }

    class Creator: Parcelable.Creator<TranslateResult> {
        override fun createFromParcel(parcel: Parcel): TranslateResult {
            val translate = parcel.createStringArrayList()
            return TranslateResult(translate!!)
        }

        override fun newArray(size: Int)= arrayOfNulls<TranslateResult>(size)
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateResult> = Creator()
    }

}
