/*
 * A ContentProvider that acts as a registry of IBinder objects by name: query returns a
 * BinderCursor holding the binder stored in bindersByName under the selection string, or null.
 * ServiceHelper.getBinder is the lookup side. It checks the same static map, otherwise queries the
 * provider's authority through the ContentResolver, unwraps the OSBinder from the cursor extras,
 * links a death recipient and caches the result. The authority comes from the
 * "FServiceAuthorities" manifest meta-data or a fixed default and is kept in the static authority
 * field, which attachInfo can also set. Insert, update, delete and getType do nothing.
 */
package os.android.multiprocess

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log

class OSService : ContentProvider() {

    object ServiceHelper{

        /**
         * Reads the app's own manifest meta-data; failures are printed and an empty or missing
         * value falls back to the default, so a non-null string is always returned.
         */
        fun getAuthority(context:Context):String{
            var authority:String?=null
            val PACKAGE_NAME = context.packageName
            try {
                val info =
                    context.packageManager.getApplicationInfo(
                        PACKAGE_NAME,
                        PackageManager.GET_META_DATA
                    )
                if (info.metaData != null) {
                    authority = info.metaData.getString("FServiceAuthorities")
                }
            } catch (tr: Throwable) {
                tr.printStackTrace()
            }

            if (TextUtils.isEmpty(authority)) {
                authority = "os.android.multiprocess.os-service"
            }
            return authority!!
        }

        fun getBinder(
            application: Application,
            name: String
        ):IBinder? {
            var name = name
            var binder: IBinder? = null
            val process: String? = null
            if (!TextUtils.isEmpty(process)) {
                name += "@$process"
            }
            // The map is shared with query and other threads, so every access takes its lock.
            binder = synchronized(bindersByName) {
                bindersByName[name]
            }
            if (binder != null) {
                return binder
            }
            // Else, we need to fetch the interface.
            var authority: String? = null
            if (TextUtils.isEmpty(process)) {
                // The authority is resolved once and then reused from the static field, which
                // attachInfo may already have filled.
                if (OSService.authority == null) {
                    OSService.authority = getAuthority(application)
                }

                authority = OSService.authority
            }
            val authorityUri = synchronized(authorityUris) {
                // Parsed URIs are cached per authority so each lookup skips reparsing.
                authorityUris.getOrPut(authority) { Uri.parse("content://$authority") }
            }
            var data: Cursor? = null
            // Wrap the call to make it really safe.
            try {
                // The binder name travels as the selection argument, which query uses as the key
                // into bindersByName in the provider's process.
                data = application.getContentResolver().query(authorityUri,
                    null,
                    name,
                    null,
                    null
                )
            } catch (ex: SecurityException) {
                ex.printStackTrace()
            }

            // A null cursor, from a SecurityException or a provider without that name, returns
            // null because binder is still null here.
            if (data == null) {
                return binder
            }
            try {
                // The class loader must be set before reading the extras so the Bundle can resolve
                // OSBinder when unparceling.
                data.getExtras().setClassLoader(BinderCursor::class.java.classLoader)
                val osBinder =
                    data.extras.getParcelable<OSBinder>(
                        "binder"
                    )
                binder = osBinder!!.asBinder()
                if (binder != null) {
                    try {
                        // If linkToDeath fails, the error is logged and the binder is not
                        // cached.
                        binder!!.linkToDeath(ServiceDeathRecipient(name), 0)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        return binder
                    }
                    // Only binders whose death link succeeded are cached.
                    synchronized(bindersByName) {
                        bindersByName.put(name, binder)
                    }
                }
            } finally {
                // The cursor is closed on every path, including exceptions thrown while reading
                // the extras.
                try {
                    data.close()
                } catch (tr: Throwable) {
                    tr.printStackTrace()
                }
            }
            return binder
        }

    }


    /**
     * Runs when the provider is installed, before onCreate. It records this process's pid per
     * authority; when the authority matches the configured one it also stores it, so getBinder
     * here skips the meta-data lookup.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        val myPid = android.os.Process.myPid()
        synchronized(pidsByAuthority) {
            pidsByAuthority[info.authority] = myPid
        }

        if (info.authority == ServiceHelper.getAuthority(context)) {
            authority = info.authority
        }

        Log.i("FService", "f-service pid:$myPid")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Runs in the provider's process; selection is the binder name, and projection, arguments and
     * sort order are ignored. An unknown name returns null.
     */
    override fun query(uri:Uri, projection:Array<String>?, selection:String?, selectionArgs:Array<String>?, sortOrder:String?):Cursor?{
        val binder = synchronized(bindersByName) {
            bindersByName[selection]
        }
        return if (binder != null) BinderCursor.COLUMNS?.let {
            BinderCursor(
                it,
                binder
            )
        }
        else null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    companion object {

        /**
         * Per-process map of binders by name; query answers from it, and getBinder adds fetched
         * binders to it.
         */
        val bindersByName: ArrayMap<String, IBinder> =
            ArrayMap<String, IBinder>()
        /**
         * Pid of the process hosting each authority, filled by attachInfo.
         */
        val pidsByAuthority: ArrayMap<String, Int> =
            ArrayMap<String, Int>()
        val authorityUris: ArrayMap<String?, Uri> =
            ArrayMap<String?, Uri>()

        var authority: String? = null
    }
}
