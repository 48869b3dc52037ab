/*
 * Emits gift groups for a scene as a flow: first the per-scene cached list if requested, then a
 * fresh result. The gift list and bag list are fetched at the same time, and each callback-based
 * request is turned into a suspending Result. Bag items are flagged and appended as one extra
 * group with id "-1000". The combined list is cached only when the gift request succeeds, and the
 * whole flow runs on the IO dispatcher.
 */
package os.social.android.giftknapsack.domain

import app.util.CommonUtils
import app.gift.GiftApiHolder
import app.gift.GiftApiModule
import app.gift.GiftCache
import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import os.social.android.R
import os.social.android.common.request
import os.social.android.giftknapsack.data.BagResponse
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.ResourceUtils

class GetGiftAndBagUseCase(private val repository: GiftApiModule) {

    operator fun invoke(param: GiftListRequestParam) = flow<Result<List<GiftGroupInfo>>> {
        val scene = param.scene
        val useCache = param.useCache
        val userData = param.param

        // With useCache set and a cache hit, collectors get two emissions: the cached list, then
        // the network result.
        if (useCache) {
            val cacheList = GiftCache.groupsByScene[scene]
            if (cacheList != null) {
                emit(Result.success(cacheList))
            }
        }
        val result = coroutineScope {
            runCatching {
                // Both requests start before either is awaited, so they run in parallel.
                val gift = async { getGiftGroupList(scene, userData) }
                val bag = async { getBagGroupList(scene, userData) }
                val giftResult = gift.await()
                val bagResult = bag.await()
                val itemList = arrayListOf<GiftGroupInfo>()
                // If the gift fetch failed, this adds nothing, and the assembled list is later
                // dropped because the gift failure is returned instead.
                itemList.addAll(giftResult.getOrNull() ?: listOf())
                val bagData = bagResult.getOrNull()
                if (bagData != null) {
                    bagData.list?.forEach { it.isBagGift = true }
                    // Bag items are appended as their own group
                    itemList.add(
                        GiftGroupInfo(
                            "-1000",
                            ResourceUtils.getString2(R.string.bag),
                            bagData.list ?: listOf()
                        )
                    )
                }
                // A bag failure still gives success here, just without the bag group; only a gift
                // failure skips the cache write.
                if (giftResult.isSuccess) {
                    GiftCache.groupsByScene[scene] = itemList
                    Result.success(itemList)
                } else {
                    giftResult
                }
            }.onFailure {
                CommonUtils.logGlobalError("request gift and bag error: ", it)
            }.getOrDefault(Result.failure(ApiException(-1, "")))
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Suspends until the request helper calls its success or error callback, and resumes with the
     * matching Result, so request errors come back as values, not throws.
     */
    private suspend fun CoroutineScope.getGiftGroupList(scene: GiftRequestScene, param: Any?) =
        suspendCancellableCoroutine<Result<List<GiftGroupInfo>>> { c ->
            request({
                val params = JsonObject().apply {
                    addProperty("scene", scene.scene)
                }
                repository.addCommonParams(params, scene, param)
                GiftApiHolder.service.getGiftList(params) as ApiResponse<Any>
            }, {
                c.resume(Result.success(it as List<GiftGroupInfo>))
            }) {
                c.resume(Result.failure(it))
            }
        }

    /**
     * Works the same way as the gift list bridge but calls getBagList, and its BagResponse list
     * becomes the bag group.
     */
    private suspend fun CoroutineScope.getBagGroupList(scene: GiftRequestScene, param: Any?) =
        suspendCancellableCoroutine<Result<BagResponse>> { c ->
            request({
                val params = JsonObject().apply {
                    addProperty("scene", scene.scene)
                }
                repository.addCommonParams(params, scene, param)
                GiftApiHolder.service.getBagList(params) as ApiResponse<Any>
            }, {
                c.resume(Result.success(it as BagResponse))
            }) {
                c.resume(Result.failure(it))
            }
        }

}
