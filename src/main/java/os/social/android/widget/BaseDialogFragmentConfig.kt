/*
 * Holds the half-sheet's height ratio, dim flag and optional extra bundle, parcelled by hand so it
 * can be carried in fragment arguments and saved state. The listener is held only through a weak
 * reference and is never parcelled, so it exists only on the in-memory instance.
 */
package os.social.android.widget

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.lang.ref.WeakReference
import os.social.android.message.fragment.HalfDialogCallback

@Keep
data class BaseDialogFragmentConfig(
    val heightRatio: Float = 0.8f,
    val isNeedDimBackground: Boolean = true,
    val extraParams: Bundle? = null
) : Parcelable {

    /**
     * Declared in the class body, so it is outside equals, hashCode and copy; a copied config
     * starts with no callback.
     */
    private var weakCallback: WeakReference<HalfDialogCallback>? = null

    var callback: HalfDialogCallback?
        get() = weakCallback?.get()
        set(value) {
            weakCallback = value?.let { WeakReference(it) }
        }

    /**
     * The field order here must match the reads in createFromParcel; the boolean is written as 1
     * or 0 and read back as nonzero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(heightRatio)
        dest.writeInt(if (isNeedDimBackground) 1 else 0)
        dest.writeBundle(extraParams)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseDialogFragmentConfig> {
            override fun createFromParcel(parcel: Parcel): BaseDialogFragmentConfig = BaseDialogFragmentConfig(
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readBundle(BaseDialogFragmentConfig::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<BaseDialogFragmentConfig?> = arrayOfNulls(size)
        }
    }
}
