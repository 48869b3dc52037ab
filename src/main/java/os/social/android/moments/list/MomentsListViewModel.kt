/*
 * Loads paged moments lists, stars and deletes moments, and fetches moment details, reporting each
 * outcome through its own SharedFlow. The list type is chosen by the pageSize field and must be
 * set before getMomentsList is called. The page cursor lastIndex lives across calls: it is reset
 * by a refresh and advanced by each successful page. The isStarring flag allows one star request
 * at a time.
 */
package os.social.android.moments.list

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.AppLog
import app.media.EventFlowHolder
import app.moments.MomentsApiHolder
import actions.DispatchingCallback
import app.callbacks.ResultSinkCallback
import com.google.gson.JsonObject
import moments.event.MomentsEvent
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.request
import os.social.android.ext.launchIOWithLifecycle
import request.put
import os.social.android.moments.api.MomentsRepository
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsDeleteResult
import os.social.android.moments.bean.MomentsDetailResult
import os.social.android.moments.bean.MomentsListResult
import os.social.android.moments.bean.MomentsPageStatus
import os.social.android.moments.bean.StarResultBean
import os.social.android.utils.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * 动态列表 ViewModel
 * 管理状态和业务逻辑，不直接持有 Activity 引用
 */
class MomentsListViewModel : ViewModel() {

    // 列表结果
    private val apiLazy = lazy { MomentsRepository() }
    /**
     * With no replay, a value emitted while nothing collects is dropped, so the screen must be
     * collecting before a load starts.
     */
    private val listResultFlow = MutableSharedFlow<MomentsListResult>()
    val listFlow: SharedFlow<MomentsListResult> = listResultFlow


    // 删除结果
    private val deleteResultFlow = MutableSharedFlow<MomentsDeleteResult>()
    val deleteResultState: SharedFlow<MomentsDeleteResult> = deleteResultFlow

    // 动态详情
    val detailFlow = MutableSharedFlow<MomentsDetailResult>()
    val detailState: SharedFlow<MomentsDetailResult> = detailFlow

    // 点赞
    val starFlow = MutableSharedFlow<StarResultBean>()
    val starState: SharedFlow<StarResultBean> = starFlow

    // 防抖
    var isStarring = false

    /**
     * 点赞
     */
    fun star(moment: MomentsBean) {
        // A second tap is ignored while isStarring is set. The success callback below and the
        // error callback (DispatchingCallback 17) reset the flag.
        if (isStarring) return
        isStarring = true

        // The first lambda posts userid and moid to starMoment. The second runs with the parsed
        // StarResultBean on success.
        request({
            val userId = moment.userId
            val momentId = moment.id
            val service = MomentsApiHolder.api
            val params = JsonObject()
            params.put("userid", userId)
            params.put("moid", momentId)
            service.starMoment(params)
        }, { starResult: StarResultBean ->
            starResult.localMomentId = moment.id
            // The flag is cleared before the emissions below, so a new tap can start a request
            // while they are still pending.
            isStarring = false
            launchIOWithLifecycle {
                // The app-wide event goes out first so other screens showing this moment can
                // update. This screen then gets the full result through starFlow.
                EventFlowHolder.emitEvent(
                    MomentsEvent.MomentStarStateChangedEvent(moment.id, starResult.starred, starResult.star_count)
                )
                starFlow.emit(starResult)
            }
        }, DispatchingCallback(this, 17))
    }

    /**
     * Page cursor sent with every list request. "0" asks for the first page.
     */
    private var lastIndex: String = "0"

    // 列表类型，决定 getMomentsList 调用的接口
    var pageSize: Int = 100
    /**
     * A new instance is returned for every empty response and is mutated by the success
     * handler.
     */
    private val defaultListResult get() = MomentsListResult("0",null,null)

    /**
     * 加载动态列表。
     */
    fun getMomentsList(
        userId: String,
        isRefresh: Boolean,
        needMoveToTop: Boolean = false,
        pageSize: Int = 10
    ) {
        // Runs on IO. startTime is used only to log how long the load took.
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()

            if (isRefresh) {
                // Must happen before the request, so a refresh always fetches from the first page
                // whatever was loaded before.
                lastIndex = "0"
            }

            // Exceptions from the repository become a failure result. A null response or an
            // unknown list type falls back to defaultListResult and counts as success with no
            // items.
            val result = runCatching {
                val api = getApi()

                when (this@MomentsListViewModel.pageSize) {
                    // Only type 100 sends the user id and a page size. The size is capped at 40,
                    // so a pageSize of 50 requests 40.
                    100 -> api.getMomentsList(ResourceUtils.parseLongSafe(userId), lastIndex, min(pageSize, 40))?.data
                    2 -> api.getMomentsNearByList(lastIndex)?.data
                    0 -> api.getMomentsFollowList(lastIndex)?.data
                    1 -> api.getMomentsRecommendList(lastIndex)?.data
                    else -> null
                }?: defaultListResult
            }

            result.onSuccess { data ->
                data.localIsRefreshing = isRefresh
                data.localIsLoadingMore = !isRefresh
                data.localNeedMoveToTop = needMoveToTop

                // On refresh, an empty result is replaced by a single placeholder item. A
                // load-more that returns nothing goes to the else branch instead: a null list
                // leaves localIsLoadingMore true, and an empty list sets it to false.
                if (isRefresh && data.list.isNullOrEmpty()) {
                    data.list = ArrayList()
                    // The type 100 placeholder sets no id and uses its own strings. The other
                    // types tag it with FAKE_ID_EMPTY.
                    if(this@MomentsListViewModel.pageSize == 100){
                        data.list?.add(
                            MomentsBean(localViewType = MomentsBean.TYPE_ITEM_EMPTY,
                                localExtData = MomentsPageStatus(
                                    resId = R.drawable.empty_ic_home_list,
                                    title = ResourceUtils.getString2(R.string.ynamic_list_null_title),
                                    secondTitle = ResourceUtils.getString2(R.string.dynamic_list_null_text)
                                )
                            )
                        )
                    }else{
                        data.list?.add(
                            MomentsBean(id = MomentsBean.FAKE_ID_EMPTY, localViewType = MomentsBean.TYPE_ITEM_EMPTY,
                                localExtData = MomentsPageStatus(
                                    resId = R.drawable.empty_ic_home_list,
                                    title = ResourceUtils.getString2(R.string.post_nocontent_1),
                                    secondTitle = ResourceUtils.getString2(R.string.post_nocontent_2)
                                    )
                                )
                        )
                    }
                } else {
                    // 更新 last_index
                    if (!TextUtils.isEmpty(data.last_index)) {
                        // An empty last_index keeps the old cursor, so the next load-more sends
                        // the same cursor again.
                        lastIndex = data.last_index
                    }

                    // 判断是否还有更多
                    val list = data.list
                    if (list != null) {
                        list.forEach { item ->
                            // 处理图片布局
                            item.prepareImageListData()
                            // Each item is prepared with its author's entry from userMap, or with
                            // null when the map or the entry is missing.
                            item.prepareOtherData(data.userMap?.get(item.userId))
                        }
                        // A full page means more may follow. This compares against the capped
                        // page size: 10 items with pageSize 10 gives true, and 7 gives false.
                        data.localIsLoadingMore = list.size >= min(pageSize, 40)
                    }
                }

                // 确保在主线程更新 UI
                val diffHours = System.currentTimeMillis() - startTime
                // Logs the elapsed milliseconds and the current thread name.
                AppLog.debug(
                    "tag_moments",
                    "get moments list size = ${data.list?.size} diff = $diffHours ms ${Thread.currentThread().name}"
                )

                // The emission runs in a new Main coroutine, so this IO coroutine finishes without
                // waiting for collectors.
                viewModelScope.launch(Dispatchers.Main) {
                    listResultFlow.emit(data)
                }
            }

            // The error result keeps the current cursor, so a retried load-more asks for the same
            // page. Only a refresh gets the network-error placeholder. A failed load-more is
            // emitted with a null list.
            result.onFailure { error ->
                val errorData = MomentsListResult(
                    last_index = lastIndex,
                    localIsRefreshing = isRefresh,
                    localIsLoadingMore = !isRefresh
                )

                // 设置错误状态提示
                if (isRefresh && errorData.list.isNullOrEmpty()) {
                    errorData.list = ArrayList()
                    errorData.list?.add(
                        MomentsBean(
                            id = MomentsBean.FAKE_ID_NETWORK_ERROR,
                            localViewType = MomentsBean.TYPE_ITEM_EMPTY,
                            localExtData = MomentsPageStatus(
                                resId = R.drawable.ic_common_lost_network,
                                title = ResourceUtils.getString2(R.string.post_nonet)
                            )
                        )
                    )
                }

                viewModelScope.launch(Dispatchers.Main) {
                    listResultFlow.emit(errorData)
                }

                (error as? Throwable)?.printStackTrace()
                AppLog.debug("tag_moments", "get moment failed ${error.message}")
            }
        }
    }

    /**
     * 删除动态
     */
    fun deleteMoment(moment: MomentsBean) {
        // Success means only that deleteMoment threw nothing. Its return value is ignored, and the
        // result carries the moment either way so the screen knows which item it concerns.
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val momentId = moment.id
                val service = MomentsApiHolder.api
                val params = JsonObject()
                // The id sent is the signed-in account's, not moment.userId.
                params.put("userid", AccountCenter.userId)
                params.put("moid", momentId)
                service.deleteMoment(params)
                MomentsDeleteResult(true, moment)
            }
            result.onSuccess { success ->
                withContext(Dispatchers.Main) {
                    // withContext makes this IO coroutine wait until the Main emission is done.
                    deleteResultFlow.emit(success)
                }
            }
            result.onFailure { error ->
                withContext(Dispatchers.Main) {
                    deleteResultFlow.emit(MomentsDeleteResult(false, moment))
                }
                (error as? Throwable)?.printStackTrace()
                AppLog.debug("tag_moments", "delete moment failed ${error.message}")
            }
        }
    }

    /**
     * 获取动态详情
     */
    fun getDetail(momentId: String) {
        // On success, the moment is prepared with its author's account info and follow state
        // before the result is emitted.
        request({ getApi().getMomentDetail(momentId) }, { result: MomentsDetailResult ->
            viewModelScope.launch {
                result.moment.prepareOtherData(result.momentAccountInfo)
                result.moment.isFollow = result.followed
                launchIOWithLifecycle {
                    detailFlow.emit(result)
                }
            }
        }, ResultSinkCallback(10))
    }

    /**
     * The repository is created on first use and then shared by the list and detail requests.
     */
    fun getApi(): MomentsRepository {
        return apiLazy.value
    }

    override fun onCleared() {
        super.onCleared()
        // Clears a star lock left set by a request that never completed.
        isStarring = false
    }
}
