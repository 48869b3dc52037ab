/*
 * Sends a Google purchase verification request as a POST to the payment API and returns the parsed
 * GoogleVerifyResp. Any failure is logged and retried before it is wrapped in APException.
 */
package os.sdk.pay.thirdpay.google

import app.log.AppLog
import app.net.RequestOptions
import os.sdk.common.APException
import os.sdk.network.HttpClientInstance
import os.sdk.pay.bean.GoogleVerifyReq
import os.sdk.pay.bean.GoogleVerifyResp
import os.sdk.pay.platform.PayApiProxy

object GoogleVerifyRequest {

    suspend fun request(req: GoogleVerifyReq, retry: Int): GoogleVerifyResp {
        try {
            val options = RequestOptions(GoogleVerifyResp::class.java)
                .apply {
                    method = "POST"
                    body = req
                }
            // Paths starting with "/" get PayApiProxy.apiOriginManager.origin prepended. Other paths
            // pass through unchanged.
            val path = "/google/verify".let {
                if (it.startsWith("/")) "${PayApiProxy.apiOriginManager.origin}$it" else it
            }
            return HttpClientInstance.request(path, options)
        } catch (ex: Exception) {
            AppLog.error("tag_pay_verify", "Google verify failed: ${ex.message}, retry times :$retry")
            // Retries run while retry is below 2. A first call with retry 0 therefore makes at
            // most three attempts (retry 0, 1, 2), and the third failure is rethrown as
            // APException.
            if (retry < 2) {
                return request(req, retry + 1)
            } else {
                throw APException("", ex)
            }
        }
    }
}
