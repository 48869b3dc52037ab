/*
 * Retrofit endpoint that posts a JSON body and suspends until the language pack response arrives.
 * The path is relative, so it is joined to the base URL of whichever client builds the service.
 */
package app.language

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST
import os.social.android.language.data.LanguageConfig
import os.social.android.request.data.ApiResponse

interface LanguageApi {

    /**
     * Suspends; the data may be null.
     */
    @POST("misc/v1/get_lang_pack")
    suspend fun fetchLanguagePack(@Body requestParams: JsonObject): ApiResponse<LanguageConfig?>
}
