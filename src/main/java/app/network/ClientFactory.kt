package app.network

import app.callback.LanguageDetector
import app.log.AppLog
import app.network.auth.AuthHeaderInterceptor
import app.support.ServerTimeSync
import app.ui.dispatch.UiFactory
import di.y_2
import ei.a_2
import j3.i_2
import java.net.InetAddress
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.interceptor.BodyInterceptor
import os.social.android.task.treasure_box.NetworkStatusManager
import v7.h
import v7.j
import v7.k

object ClientFactory {

    /**
     * These are added after the three fixed interceptors, in the order they were added to the set.
     */
    private val interceptors = CopyOnWriteArraySet<j>()

    private val clientLazy = lazy(
        UiFactory(14),
    )
    /**
     * Built once on first access and shared by every service from createService.
     */
    val client by clientLazy

    fun <T> createService(serviceClass: Class<T>): T {
        val v2retrofitBuilder = y_2.b_2()

        val URL = os.social.android.ServerSetting.url("https://api.service.example/")

        v2retrofitBuilder.a(URL)

        // If the client is null, this fails here with the "client == null" message instead of
        // being set on the builder.
        val okHttpClient = client as k?

        Objects.requireNonNull(okHttpClient, "client == null")

        v2retrofitBuilder.a = okHttpClient

        val services = i_2().a()

        val service = a_2(services)

        v2retrofitBuilder.c.add(
            service,
        )

        // Each call makes a new builder and service. Only the client is reused.
        return v2retrofitBuilder.b().b(serviceClass)
    }

    fun newClientBuilder(): k.a_2 {
        // Counts as true only when the config value is exactly "true". A missing entry means
        // false.
        val disableNetworkDiagnostic =
            LanguageDetector.getConfigList(ConfigCenter, "disable_network_diagnostic")?.getName() == "true"

        // With the flag on: 50s connect, 10s read, 10s write. With it off: 30s connect, 20s read,
        // 20s write.
        val connectTimeoutSeconds = if (disableNetworkDiagnostic) {
            50L
        } else {
            30L
        }

        val writeTimeoutSeconds = if (disableNetworkDiagnostic) {
            10L
        } else {
            20L
        }

        val readTimeoutSeconds = if (disableNetworkDiagnostic) {
            10L
        } else {
            20L
        }

        AppLog.warn(
            "tag_network",
            "connectTimeout = $connectTimeoutSeconds, readTimeout = $readTimeoutSeconds, writeTimeout = $writeTimeoutSeconds, disableNetworkDiagnostic = $disableNetworkDiagnostic"
        )

        val builder: k.a_2 = k.a_2()

        builder.c(NetworkEventListener())

        val obj: h = object : h {

            override fun a(hostname: String): List<InetAddress> {
                try {
                    // 检查缓存
                    val cached = DnsResolver.cache.get(hostname)
                    val value = cached
                    if (value != null && value.addresses.isNotEmpty()) {
                        // 缓存有效（10秒内 或 无网络）
                        if ((System.currentTimeMillis() - value.timestamp) < 10000 || !NetworkStatusManager.networkAvailable
                        ) {
                            AppLog.warn(
                                "tag_dns",
                                "lookup by cache $hostname ${value.addresses}"
                            )

                            return value.addresses
                        }
                    }

                    // 查询DNS
                    var addresses: List<InetAddress>

                    addresses = DnsResolver.lookupOkHttp(hostname)

                    if (addresses.isEmpty()) {
                        addresses = DnsResolver.lookupSystem(hostname)
                    }

                    // 缓存结果
                    if (addresses.isNotEmpty()) {
                        val currentTime = System.currentTimeMillis()

                        DnsResolver.cache.put(
                            hostname,
                            DnsResolver.CachedResult(addresses, currentTime)
                        )

                        AppLog.warn(
                            "tag_dns",
                            "cache dns host = $hostname ${addresses.getOrNull(0)}"
                        )
                    }

                    // 返回结果或降级到缓存
                    if (addresses.isEmpty()) {
                        val cachedEntry = DnsResolver.cache.get(hostname)
                        val entry = cachedEntry
                        if (entry != null && entry.addresses.isNotEmpty()) {
                            AppLog.warn(
                                "tag_dns",
                                "lookup cache dns host find succeed = $hostname $entry"
                            )
                            return entry.addresses
                        }

                        AppLog.warn(
                            "tag_dns",
                            "lookup cache dns host empty = $hostname"
                        )
                    }


                    return addresses
                } catch (th: Throwable) {
                    AppLog.errorWithThrowable(
                        "tag_dns",
                        "lookup error host = $hostname isNetworkAvailable = ${NetworkStatusManager.checkNetworkAvailable()}",
                        th
                    )
                }
                return emptyList()
            }


        }

        // 检查并更换新的 DNS 解析器
        if (obj != builder.l) {
            builder.B = null
        }

        builder.l = obj

        // Added in this order: auth, body, server time, then the extras from the set.
        builder.a(AuthHeaderInterceptor())

        builder.a(BodyInterceptor())

        builder.a(ServerTimeSync.ServerTimeInterceptor())

        interceptors.forEach { interceptor ->
            builder.a(interceptor)
        }

        val timeUnit = TimeUnit.SECONDS

        builder.b(connectTimeoutSeconds, timeUnit)
        builder.d(readTimeoutSeconds, timeUnit)
        builder.e(writeTimeoutSeconds, timeUnit)

        return builder
    }
}
