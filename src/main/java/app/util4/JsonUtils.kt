package app.util4

import j3.h
import j3.i_2

object JsonUtils {
    @JvmField
    val gson: h

    /**
     * Built once when the object is first used and shared by every caller.
     */
    init {
        val builder = i_2()
        builder.i = true
        builder.j = false
        gson = builder.a()
    }

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T {
        return gson.c(json, classOfT)
    }

    @JvmStatic
    fun toJson4(src: Any?): String {
        return gson.g(src)
    }
}
