package app.net

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * copy() is shallow, so copies share the same mutable headers map. method and body stay writable
 * after construction.
 */
data class RequestOptions<T>(
    @JsonFieldName("classOfT") val classOfT: Class<T>,
    val withCredentials: Boolean = false,
    @JsonFieldName("method") var method: String = "GET",
    @JsonFieldName("headers") val headers: MutableMap<String, String> = HashMap(),
    @JsonFieldName("body") var body: Any? = null,
    @JsonFieldName("callback") val callback: () -> Unit = {},
) {
    fun updateBody(m: Any) {
        body = m
    }
}
