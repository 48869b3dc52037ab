/*
 * Shares one Gson instance, built once when the object initializes, for converting objects to and
 * from JSON.
 */
package app.util4

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtils {
    @JvmField
    val gson: Gson

    init {
        val builder = GsonBuilder()
        // Null fields are written as JSON null rather than omitted, and characters such as < and >
        // stay unescaped.
        builder.serializeNulls()
        builder.disableHtmlEscaping()
        gson = builder.create()
    }

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    @JvmStatic
    fun toJson4(src: Any?): String {
        return gson.toJson(src)
    }
}
