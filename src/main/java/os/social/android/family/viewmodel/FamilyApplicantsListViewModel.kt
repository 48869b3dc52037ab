/*
 * Loads a family's applicants in pages of 20 and sends a review of one application through the
 * family API. Reviews run in an IO context and report back through the caller's callback. List
 * pages and list errors are emitted on resultFlow. familyId should be set before either call, and
 * page carries the row offset between list loads.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.error.ApiExceptions
import com.google.gson.JsonObject as JsonBody
import request.putNumber
import request.putString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.family.data.FamilyApplicantsInputParams
import os.social.android.family.data.FamilyApplicantsResponse
import os.social.android.family.data.FamilyUserInfo
import os.social.android.request.error.ApiException
import app.family.FamilyApiProvider
import app.family.AppUtils

/**
 * ViewModel for Family Applicants List
 */
class FamilyApplicantsListViewModel : ViewModel() {
    /**
     * Row offset sent with the next list request; requestList only resets it, and the page
     * callback it is handed moves it on.
     */
    internal var page = 0
    private val repository = AppUtils()
    var familyId = ""
    /**
     * Has no replay buffer, so a page or error emitted while nothing collects is lost.
     */
    val resultFlow: MutableSharedFlow<Result<Pair<FamilyApplicantsResponse, Int>>> = MutableSharedFlow()

    fun familyReview(
        applyCode: Int,
        action: Int,
        callback: (ApiException?, FamilyUserInfo?) -> Unit
    ) {
        viewModelScope.launch {
                runCatching {
                    withContext(Dispatchers.IO) {
                        val params = JsonBody()
                        // An empty familyId is sent as "0"; the list request passes familyId
                        // unchanged.
                        params.putString("family_id", familyId.ifEmpty { "0" })
                        params.putNumber("apply_id", applyCode)
                        params.putNumber("review_action", action)
                        FamilyApiProvider.familyApi.reviewFamilyUser(params)
                    }
                }.onSuccess { user ->
                    launchUIWithLifecycle {
                        // A response that arrives but is not a success still reaches the callback,
                        // with an ApiException built from its code and message plus any data it
                        // carries.
                        if (user.isSuccess()) {
                            callback.invoke(null, user.data)
                        } else {
                            val exception =
                                ApiException(user.code, user.msg)
                            ApiExceptions.handle(ApiException(user.code, user.msg))
                            callback.invoke(exception, user.data)
                        }
                    }
                }.onFailure {
                    launchUIWithLifecycle {
                        ApiExceptions.handle(it)
                        // A thrown error reaches the callback as (null, null), with no exception
                        // object.
                        callback.invoke(null, null)
                    }
                }
        }
    }

    fun requestList(pageNum: Int) {
        // pageNum 0 (first load) and 1 (pull-down refresh) start again at offset 0; a later page
        // (load-more) goes on from page, the number of rows already loaded.
        if (pageNum <= 1) page = 0
        request(
            {
                // Asks for at most 20 rows from offset page, so after a first page of 20 rows a
                // load-more asks from offset 20.
                val requestParams = FamilyApplicantsInputParams(
                    offset = page,
                    limit = 20,
                    familyId = familyId
                )
                FamilyApiProvider.familyApi.getFamilyApplicants(requestParams)
            },
            // Moves page on by the rows loaded and pairs the response with pageNum, so collectors
            // can tell a first-page reload from a later page.
            ApplicantsPageCallback(this, pageNum),
            { exception ->
                launchUIWithLifecycle {
                    resultFlow.emit(Result.failure(exception))
                }
            }
        )
    }
}
