/*
 * Shows a guide tip as a bottom sheet on the current top activity and fills it from a
 * GuideTipsBean. show() puts the bean into the config's extra Bundle. onViewCreated reads the bean
 * back and binds the title, body, button, header image and background. A tap on the confirm button
 * goes to the callback passed to the constructor, and the close icon dismisses the sheet.
 */
package os.social.android.home.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import app.util5.DrawableFactory
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.databinding.DialogGuideTipsBinding
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.message.fragment.HalfSheetDialog
import os.social.android.utils.dp
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import app.stats.StatsReporter
import ui.util2.setThrottledClickListener

class GuideTipsDialog(private val callback: ((data: GuideTipsBean, dialog: HalfSheetDialog) -> Unit)? = null) : BaseDialogFragment<DialogGuideTipsBinding>() {
    companion object {
        private const val ARG_KEY = "key_guide_tips"
        /**
         * Does nothing except log when the top activity is not a FragmentActivity. Any exception
         * thrown while showing is caught and logged, so callers never see it.
         */
        fun show(bean: GuideTipsBean, callback: ((data: GuideTipsBean, dialog: HalfSheetDialog) -> Unit)?) {
            try {
                val topActivity = ActivityLifecycleBridge.topActivity as? FragmentActivity
                if (topActivity != null) {
                    BaseDialogFragment.show(
                        topActivity.supportFragmentManager,
                        { GuideTipsDialog(callback) },
                        "tag_guide_tips_${bean.type}",
                        BaseDialogFragmentConfig(1.0f, extraParams = Bundle().apply {
                            putParcelable(ARG_KEY, bean)
                        })
                    )
                } else {
                    AppLog.error("tag_guide_tips", "guide tips dialog show ignore top activity is null")
                }
            } catch (t: Throwable) {
                AppLog.errorWithThrowable("tag_guide_tips", "guide tips dialog error", t)
            }
        }
    }

    override fun getDialogType() = HalfDialogCallback.Type.GUID_TIPS

    override fun isWealthLevelUpgrade() = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogGuideTipsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            activity?.let { StatsReporter.pageNameFor(it.javaClass.simpleName) }
            // A bean found in savedInstanceState takes priority. Otherwise the bean put into
            // extraParams by show() is used.
            val savedBean = savedInstanceState?.let { BundleCompat.getParcelable(it, ARG_KEY, GuideTipsBean::class.java) }
            val bean = savedBean ?: getConfig().extraParams?.let { BundleCompat.getParcelable(it, ARG_KEY, GuideTipsBean::class.java) }
            // If no bean is found, the sheet closes at once instead of showing empty text.
            if (bean == null) {
                dismiss()
                return
            }
            // The views are only set up when the binding is available
            getBinding().onSuccess { binding ->
                var confirmBtn: TextView = binding.tvConfirm
                binding.tvTitle.text = bean.title
                binding.tvRewardTips.text = bean.content
                confirmBtn.text = bean.buttonTitle
                binding.ivClosed.setThrottledClickListener {
                    dismiss()
                }
                confirmBtn.setThrottledClickListener {
                    // The sheet does not dismiss itself on confirm. The callback gets the bean and
                    // this dialog and decides whether to close it.
                    callback?.invoke(bean, this)
                }
                val head = binding.ivHead
                head.setImageResource(bean.topImageRes)
                // The root background is rebuilt in code as a white fill with a 16dp corner value.
                val glide = DrawableFactory.createSolid(16.dp.toFloat(), Color.WHITE)
                binding.clRoot.background = glide
            }
        } catch (e: Throwable) {
            // Any failure while reading the bean or binding views is only logged, and the sheet
            // stays as it is.
            AppLog.error("tag_guide_tips", "get intent data error: $e")
        }
    }
}
