/*
 * Uploads a push token through the shared API service as a JSON body of the form
 * {"channels":{"fcm":token}}. It logs success or failure, and runCatching keeps any exception from
 * escaping.
 */
package os.social.android.fcm

import com.google.gson.JsonObject
import app.log.AppLog


//上传远程通知的token
suspend fun pushRegisterChannel(token: String?) {
    runCatching {
        // the first access creates the API service
        val api = PushCenter.apiLazy.value
        // A null token throws here and is reported by onFailure, the same as a request error.
        val fcmToken = token!!
        val body = JsonObject()
        val channels = JsonObject()
        channels.addProperty("fcm", fcmToken)
        body.add("channels", channels)
        api.registerPushChannels(body)
    }.onFailure {
        AppLog.info("tag_push_center", "tag_start_up PushCenter get token end [${Thread.currentThread().name}] pushRegister error")
    }.onSuccess {
        AppLog.warn("tag_push_center", "tag_start_up PushCenter get token end [${Thread.currentThread().name}] pushRegister succeed")
    }
}
