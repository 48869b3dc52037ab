/*
 * Holds the home screen's paged user list and exposes results through two LiveData fields.
 * Recommended and nearby loads share one page counter and one items buffer. A refresh resets both,
 * and each success appends its page, bumps the counter and posts the whole buffer, so switching
 * list kinds goes through a refresh.
 */
package os.social.android.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feed.FeedApi
import feed.FeedPager
import os.social.android.ext.ApiState
import os.social.android.common.request
import os.social.android.ext.request as requestWithState
import os.social.android.request.data.home.HomeEntranceList
import os.social.android.request.data.user.GreetResult
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import com.google.gson.JsonObject
import request.put
import userapi.FollowRepository
import userapi.UserApiProvider

class HomeViewModel: ViewModel() {
  /**
   * Next page to request; it starts at 0 and rises by one per successful load, so after a refresh
   * and two load-mores it is 3.
   */
  var page = 0

  val items = arrayListOf<UserInfo>()

  val entranceListLiveData = MutableLiveData<ApiState<HomeEntranceList>>()

  val userListLiveData = MutableLiveData<ApiState<List<UserInfo>>>()

  private val homeApi = lazy { FeedPager() }

  private val userApi = lazy { FollowRepository() }

  fun loadHomeEntranceList() {
    requestWithState(block = {
      //确保仓库已初始化
      homeApi.value
      FeedApi.getApi().getHomeEntranceList()
    }, apiResponseState = entranceListLiveData)
  }

  fun refreshRecommendHomeUserList() {
    // Reset before the request so the first page fetched is 0 and the old items are gone even if
    // the call fails.
    page = 0
    items.clear()
    request(onRequest = {
      homeApi.value.getRecommendUserList(page)
    }, onSuccess = {
      page++
      items.addAll(it)
      userListLiveData.postValue(ApiState.Success(items))
    }, onError = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  fun loadMoreRecommendHomeUserList() {
    request(onRequest = {
      homeApi.value.getRecommendUserList(page)
    }, onSuccess = {
      page++
      items.addAll(it)
      userListLiveData.postValue(ApiState.Success(items))
    }, onError = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  fun refreshNearbyHomeUserList() {
    page = 0
    items.clear()
    loadMoreNearbyHomeUserList()
  }

  fun loadMoreNearbyHomeUserList() {
    request(onRequest = {
      homeApi.value.getNearbyUserList(page)
    }, onSuccess = {
      page++
      items.addAll(it)
      userListLiveData.postValue(ApiState.Success(items))
    }, onError = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  /**
   * Sends the target id under the key userid and hands the result or ApiException straight to the
   * caller's callbacks instead of LiveData.
   */
  fun greetUser(userId:String,success:(GreetResult)->Unit,error:(ApiException)->Unit){
    request(
        onRequest = {
          //确保仓库已初始化
          userApi.value
          val params = JsonObject().apply {
            put("userid", userId)
          }
          UserApiProvider.get().greet(params)
        },
        onSuccess = { success(it) },
        onError = { error(it) }
    )
  }
}
