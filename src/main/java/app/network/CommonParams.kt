/*
 * Builds the common request parameters as an insertion-ordered map: app and device identity,
 * advertising ids, locale, time zone, account country and region, network type, VPN flag, device
 * brand and model, a timestamp, the user agent and the last location. When the in-memory device
 * id, advertising ids, server-time switch or user agent are empty or unset, they are reloaded from
 * their stores or from config and written back to their holders. Later calls then skip the reload.
 * Each call reads the current state afresh, so the timestamp and network values reflect the moment
 * of the call.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.text.TextUtils
import app.background.UserAgentFetcher
import app.support.ServerTimeSync
import java.util.Locale
import java.util.TimeZone
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.adjust.AdjustCenter
import os.social.android.main.utils.AppLocationManager
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.DeviceInfo
import os.social.android.utils.LocaleUtils
import os.social.android.utils.NetworkTypeUtils

object CommonParams {
    /**
     * Reading UserAgentFetcher here makes its object initializer run as soon as CommonParams is
     * first used.
     */
    init {
        val fetcher = UserAgentFetcher
    }

    fun buildCommonParams(): LinkedHashMap<String, Any> {
        val application = MainApplication.instance
        val appPackageName = MainApplication.AppAccessor.getInstance().getPackageName()
        // Pairs are collected in a list and copied into a LinkedHashMap at the end, so the map
        // keeps this order.
        val mutableListOf = mutableListOf<Pair<String, Any>>(
            "app" to appPackageName,
            "av" to "1.18.100",
            "dt" to 1
        )

        // An empty in-memory device id is reloaded from oauthStore and cached back, and a missing
        // stored value becomes an empty string, never null.
        if (TextUtils.isEmpty(AccountCenter.deviceId)) {
            AccountCenter.deviceId =
                AccountCenter.oauthStore.getString("device_id", "") ?: ""
        }

        mutableListOf.add("did" to AccountCenter.deviceId)

        val muuid = ConfigCenter.muuid()
        mutableListOf.add("muuid" to muuid)

        mutableListOf.add("aid" to DeviceInfo.getAndroidId())

        // Both branches add the key, so adjust_id, and gps_adid below, are always present even
        // when empty, and an empty holder is refilled from adjustStore first.
        if (!TextUtils.isEmpty(AdjustCenter.attributionLabel)) {
            val attrLabel = AdjustCenter.attributionLabel
            mutableListOf.add("adjust_id" to attrLabel)
        } else {
            AdjustCenter.attributionLabel =
                AdjustCenter.adjustStore.getString("adjust_ad_id", "") ?: ""
            val attrLabel2 = AdjustCenter.attributionLabel
            mutableListOf.add("adjust_id" to attrLabel2)
        }

        if (!TextUtils.isEmpty(AdjustCenter.googleAdId)) {
            val googleId = AdjustCenter.googleAdId
            mutableListOf.add("gps_adid" to googleId)
        } else {
            AdjustCenter.googleAdId =
                AdjustCenter.adjustStore.getString("google_ad_id", "") ?: ""
            val googleId2 = AdjustCenter.googleAdId
            mutableListOf.add("gps_adid" to googleId2)
        }

        val savedLocale = LocaleUtils.getSavedLocale(MainApplication.AppAccessor.getInstance())
        mutableListOf.add("lg" to savedLocale.getLanguage())

        val defaultLocale = LocaleUtils.defaultLocale
        mutableListOf.add("cc" to defaultLocale.getCountry())

        val zoneId = TimeZone.getDefault().getID()
        mutableListOf.add("tz" to zoneId)

        val accountInfo = AccountCenter.getAccountInfo()
        mutableListOf.add("country" to (accountInfo?.countryCode ?: ""))
        val accountInfo2 = AccountCenter.getAccountInfo()
        val region = accountInfo2?.region
        // A missing or non-numeric region is sent as 0, so "12" gives 12 and "north" gives 0.
        val regionCode = region?.toIntOrNull() ?: 0
        mutableListOf.add("region" to regionCode)

        val currentNetWorkType = NetworkTypeUtils.getNetworkType(MainApplication.AppAccessor.getInstance())
        // Remaps the utility's codes: 1 gives 1, 2 and 3 both give 2, 4 gives 3, 5 gives 4, and
        // anything else gives 0.
        val netWorkType = when (currentNetWorkType) {
            1 -> 1
            2, 3 -> 2
            4 -> 3
            5 -> 4
            else -> 0
        }
        mutableListOf.add("nt" to netWorkType)

        val vpn = MainApplication.AppAccessor.getInstance()

        // No active network, missing capabilities, or any exception, including a missing
        // connectivity service, report the VPN flag as off.
        val vpnStr = try {
            val connectivityManager = vpn.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork: Network? = connectivityManager.getActiveNetwork()
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities == null) {
                    false
                } else {
                    networkCapabilities.hasTransport(4)
                }
            } else {
                false
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            false
        }
        val vpnNet = if (vpnStr) "1" else "0"

        mutableListOf.add("vpn" to vpnNet)

        mutableListOf.add("ch" to "xmg")

        val brand = Build.BRAND
        // Brand and model are upper-cased with the default locale, and a null value is sent as an
        // empty string.
        val upperBrand = if (brand != null) brand.uppercase(Locale.getDefault()) else ""
        mutableListOf.add("bd" to upperBrand)

        val model = Build.MODEL
        val upperModel = if (model != null) model.uppercase(Locale.getDefault()) else ""
        mutableListOf.add("md" to upperModel)

        mutableListOf.add("os" to Build.VERSION.RELEASE)

        // Once ServerTimeSync.serverTimeValid is set it is used directly. Otherwise the config
        // flag is stored there, and if config has no entry it stays null and config is read again
        // on the next call.
        val disableServerTime: Boolean? = if (ServerTimeSync.serverTimeValid != null) {
            ServerTimeSync.serverTimeValid
        } else {
            val config = ConfigCenter.getConfig().list[
                "disable_server_time"
            ]
            if (config != null) {
                ServerTimeSync.serverTimeValid = (
                    config.name == "true"
                )
            }
            val serverTimeValid = ServerTimeSync.serverTimeValid
            serverTimeValid
        }

        // A true flag means the local clock is used. Otherwise the stored offset is added to it,
        // and a non-positive sum falls back to the local clock: with a local time of 10000, an
        // offset of -3000 gives 7000, while an offset of -20000 gives 10000.
        val currentTimeMillis = if (disableServerTime == true) {
            System.currentTimeMillis()
        } else {
            val timeDiff = ServerTimeSync.serverTimeDiff + System.currentTimeMillis()
            val diff = timeDiff
            if (diff > 0) diff else System.currentTimeMillis()
        }
        mutableListOf.add("ts" to currentTimeMillis.toString())

        System.currentTimeMillis()

        // The user agent comes from memory first, then from the config_ua store entry, which is
        // copied into memory, and last from a fresh fetch whose result is sent as returned.
        val userAgent = if (UserAgentFetcher.userAgent.length > 0) {
            UserAgentFetcher.userAgent
        } else {
            val storedUserAgent = UserAgentFetcher.userAgentStore.getString("config_ua", "") ?: ""
            if (storedUserAgent.length > 0) {
                UserAgentFetcher.userAgent = storedUserAgent
                UserAgentFetcher.userAgent
            } else {
                UserAgentFetcher.fetchAndSaveUserAgent()
            }
        }
        mutableListOf.add("ua" to userAgent)

        // loc is an empty map when there is no last location. Otherwise longitude and address are
        // read again from lastLocation, falling back to 0.0 and an empty string.
        val location = AppLocationManager.lastLocation
        mutableListOf.add(
            "loc" to if (location != null) {
                mapOf<String, Any>(
                    "lat" to location.latitude,
                    "lng" to (AppLocationManager.lastLocation?.longitude ?: 0.0),
                    "addr" to (AppLocationManager.lastLocation?.address
                        ?: "")
                )
            } else {
                emptyMap<String, Any>()
            }
        )

        return linkedMapOf(*mutableListOf.toTypedArray())
    }
}
