/*
 * Runs at most one check at a time on a background thread: it resolves the host, opens a socket
 * with a 5000 ms timeout and logs one warning with the outcome and the elapsed time. Any
 * resolution or connection error becomes a failed result and is not thrown.
 */
package os.social.android.common.diagnostic

import app.log.AppLog
import os.social.android.ServerSetting
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import kotlin.concurrent.thread

/** Checks, after a network failure, whether the API host resolves and accepts a connection, and logs what it finds. */
object NetworkDiagnosticManager {
    @Volatile
    private var running = false

    fun startDiagnostic() {
        synchronized(this) {
            // A call made while a check is running returns at once; the flag is read and set under
            // one lock.
            if (running) return
            running = true
        }
        thread(name = "network-diagnostic") {
            try {
                val uri = URI(ServerSetting.url("https://api.service.example/"))
                val port = if (uri.port > 0) uri.port else if (uri.scheme == "http") 80 else 443
                val start = System.currentTimeMillis()
                val result = runCatching {
                    val address = InetAddress.getByName(uri.host)
                    Socket().use { it.connect(InetSocketAddress(address, port), 5000) }
                    DiagnosticResult(true, "${uri.host} reachable at ${address.hostAddress}:$port")
                }.getOrElse { DiagnosticResult(false, "${uri.host} unreachable: $it") }
                AppLog.warn("tag_network", "diagnostic $result in ${System.currentTimeMillis() - start} ms")
            } finally {
                // Reset in finally, so a check that throws still lets the next call start.
                running = false
            }
        }
    }
}
