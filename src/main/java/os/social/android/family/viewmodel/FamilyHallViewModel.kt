/*
 * Loads the family hall screen. Banner and family-list requests go through request, and their
 * callbacks emit into shared flows on the UI side. Join attempts run a use case on an IO
 * coroutine. Paging keeps the server cursor and the set of ids already shown between calls, so a
 * page 0 load resets both for a fresh list.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import app.family.AppUtils
import app.family.FamilyApiProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.family.data.FamilyHallItem
import os.social.android.family.data.FamilyHallListParam
import os.social.android.family.data.FamilyHallResponse
import os.social.android.family.data.FamilyNextPageCursor
import os.social.android.family.domain.FamilyManager
import os.social.android.family.domain.GetMyFamilyInfoUseCase
import os.social.android.family.domain.JoinFamilyUseCase
import os.social.android.family.data.JoinFamilyResponse
import os.social.android.request.data.home.BannerInfoList
import feed.FeedApi
import request.put

class FamilyHallViewModel : ViewModel() {

    private val familyRepository = AppUtils()
    private val joinFamilyUseCase = JoinFamilyUseCase(familyRepository, GetMyFamilyInfoUseCase(familyRepository))

    /**
     * The cursor is saved from each successful response before emitting, and the next request
     * sends it; it is null until the first page returns.
     */
    internal var nextPageCursor: FamilyNextPageCursor? = null

    val familyListFlow: MutableSharedFlow<Result<Triple<List<FamilyHallItem>, Int, Boolean>>> =
        MutableSharedFlow()
    val bannerFlow: MutableSharedFlow<BannerInfoList?> = MutableSharedFlow()
    val joinResultFlow: MutableSharedFlow<Pair<String, Result<JoinFamilyResponse>>> =
        MutableSharedFlow()

    /**
     * Holds the family ids emitted since the last page-0 load, so toItems can drop repeats across
     * pages.
     */
    internal val mutableFid: MutableSet<Any> = mutableSetOf()

    fun getBanner() {
        request({
            val param = JsonObject().apply {
                put("position", "family_hall_top")
            }
            FeedApi.getApi().fetchBanner(param)
        }, { bannerList ->
            launchUIWithLifecycle {
                bannerFlow.emit(bannerList)
            }
        }, {})
    }

    fun getFamilyList(page: Int) {
        // The first page starts over without a cursor
        if (page == 0) {
            mutableFid.clear()
            nextPageCursor = null
        }
        request({
            // The cursor is read only when the request runs, so the page-0 reset above has to come
            // first; the page size is fixed at 20.
            val listParam = FamilyHallListParam(nextPageCursor, 20)
            FamilyApiProvider.familyApi.getFamilyList(listParam)
        }, { response ->
            nextPageCursor = response.nextPageCursor
            launchUIWithLifecycle {
                familyListFlow.emit(Result.success(response.toItems(page)))
            }
        }, { error ->
            launchUIWithLifecycle {
                familyListFlow.emit(Result.failure(error))
            }
        })
    }

    fun joinFamily(familyId: String) {
        launchIOWithLifecycle {
            // The family id is paired with its result so collectors can tell which join attempt
            // finished.
            joinResultFlow.emit(familyId to joinFamilyUseCase(familyId, ""))
        }
    }

    internal fun FamilyHallResponse.toItems(page: Int): Triple<List<FamilyHallItem>, Int, Boolean> {
        val isNextPage = this.hasMoreData

        val dataList = list.filter {
            val id = it.familyId
            // Set.add returns false for an id already present, so if family "A" arrives on page 0
            // and again on page 1, the second copy is dropped; entries with no id always pass.
            id.isNullOrEmpty() || mutableFid.add(id)
        }.map {
            FamilyHallItem(0, it).run {
                // A missing or empty id never counts as a match, even if FamilyManager.familyId is
                // also unset.
                isMyFamily =
                    !itemResponse?.familyId.isNullOrEmpty() && itemResponse?.familyId == FamilyManager.familyId
                this
            }
        }
        return Triple(dataList, page, isNextPage)
    }
}
