/*
 * Converts dollar amount strings into the signed-in user's local currency using exchange rates
 * held in memory. init first restores the last saved rate list from MMKV on an IO coroutine, then
 * calls pull either at once if the user is logged in or after the next login. pull fetches the
 * list from FeedApi, replaces the in-memory map, saves the list back to MMKV and sets isLoaded.
 * exchange only reads rateMap, which updateRateMap replaces as a whole new map so readers on other
 * threads see either the old or the new one.
 */
package os.social.android.request.data.config

import feed.FeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import app.util.CommonUtils
import os.social.android.account.AccountCenter
import os.social.android.request.data.home.RateBean
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.JsonUtils
import os.sdk.common.APException
import app.background.MMKVHolder

object ExchangeRateHelper {
    var mmkv: MMKV = MMKVHolder.defaultStore
    private const val KEY = "config_exchange_rate"

    @Volatile
    var isLoaded = false


    @Volatile
    private var rateMap: Map<String, RateBean> = mutableMapOf()

    fun exchange(data: String, withPrefix: Boolean = true): String {
        return try {
            val accountInfo = AccountCenter.getAccountInfo()
            val cc = accountInfo?.countryCode ?: ""
            var exUnit = "$"
            // Only the ID and BR country codes map to a currency pair; any other or missing
            // country code gives an empty pair that matches no entry and keeps the "$" unit.
            val ccyPair = when {
                cc.equals("ID", true) -> {
                    exUnit = "Rp"
                    "USDIDR"
                }

                cc.equals("BR", true) -> {
                    exUnit = "R$"
                    "USDBRL"
                }

                else -> ""
            }

            // Only a leading "$" is removed; a "$" elsewhere stays in the string, so the
            // BigDecimal parse below throws and the catch returns the input unchanged.
            var amount = if (data.contains("$")) {
                data.removePrefix("$")
            } else {
                data
            }
            // When the pair has no entry, a RateBean built from 1.0 and the country code is used
            // instead.
            val rb = rateMap[ccyPair] ?: RateBean(1.0, cc)
            // The amount is truncated to a whole number, e.g. "$1.99" at bid 5.2 gives 10.348 and
            // then "R$10", and "$12.5" at 15000 gives "Rp187500".
            rb.bidRate?.let { bid ->
                amount = BigDecimal(amount)
                    .multiply(BigDecimal(bid.toString()))
                    .setScale(0, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
            }
            if (withPrefix) exUnit + amount else amount
        } catch (e: Exception) {
            CommonUtils.logGlobalError("exchange error", e)
            data
        }
    }

    fun init() {
        try {
            val dispatcher = Dispatchers.IO
            GlobalScope.launch(dispatcher) {
                try {
                    JsonUtils.fromJson<List<RateBean>>(
                        mmkv.decodeString(KEY),
                        object : TypeToken<List<RateBean>>() {}.type
                    )?.let { data ->
                        updateRateMap(data)
                    }
                    if (AccountCenter.isLoggedIn) {
                        pull()
                    } else {
                        AccountCenter.addInfoObserver(object : AccountCenter.InfoObserver {
                            override fun onLoginSuccess(): Boolean {
                                // onLoginSuccess is not a suspend function, so pull runs in a new
                                // coroutine.
                                GlobalScope.launch {
                                    pull()
                                }
                                return false
                            }

                            override fun onInfoUpdate(accountInfo: AccountInfo?): Boolean {
                                return false
                            }

                            override fun onLogout(e: APException?): Boolean {
                                return false
                            }

                        })
                    }

                } catch (_: Throwable) {
                    // Failures while restoring the cached rates are ignored
                }
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("init ExchangeRateHelper error", e)
        }
    }

    suspend fun pull() {
        try {
            FeedApi.getApi().getRateList().data?.let { list ->
                updateRateMap(list)
                mmkv.encode(KEY, JsonUtils.toJson3(list))
            }
            // Set only once the request returns without throwing, even if it carried no data.
            isLoaded = true
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("getExchangeRateList error", e)
        }
    }

    private fun updateRateMap(list: List<RateBean>) {
        // Entries with a null or empty ccyPair are dropped, and for duplicate pairs the last entry
        // wins.
        rateMap = list.filter { !(it.ccyPair.isNullOrEmpty()) }.associateBy { it.ccyPair!! }.toMap()
    }


}
