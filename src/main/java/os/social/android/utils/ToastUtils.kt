/*
 * Shows custom-layout toasts from any thread. show logs the request, then calls ToastDisplay.show
 * directly on the main thread or posts it through a main-looper handler. ToastDisplay drops null
 * messages and repeats of the last message within two seconds. It inflates a plain or icon layout
 * by type, cancels the previous toast, shows a new one, then fills in its text. maxLines, gravity
 * and duration reach only the log; the toast always uses center gravity and short duration.
 */
package os.social.android.utils

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.R

object ToastUtils {
    enum class ToastType {
        TOAST_TYPE_SUCCESS, TOAST_TYPE_ALARM, TOAST_TYPE_NONE
    }

    /**
     * Created on the first off-main-thread call and reused after that.
     */
    private var mainHandler: Handler? = null

    @JvmStatic @JvmOverloads
    fun show(
        message: CharSequence?,
        type: ToastType = ToastType.TOAST_TYPE_NONE,
        maxLines: Int = 0,
        gravity: Int = Gravity.CENTER,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        printLog(message, type, maxLines, gravity, duration)
        // Compares thread ids to decide whether the toast can be shown right away.
        if (Looper.getMainLooper().thread.id == Thread.currentThread().id) {
            ToastDisplay.show(type, message)
        } else {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            mainHandler?.post { ToastDisplay.show(type, message) }
        }
    }

    private fun printLog(
        message: CharSequence?,
        type: ToastType,
        maxLines: Int,
        gravity: Int,
        duration: Int
    ) {
        // The message is built only when logging is on.
        if (AppLog.enabled) {
            val sb = StringBuilder()
            sb.append("show toast message = ").append(message)
            sb.append(", type = ").append(type)
            sb.append(", maxLines = ").append(maxLines)
            sb.append(", gravity = ").append(gravity)
            sb.append(", duration = ").append(duration)
            AppLog.debug("tag_toast", sb.toString())
        }
    }

    object ToastDisplay {
        /**
         * A weak reference, so the last toast can be cancelled without this object keeping it
         * alive.
         */
        private var toast: WeakReference<Toast?>? = null
        private var lastMessage: CharSequence? = ""
        private var showTime: Long = 0
        private const val INTERVAL_TIME: Long = 2000

        fun show(type: ToastType, message: CharSequence?) {
            val currentTime = System.currentTimeMillis()
            // A repeat is dropped only inside the window. If a message shows at 1000 ms, the same
            // text at 2500 ms is dropped (1500 ≤ 2000), but at 3100 ms it shows. If the clock
            // moves backwards (currentTime < showTime), the repeat is shown.
            if (message == null || (message == lastMessage && currentTime >= showTime && currentTime - showTime <= INTERVAL_TIME)) {
                if (message != null) {
                    AppLog.error(
                        "ToastUtils",
                        "Show too fast:\n$message"
                    )
                }
                return
            }
            // Text and time are recorded before display, so a repeat is dropped even if showing
            // below fails.
            lastMessage = message
            showTime = currentTime
            val resId: Int
            if (type === ToastType.TOAST_TYPE_NONE) {
                resId = R.layout.layout_toast
            } else {
                resId = R.layout.layout_toast_with_icon
            }
            val inflate =
                LayoutInflater.from(MainApplication.instance).inflate(resId, null)
            // Cancels the earlier toast so toasts replace each other instead of queueing.
            if (toast != null && toast!!.get() != null) toast!!.get()!!.cancel()
            val newToast = Toast(MainApplication.instance)
            val tnField = ToastCompat.toastTnField
            // On API 24 and 25 the handler inside the toast's TN object is wrapped via reflection
            if (Build.VERSION.SDK_INT in 24..25) {
                // On API 24 and 25, reflection swaps the toast's internal TN handler for a
                // SafeHandler that wraps it. Any failure is logged, and the toast is still shown.
                try {
                    val tn = tnField?.get(newToast)
                    if (tn != null) {
                        val handlerField = ToastCompat.toastHandlerField
                        val handler = handlerField?.get(tn) as Handler
                        handlerField?.set(tn, SafeHandler(handler))
                    }
                } catch (e: Throwable) {
                    AppLog.debug("ToastUtils", "ToastCompat hook failed: " + e.stackTraceToString())
                }
            }
            // The local newToast keeps the toast reachable while it is set up through the weak
            // reference.
            toast = WeakReference<Toast?>(newToast)
            toast?.get()?.setView(inflate)
            toast?.get()?.setGravity(Gravity.CENTER, 0, 0)
            toast?.get()?.duration = Toast.LENGTH_SHORT
            // Errors from show() are printed and ignored.
            try {
                toast?.get()?.show()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // 设置toast文字
            val textView: TextView =
                inflate.findViewById<TextView>(R.id.tv_toast)!!
            // The text is set after show() on the same inflated view the toast displays.
            // LinkMovementMethod lets link spans in the message respond to touch.
            textView.text = message
            textView.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }
}
