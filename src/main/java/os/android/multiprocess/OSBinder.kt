/*
 * Parcelable wrapper that writes its IBinder as a strong binder reference and reads it back the
 * same way, so a binder can travel inside a Bundle or Parcel across processes.
 */
package os.android.multiprocess

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

class OSBinder : Parcelable {

    private var mBinder: IBinder? = null

    constructor(binder: IBinder?) {
        mBinder = binder
    }

    constructor(source: Parcel) {
        mBinder = source.readStrongBinder()
    }

    fun asBinder(): IBinder? {
        return mBinder
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStrongBinder(mBinder)
    }

    class BinderCreator : Parcelable.Creator<OSBinder> {
        override fun createFromParcel(parcel: Parcel): OSBinder {
            return OSBinder(parcel)
        }

        override fun newArray(size: Int): Array<OSBinder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: BinderCreator = BinderCreator()
    }
}
