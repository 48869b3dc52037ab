/*
 * Builds one shared OkHttpClient and Retrofit services on top of it. newClientBuilder picks
 * timeouts from a remote config flag and installs a resolver that serves cached DnsResolver
 * results, resolves again when they age, and falls back to older entries. It also adds auth, body
 * and server-time interceptors plus any registered extras. The lazy client is built on first use,
 * so extra interceptors must be registered before anything touches client or createService.
 */
package app.network

import app.log.AppLog
import app.network.auth.AuthHeaderInterceptor
import app.support.ServerTimeSync
import com.google.gson.GsonBuilder
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.interceptor.BodyInterceptor
import os.social.android.task.treasure_box.NetworkStatusManager

object ClientFactory {

    /**
     * Extra interceptors go after the three built-in ones, and only those present when a builder
     * is made are included, so additions after client is first built never reach it.
     */
    val interceptors = CopyOnWriteArraySet<Interceptor>()

    /**
     * Built once, on the first read of client; later config changes or interceptor additions do
     * not affect it.
     */
    private val clientLazy = lazy {
        newClientBuilder().build()
    }
    val client by clientLazy

    @JvmStatic
    fun <T> createService(serviceClass: Class<T>): T {
        val v2retrofitBuilder = Retrofit.Builder()

        val URL = os.social.android.ServerSetting.url("https://api.service.example/")

        v2retrofitBuilder.baseUrl(URL)

        val okHttpClient = client as OkHttpClient?

        Objects.requireNonNull(okHttpClient, "client == null")

        v2retrofitBuilder.client(okHttpClient!!)

        // Each call makes a new Gson and Retrofit, but every service shares the single
        // OkHttpClient, so they share its connection pool, DNS cache and interceptors.
        val services = GsonBuilder().create()

        val service = GsonConverterFactory.create(services)

        v2retrofitBuilder.addConverterFactory(
            service,
        )

        return v2retrofitBuilder.build().create(serviceClass)
    }

    fun newClientBuilder(): OkHttpClient.Builder {
        // Only a config entry whose name is exactly "true" counts. With it, connect, read and
        // write get 50, 10 and 10 seconds; with a missing entry or any other value they get 30, 20
        // and 20.
        val disableNetworkDiagnostic =
            ConfigCenter.getConfig().list["disable_network_diagnostic"]?.name == "true"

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

        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        builder.eventListener(NetworkEventListener())

        // The resolver never throws: a fresh cache hit is returned first, then the two lookups are
        // tried in turn, any non-empty result is cached, and if both come back empty any older
        // cached entry is served.
        val obj: Dns = object : Dns {

            override fun lookup(hostname: String): List<InetAddress> {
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

                    // Both helpers end in InetAddress.getAllByName, so the second call is a retry
                    // through the same platform resolver.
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
                        // Reached only after both lookups failed, so an entry found here is
                        // normally the stale one skipped above, and it is now served whatever its
                        // age.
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
                    // Any other failure, such as logging or cache access throwing, ends in an
                    // empty list, which OkHttp treats as an unresolved host.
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
        builder.dns(obj)

        // OkHttp runs application interceptors in the order added: auth header, body, server time,
        // then the extras.
        builder.addInterceptor(AuthHeaderInterceptor())

        builder.addInterceptor(BodyInterceptor())

        builder.addInterceptor(ServerTimeSync.ServerTimeInterceptor())

        interceptors.forEach { interceptor ->
            builder.addInterceptor(interceptor)
        }

        val timeUnit = TimeUnit.SECONDS

        builder.connectTimeout(connectTimeoutSeconds, timeUnit)
        builder.readTimeout(readTimeoutSeconds, timeUnit)
        builder.writeTimeout(writeTimeoutSeconds, timeUnit)

        return builder
    }
}
