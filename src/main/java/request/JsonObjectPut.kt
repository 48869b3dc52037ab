package request

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/*
 * The put and add forms that the callers use on a request body (a Gson JsonObject sent as a Retrofit
 * `@Body`): JsonObject.addProperty for numbers, strings, booleans and characters; a JSON value is
 * added as it is, any other value as its text.
 */

fun JsonObject.put(key: String, value: Any?): JsonObject = apply {
    when (value) {
        null -> add(key, null)
        is JsonElement -> add(key, value)
        is Number -> addProperty(key, value)
        is Boolean -> addProperty(key, value)
        is Char -> addProperty(key, value)
        else -> addProperty(key, value.toString())
    }
}

fun JsonObject.putValue(key: String, value: Any?): JsonObject = put(key, value)

fun JsonObject.putString(key: String, value: String?): JsonObject = put(key, value)

fun JsonObject.putBoolean(key: String, value: Boolean?): JsonObject = put(key, value)

fun JsonObject.putInt(key: String, value: Int?): JsonObject = put(key, value)

fun JsonObject.putNumber(key: String, value: Number?): JsonObject = put(key, value)

fun JsonObject.addString(key: String, value: String?): JsonObject = put(key, value)

fun JsonObject.addNumber(key: String, value: Number?): JsonObject = put(key, value)
