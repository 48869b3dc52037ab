package app.translate

import j3.k
import j3.o_2

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.translate.TranslateResult

object TranslateHelper {
    /**
     * Sends the single text as a one-element "texts" list; null text or targetLang is passed on
     * unchecked.
     */
    suspend fun translate(text: String?, targetLang: String?): ApiResponse<TranslateResult> {
        val p = o_2().apply {
            c("texts", k().also { it.c(text) })
            f("target_lang", targetLang)
        }
        return (TranslateApiHolder.api.value as TranslateApi).translate(p)
    }
}
