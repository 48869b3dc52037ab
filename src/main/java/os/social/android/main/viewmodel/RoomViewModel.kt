/*
 * Supplies room tabs to the UI through resultFlow, and fetches the created-room config on request.
 * getRoomTabs first emits a stored tab set, or a built-in one chosen by the account's country,
 * once per view model. It then requests fresh tabs and emits them only when they differ from that
 * set. New tabs are saved to the MMKV-backed cache so later loads start from them. Network errors
 * reach collectors as Result failures.
 */
package os.social.android.main.viewmodel

import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.util5.MmkvCacheProperty
import feed.FeedApi
import feed.FeedPager
import kotlinx.coroutines.flow.MutableSharedFlow
import app.util.CommonUtils
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.ext.withMainContext
import os.social.android.main.data.RoomTab
import os.social.android.main.data.RoomTabType
import os.social.android.main.data.RoomTabsResponse
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.error.ApiException
import os.social.android.utils.ResourceUtils
import app.background.MMKVHolder

class RoomViewModel : ViewModel() {
    /**
     * Has no replay, so a collector that subscribes after an emission misses it; each value is
     * either a success carrying tabs or a failure carrying the error.
     */
    val resultFlow = MutableSharedFlow<Result<RoomTabsResponse>>()
    private val roomTabRepo = FeedPager()
    private val roomConfigRepo = RoomRequests()

    /**
     * Kept in the default MMKV store under the key roomTabsCache; null when nothing has been
     * stored yet, which makes getRoomTabs build its own tabs.
     */
    private var roomTabsCache: RoomTabsResponse? by MmkvCacheProperty(
        MMKVHolder.defaultStore,
        { "roomTabsCache" },
        RoomTabsResponse::class.java,
        null
    )

    /**
     * Set on the first getRoomTabs call so the stored or built-in tabs are emitted only once;
     * later calls go straight to the network comparison.
     */
    var tabsLoaded = false


    /**
     * Passes the created-room config to observer on success; on failure the observer is not called
     * at all.
     */
    fun getRoomBaseConfig(
        observer: (CylaRaConfig?) -> Unit
    ) {
        request({ CylaRaApiProvider.getApi().getCreatedRoom() },
            {
                observer.invoke(it)
            },
            {

            }
        )
    }

    fun getRoomTabs() {
        launchIOWithLifecycle {
            System.currentTimeMillis()
            // On a cache miss both built-in lists are built and one is picked; for example an
            // empty country code is not BR, so the ALL_INDONESIA and FOLLOW tabs are used.
            val cache = roomTabsCache ?: run {
                val countryCode = AccountCenter.getAccountInfo()?.countryCode ?: ""
                val defTabs = ArrayList<RoomTab>().apply {
                    add(
                        RoomTab(
                            "",
                            ResourceUtils.getString2(R.string.room_all),
                            "",
                            RoomTabType.ALL_INDONESIA.type,
                            null,
                            null
                        )
                    )
                    add(
                        RoomTab(
                            "",
                            ResourceUtils.getString2(R.string.friends_follow),
                            "",
                            RoomTabType.FOLLOW.type,
                            null,
                            null
                        )
                    )
                }
                val defResponse = RoomTabsResponse(defTabs)
                val hotTabs = ArrayList<RoomTab>().apply {
                    add(
                        RoomTab(
                            "",
                            "Hot",
                            "",
                            RoomTabType.HOT.type,
                            null,
                            null
                        )
                    )
                    add(
                        RoomTab(
                            "",
                            ResourceUtils.getString2(R.string.friends_follow),
                            "",
                            RoomTabType.FOLLOW.type,
                            null,
                            null
                        )
                    )
                }
                val hotResponse = RoomTabsResponse(hotTabs)
                // Only accounts from "BR" start with the hot tabs, all others get the default ones
                if (countryCode.equals("ID", ignoreCase = true) || !countryCode.equals("BR", ignoreCase = true)) {
                    defResponse
                } else {
                    hotResponse
                }
            }

            if (!tabsLoaded) {
                tabsLoaded = true
                withMainContext {
                    resultFlow.emit(Result.success(cache))
                }
            }

            // The response is compared with the stored or built-in set, so an unchanged response
            // causes no second emission and no cache write.
            this@RoomViewModel.request({ FeedApi.getApi().getRoomTabs() }, { tabsFromNet ->
                val start = System.currentTimeMillis()
                if (tabsFromNet == cache) {
                    CommonUtils.logCylaRa("room tabs response same with cache! cost: ${System.currentTimeMillis() - start}")
                } else {
                    launchUIWithLifecycle {
                        // cache is never null here, so a null response always reaches this branch
                        // and is reported as an ApiException with code -1.
                        if (tabsFromNet == null) {
                            resultFlow.emit(
                                Result.failure<RoomTabsResponse>(
                                    ApiException(
                                        -1,
                                        "list empty"
                                    )
                                )
                            )
                            return@launchUIWithLifecycle
                        }

                        resultFlow.emit(Result.success(tabsFromNet))
                        // Saving after the emit means collectors get the new tabs first; the next
                        // load then starts from these tabs.
                        launchGlobalIO {
                            roomTabsCache = tabsFromNet
                        }
                    }

                }
            },
                { error ->
                    launchUIWithLifecycle {
                        // Network errors are forwarded as failures, after any earlier emission of
                        // the stored or built-in tabs.
                        resultFlow.emit(Result.failure(error))
                    }
                })
        }
    }

}
