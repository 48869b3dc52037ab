/*
 * Loads a room's punish list and cancels a punishment, both through one RoomRequests instance.
 * getCylaRaPunishList wraps its result in ApiState and posts it to punishList. cancelPunish
 * reports only success, through an optional callback.
 */
package os.social.android.cylara.viewmodel

import request.put
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.callback.CancelPunishAction
import app.callback.LanguageDetector.Companion.newHttpClient
import os.social.android.account.AccountCenter
import os.social.android.ext.ApiState
import os.social.android.common.request
import os.social.android.ext.request as requestWithState
import os.social.android.request.data.cylara.CylaRaPunishList
import os.social.android.request.data.cylara.PunishType
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests

class CylaRaPunishListViewModel : ViewModel() {
    private val repository = RoomRequests()
    val punishList = MutableLiveData<ApiState<CylaRaPunishList>>()
    /**
     * The user id is not a parameter; it is whatever AccountCenter.userId holds when the call
     * runs. from is always sent as the string "0", and every call gives punishList a new value.
     */
    fun getCylaRaPunishList(sid: String?, roomId: String?) {
        requestWithState({
            newHttpClient(repository).apply {
                put("from", 0.toString())
                put("roomid", roomId)
                put("sid", sid)
                put("userid", AccountCenter.userId)
            }.let {
                CylaRaApiProvider.getApi().getPunishList(it)
            }
        }, punishList)
    }

    companion object {
        @JvmStatic
        fun cancelPunish(
            model: CylaRaPunishListViewModel,
            sid: String?,
            roomId: String?,
            userId: String?,
            type: PunishType,
            callback: CancelPunishAction?,
        ) {
            model.request(
                onRequest = {
                    model.repository.cancelPunish(sid, roomId, userId, type)
                }, onSuccess = { callback?.invoke() }, onError = {}
            )
        }
    }
}
