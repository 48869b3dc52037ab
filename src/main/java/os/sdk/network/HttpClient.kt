/*
 * Implements HttpService on top of OkHttp, sending calls through Firebase Performance's OkHttp
 * wrappers. Both execute (blocking) and request (suspending) reject non-http URLs, build the call
 * with buildRequest and pass the Response to parseResponse. parseResponse turns a 200 into the
 * caller's type and anything else into an APException. request bridges OkHttp's asynchronous
 * callback to a coroutine through a CompletableDeferred handed to ResponseCallback.
 */
package os.sdk.network

import app.globals.IntConstantNames
import app.log.AppLog
import app.net.HttpService
import app.net.RequestOptions
import app.net.ResponseCallback
import app.util4.JsonUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.CompletableDeferred
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import os.sdk.common.APException

class HttpClient internal constructor(private val client: OkHttpClient) : HttpService {

    private val tag = HttpClient::class.java.getSimpleName()

    override fun <T> execute(url: String, options: RequestOptions<T>): T {
        if (url.isEmpty() || !url.startsWith("http")) {
            throw APException(-100010, IntConstantNames.nameOf(-100010), "uri is not http url: $url")
        }
        val request = buildRequest(url, options)
        val response: Response
        try {
            val call = client.newCall(request)
            response = FirebasePerfOkHttpClient.execute(call)
        } catch (e: IOException) {
            throw APException(request.url.toString(), e)
        }
        return parseResponse(url, response, options.classOfT)
    }

    override suspend fun <T> request(uri: String, options: RequestOptions<T>): T {
        if (uri.isEmpty() || !uri.startsWith("http")) {
            throw APException(-100010, IntConstantNames.nameOf(-100010), "uri is not http url: $uri")
        }
        val request = buildRequest(uri, options)
        val response: Response
        val call = client.newCall(request)
        val deferred = CompletableDeferred<Response>()
        FirebasePerfOkHttpClient.enqueue(call, ResponseCallback(deferred))
        // await suspends the coroutine without blocking a thread until the deferred passed to the
        // enqueued call is completed.
        response = deferred.await()
        return parseResponse(uri, response, options.classOfT)
    }

    fun buildRequest(uri: String, options: RequestOptions<*>): Request {
        val body = options.body
        var requestBody: RequestBody? = null
        if (body != null) {
            val bodyStr: String
            // A String body is sent as raw UTF-8 bytes with no media type, while any other object
            // is serialized by JsonUtils.toJson4 and labeled application/json; charset=utf-8.
            if (body is String) {
                bodyStr = body
                try {
                    requestBody = bodyStr.toByteArray(charset("UTF-8")).toRequestBody()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            } else {
                bodyStr = JsonUtils.toJson4(body)
                val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
                requestBody = bodyStr.toRequestBody(mediaType)
            }

            val bodyStrForLog = bodyStr

            AppLog.debug(tag, "url:::$uri, request body:::$bodyStrForLog")
        }
        val builder: Request.Builder = Request.Builder()
        builder.url(uri)
        // OkHttp's method() throws IllegalArgumentException for a body on GET or HEAD and for a
        // missing body on POST, PUT or PATCH, so options.method must agree with whether
        // options.body is set.
        builder.method(options.method, requestBody)
        val headers = options.headers
        if (headers != null) {
            for (entry in headers.entries) {
                val keyStr = entry.key
                val valueStr = entry.value
                // A header with an empty name or value is dropped rather than sent.
                if (keyStr.length == 0 || valueStr.length == 0) {
                    continue
                }
                // Trimming strips leading and trailing spaces and control characters, and masking
                // then handles the interior, so a key "X Trace" becomes "X*Trace" and a value
                // "a\nb" becomes "a*b".
                var key = keyStr.trim { it <= ' ' }
                var value = valueStr.trim { it <= ' ' }
                // Characters not allowed in header names and values are masked with '*'.
                for (i in 0 until key.length) {
                    val c = key[i]
                    if (c.code <= 32 || c.code >= 127) {
                        key = key.replace(c, '*')
                    }
                }
                for (i in 0 until value.length) {
                    val c = value[i]
                    if (c.code <= 31 && c != '\t' || c.code >= 127) {
                        value = value.replace(c, '*')
                    }
                }
                // header() replaces any earlier value with the same name, so after masking, keys
                // "X Id" and "X\tId" both become "X*Id" and only the later one is kept.
                builder.header(key, value)
            }
        }
        return builder.build()
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(APException::class)
    fun <T> parseResponse(uri: String, response: Response?, clazz: Class<T>?): T {
        if (response == null) {
            throw APException(0, "unreachable", "response is null", uri)
        }
        var responseBodyString = ""
        var bodyEx : String ?= null
        val responseCode = response.code
        AppLog.debug(tag, "Objects.requireNonNull url: $uri, responseCode: $responseCode")
        try {
            val responseBody = response.body
            // string() reads the whole body into memory, and any read failure is rethrown as an
            // APException carrying the URL.
            responseBodyString = responseBody?.string() ?: ""
            AppLog.debug(tag, "responseBodyString: $responseBodyString")
        } catch (e: Exception) {
            bodyEx = e.message
            AppLog.error(tag, "response body parse error: $bodyEx, code: $responseCode")
            throw APException(uri, e)
        }
        AppLog.debug(tag, "url: $uri, responseBodyString: $responseBodyString")
        // An empty body fails even on success, so an empty 200 throws with the status code in the
        // message.
        if (responseBodyString.isEmpty()) {
            throw APException(0, "unreachable", "response body is null - code $responseCode", uri)
        }

        // Only exactly 200 counts as success; a 201 with a body goes to the error branch and is
        // parsed as an ErrorItem.
        if (responseCode == 200) {
            // A String target gets the raw text, and Void or Unit targets get null, as does a null
            // clazz; any other type is parsed from JSON.
            if (clazz != null) {
                return if (String::class.java == clazz) {
                    responseBodyString as T
                } else if (Void.TYPE == clazz || Void::class.java == clazz || Unit::class.java == clazz) {
                    null as T
                } else {
                    JsonUtils.fromJson(responseBodyString, clazz)
                }
            }
            return null as T
        }
        var errorItem: APException.ErrorItem? = null

        try {
            // A non-200 body that cannot be parsed as an ErrorItem is thrown as a wrapped parse
            // error; otherwise the ErrorItem is tagged with the URL and thrown.
            errorItem = JsonUtils.fromJson(responseBodyString, APException.ErrorItem::class.java)
        } catch (e: Exception) {
            bodyEx = e.message
            AppLog.error(tag, "parse error, url: $uri, responseBodyString: $responseBodyString, errmsg: $bodyEx")
            throw APException(uri, e)
        }

        errorItem!!.errorUri = uri
        throw APException(errorItem)
    }

}
