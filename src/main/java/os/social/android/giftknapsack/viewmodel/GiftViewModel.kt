/*
 * Loads account balances, a user profile and grouped gift lists, and sends gifts, reporting
 * results through LiveData, a shared flow and callbacks. Balance and profile lookups pass a
 * service lambda and their LiveData to request. Gift lists are collected from the use case on IO
 * and re-emitted into giftListFlow, paired with the params that produced them so collectors can
 * match results to requests. Sending builds a GiftSendParam, stores it in ComboCache, runs the use
 * case on IO and returns to the main context for callbacks.
 */
package os.social.android.giftknapsack.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import gift.combo.ComboCache
import app.gift.GiftApiModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.social.android.MainApplication
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.ext.withMainContext
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.data.GiftSendParam
import os.social.android.giftknapsack.domain.GetGiftAndBagUseCase
import os.social.android.giftknapsack.domain.SendGiftUseCase
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.AccountBalances
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import userapi.FollowRepository
import userapi.ProfileService

class GiftViewModel : ViewModel() {

    /**
     * Built lazily, so no ProfileService exists until balances are first requested.
     */
    private val accountBalanceService by lazy {
        ProfileService()
    }

    private val userInfoService by lazy {
        FollowRepository()
    }

    /**
     * One GiftApiModule instance backs both use cases.
     */
    private val giftApi = GiftApiModule()
    private val giftAndBagUseCase = GetGiftAndBagUseCase(repository = giftApi)
    private val sendGiftUseCase = SendGiftUseCase(giftApi)

    val accountBalances: MutableLiveData<ApiState<AccountBalances>> = MutableLiveData<ApiState<AccountBalances>>()
    //礼物列表流
    val giftListFlow: MutableSharedFlow<Result<Pair<List<GiftGroupInfo>, GiftListRequestParam>>> = MutableSharedFlow()
    val userInfo: MutableLiveData<ApiState<UserInfo>> = MutableLiveData()
    /**
     * Starts at 1, and nothing in this class changes it.
     */
    val count: MutableLiveData<Int> = MutableLiveData(1)

    fun getAccountBalances() {
        request({ accountBalanceService.getAccountBalances() }, accountBalances)
    }

    fun getGiftGroupList(params: GiftListRequestParam) {

        // This runs in the application-level view model's scope rather than this one, so
        // collection outlives this view model being cleared.
        MainApplication.AppAccessor.viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Each element from the use case produces one emission: a success paired with params,
            // or a failure with its exception.
            giftAndBagUseCase.invoke(params).collect {
                if (it.isSuccess) {
                    val result = it.getOrThrow()
                    // With no replay or buffer, emit suspends until current subscribers take the
                    // value, and the value is lost if none are collecting.
                    giftListFlow.emit(Result.success(result to params))
                }
                val exception = it.exceptionOrNull()
                if (exception != null) {
                    giftListFlow.emit(Result.failure(exception))
                }
            }
        }
    }

    fun getUserInfo(userId: String) {
        request({ userInfoService.getUserInfo(userId) }, userInfo)
    }

    fun sendGiftWithCallbacks(
        userIds: List<String>?,
        config: GiftInfo,
        num: Int,
        scene: GiftRequestScene,
        commonParam: CylaRaCommonParam?,
        succeeded: ((GiftInfo) -> Unit)?,
        failed: ((ApiException) -> Unit)?
    ) {
        viewModelScope.launch {
            // A null userIds becomes an empty list.
            val param = GiftSendParam(userIds.orEmpty(),config, num, scene, commonParam)
            // This is set on the launching dispatcher before the send, so ComboCache keeps this
            // param even if the send later fails.
            ComboCache.sendParam =param
            withContext(Dispatchers.IO) {
                val sendGiftResult = sendGiftUseCase(param)
                if (sendGiftResult.isSuccess) {
                    withMainContext { succeeded?.invoke(sendGiftResult.getOrThrow()) }
                }
                val exception = sendGiftResult.exceptionOrNull()
                // Only an ApiException reaches failed; other exception types invoke neither
                // callback.
                when (exception) {
                    is ApiException -> {
                        withMainContext { failed?.invoke(exception) }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun sendGift(vm: GiftViewModel, sendParam: GiftSendParam, failed: (ApiException) -> Any?) {
            // Unlike sendGiftWithCallbacks, this leaves ComboCache untouched and reports only
            // ApiException failures, since the success branch runs an empty block.
            vm.viewModelScope.launch(Dispatchers.IO) {
                val sendGiftResult = vm.sendGiftUseCase(sendParam)
                if (sendGiftResult.isSuccess) {
                    withMainContext { }
                }
                val exception = sendGiftResult.exceptionOrNull()
                when (exception) {
                    is ApiException -> {
                        withMainContext { failed.invoke(exception) }
                    }
                }
            }
        }
    }
}
