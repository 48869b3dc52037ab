package app.translate

import com.google.gson.JsonArray as k
import com.google.gson.JsonObject as o_2

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.translate.TranslateResult

object TranslateHelper {
    /**
     * Sends the single text as a one-element "texts" list; null text or targetLang is passed on
     * unchecked.
     */
    suspend fun translate(text: String?, targetLang: String?): ApiResponse<TranslateResult> {
        val p = o_2().apply {
            add("texts", k().also { it.add(text) })
            addProperty("target_lang", targetLang)
        }
        return (TranslateApiHolder.api.value as TranslateApi).translate(p)
    }
}
