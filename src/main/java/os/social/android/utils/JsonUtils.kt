package os.social.android.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.reflect.TypeToken
import app.log.AppLog
import java.lang.reflect.Type

object JsonUtils {
    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping().create()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T? {
        // Any failure is logged with the raw input and returned as null, so callers can't tell bad
        // input from a null result.
        return try {
            gson.fromJson(json, TypeToken.get(type)) as T?
        } catch (th: Throwable) {
            AppLog.errorWithThrowable("GsonUtils", "error json parse: $json", th)
            null
        }
    }

    /** The same for a class, so that the result type follows from it. */
    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? = fromJson<T>(json, classOfT as Type)

    /** The same with the class first, as the identity SDK's copies call it. */
    @JvmStatic
    fun <T> fromJson(classOfT: Class<T>, json: String?): T? = fromJson<T>(json, classOfT as Type)

    /** Whether [url] is an http(s) address, opened in the in-app browser. */
    @JvmStatic
    fun isWebUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun toJson3(obj: Any): String {
        return gson.toJson(obj)
    }

    /**
     * Serializes with obj's runtime class, not a declared type.
     */
    @JvmStatic
    fun toJsonTree2(obj: Any): JsonElement {
        val writer = JsonTreeWriter()
        gson.toJson(obj, obj.javaClass, writer)
        return writer.get()
    }

    /** True when the context's activity is gone: finishing or destroyed. */
    fun isInvalidActivity(context: android.content.Context?): Boolean {
        var c = context
        while (c is android.content.ContextWrapper && c !is android.app.Activity) c = c.baseContext
        return c is android.app.Activity && (c.isFinishing || c.isDestroyed)
    }
}
