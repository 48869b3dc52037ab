/*
 * Shows a full-height dialog that reminds the user to set an avatar, using an
 * EventReminderSetAvatar passed to it through the dialog config. show finds the top activity and
 * attaches the dialog there. onViewCreated reads the parameters back, picks a female or male
 * placeholder image, and connects the close and confirm buttons. It reports a show statistic when
 * the view is created and a click statistic on confirm, both tagged with the current page name.
 */
package os.social.android.queue.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import app.util5.DrawableFactory
import app.queue.ClickActionHandler
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.R
import os.social.android.databinding.DialogReminderUpdateAvatarBinding
import os.social.android.event.EventReminderSetAvatar
import os.social.android.utils.DisplayUtils
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import app.stats.StatsReporter
import ui.util2.setThrottledClickListener
import kotlin.jvm.internal.Ref

class ReminderSetAvatarDialog : BaseDialogFragment<DialogReminderUpdateAvatarBinding>() {

    companion object {
        private const val EXTRA_AVATAR_KEY = "key_reminder_set_avatar"

        /**
         * Does nothing but log when the top activity is missing or is not a FragmentActivity, and
         * logs instead of throwing if the fragment transaction fails.
         */
        fun show(params: EventReminderSetAvatar) {
            try {
                val topActivity = ActivityLifecycleBridge.topActivity as? FragmentActivity
                if (topActivity == null) {
                    AppLog.error("tag_pop_dialog", "show ReminderSetAvatarDialog ignore top activity is null")
                    return
                }
                // The parameters go into the config's extraParams bundle, where onViewCreated
                // looks for them when no saved state holds them.
                BaseDialogFragment.show(
                    topActivity.supportFragmentManager,
                    { ReminderSetAvatarDialog() },
                    tagName = "ReminderSetAvatarDialog",
                    config = BaseDialogFragmentConfig(
                        heightRatio = 1f,
                        extraParams = Bundle().apply {
                            putParcelable(EXTRA_AVATAR_KEY, params)
                        },
                    ),
                )
            } catch (e: Throwable) {
                AppLog.errorWithThrowable("tag_pop_dialog", "deep chat step1 reward dialog error", e)
            }
        }
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogReminderUpdateAvatarBinding {
        return DialogReminderUpdateAvatarBinding.inflate(inflater, container, false)
    }

    override fun isWealthLevelUpgrade(): Boolean {
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Stays empty when the fragment has no activity or the reporter knows no page name for
            // that activity's simple class name, and the empty name is then sent with both
            // statistics.
            var pageName = ""
            activity?.let {
                pageName = StatsReporter.pageNameFor(it.javaClass.simpleName) ?: ""
            }
            // A value found in savedInstanceState is used first; otherwise the one passed through
            // the config extras is used.
            val params =
                savedInstanceState?.let {
                    BundleCompat.getParcelable(it, EXTRA_AVATAR_KEY, EventReminderSetAvatar::class.java)
                } ?: getConfig().extraParams?.let {
                    BundleCompat.getParcelable(it, EXTRA_AVATAR_KEY, EventReminderSetAvatar::class.java)
                }
            // Without parameters there is nothing to show, so the dialog closes itself before any
            // view setup or show statistic.
            if (params == null) {
                dismiss()
                return
            }

            getBinding().onSuccess { viewBinding ->
                (viewBinding as DialogReminderUpdateAvatarBinding).apply {
                    ivClosed.setThrottledClickListener {
                        dismiss()
                    }

                    tvConfirm.setThrottledClickListener {
                        // The page name is wrapped in a Ref.ObjectRef and passed, together with 0
                        // and this dialog, to ClickActionHandler, which is then called with the
                        // clicked view before the dialog closes.
                        ClickActionHandler(0, this@ReminderSetAvatarDialog, Ref.ObjectRef<String>().apply { element = pageName })(it)
                        dismiss()
                        StatsReporter.reportEvent(
                            "app_popup_click", mapOf(
                                "page_name" to pageName,
                                "popup_name" to "upload_profile_popup"
                            )
                        )
                    }

                    // The placeholder image depends only on params.isFemale.
                    ivHead.setImageResource(if (params.isFemale) R.drawable.ic_reminder_set_avatar_female else R.drawable.ic_reminder_set_avatar_male)
                    // The root background is set in code, built from DrawableFactory.createSolid
                    // with 16dp converted to pixels and Color.WHITE.
                    clRoot.background = DrawableFactory.createSolid(DisplayUtils.dpToPx(16f).toFloat(), Color.WHITE)
                }
            }

            // The show statistic is sent once each time the view is created, after the binding
            // callback has been registered.
            StatsReporter.reportEvent(
                "app_popup_show", mapOf(
                    "page_name" to pageName,
                    "popup_name" to "upload_profile_popup"
                )
            )
        } catch (e: Throwable) {
            // Any failure while reading parameters or setting up views is only logged, and the
            // dialog stays open in whatever state it reached.
            AppLog.errorWithThrowable("tag_pop_dialog", "get intent data error: ", e)
        }
    }

}
