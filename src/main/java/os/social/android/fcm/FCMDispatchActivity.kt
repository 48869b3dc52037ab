/*
 * Handles a tapped push notification by reading a JSON payload and routing on login state and on
 * how many activities are alive. Logged out, it opens login in a cleared task. Logged in with
 * other activities present, it opens the payload link over them and finishes. Otherwise it
 * restarts MainActivity in a fresh task with the link as jump_uri. A push_click event is reported
 * afterwards when the track id comes only as an extra.
 */
package os.social.android.fcm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.account.activity.LoginActivity
import os.social.android.browser.BrowserActivity
import os.social.android.main.activity.MainActivity
import os.social.android.utils.JsonUtils
import app.stats.StatsReporter

class FCMDispatchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        // The data URI's payload query parameter wins; the string extra is used when there is no
        // data or no such parameter.
        val payloadJson = data?.getQueryParameter("payload") ?: intent.getStringExtra("payload")
        val payload = JsonUtils.fromJson(payloadJson, FCMPayload::class.java)
        AppLog.info(
            "tag_push_center",
           "On fcm dispatch: ${payload?.let { JsonUtils.toJson3(it) }}"
        )
        val link = payload?.jumpUri
        AppLog.debug("tag_start_up", "isLogin = ${AccountCenter.isLoggedIn}")
        if (AccountCenter.isLoggedIn) {
            // With more than one tracked activity the link opens over the current stack; otherwise
            // MainActivity is rebuilt in a new task.
            if (ActivityLifecycleBridge.activities.size > 1) {
                if (link != null && link.isNotBlank()) {
                    if (JsonUtils.isWebUrl(link)) {
                        BrowserActivity.openDefault(
                            this,
                            url = link
                        )
                    } else runCatching {
                        val targetUri = Uri.parse(link)
                        val from = targetUri.getQueryParameter("from")
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, if (from.isNullOrBlank()) targetUri.buildUpon()
                                    .appendQueryParameter(
                                        "from",
                                        "3"
                                    ).build() else targetUri
                            )
                        )
                        overrideTransitionCompat()
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
                // finish is called only in this branch; the other two branches start an intent
                // with NEW_TASK and CLEAR_TASK instead.
                finish()
            } else {
                startActivity(
                    Intent(this, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        if (link != null && link.isNotBlank()) {
                            val targetUri = Uri.parse(link)
                            val from = targetUri.getQueryParameter("from")
                            putExtra(
                                "jump_uri", (if (from.isNullOrBlank()) targetUri.buildUpon()
                                    .appendQueryParameter("from", "3")
                                    .build() else targetUri).toString()
                            )
                        }
                    }
                )
                overrideTransitionCompat()
            }
        } else {
            startActivity(
                Intent(baseContext, LoginActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            )
            overridePendingTransition(0, 0)
        }

        // The stats event is sent only when track_id is absent from the data URI and present as a
        // string extra, whichever branch ran above.
        if (intent.data?.getQueryParameter("track_id") == null) {
            intent.getStringExtra("track_id")?.apply {
                StatsReporter.reportEvent(
                    "push_click",
                    mapOf(
                        "push_id" to this,
                        "push_channel" to "firebase"
                    )
                )
            }
        }
    }

    // Turns off the opening transition animation on every API level
    private fun overrideTransitionCompat() {
        // overridePendingTransition is deprecated from API 34, where overrideActivityTransition
        // takes the open transition instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                0,
                0
            )
        } else overridePendingTransition(0, 0)
    }
}
