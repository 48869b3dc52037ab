/*
 * Loads recharge products, account balances and recharge banners, and publishes the results to
 * observers. The product and balance calls are handed, with their ApiState LiveData targets, to
 * the request helper. Banner loading runs on the Default dispatcher: a companion extension builds
 * the query from the scene's optional input parameters, the returned banners are split into two
 * fixed position groups, and the groups are emitted on a shared flow from a UI-lifecycle launch. A
 * failed banner load is only logged, so that call emits nothing.
 */
package os.social.android.finance.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import app.callbacks2.CheckShowParams
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import app.payment.api.RechargeRepository
import os.social.android.ext.ApiState
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.ext.request
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.home.BannerInfoList
import os.social.android.request.data.user.AccountBalances
import request.put
import userapi.ProfileService
import userapi.UserApiProvider
import app.log.AppLog

class RechargeViewModel : ViewModel() {

    /**
     * Both repositories are created lazily on first use, so a view model that never loads data
     * never builds them.
     */
    private val rechargeRepo by lazy { RechargeRepository() }
    private val balanceRepo by lazy { ProfileService() }

    /**
     * liveData for loading recharge products
     */
    val rechargeInfoData = MutableLiveData<ApiState<RechargeInfo>>()

    /**
     * liveData for my account balances
     */
    val accountBalancesData = MutableLiveData<ApiState<AccountBalances>>()

    fun getRechargeInfo() {
        request({
            rechargeRepo.getRechargeInfo()
        }, rechargeInfoData)
    }

    fun getAccountBalances() {
        request({
            balanceRepo.getAccountBalances()
        }, accountBalancesData)
    }

    /**
     * flow emitting the banner groups for the audio room
     */
    val bannerFlow = MutableSharedFlow<ArrayList<BannerInfoList>>()
    /**
     * Refers to the same flow instance as bannerFlow, not a copy.
     */
    val bannerFlowRef = bannerFlow

    /**
     * Emits two groups, in order room_resource then room_resource2, even when the response list is
     * empty; banners with any other position are dropped. Example: positions [room_resource2,
     * other, room_resource] give each group one banner.
     */
    fun getBannerListForCylaRa(chargeSceneEnum: ChargeSceneEnum) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val resp = requestRechargeBanner(chargeSceneEnum)
                val resp1 = resp.data.list
                val bannerGroups = ArrayList<BannerInfoList>()
                // The 2 is only the initial capacity; both lists start empty.
                val bannerGroup1 = BannerInfoList("room_resource", ArrayList(2))
                val bannerGroup2 = BannerInfoList("room_resource2", ArrayList(2))
                bannerGroups.add(bannerGroup1)
                bannerGroups.add(bannerGroup2)
                if (resp1.isNotEmpty()) {
                    resp1.forEach {
                        // The MutableList casts below succeed because both groups were built here
                        // with ArrayList.
                        if ("room_resource" == it.position) {
                            (bannerGroup1.list as MutableList<BannerInfo>).add(it)
                        } else if ("room_resource2" == it.position) {
                            // Only banners of the second position get localIgnoreCache set to
                            // true.
                            it.localIgnoreCache = true
                            (bannerGroup2.list as MutableList<BannerInfo>).add(it)
                        }
                    }
                }
                // bannerFlow is created with no replay, so collectors that subscribe after this
                // emit do not receive these groups.
                launchUIWithLifecycle {
                    bannerFlow.emit(bannerGroups)
                }
            } catch (e: Throwable) {
                // Any failure in this block, including the request or a cast, is logged and
                // nothing is emitted.
                AppLog.errorWithThrowable("tag_audio_room", "get banner list error", e)
            }
        }
    }

    companion object{
        // load the recharge product info
        fun RechargeViewModel.loadRechargeInfo(checkShowParams: CheckShowParams) {
            // On success the response data, which may be null, goes to checkShowParams; on failure
            // the failure lambda passes null.
            request(
                {
                    rechargeRepo.getRechargeInfo()
                },
                { checkShowParams(it?.data) },
                { checkShowParams(null) }
            )
        }

        // load the banner list for the given scene
        suspend fun RechargeViewModel.requestRechargeBanner(chargeSceneEnum: ChargeSceneEnum): ApiResponse<BannerInfoList> {
            // Parameters are added only when set: empty strings and a roomType of -1 or below are
            // left out, while roomType 0 is sent. With no input params the request goes out with
            // an empty object.
            val params = JsonObject()
            val inputParams = chargeSceneEnum.bannerInputParams
            if (inputParams != null) {
                if (inputParams.roomId.isNotEmpty()) {
                    params.put("room_id", inputParams.roomId)
                }
                if (inputParams.roomCreatorId.isNotEmpty()) {
                    params.put("room_creator", inputParams.roomCreatorId)
                }
                if (inputParams.roomType > -1) {
                    params.put("room_type", inputParams.roomType)
                }
                if (inputParams.pendantType.isNotEmpty()) {
                    params.put("position", inputParams.pendantType)
                }
            }
            return UserApiProvider.get().getBannerList(params)
        }
    }
}
