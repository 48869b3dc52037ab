package app.language

import app.http.a_2
import app.http.o_2
import os.social.android.language.data.LanguageConfig
import os.social.android.request.data.ApiResponse

interface LanguageApi {

    /**
     * Suspends; both the response and its data may be null.
     */
    @o_2("misc/v1/get_lang_pack")
    suspend fun fetchLanguagePack(@a_2 requestParams: j3.o_2): ApiResponse<LanguageConfig?>?
}
