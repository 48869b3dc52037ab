/*
 * Loads the current family's members for a transfer picker and sends the transfer request,
 * publishing each outcome through a shared flow. getMembers fetches remote user infos, drops the
 * current user and blocked, deleted or departed users, and groups the rest by role into one flat
 * list of headers and rows. transferFamily posts the family and target ids, then emits a success
 * or an ApiException failure on transferResultFlow.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import app.util5.EventBus
import app.family.chat.FamilyEvent
import app.family.FamilyApiProvider
import app.family.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.gson.JsonObject
import request.put
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.FamilyTransferItem
import os.social.android.family.domain.FamilyManager
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.request.error.ApiException

class FamilyTransferViewModel : ViewModel() {

    val repository = AppUtils()

    /**
     * With replay = 1, a collector that subscribes after loading still gets the latest list.
     * transferResultFlow has no replay, so a result emitted while nothing collects it is not
     * delivered to later collectors.
     */
    val membersFlow = MutableSharedFlow<Result<List<FamilyTransferItem>>>(replay = 1)
    val transferResultFlow = MutableSharedFlow<Result<Any?>>()

    fun getMembers() {
        launchIOWithLifecycle {
            val map = FamilyUserManager.getRemoteMyFamilyUserInfos("")
            // A null map emits nothing, not even a failure, so membersFlow keeps whatever it last
            // replayed.
            if (map != null) {
                val members = map.values.filter { u ->
                    !u.isCurrentUser && !u.isBlock && !u.isAccountDeleted && u.isInCurrentFamily
                }

                // Item type 1 is a role header, type 0 a member row
                val items = mutableListOf<FamilyTransferItem>()

                // Groups follow the fixed order chief, deputy, elder, member, and a role with no
                // members gets no header. For example, one deputy and two members give header,
                // row, header, row, row, which is five items.
                val chiefs = members.filter { it.role == FamilyRole.CHIEF }
                if (chiefs.isNotEmpty()) {
                    items.add(FamilyTransferItem(1, FamilyRole.CHIEF.roleName))
                    chiefs.forEach { items.add(FamilyTransferItem(0, it)) }
                }

                val deputies = members.filter { it.role == FamilyRole.DEPUTY }
                if (deputies.isNotEmpty()) {
                    items.add(FamilyTransferItem(1, FamilyRole.DEPUTY.roleName))
                    deputies.forEach { items.add(FamilyTransferItem(0, it)) }
                }

                val elders = members.filter { it.role == FamilyRole.ELDER }
                if (elders.isNotEmpty()) {
                    items.add(FamilyTransferItem(1, FamilyRole.ELDER.roleName))
                    elders.forEach { items.add(FamilyTransferItem(0, it)) }
                }

                val plainMembers = members.filter { it.role == FamilyRole.MEMBER }
                if (plainMembers.isNotEmpty()) {
                    items.add(FamilyTransferItem(1, FamilyRole.MEMBER.roleName))
                    plainMembers.forEach { items.add(FamilyTransferItem(0, it)) }
                }

                launchUIWithLifecycle {
                    membersFlow.emit(Result.success(items))
                }
            }
        }
    }

    fun transferFamily(targetUserId: String) {
        request({
            val familyId = FamilyManager.familyId
            val api = FamilyApiProvider.familyApi
            JsonObject().apply {
                // An empty id is sent as "0" rather than as an empty string.
                put("family_id", familyId.ifEmpty { "0" })
                put("to_user_id", targetUserId.ifEmpty { "0" })
            }.let { api.transferFamily(it) }
        }, { result ->
            launchUIWithLifecycle {
                transferResultFlow.emit(Result.success(result))
                // The family event is posted only on success, after the result has been emitted.
                EventBus.emitEvent(FamilyEvent.TransferFamilyEvent)
            }
        }, { e: ApiException ->
            launchUIWithLifecycle {
                transferResultFlow.emit(Result.failure(e))
            }
        })
    }

}
