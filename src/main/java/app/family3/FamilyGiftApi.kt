/*
 * Declares a Retrofit suspend POST call that sends a FamilyGiftReceiverParam as the request body
 * and returns the recipients wrapped in ApiResponse.
 */
package app.family3

import retrofit2.http.Body
import retrofit2.http.POST
import os.social.android.family.gift.data.FamilyGiftReceiverParam
import os.social.android.family.gift.data.FamilyGiftReceiversResponse
import os.social.android.request.data.ApiResponse

// 家族礼物 API 接口
interface FamilyGiftApi {
    @POST("family/v1/family_gift_recipients")
    suspend fun fetchGiftReceivers(@Body param: FamilyGiftReceiverParam): ApiResponse<FamilyGiftReceiversResponse>
}
