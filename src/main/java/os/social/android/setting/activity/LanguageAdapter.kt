/*
 * Shows each locale in the language list by a fixed display name, marks the one matching the saved
 * locale as selected, and passes taps to `clickHandler` with the row view and the locale.
 */
package os.social.android.setting.activity

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.SettingItemLanguageBinding
import os.social.android.utils.LocaleUtils
import ui.util2.setThrottledClickListener
import java.util.Locale

internal class LanguageAdapter : CommonAdapterHelper<Locale, BaseDataBindingHolder<SettingItemLanguageBinding>>(R.layout.setting_item_language, null) {
    var clickHandler: ((View, Locale) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<SettingItemLanguageBinding>, item: Locale) {
        holder.dataBinding?.run {
            // Only "id"/"in" and "pt" have their own names; every other language code is shown as
            // "English".
            languageTV.text = when (item.language) {
                "id", "in" -> "Bahasa Indonesia"
                "pt" -> "Português"
                else -> "English"
            }
            // Locales are compared by language code only, so every regional variant of the saved
            // language shows as selected.
            val isSelected = item.language == LocaleUtils.getSavedLocale(context).language
            selectedIV.isSelected = isSelected
        }
        holder.itemView.setThrottledClickListener {
            clickHandler?.invoke(it, item)
        }
    }
}
