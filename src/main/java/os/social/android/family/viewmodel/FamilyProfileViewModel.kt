/*
 * Loads a family member's profile card in two stages and publishes each result to cardFlow.
 * getFamilyUserCardInfo first emits any locally cached user, then calls
 * getRemoteFamilyUserCardInfo, which emits the server card and saves its user back to the cache.
 * familyId and userId are read when each load runs, so they must be set before it.
 * getFamilyUserInfo reads the latest card from the replay cache.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import userapi.FollowRepository
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.common.request
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.data.FollowState
import os.social.android.family.domain.cache.FamilyUserManager
import app.family.AppUtils

class FamilyProfileViewModel : ViewModel() {

    private val cardRepository = AppUtils
    private val followRepository = FollowRepository()

    /**
     * With replay = 1, late collectors and getFamilyUserInfo see only the newest card, so the
     * remote card replaces the cached one.
     */
    internal val cardFlow = MutableSharedFlow<FamilyUserCardInfo>(replay = 1)

    var familyId = ""

    var userId = ""

    fun getFamilyUserCardInfo() {

        // Shows the cached user first, then refreshes it from the server
        launchIOWithLifecycle {

            val userInfo = FamilyUserManager.getLocalUserInfo(userId)
            if (userInfo != null) {
                // The cached card's follow flag comes from the stored followState: FOLLOWING gives
                // true, and any other state gives false.
                val firstCardInfo = FamilyUserCardInfo(userInfo, userInfo.followState == FollowState.FOLLOWING)
                cardFlow.emit(firstCardInfo)
            }

            // Runs even when nothing is cached, so a first visit still gets the server card.
            getRemoteFamilyUserCardInfo()
        }
    }

    fun getRemoteFamilyUserCardInfo() {
        request(
            { AppUtils.fetchFamilyUserInfo(familyId, userId) },
            { cardInfo ->
                cardInfo?.let { info ->
                    launchIOWithLifecycle { cardFlow.emit(info) }
                    val remoteUserInfo = info.userInfo
                    launchIOWithLifecycle {
                        // followState is rebuilt from isFollow before saving; remoteUserInfo is
                        // the object the emitted card holds, and the cache keeps the state for the
                        // next cached load.
                        remoteUserInfo?.followState = if (info.isFollow) {
                            FollowState.FOLLOWING
                        } else {
                            FollowState.NONE
                        }
                        remoteUserInfo?.let { FamilyUserManager.saveUserInfo(it) }
                    }
                }
            },
            { }
        )
    }

    fun getFamilyUserInfo(): FamilyUserInfo? {
        // Gives null when no card has been emitted yet or when the latest card has no userInfo.
        return cardFlow.replayCache.firstOrNull()?.userInfo
    }

    fun follow(userId: String, action: () -> Unit) {
        request(
            { followRepository.follow(userId) },
            { action() },
            { }
        )
    }

}
