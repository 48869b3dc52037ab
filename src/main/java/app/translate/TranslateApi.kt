/*
 * Declares the Retrofit call that posts a JSON body to the multi-text translate route and suspends
 * until the wrapped TranslateResult returns.
 */
package app.translate

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.translate.TranslateResult

interface TranslateApi {
    @retrofit2.http.POST("misc/v1/translate_multi")
    suspend fun translate(
        @retrofit2.http.Body params: com.google.gson.JsonObject,
    ): ApiResponse<TranslateResult>
}
