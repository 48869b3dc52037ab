/*
 * Reports connectivity to the page as a numeric "status" and a text "alias". Status comes from the
 * active network. Alias checks the mobile and Wi-Fi networks separately, so a connected Wi-Fi
 * always gives "wifi".
 */
package app.browser

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.browser.bridge.CommonBridge

/**
 * 获取当前网络连接状态和网络类型
 */
class NetworkStatusHandler(
    val bridge: JsBridgeRegistry
) : CommonBridge.BridgeAction() {

    override fun run(params: CommonBridge.JsParams, callback: CommonBridge.JsCallback) {
        val ctx = bridge.context!!
        val cm = ctx.getApplicationContext().getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = cm.getActiveNetworkInfo()
        // 0: 无网络, 2: 移动网络, 1: 其他网络
        val status: Int = when {
            // If there is no active network, or it is not connected or not available, status is 0
            // and its type is not checked.
            activeNetwork == null || !activeNetwork.isConnected() || !activeNetwork.isAvailable() -> 0
            else -> when ((bridge.context!!.getApplicationContext()
                .getSystemService("connectivity") as ConnectivityManager).getActiveNetworkInfo()?.type) {
                // Type codes 0, 2, 3, 4 and 5 map to 2; any other type, including 1, maps to 1.
                0, 2, 3, 4, 5 -> 2
                else -> 1
            }
        }

        CommonBridge.JsCallback.ensurePayload(callback)
        callback.putValue(status, "status")

        val connCtx = bridge.context!!
        val connMgr = connCtx.getApplicationContext().getSystemService("connectivity") as ConnectivityManager
        val mobileNetInfo = connMgr.getNetworkInfo(0)
        val wifiNetInfo = connMgr.getNetworkInfo(1)
        var mobileAlias = "null"
        // The telephony network type is read only when the mobile network is connected; otherwise
        // alias stays the string "null".
        if (mobileNetInfo != null && mobileNetInfo.isConnected()) {
            val telMgr = connCtx.getApplicationContext().getSystemService("phone") as TelephonyManager
            mobileAlias = when (telMgr.getNetworkType()) {
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3g"
                13 -> "4g"
                // Codes outside these three lists also give the string "null", not a JSON null.
                1, 2, 4, 7, 11 -> "2g"
                else -> "null"
            }
        }
        val alias = if (wifiNetInfo != null && wifiNetInfo.isConnected()) "wifi" else mobileAlias

        callback.putValue(alias, "alias")
        callback.invokeCallback()
    }

}
