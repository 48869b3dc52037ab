/*
 * Lists English, "in" and Portuguese locales. A tap saves the chosen language code and recreates
 * the page in that language.
 */
package os.social.android.setting.activity

import android.os.Bundle
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivitySettingLanguageBinding
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.utils.StatusBarUtils
import java.util.Locale

class SettingLanguageActivity :
    BaseActivity<SettingViewModel, ActivitySettingLanguageBinding>() {

    /**
     * The click handler is attached only if binding.adapter is already set when this runs; with a
     * null adapter the safe call does nothing. commit() writes synchronously, so the code is
     * stored before recreate(). For example, picking Locale("pt") stores "pt" under "language".
     */
    override fun initView() {
        // The chosen language is saved, then recreate() rebuilds the activity so its views are
        // inflated again in that language.
        binding.adapter?.clickHandler = { _, locale ->
            getSharedPreferences("language.spf", 4).edit().putString("language", locale.language).commit()
            recreate()
        }
    }

    override fun initData(bundle: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        binding.adapter = LanguageAdapter()

        // Each entry's language code is what a tap stores.
        binding.adapter?.setList(mutableListOf(Locale.ENGLISH, Locale("in"), Locale("pt")))
    }

    override fun isFullScreen() = true

    override fun getLayoutId() = R.layout.activity_setting_language

    companion object {
        const val DEFAULT_LANGUAGE_INDEX = 0
    }
}
