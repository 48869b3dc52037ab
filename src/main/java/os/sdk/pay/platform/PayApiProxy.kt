package os.sdk.pay.platform

import app.billing2.GoogleBillingParam
import app.billing2.GoogleBillingResp
import os.sdk.common.ApiOriginManager
import os.sdk.common.BaseTask
import os.sdk.pay.thirdpay.google.GoogleBillingManager
import os.sdk.pay.thirdpay.google.GoogleBillingTask

/** The pay SDK: PayCenter gives it the pay server's origins once; purchases run as [GoogleBillingTask]s. */
object PayApiProxy {
    @Volatile
    var inited = false

    lateinit var apiOriginManager: ApiOriginManager

    val googleBillingManager by lazy { GoogleBillingManager() }

    val isEnabled: Boolean
        get() = inited

    suspend fun googleBilling(params: GoogleBillingParam): GoogleBillingResp =
        BaseTask.executeSuspend(GoogleBillingTask(params)) as GoogleBillingResp
}
