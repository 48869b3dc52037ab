/*
 * Failure listener for ML Kit language identification tasks that logs the exception message, or
 * its toString when the message is null; it also logs Play Billing consume results, where code 0
 * means OK.
 */
package app.family2

import app.log.AppLog

import os.social.android.utils.JsonUtils
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.OnFailureListener

class LanguageIdentificationFailureListener : OnFailureListener {

    fun logConsumeResult(result: BillingResult) {
        val code = result.responseCode

        if (code == 0) {
            AppLog.info("PurchaseConsume", "Google consume subs purchase success")
        } else {
            AppLog.error(
                "PurchaseConsume",
                "Google consume subs purchase error: code=${code}, error=${result.debugMessage}"
            )
        }
    }

    override fun onFailure(e: Exception) {
        AppLog.warn("LanguageIdentification", e.message ?: e.toString())
    }
}
