/*
 * Holds one request's settings for HttpService calls: the result class, the method (GET by
 * default), mutable headers, a body that updateBody replaces, and a callback.
 */
package app.net

import com.google.gson.annotations.SerializedName

data class RequestOptions<T>(
    @SerializedName("classOfT") val classOfT: Class<T>,
    val withCredentials: Boolean = false,
    @SerializedName("method") var method: String = "GET",
    @SerializedName("headers") val headers: MutableMap<String, String> = HashMap(),
    @SerializedName("body") var body: Any? = null,
    @SerializedName("callback") val callback: () -> Unit = {},
) {
    fun updateBody(m: Any) {
        body = m
    }
}
