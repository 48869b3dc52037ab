/*
 * Wraps one shared default Gson instance for turning objects into JSON and parsing JSON into a
 * given Type or class.
 */
package app.util3

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import app.log.AppLog

object GsonUtils {
    @JvmField
    val GSON: Gson = GsonBuilder()
        .create()

    @JvmStatic
    fun toJson2(obj: Any?): String = GSON.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type?): T? {
        // Any parse error, including malformed JSON, is logged with its stack trace and returns
        // null instead of propagating.
        return try {
            GSON.fromJson(json, TypeToken.get(type)) as T?
        } catch (e: Throwable) {
            AppLog.error("GsonUtils", e.stackTraceToString())
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson<T>(json, type as Type)
}
