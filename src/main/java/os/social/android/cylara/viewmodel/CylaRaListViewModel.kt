/*
 * Fetches voice-room data and publishes it through LiveData for the UI to observe.
 * loadCylaRaMultiItemList starts three requests at once in viewModelScope (room list, banners for
 * the "voice_room" position, and rank lists), then merges them into one list of wrapped items. The
 * merged list has the rank item first when present, then the rooms, with the banner placed among
 * them. The other loaders go through the shared request helper and post to roomListLiveData. Every
 * update uses postValue, so results can arrive from any thread.
 */
package os.social.android.cylara.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import userapi.UserApiProvider
import app.sessionui.CylaRaDataItem
import app.sessionui.BannerItem
import app.sessionui.ItemWrapper
import app.sessionui.RoomRankListItem
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.common.request
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaList
import os.social.android.request.data.home.BannerInfoList
import com.google.gson.JsonObject
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.nordara.CallbackAdapter
import os.social.android.main.data.RoomTabType

class CylaRaListViewModel : ViewModel() {

    private val repository: RoomRequests = RoomRequests()

    val configLiveData = MutableLiveData<CylaRaConfig>()

    val indexLiveData = MutableLiveData<Int>()
    val listLiveData = MutableLiveData<List<ItemWrapper<*>>>()

    /**
     * Nullable because the follow loader posts null when its request fails.
     */
    val roomListLiveData = MutableLiveData<CylaRaList?>()

    /**
     * The failure lambda is empty, so after an error the previous list stays in roomListLiveData.
     */
    fun loadCylaRaList(page: Int, pageSize: Int) {
        request(
            { repository.loadRoomList(page, pageSize) },
            { roomListLiveData.postValue(it) },
            { })
    }

    fun loadCylaRaMultiItemList(page: Int) {

        // Created outside the coroutine so that onFailure can still post whatever items were
        // collected before an exception.
        val cylaRaList = ArrayList<ItemWrapper<*>>()

        viewModelScope.launch {
            runCatching {
                // Each async catches its own exception and returns an ApiResponse with code -1,
                // the exception text and empty data, so one failed source does not cancel the
                // other two.
                val roomListResult = async {
                    try {
                        repository.loadRoomList(page)
                    } catch (exception: Exception) {
                        ApiResponse(-1, exception.toString(), CylaRaList())
                    }
                }

                val bannerListResult = async {
                    try {
                        val params = JsonObject()
                        params.addProperty("position", "voice_room")
                        UserApiProvider.get().getBannerList(params)
                    } catch (exception: Exception) {
                        ApiResponse(-1, exception.toString(), BannerInfoList())
                    }
                }

                val rankListResult = async {
                    try {
                        CylaRaApiProvider.getApi().getMultipleRankList()
                    } catch (exception: Exception) {
                        ApiResponse(-1, exception.toString(), emptyList())
                    }
                }

                val bannerResponse = bannerListResult.await()
                val rankResponse = rankListResult.await()
                val playResponse = roomListResult.await()

                // Rooms are added first, so the banner and rank positions below are counted from
                // the rooms.
                if (playResponse.isSuccess()) {
                    val playList = playResponse.data.list
                    val list = playList.map { CylaRaDataItem(it) }
                    cylaRaList.addAll(list)
                } else {
                    AppLog.error("tag_audio_room", playResponse.msg)
                }


                if (bannerResponse.isSuccess()) {
                    if (bannerResponse.data.list.isNotEmpty()) {
                        // Puts the banner after the fourth room, or at the end when there are
                        // fewer. With 3 rooms it goes to index 3, and with 10 rooms to index 4. A
                        // rank item added later at index 0 shifts it one place further.
                        if (cylaRaList.size <= 4) {
                            cylaRaList.add(cylaRaList.size, BannerItem(bannerResponse.data))
                        } else {
                            cylaRaList.add(4, BannerItem(bannerResponse.data))
                        }
                    }
                } else {
                    AppLog.error("tag_audio_room", bannerResponse.msg)
                }

                if (rankResponse.isSuccess()) {
                    if (rankResponse.data.isNotEmpty()) {
                        cylaRaList.add(0, RoomRankListItem(rankResponse.data))
                    }
                } else {
                    AppLog.error("tag_audio_room", rankResponse.msg)
                }

                // Posted even when the room request failed, in which case the index comes from the
                // fallback list.
                indexLiveData.postValue(playResponse.data.index)
                cylaRaList
            }.onSuccess {
                listLiveData.postValue(it)
            }.onFailure {
                // Posts the partial list, so observers still get an update after an error.
                listLiveData.postValue(cylaRaList)
            }
        }
    }

    /**
     * The rooms the user follows (room list type FOLLOW), page by page; null when the request failed.
     */
    fun loadFollowingMultiItemList(page: Int) {
        request({ repository.loadRoomList(page, RoomTabType.FOLLOW.type) }, { roomListLiveData.postValue(it) }, { roomListLiveData.postValue(null) })
    }

    /**
     * 加载房间基础配置
     */
    fun loadRoomBaseConfig() {
        request(
            { CylaRaApiProvider.getApi().getCreatedRoom() },
            CallbackAdapter(this, 7),
            { })
    }
}
