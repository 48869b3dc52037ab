package os.social.android.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import feed.FeedPager
import feed.homeService
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.ext.requestWithState
import os.social.android.request.data.home.HomeEntranceList
import os.social.android.request.data.user.GreetResult
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import com.google.gson.JsonObject as RequestParams
import user.FollowRepository
import user.userService

class HomeViewModel: ViewModel() {
  /**
   * Index of the next page to request. It advances only on success, so a failed load requests the
   * same page again.
   */
  private var page = 0

  private val items = arrayListOf<UserInfo>()

  val entranceListLiveData = MutableLiveData<ApiState<HomeEntranceList>>()

  val userListLiveData = MutableLiveData<ApiState<List<UserInfo>>>()

  /**
   * Built on first access, which is why the request blocks touch homeApi.value before calling the
   * service.
   */
  private val homeApi = lazy { FeedPager() }

  private val userApi = lazy { FollowRepository() }

  fun loadHomeEntranceList() {
    requestWithState(api = {
      //确保仓库已初始化
      homeApi.value
      homeService().getHomeEntranceList()
    }, result = entranceListLiveData)
  }

  fun refreshRecommendHomeUserList() {
    // Reset before the request so the refresh starts again from page 0 with an empty list.
    page = 0
    items.clear()
    request(api = {
      homeApi.value.getRecommendUserList(page)
    }, success = {
      page++
      items.addAll(it)
      userListLiveData.postValue(ApiState.Success(items))
    }, error = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  /**
   * Continues from the page left by the last successful load, appending to the existing items.
   */
  fun loadMoreRecommendHomeUserList() {
    request(api = {
      homeApi.value.getRecommendUserList(page)
    }, success = {
      page++
      items.addAll(it)
      userListLiveData.postValue(ApiState.Success(items))
    }, error = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  fun refreshNearbyHomeUserList() {
    page = 0
    items.clear()
    request(api = {
      homeApi.value.getNearbyUserList(page)
    }, success = {
      userListLiveData.postValue(ApiState.Success(it))
    }, error = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  fun loadMoreNearbyHomeUserList() {
    request(api = {
      homeApi.value.getNearbyUserList(page)
    }, success = {
      page++
      items.addAll(it)
      userListLiveData.postValue(ApiState.Success(items))
    }, error = {
      userListLiveData.postValue(ApiState.Error(it))
    })
  }

  /**
   * The result goes to the caller's callbacks, not to the LiveData fields.
   */
  fun greetUser(userId:String,success:(GreetResult)->Unit,error:(ApiException)->Unit){
    request(
        api = {
          //确保仓库已初始化
          userApi.value
          val params = RequestParams().apply {
            put("userid", userId)
          }
          userService().greet(params)
        },
        success = { success(it) },
        error = { error(it) }
    )
  }
}
