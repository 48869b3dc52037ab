package app.util3

import com.google.gson.reflect.TypeToken
import json.JsonMapper
import json.JsonMapperBuilder
import java.lang.reflect.Type
import app.log.AppLog

object GsonUtils {
    @JvmField
    val GSON: JsonMapper = JsonMapperBuilder()
        .apply {
            serializeNulls = false
        }
        .build()

    @JvmStatic
    fun toJson2(obj: Any): String = GSON.toJson(obj)

    @JvmStatic
    fun fromJson(json: String?, type: Type?): Any? {
        // Any Throwable is logged and mapped to null, so null means either a JSON null or a failed
        // parse.
        return try {
            GSON.fromJson(json, TypeToken.get(type))
        } catch (e: Throwable) {
            AppLog.error("GsonUtils", e.stackTraceToString())
            null
        }
    }
}
