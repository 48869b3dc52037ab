package app.net

import common.ErrorMapper
import json.annotation.JsonFieldName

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
    @JsonFieldName("callback") val callback: ErrorMapper = ErrorMapper(23),
) {
    fun updateBody(m: Any) {
        body = m
    }
}
