package os.social.android.utils

import android.content.Context
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleUtils {
    /**
     * Captured once, so a later change of the process default does not alter the fallback.
     */
    val defaultLocale: Locale = Locale.getDefault()

    fun getSavedLocale(context: Context): Locale {
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        val sp = context.getSharedPreferences("language.spf", 4)
        return sp.getString("language", null)?.let {
            Locale(it)
        } ?: if (defaultLocale.language == "id"
            || defaultLocale.language == "in"
            || defaultLocale.language == "pt"
        ) defaultLocale else Locale.ENGLISH
    }

    fun getLocale(context: Context): Locale = getSavedLocale(context)

    fun wrapContext(context: Context): Context {
        val config = context.resources.configuration
        config.setLocale(getSavedLocale(context))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList: LocaleList = LocaleList(getSavedLocale(context))
            // Sets the process-wide default list, not just this context's.
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
        }
        return context.createConfigurationContext(config)
    }
}
