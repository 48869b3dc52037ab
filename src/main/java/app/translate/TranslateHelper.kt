/*
 * Packs one text and a target language into the JSON body the translate endpoint expects, then
 * calls the lazily built service.
 */
package app.translate

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.translate.TranslateResult

object TranslateHelper {
    suspend fun translate(text: String?, targetLang: String?): ApiResponse<TranslateResult> {
        val p = JsonObject().apply {
            // texts is always a one-element array; a null text or language is written as JSON
            // null.
            add("texts", JsonArray().also { it.add(text) })
            addProperty("target_lang", targetLang)
        }
        return (TranslateApiHolder.api.value as TranslateApi).translate(p)
    }
}
