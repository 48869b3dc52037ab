/*
 * Unwraps the server's ApiResponse envelope on HTTP 200 replies. A code of 0 makes the body the
 * JSON of data and keeps status 200. Any other code makes the body an APException.ErrorItem JSON
 * with the code and msg, and sets status 500. Other statuses pass through untouched.
 */
package social

import app.util4.JsonUtils
import app.log.AppLog
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import os.sdk.common.APException
import os.social.android.request.data.ApiResponse

class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response = chain.proceed(chain.request())
        val builtResponse = response.newBuilder().build()

        return if (builtResponse.code == 200) {
            val body = builtResponse.body
            var rawBody: String? = null
            try {

                val responseString: String
                if (body != null) {
                    // string() consumes the body, so the text is kept in rawBody for the fallback
                    // below.
                    responseString = body!!.string()
                } else {
                    responseString = ""
                }
                rawBody = responseString

                val apiResponse = JsonUtils.fromJson(responseString, ApiResponse::class.java)

                val json = if(apiResponse.code==0){
                    JsonUtils.toJson4(apiResponse.data)
                }else{
                    JsonUtils.toJson4(APException.ErrorItem(apiResponse.code.toString(),apiResponse.code,apiResponse.msg))
                }

                var mediaType : MediaType? = null

                if(body!=null){
                    mediaType = body.contentType()
                }

                //We transform server response into a valid body
                val responseBody = json.toResponseBody(mediaType)
                val httpCode = 200

                // For example, {"code":1001,"msg":"x"} yields status 500 with an ErrorItem body
                // holding "1001", 1001 and "x".
                val apiCode = if(apiResponse.code==0) httpCode else 500
                response = response.newBuilder().code(apiCode).body(responseBody).build()

            } catch (e: Exception) {
                AppLog.info("ResponseInterceptor", "Transform response failed: $e")
                // If parsing fails after the body was read, the original text is restored as the
                // body with its content type; if reading itself failed, the response is returned
                // unchanged.
                val original = rawBody
                if (original != null) {
                    response = response.newBuilder().body(original.toResponseBody(body?.contentType())).build()
                }
            }

            response
        } else {
            response
        }
    }
}
