/*
 * Sends member requests through one RoomRequests instance kept for the ViewModel's lifetime. Each
 * call goes through the shared request helper with a work block and two handlers. cancelSetManage
 * passes its three strings to setManager and then runs the caller's callback. getAllOnlineList
 * builds parameters for a page of the online list and fetches it.
 */
package os.social.android.cylara.viewmodel

import request.putString
import request.putNumber
import actions.CallbackDispatcher
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.nordara.ActionDispatcher
import app.nordara.CallbackAdapter
import listeners.CallbackAction
import os.social.android.common.request
import app.callback.LanguageDetector

public class CylaRaMemberViewModel : ViewModel() {

    private val repository = RoomRequests()



    fun cancelSetManage(str: String?, str2: String?, str3: String?, actionCallback: () -> Unit) {
        request({
            repository.setManager(str, str2, str3)
        }, { actionCallback() }, unnamed.MultiActionFunction(22))
    }

    fun getAllOnlineList(i: Int, sessionId: String, str2: String?, i2: Int, callbackDispatcher: CallbackDispatcher, callbackAction: CallbackAction) {
        request({
            // Request parameters for the online member list
            val newHttpClient = LanguageDetector.newHttpClient(repository)
            newHttpClient.putNumber("lastIndex", i)
            // A blank sid is left out rather than sent. Roomid below is left out only when it is
            // null, so an empty room id is still sent.
            if (!sessionId.isBlank()) {
                newHttpClient.putString("sid", sessionId)
            }
            newHttpClient.putNumber("type", i2)
            if (str2 != null) {
                newHttpClient.putString("roomid", str2)
            }
            CylaRaApiProvider.getApi().getOnlineList(newHttpClient)
        }, CallbackAdapter(callbackDispatcher, 8), ActionDispatcher(callbackAction, 5))
    }
}
