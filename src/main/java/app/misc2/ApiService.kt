package app.misc2

import com.google.gson.JsonObject

/** The misc calls the push center makes, through the shared misc API. */
class ApiService {
    suspend fun registerPushChannels(body: JsonObject) = MiscApiHolder.miscApi.register(body)
}
