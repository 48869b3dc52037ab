/*
 * Shows a centered dialog about the sweet level of a chat session. It builds its view binding by
 * hand, picks a level icon from unlockInfo.sweetValue and shows unlockInfo.sweet as the title. It
 * then fills a vertical list with three fixed rows, for picture, voice and video unlocks.
 * unlockInfo must be assigned before the view is created, because onViewCreated reads it once and
 * nothing refreshes the views afterwards. Each row is a ChatSweetRuleItem drawn by
 * SweetRuleAdapter, which styles the row by its isUnlock flag.
 */
package os.social.android.chat.fragment

import app.util.CommonUtils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.util5.DrawableFactory
import os.social.android.R
import os.social.android.databinding.ChatDialogSweetRuleBinding
import os.social.android.request.data.chat.SessionUnlockInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.SpaceItemDecoration
import ui.util2.setThrottledClickListener

/**
 * 甜蜜规则
 */
class ChatSweetRuleDialog : BaseDialogFragment<ChatDialogSweetRuleBinding>() {

    /**
     * Read only in onViewCreated. When it is null, the icon falls back to level 1, the title text
     * is set to null, every threshold shows 0 and every row is shown locked.
     */
    var unlockInfo: SessionUnlockInfo? = null

    /**
     * Makes the dialog window transparent, full width, as tall as its content and centered. Any
     * exception while doing so is logged rather than thrown, and true is returned in either case.
     */
    override fun skipWindowSetup(view: View): Boolean {
        runCatching {
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
            }
        }.onFailure {
            // Failures are only logged, so the dialog still shows with whatever window settings
            // applied before the exception.
            CommonUtils.logGlobalError("start pk rank dialog error: ", it)
        }
        return true

    }

    override fun isWealthLevelUpgrade(): Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is used only when getBinding succeeds, and it is cast to this dialog's
        // binding type before use.
        getBinding().onSuccess { binding ->
            with(binding as ChatDialogSweetRuleBinding) {
                // Replaces the background of the view found by id bg with a solid White_100
                // drawable, passing 24dp converted to pixels.
                topDividerView.background = DrawableFactory.createSolid(
                    DisplayUtils.dpToPx(24f).toFloat(),
                    ColorHelper.getColor(R.color.White_100)
                )
                closeImage.setThrottledClickListener { dismiss() }
                // A missing unlockInfo or sweetValue counts as 0.
                val rank = unlockInfo?.sweetValue ?: 0F
                // The ranges are checked from top to bottom, so a shared bound goes to the lower
                // level: 40 gives level 1, 80 gives level 2, 120 gives level 3, 160 gives level 4
                // and 200 gives level 5. Values below 0, values above 200 and NaN fall through to
                // level 1.
                iconImage.setImageResource(
                    when (rank) {
                        in 0F..40F -> R.drawable.chat_ic_sweet_rule_level1
                        in 40F..80F -> R.drawable.chat_ic_sweet_rule_level2
                        in 80F..120.00001F -> R.drawable.chat_ic_sweet_rule_level3
                        in 120.00001F..160F -> R.drawable.chat_ic_sweet_rule_level4
                        in 160F..200F -> R.drawable.chat_ic_sweet_rule_level5
                        else -> R.drawable.chat_ic_sweet_rule_level1
                    }
                )
                titleText.text = unlockInfo?.sweet
                // The list shows a fixed set of three rows, so item animation is turned off and
                // its size is marked as fixed. Rows get a spacing decoration built from 0 and 4dp.
                ruleList.apply {
                    itemAnimator = null
                    setHasFixedSize(true)
                    addItemDecoration(
                        SpaceItemDecoration(0, DisplayUtils.dpToPx(4f))
                    )
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = SweetRuleAdapter(R.layout.chat_item_sweet_rule)
                        .apply {
                            // Rows keep the order picture, voice, video. Each row shows its
                            // threshold from sweetUnlockInfo through the intimacy_value format,
                            // using 0 when absent. Its locked state comes from unlockInfo and is
                            // false when unlockInfo is null.
                            setList(
                                listOf(
                                    ChatSweetRuleItem(
                                        title = ResourceUtils.getString2(R.string.intimacy_unlock_picture),
                                        content = ResourceUtils.getFormattedString(
                                            R.string.intimacy_value,
                                            unlockInfo?.sweetUnlockInfo?.imageSendUnlock ?: 0
                                        ),
                                        isUnlock = unlockInfo?.isImageUnlocked() ?: false,
                                        leftUnlockedIcon = R.drawable.chat_ic_sweet_rule_image_enable,
                                        leftLockedIcon = R.drawable.chat_ic_sweet_rule_image_disable,
                                    ),
                                    ChatSweetRuleItem(
                                        title = ResourceUtils.getString2(R.string.intimacy_unlock_voice),
                                        content = ResourceUtils.getFormattedString(
                                            R.string.intimacy_value,
                                            unlockInfo?.sweetUnlockInfo?.audioLineUnlock ?: 0
                                        ),
                                        isUnlock = unlockInfo?.isAudioUnlocked() ?: false,
                                        leftUnlockedIcon = R.drawable.chat_ic_sweet_rule_audio_enable,
                                        leftLockedIcon = R.drawable.chat_ic_sweet_rule_audio_disable,
                                    ),
                                    ChatSweetRuleItem(
                                        title = ResourceUtils.getString2(R.string.intimacy_unlick_video),
                                        content = ResourceUtils.getFormattedString(
                                            R.string.intimacy_value,
                                            unlockInfo?.sweetUnlockInfo?.videoLineUnlock ?: 0
                                        ),
                                        isUnlock = unlockInfo?.isVideoUnlocked() ?: false,
                                        leftUnlockedIcon = R.drawable.chat_ic_sweet_rule_video_enable,
                                        leftLockedIcon = R.drawable.chat_ic_sweet_rule_video_disable,
                                    )
                                )
                            )
                        }
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChatDialogSweetRuleBinding {
        // Inflated without being attached, so container only supplies layout parameters.
        val rootView = inflater.inflate(R.layout.chat_dialog_sweet_rule, container, false)

        // Error for a required child view that is absent from the inflated layout
        fun missingId(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each required child is looked up by id, and a missing one aborts inflation with a
        // NullPointerException that carries the resource name.
        val topDividerView =
            ViewBindings.findChildViewById<View>(rootView, R.id.bg) ?: throw missingId(R.id.bg)
        val bottomDividerView =
            ViewBindings.findChildViewById<View>(rootView, R.id.bottomView) ?: throw missingId(R.id.bottomView)
        val closeImage =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeIv) ?: throw missingId(R.id.closeIv)
        // contentTv must be present in the layout even though the binding does not receive it.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.contentTv) ?: throw missingId(R.id.contentTv)
        val rv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv) ?: throw missingId(R.id.rv)
        val iconImage =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.sweetIv) ?: throw missingId(R.id.sweetIv)
        val titleText =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.sweetTv) ?: throw missingId(R.id.sweetTv)
        // Arguments must follow the order of the binding constructor. The root must be a
        // ConstraintLayout, or the cast throws a ClassCastException.
        return ChatDialogSweetRuleBinding(
            rootView as ConstraintLayout,
            topDividerView,
            bottomDividerView,
            closeImage,
            rv,
            iconImage,
            titleText
        )
    }

    companion object {
        /**
         * Tag string that callers can use when showing this dialog.
         */
        const val TAG = "ChatSweetRuleDialog"
    }

    /**
     * One rule row. It carries both left icons so the adapter can choose between them by isUnlock
     * at bind time.
     */
    data class ChatSweetRuleItem(
        @DrawableRes val leftUnlockedIcon: Int,
        @DrawableRes val leftLockedIcon: Int,
        val title: String,
        val content: String,
        val isUnlock: Boolean,
    )


}
