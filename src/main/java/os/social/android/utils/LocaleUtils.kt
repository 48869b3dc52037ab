/*
 * Keeps the user's app language in a shared preferences file and applies it: getSavedLocale reads
 * it, wrapContext builds a context configured for it, and saveAndSwitch stores a new one and
 * restarts the app.
 */
package os.social.android.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleUtils {
    /**
     * Captured on first use of the object, before wrapContext's LocaleList.setDefault can change
     * the process default.
     */
    val defaultLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun getSavedLocale(context: Context): Locale {
        val sp = context.getSharedPreferences("language.spf", 4)
        // With nothing saved, the device locale is kept only for the language codes id, in and pt;
        // for example, a French device gets English.
        return sp.getString("language", null)?.let {
            Locale(it)
        } ?: if (defaultLocale.language == "id"
            || defaultLocale.language == "in"
            || defaultLocale.language == "pt"
        ) defaultLocale else Locale.ENGLISH
    }

    /**
     * Saves the language and restarts the app in a new task (NEW_TASK | CLEAR_TASK), ending this
     * process so the next one starts in that language.
     */
    fun saveAndSwitch(context: Context, locale: Locale) {
        // commit writes synchronously, which matters because the process is killed a few lines
        // later.
        context.getSharedPreferences("language.spf", 4).edit().putString("language", locale.language).commit()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(it)
        }
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    fun getLocale(context: Context): Locale = getSavedLocale(context)

    fun wrapContext(context: Context): Context {
        val config = context.resources.configuration
        config.setLocale(getSavedLocale(context))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList: LocaleList = LocaleList(getSavedLocale(context))
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
        }
        return context.createConfigurationContext(config)
    }
}
