/*
 * Builds the JSON bodies of gift requests and sends gifts through the shared GiftApi service. send
 * fills in the scene, receivers, gift, count and bag or combo ids, then addCommonParams adds where
 * the gift is sent from, based on the extra parameter's type.
 */
package app.gift

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.data.GiftSendParam
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.giftknapsack.GiftInfo

/** The gift requests of the panels: scene parameters and sending. */
class GiftApiModule {
    /** The place of the scene: a room id (lists), a room and its session (sends) or a family id. */
    fun addCommonParams(params: JsonObject, scene: GiftRequestScene, param: Any?) {
        // A null extra parameter, or one of any other type, adds no place keys.
        when (param) {
            is CylaRaCommonParam -> {
                params.addProperty("room_id", param.roomId)
                params.addProperty("sid", param.sId)
            }
            is String -> params.addProperty(
                if (scene == GiftRequestScene.FAMILY_GIFT_LIST || scene == GiftRequestScene.FAMILY_GIFT_SEND) "family_id" else "room_id",
                param
            )
        }
    }

    suspend fun send(param: GiftSendParam): ApiResponse<GiftInfo> {
        val gift = param.giftInfo
        val params = JsonObject().apply {
            addProperty("scene", param.scene.scene)
            add("to_uids", JsonArray().apply { param.userIdList.forEach { add(it) } })
            addProperty("gift_id", gift.id)
            addProperty("num", param.number)
            // item_id is sent only for bag gifts, and continue_send_id only when the gift carries
            // one.
            if (gift.isBagGift) addProperty("item_id", gift.bagGiftId)
            gift.continueSendId?.let { addProperty("continue_send_id", it) }
        }
        // The extra parameter decides whether the body names a room and session, a room or a
        // family.
        addCommonParams(params, param.scene, param.extraParam)
        return GiftApiHolder.service.sendGift(params)
    }
}
