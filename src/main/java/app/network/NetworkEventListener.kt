package app.network

import app.log.AppLog
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

/** Logs the calls of the API client that fail, with the stage they fail in. */
class NetworkEventListener : EventListener() {
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        AppLog.warn("tag_network", "connect failed ${call.request().url} $inetSocketAddress: $ioe")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        AppLog.warn("tag_network", "call failed ${call.request().url}: $ioe")
    }
}
