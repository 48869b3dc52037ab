/*
 * Holds the state for inviting a user's relations. It loads a relation list into LiveData wrapped
 * in ApiState, and sends room and family invites whose outcome goes to a Boolean callback. Both
 * invite calls read familyId, which the caller sets, so it must be assigned before inviting. Each
 * callback runs on the UI lifecycle scope, with true on success and false on failure.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.family.AppUtils
import app.family.FamilyApiProvider
import com.google.gson.JsonObject
import app.callback.LanguageDetector
import request.put
import userapi.ProfileService
import os.social.android.ext.ApiState
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.ext.request as requestWithState
import os.social.android.request.data.user.RelationsList

class InviteRelationsViewModel : ViewModel() {

    /**
     * ProfileService is built lazily, only on the first relation load.
     */
    private val relationRepository = lazy { ProfileService() }
    private val familyRepository = AppUtils()
    private val imRepository = RoomRequests()

    var familyId = ""

    val relations: MutableLiveData<ApiState<RelationsList>> = MutableLiveData()

    /**
     * type must be a decimal integer string, or toInt throws NumberFormatException; for example
     * "2" loads type 2.
     */
    fun loadRelations(type: String, id: Long) = getRelationData(type.toInt(), id)

    fun getRelationData(type: Int, id: Long) {
        requestWithState({
            relationRepository.value.getRelationData(id, type)
        }, relations)
    }

    fun inviteEnterRoom(toId: String, callback: (Boolean) -> Unit) {
        request({
            val params = LanguageDetector.newHttpClient(imRepository)
            params.put("target", toId)
            // An empty familyId is sent as is here, while inviteFamily substitutes "0".
            params.put("room_id", familyId)
            CylaRaApiProvider.getApi().inviteEnterRoom(params)
        }, {
            launchUIWithLifecycle {
                callback.invoke(true)
            }
        }, {
            launchUIWithLifecycle {
                callback.invoke(false)
            }
        })
    }

    fun inviteFamily(userId: String, sex: Int, callback: (Boolean) -> Unit) {
        request({
            val params = JsonObject()
            // "0" is sent while no family is set
            params.put("family_id", if (familyId.isEmpty()) "0" else familyId)
            params.put("userid", userId)
            params.put("sex", sex)
            FamilyApiProvider.familyApi.inviteJoinFamily(params)
        }, {
            launchUIWithLifecycle {
                callback.invoke(true)
            }
        }, {
            launchUIWithLifecycle {
                callback.invoke(false)
            }
        })
    }

}
