/*
 * Defers one of four UI actions until a Runnable runs, with the action picked by an integer code
 * and its inputs held in three untyped fields. Depending on the code, it loads a URL with headers
 * into a browser view, opens a task-completion page for an IM message, tidies a browser dialog
 * once a page finishes, or queues a gift animation. Every branch casts the fields itself, so the
 * caller must pair each code with objects of the matching classes. The code-10 branch shares state
 * with other code through IMCenter.processedMessageIds.
 */
package androidx.media3.common.util

import os.social.android.utils.hideKeyboard
import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View






import app.log.AppLog

import os.android.im.bean.OSIMMessage
import os.android.web.core.OSBrowserView
import os.social.android.browser.BrowserDialog
import os.social.android.browser.BrowserFragment
import os.social.android.databinding.DialogBrowserBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.im.IMCenter
import os.social.android.line.activity.VideoLineActivity
import os.social.android.message.data.TaskCompleted
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.task.download.SimpleDownloader

/**
 * Runs one of several deferred actions, chosen by [type], on the captured objects.
 */
class DispatchRunnable2 private constructor(
    @JvmField val type: Int,
    @JvmField val obj: Any?,
    @JvmField val obj3: Any?,
    @JvmField val obj2: Any?):Runnable{
    /**
     * The parameter order differs from the primary constructor's, so callers using this
     * constructor must pass obj3 first and the code third.
     */
    constructor(obj3: Any?, obj: Any?,type: Int, obj2: Any?)
            :this(type, obj, obj3, obj2)

        /**
         * Each type code casts the captured objects to fixed types, so an object of the wrong
         * class for its code throws ClassCastException only when this runs. Any code outside 6, 10
         * and 11 falls through to the gift animation branch; the library codes (0–5, 7–9) are
         * DispatchRunnable2Copy's.
         */
        override fun run() {
            when(type){
                // The URL comes from obj and the header map from obj2; the cast to Map<String,
                // String> is unchecked, so wrong entry types surface later.
                6->{
                    (obj3 as OSBrowserView).loadUrlWithHeaders(obj as String, obj2 as Map<String, String>)
                }
                10->{
                    // The page opens only when jumpUrl is non-empty and the message id is not yet
                    // in the shared processed set.
                    val jumpUrl = (obj3 as TaskCompleted).jumpUrl
                    if (!jumpUrl.isNullOrEmpty()) {
                        val message = obj as OSIMMessage
                        AppLog.debug("taskCompleted", "messageId:" + message.messageId)
                        val b1 = IMCenter.processedMessageIds
                        if (!b1.contains(message.messageId)) {
                            // Recording the id before launching means a later run for the same
                            // message skips the launch.
                            b1.add(message.messageId ?: "")
                            AppLog.debug("taskCompleted", "show:" + b1.size + "  showedId:" + message.messageId)


                            // Uri.Builder adds these three parameters after any query already in
                            // jumpUrl and percent-encodes the message content passed as data.
                            val builder = Uri.parse(jumpUrl).buildUpon()
                            builder.appendQueryParameter("windowTransparentMode", "true")
                            builder.appendQueryParameter("showClose", "true")
                            builder.appendQueryParameter("data", message.content)
                            val parse = builder.build()
                            (obj2 as Activity).hideKeyboard()
                            BrowserFragment.launcher.launch(obj2 as Activity, parse.toString())

                        }
                    }
                }
                11-> {//h5页面加载完成
                    // These two casts sit outside runCatching, so a wrong type here throws rather
                    // than being logged.
                    val binding = obj as DialogBrowserBinding
                    val url = obj2 as String
                    runCatching {
                        val dialog = obj3 as BrowserDialog
                        // Visibility is read from the binding passed in, but the changes go to the
                        // dialog's own binding. The close icon and background are cleared only
                        // while the dialog is not loading and the page is not about:blank.
                        if (binding.closeIV.visibility == View.VISIBLE && !dialog.isLoading) {
                            if (!TextUtils.equals("about:blank", url)) {
                                dialog.getBinding().getOrNull()?.closeIV?.visibility=View.GONE
                                dialog.getBinding().getOrNull()?.rootContainer?.background = null
                            }
                        }

                        // The loading animation is hidden whatever the URL or the loading flag.
                        if (binding.loadingLAV.visibility == View.VISIBLE ) {
                            dialog.getBinding().getOrNull()?.loadingLAV?.visibility=View.GONE
                            dialog.getBinding().getOrNull()?.rootContainer?.background = null
                        }

                    }.onFailure { AppLog.errorWithThrowable("BrowserDialog", "onPageFinished url = $url state error", it) }
                }
                else->{
                    // The animation is keyed by the gift's animation URL, the gift id and the
                    // message id, and plays on the line activity held in obj2.
                    var gitInfo = obj3 as GiftInfo
                    //播放pag礼物动画
                    PagPlayer.enqueuePag(
                        PagPlayer,
                        SimpleDownloader.BusinessType.LINE,
                        PagAnimationConfig(
                            gitInfo.animationStyle.url,
                            gitInfo.id,
                            (obj as OSIMMessage).messageId
                        ),
                        null, (obj2 as VideoLineActivity),
                        null
                    )

                }
            }
        }
}
