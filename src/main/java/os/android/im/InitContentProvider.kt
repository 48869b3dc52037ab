/*
 * A content provider that loads nothing: onCreate stores the process Application in a static field
 * and registers the lifecycle tracker on it, and every data method returns null or zero. Other
 * code can read the Application from the companion field once the provider has been created.
 */
package os.android.im

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Obtains the Application instance early through a ContentProvider
 * Add the provider name to AndroidManifest.xml
 */
class InitContentProvider : ContentProvider() {

    /**
     * Static holder for the Application; it stays null until onCreate runs.
     */
    companion object {
        @JvmField
        var application: Application? = null
    }

    override fun onCreate(): Boolean {
        application =  context?.applicationContext as Application
        application?.registerActivityLifecycleCallbacks(applifecycle.AppLifecycleTracker)
        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0
}
