package app.util4

import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.media3.exoplayer.source.mediaparser.a_2
import app.globals.AppContext
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun getCurrentLocale(): Locale {
        try {
            // LocaleList only exists from N; older versions, and any exception, fall back to the
            // JVM default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales: LocaleList = AppContext.getApplication().getResources().getConfiguration().getLocales()
                if (locales.size() > 0) {
                    return a_2.j(locales)!!
                }

                // If the app's locale list is empty, the system resources' locales are used
                // instead.
                return a_2.j(Resources.getSystem().getConfiguration().getLocales())
            }
        } catch (e: Exception) {
        }

        return Locale.getDefault()
    }
}
