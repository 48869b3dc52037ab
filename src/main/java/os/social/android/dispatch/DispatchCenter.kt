/*
 * Routes an app jump string to its destination. A string starting with "/" is opened as a web page
 * under a locale-specific prefix, and web URLs go straight to openWeb. osdialog URIs trigger
 * in-activity actions selected by the URI without its query. All other URIs become ACTION_VIEW
 * intents tagged with a "from" source, sent through TranslucentDispatchActivity when the caller is
 * not an activity. Any exception during routing is caught and logged, so a bad jump string does
 * nothing instead of crashing the caller.
 */
package os.social.android.dispatch

import os.social.android.utils.JsonUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.view.CylaRaGameDetailDialog
import os.social.android.browser.BrowserActivity
import os.social.android.browser.BrowserDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ToastUtils
import app.log.AppLog
import app.config.LazyHolder
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.utils.StringUtils

@Keep
object DispatchCenter {
    private const val TAG = "DispatchCenter"
    /**
     * The query is removed before comparing, so the first-recharge window URI matches whatever
     * parameters it carries. A blank string or another scheme returns false.
     */
    fun isFirstCharge(jumpUri: String): Boolean {
        if (!StringUtils.isBlank(jumpUri) && StringUtils.startsWith(jumpUri, "osdialog://", false)) {
            val uri = Uri.parse(jumpUri)
            val newUri = uri.buildUpon().clearQuery().build()
            return newUri.toString() == "osdialog://social.app/first_recharge/window"
        }
        return false
    }

    fun jumpToUri(
        context: Context,
        jumpUri: String,
        extra: Map<String, String>? = null,
        from: String? = null
    ) {
        // A blank jump string is ignored with no side effects.
        if (StringUtils.isBlank(jumpUri)) return
        try {
            if (StringUtils.startsWith(jumpUri, "/", false)) {
                // The prefix is the server-setting URL followed by the saved locale's language
                // code. The relative path is appended to it, so "/pay" with language "en" becomes
                // the prefix, then "en", then "/pay".
                val key =
                    if (StringUtils.contains("https://api.app.example/", "test", false)) {
                        "${os.social.android.ServerSetting.url("https://h5.app.example/")}${LocaleUtils.getSavedLocale(
                            MainApplication.getAppAccessor()
                        ).language}"
                    } else {
                        "${os.social.android.ServerSetting.url("https://h5.app.example/")}${LocaleUtils.getSavedLocale(
                            MainApplication.getAppAccessor()
                        ).language}"
                    }
                openWeb(context, key + jumpUri, extra)
                return
            }
            if (JsonUtils.isWebUrl(jumpUri)) {
                openWeb(context, jumpUri, extra)
                return
            }
            // Only an AppCompatActivity caller acts on these URIs. From any other context they are
            // silently dropped, and the cases below that need a CylaRaActivity also do nothing
            // from other activities.
            if (StringUtils.startsWith(jumpUri, "osdialog://", false)) {
                val uri = Uri.parse(jumpUri)
                if (context is AppCompatActivity) {
                    // Matching uses the URI without its query, while the cases that need
                    // parameters (userid, game detail) read them from the original uri.
                    val newUri = uri.buildUpon().clearQuery().build()
                    val activity = context as? CylaRaActivity
                    when (newUri.toString()) {
                        "osdialog://social.app/first_recharge/window" -> {
                            RechargePopupView.checkShow(
                                context,
                                context.lifecycleScope,
                                ChargeSceneEnum.SCENE_OTHER_PASSIVE
                            )
                        }

                        "osdialog://social.app/room/profile" -> {
                            activity?.requestMicChange(uri.getQueryParameter("userid"))
                        }

                        "osdialog://social.app/room/gift_panel" -> {
                            activity?.showGiftDialog()
                        }

                        "oschat://social.app/moment/publish" -> {
                            context.startActivity(
                                Intent(
                                    context,
                                    MomentsPublishActivity::class.java
                                ).putExtra("from", context.javaClass.simpleName)
                            )
                        }

                        "osdialog://social.app/game" -> {
                            if (activity != null) {
                                // Inside a game room the user gets a toast instead of the game
                                // list.
                                if (CylaRaCenter.roomInfo.profile.isGame) {
                                    ToastUtils.show(activity.getString(R.string.cant_try))
                                } else {
                                    activity.viewModel().getCylaRaGameList(CylaRaCenter.roomInfo.profile)
                                }
                            }
                        }

                        "osdialog://social.app/game_detail" -> {
                            if (activity != null) {
                                CylaRaGameDetailDialog.Launcher.showFromUri(context, uri)
                            }
                        }
                    }
                }
            } else {
                val uri = Uri.parse(jumpUri)
                // Without an activity, route through a translucent activity started in a new task
                if (context !is AppCompatActivity) {
                    val intent = Intent(MainApplication.getAppAccessor(), TranslucentDispatchActivity::class.java)
                    // The caller's source goes into "from" here. TranslucentDispatchActivity later
                    // reads the result back from the "jump_uri" extra and calls jumpToUri again
                    // with itself as the context.
                    val builder = Uri.parse(jumpUri).buildUpon()
                    intent.putExtra(
                        "jump_uri",
                        builder.appendQueryParameter(
                            "from",
                            if (from == null || StringUtils.isBlank(from)) context.javaClass.simpleName else from
                        ).build().toString()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MainApplication.getAppAccessor().startActivity(intent)
                    return
                }
                // From a room activity, a /chat URI opens ChatActivity only when it has a userid
                // and LazyHolder is not initialized. In every other case it starts nothing,
                // because the /room and generic branches are skipped.
                if (ActivityLifecycleBridge.topActivity is CylaRaActivity &&
                    uri.path == "/chat"
                ) {
                    uri.getQueryParameter("userid")?.apply {
                        if (!LazyHolder.initialized) {
                            ChatActivity.Starter.start(
                                context,
                                this,
                                fromStr = if (from == null || StringUtils.isBlank(from)) context.javaClass.simpleName else from
                            )
                            return
                        }
                    }
                } else if (runCatching { uri.path == "/room" }.getOrDefault(false)) {
                    CylaRaLauncher.launchFromUri(context, uri)
                } else {
                    // A /dispatch URI is unwrapped: its own jump_uri parameter becomes the target,
                    // tagged with "from".
                    val intent: Intent = if (uri.path == "/dispatch") {
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri.getQueryParameter("jump_uri")).buildUpon()
                                .appendQueryParameter(
                                    "from",
                                    if (from == null || StringUtils.isBlank(from)) context.javaClass.simpleName else from
                                )
                                .build()
                        )
                    } else {
                        Intent(
                            Intent.ACTION_VIEW,
                            uri.buildUpon().appendQueryParameter(
                                "from",
                                if (from == null || StringUtils.isBlank(from)) context.javaClass.simpleName else from
                            ).build()
                        )
                    }
                    // Pinning the package keeps oschat links inside this app instead of offering
                    // other handlers.
                    if (uri.scheme == "oschat") {
                        intent.setPackage(context.packageName)
                    }
                    context.startActivity(intent)
                }
            }
        } catch (e: Throwable) {
            AppLog.info(TAG, e.stackTraceToString())
        }
    }

    /**
     * Each extra entry is appended as a query parameter in map order, and keys already present are
     * added again rather than replaced. For example, {a=1} turns a page into the same page with
     * ?a=1.
     */
    fun openWeb(context: Context, jumpUri: String, extra: Map<String, String>? = null) {
        var uri = Uri.parse(jumpUri)
        if (extra != null) {
            extra.forEach {
                uri = uri.buildUpon().appendQueryParameter(it.key, it.value).build()
            }
        }
        // WhatsApp group-chat links open in an external app through the application context with
        // NEW_TASK. If that start throws, the error is logged and the link falls back to the
        // in-app browser.
        if (uri.host?.let { StringUtils.contains(it, "chat.whatsapp.com", false) } == true) {
            try {
                MainApplication.getAppAccessor().startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
                return
            } catch (e: Throwable) {
                AppLog.info(TAG, e.stackTraceToString())
            }
        }
        openInBrowser(context, uri)
    }

    private fun openInBrowser(context: Context, uri: Uri) {
        // A fragment=true parameter shows the page in a dialog, but only when the context can
        // supply a fragment manager. Otherwise a full browser activity opens.
        if (context is AppCompatActivity && uri.getQueryParameter("fragment") == "true") {
            BrowserDialog.showDialog(context.supportFragmentManager, uri.toString())
        } else {
            BrowserActivity.openDefault(context, uri.toString())
        }
    }
}
