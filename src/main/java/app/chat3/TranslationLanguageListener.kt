/*
 * Both public constructors take the same three values, and their parameter order alone selects
 * type 0 or 1, so swapping arguments changes the behaviour. Type 0 stores the detected language on
 * the message under the "language" extra and toggles autoTranslateIV; type 1 hides that icon and
 * passes the message and translateStub to the adapter's diamondBinder.
 */
package app.chat3

import android.view.View
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.databinding.ChatItemMessageTextReceivedBinding
import os.social.android.utils.LocaleUtils

/**
 * Type 0 receives the detected language of a message, type 1 handles a click on the translate icon.
 */
class TranslationLanguageListener private constructor(private val type : Int,
                                                      private val message : OSIMMessage,
                                                      private val binding: ChatItemMessageTextReceivedBinding,
                                                      private val adapter : ChatAdapter) : (Any?) -> Unit {

    constructor(message : OSIMMessage, binding: ChatItemMessageTextReceivedBinding, adapter : ChatAdapter) : this(0, message, binding, adapter)

    constructor(binding: ChatItemMessageTextReceivedBinding, adapter : ChatAdapter, message : OSIMMessage) : this(1, message, binding, adapter)

    override fun invoke(p1: Any?) {
        when(type){
            0 -> {
                (p1 as String?).let { language ->
                    IMClient.setMessageExtra(message, "language", language)
                    // Null, blank or "und" results leave show false, so the icon is hidden.
                    var show = false
                    if (null != language && !language.isBlank() && "und" != language) {
                        // Example: saved locale "id" with detected "in" hides the icon, while
                        // detected "en" shows it.
                        val lan = LocaleUtils.getSavedLocale(adapter.context).language
                        // "in" and "id" are both codes for Indonesian
                        show = if ("in" == lan || "id" == lan) {
                            "in" != language && "id" != language
                        } else {
                            // Other locales compare exactly, case included, so detected "EN"
                            // against saved "en" still shows the icon.
                            !((language).equals(LocaleUtils.getSavedLocale(adapter.context).language))
                        }
                    }
                    binding.autoTranslateIV.visibility = if (show) View.VISIBLE else View.GONE
                }
            }else -> {
                binding.autoTranslateIV.visibility = View.GONE
                adapter.diamondBinder?.invoke(message,binding.translateStub)
            }
        }
    }
}
