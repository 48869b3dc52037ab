/*
 * Row-less cursor whose extras Bundle carries an IBinder wrapped in OSBinder under "binder",
 * letting a provider query hand a binder to the caller through getExtras.
 */
package os.android.multiprocess

import android.database.MatrixCursor
import android.os.Bundle
import android.os.IBinder

class BinderCursor constructor(columns:Array<String>, binder:IBinder?):MatrixCursor(columns) {

    private val binderExtras: Bundle = Bundle()

    init {
        binderExtras.putParcelable(
            "binder",
            OSBinder(binder)
        )
    }

    override fun getExtras(): Bundle {
        return binderExtras
    }

    companion object {
        val COLUMNS = arrayOf("version")

    }
}
