package app.translate

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.translate.TranslateResult

/**
 * Suspends until the response arrives; params are built by TranslateHelper.
 */
interface TranslateApi {
    @fi.o_2("misc/v1/translate_multi")
    suspend fun translate(
        @fi.a_2 params: j3.o_2,
    ): ApiResponse<TranslateResult>
}
