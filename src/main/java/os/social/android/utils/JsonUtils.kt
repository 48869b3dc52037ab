package os.social.android.utils

import com.google.gson.reflect.TypeToken
import app.log.AppLog
import java.lang.reflect.Type

object JsonUtils {
    private val gson: j3.h = j3.i_2()
        .apply { j = false }.a()

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T? {
        // Any failure is logged with the raw input and returned as null, so callers can't tell bad
        // input from a null result.
        return try {
            gson.b(json, TypeToken.get(type)) as T?
        } catch (th: Throwable) {
            AppLog.errorWithThrowable("GsonUtils", "error json parse: $json", th)
            null
        }
    }

    fun toJson3(obj: Any): String {
        return gson.g(obj)
    }

    /**
     * Serializes with obj's runtime class, not a declared type.
     */
    fun toJsonTree2(obj: Any): j3.m_2 {
        val writer = m3.g_2()
        gson.i(obj, obj.javaClass, writer)
        return writer.M()
    }
}
