/*
 * Backs a family gift panel: it loads the account balance, gift groups and the family's gift
 * receivers, and it sends gifts to family members. Results reach the UI through LiveData fields, a
 * shared flow, or callbacks run on the main context. Loading receivers first shows the list cached
 * in FamilyGiftPlayer, then fetches page 1 for familyId. updateGiftReceivers publishes a fetched
 * list and writes it back to that cache, so the cache and receiversLiveData stay in step. Set
 * familyId before loading receivers or sending, because those requests read it.
 */
package os.social.android.family.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.family2.FamilyGiftPlayer
import os.social.android.family.data.FamilyUserInfo
import app.gift.GiftApiModule
import familyapi.FamilyGiftReceiverRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.social.android.ext.ApiState
import os.social.android.common.request
import os.social.android.ext.request as requestWithState
import os.social.android.ext.withMainContext
import os.social.android.family.gift.data.FamilyGiftReceiverParam
import os.social.android.family.gift.data.FamilyGiftReceiversResponse
import os.social.android.family.gift.ui.GiftSendErrorHandler
import os.social.android.family.gift.ui.GiftSentHandler
import os.social.android.giftknapsack.data.GiftListRequestParam
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.data.GiftSendParam
import os.social.android.giftknapsack.domain.GetGiftAndBagUseCase
import os.social.android.giftknapsack.domain.SendGiftUseCase
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.AccountBalances
import os.social.android.request.error.ApiException
import userapi.ProfileService
import os.social.android.R
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class FamilyGiftViewModel: ViewModel() {
    val accountBalancesResult = MutableLiveData<ApiState<AccountBalances>>()
    /**
     * Each successful list is emitted together with the param that produced it, so a collector can
     * tell which request it answers.
     */
    val resultFlow = MutableSharedFlow<Result<Pair<List<GiftGroupInfo>, GiftListRequestParam>>>()
    /** When the receiver load started, for the unchanged-data log. */
    internal var startTime = 0L

    // 送礼人列表
    val receiversLiveData = MutableLiveData<FamilyGiftReceiversResponse>()
    /**
     * This alias and loadReceivers expose the same LiveData and the same load as receiversLiveData
     * and getGiftReceivers.
     */
    val receivers get() = receiversLiveData
    fun loadReceivers(refresh: Boolean) = getGiftReceivers(refresh)
    val pageLiveData = MutableLiveData(1)

    private val accountRepository : ProfileService by lazy { ProfileService() }
    private val giftReceiverRepository : FamilyGiftReceiverRepository by lazy { FamilyGiftReceiverRepository() }
    private val giftApi : GiftApiModule by lazy { GiftApiModule() }
    /**
     * Both use cases are built when the view model is created, which forces the lazy giftApi, so
     * they share one GiftApiModule.
     */
    private val giftAndBagUseCase = GetGiftAndBagUseCase(giftApi)
    private val sendGiftUseCase = SendGiftUseCase(giftApi)

    var familyId = ""

    fun getAccountBalances() {
        requestWithState({ accountRepository.getAccountBalances() }, accountBalancesResult)
    }

    fun getGiftGroupList(param: GiftListRequestParam) {
        viewModelScope.launch(Dispatchers.IO) {
            // Collection runs on Dispatchers.IO; a success emits the list paired with param, and a
            // failure emits its exception as a failed Result.
            giftAndBagUseCase(param).collect { result ->
                if (result.isSuccess) {
                    resultFlow.emit(Result.success(Pair(result.getOrThrow(), param)))
                }
                result.exceptionOrNull()?.let { resultFlow.emit(Result.failure(it)) }
            }
        }
    }

    fun getGiftReceivers(refresh: Boolean) {
        // Set before the cache is shown, so the cost logged in updateGiftReceivers spans the cache
        // display, the fetch and the comparison.
        startTime = System.currentTimeMillis()
        val giftResponse = FamilyGiftPlayer.giftReceiversResponse
        // With no cached response, receiversLiveData keeps its current value until the fetch
        // answers.
        giftResponse?.let {receiversLiveData.value = it}

        request(
            {
                // Page 1 is requested whether or not refresh is set; refresh only reaches the
                // handler built below.
                giftReceiverRepository.fetchGiftReceivers(
                    FamilyGiftReceiverParam(familyId, 1)
                )
            },
            GiftReceiversResponseHandler(this, refresh),
            {}
        )

    }

    /** Sends [number] of [gift] to each receiver picked in the panel (none picked: a toast asks for one), reporting them and refreshing the balance on success. */
    fun familyGiftSend(gift: GiftInfo, number: Int, from: String?, onSuccess: (List<FamilyUserInfo>) -> Unit, onFailure: (Throwable) -> Unit) {
        // toList copies the current selection, so the list sent and the list passed to onSuccess
        // are the same users.
        val receivers = FamilyGiftPlayer.familyUsers?.toList().orEmpty()
        if (receivers.isEmpty()) return ToastUtils.show(ResourceUtils.getString2(R.string.please_choose_a_gift_recipient))
        viewModelScope.launch(Dispatchers.IO) {
            val result = sendGiftUseCase(GiftSendParam(ArrayList(receivers.map { it.userId }), gift, number, GiftRequestScene.FAMILY_GIFT_SEND, familyId))
            // On success the balance is reloaded before onSuccess runs; a failure hands the
            // throwable to onFailure unchanged.
            withMainContext { result.onSuccess { getAccountBalances(); onSuccess(receivers) }.onFailure(onFailure) }
        }
    }

    /**
     * param@to        收礼列表
     * param@giftInfo  要赠送的礼物信息，全量送礼
     * param@batch     全量赠送时指定数量,批量送礼时表示每次赠送人数
     */
    fun sendGift(to: ArrayList<String>, giftInfo: GiftInfo, batch: Int, sentHandler: GiftSentHandler, sendErrorHandler: GiftSendErrorHandler) {
        viewModelScope.launch(Dispatchers.IO) {
            val param = GiftSendParam(
                to,
                giftInfo,
                batch,
                GiftRequestScene.FAMILY_GIFT_SEND,
                familyId
            ).apply { requestNoHandler = true}

            val result = sendGiftUseCase(
                param
            )

            // A successful result goes to sentHandler on the main context.
            if (result.isSuccess) {
                withMainContext {
                    sentHandler(result.getOrThrow())
                }
            }

            val apiException = result.exceptionOrNull()

            // A failure reaches sendErrorHandler only when it is an ApiException; any other
            // failure produces no callback.
            if (apiException is ApiException) {
                withMainContext {
                    sendErrorHandler(apiException)
                }
            }
        }
    }
}

/** Publishes a fetched receiver list; with refresh, only when it differs from the cached one. */
internal suspend fun updateGiftReceivers(refresh: Boolean, viewModel: FamilyGiftViewModel, response: FamilyGiftReceiversResponse) {
    // Without refresh, the response is published and cached with no comparison.
    if (!refresh) {
        viewModel.receiversLiveData.value = response
        // 反正也一样 不用读了
        FamilyGiftPlayer.giftReceiversResponse = response
        return
    }
    // 新老数据做对比: true => data no change;  false => data has change;
    val unchanged = withContext(Dispatchers.Default) {
        // Only the == check runs on Dispatchers.Default; the writes below run in the caller's
        // context, and LiveData.value must be set on the main thread.
        FamilyGiftPlayer.giftReceiversResponse == response
    }
    // When the data is unchanged, nothing is published or cached; only the time since startTime is
    // logged.
    if (unchanged) {
        AppLog.info("FamilyTestTag", "trace time -> tag: git receivers equals cost, coast: ${System.currentTimeMillis() - viewModel.startTime}")
        return
    }
    viewModel.receiversLiveData.value = response
    FamilyGiftPlayer.giftReceiversResponse = response
}
