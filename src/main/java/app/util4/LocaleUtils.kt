/*
 * Returns the app's primary locale, falling back to the system configuration and then to the JVM
 * default.
 */
package app.util4

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import app.globals.AppContext
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun getCurrentLocale(): Locale {
        // Any exception, and any API level below N, goes straight to Locale.getDefault().
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales: LocaleList = AppContext.getApplication().getResources().getConfiguration().getLocales()
                if (locales.size() > 0) {
                    return locales.get(0)!!
                }

                // Reached only when the app's locale list is empty.
                return Resources.getSystem().getConfiguration().getLocales().get(0)
            }
        } catch (e: Exception) {
        }

        return Locale.getDefault()
    }
}
