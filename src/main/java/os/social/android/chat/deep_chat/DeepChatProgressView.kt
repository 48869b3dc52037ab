/*
 * Shows a collapsible progress bar with a countdown. updateData stores the incoming
 * DeepChatProgressData and hides the view when there is nothing to show; otherwise it sizes and
 * fills the bar and sets the reward tip. On attach, applyDefaultLayout clones the current layout
 * as the expanded constraint set, derives a collapsed set from it and marks the view collapsed;
 * each tap on the root then calls toggle to swap between the two sets. The expanded flag and the
 * current data together decide the bar width, the guideline offset and whether the tip shows.
 * startCountdown runs on its own and writes mm:ss text until its end time.
 */
package os.social.android.chat.deep_chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import app.log.AppLog
import app.util.CommonUtils
import app.util5.DrawableFactory
import app.support.ServerTimeSync
import ui.util2.hideView
import ui.util2.showView

import os.social.android.R
import os.social.android.databinding.ChatDeepProgressViewBinding
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.task.treasure_box.BaseVBConstraintLayout
import os.social.android.utils.dpToPx
import os.social.android.utils.JsonUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.parseColorSafe

/**
 * 深聊进度条，可收起可展开
 */
class DeepChatProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : os.social.android.task.treasure_box.BaseVBConstraintLayout<ChatDeepProgressViewBinding>(
    context, attributeSet, defStyle
) {
    /**
     * Only one timer is kept: startCountdown cancels the previous one before replacing it, and
     * cleanup cancels it and drops it.
     */
    private var countDownTimer: CountDownTimer? = null
    var data: DeepChatProgressData? = null

    /**
     * 是否处于展开状态
     */
    internal var expanded = false

    /**
     * Copy of the layout as captured by applyDefaultLayout, restored when the view expands.
     */
    private val baseConstraints = ConstraintSet()
    /**
     * Collapsed constraints derived from the same copy; its right guideline is rewritten whenever
     * the bar or countdown width changes.
     */
    private val alternateConstraints = ConstraintSet()
    var config = Config()

    /**
     * Default widths are fractions of the screen width in pixels, taken when a Config is built; on
     * a 1080 px screen the first pair is 291 px expanded and 194 px collapsed, and the second pair
     * is 475 px and 324 px.
     */
    data class Config(
        val expandProgressBar1: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.27).toInt(),
        val packUpProgressBar1: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.18).toInt(),
        val expandProgressBar2: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.44).toInt(),
        val packUpProgressBar2: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.3).toInt(),

        val packUpGuidelineRight: Int = (Resources.getSystem().displayMetrics.widthPixels * 0.47).toInt(),
        val expandRadius: Int = 12.dpToPx(),
        val packUpRadius: Int = 12.dpToPx(),

        val strokeColor: Int = "#F3D4FF".parseColorSafe(),
        val solidColor: Int = "#FBF2FF".parseColorSafe(),
        val countDownEnd: String = "00:00",
    )

    /**
     * 获取当前进度条宽度
     */
    private fun getProgressBarWidth(): Int {
        // is11 or is21 selects the first width pair and is12 or is22 the second; with no data, or
        // when none of these match, the fallback below uses the first pair.
        data?.let {
            if (it.is11() || it.is21()) {
                return if (expanded) {
                    config.expandProgressBar1
                } else {
                    config.packUpProgressBar1
                }
            }
            if (it.is12() || it.is22()) {
                return if (expanded) {
                    config.expandProgressBar2
                } else {
                    config.packUpProgressBar2
                }
            }
        }

        return if (expanded) {
            config.expandProgressBar1
        } else {
            config.packUpProgressBar1
        }
    }

    override fun createBinding(): ChatDeepProgressViewBinding {
        // Uses the two-argument inflate, which attaches the inflated content to this view as its
        // parent.
        return ChatDeepProgressViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Cancelling stops later ticks from writing text after cleanup, and clearing data stops toggle
     * from refreshing the tip with stale data.
     */
    override fun subCleanViewResources() {
        try {
            countDownTimer?.cancel()
            countDownTimer = null
            data = null
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("deep chat cleanUp error ", e)
        }
    }

    // 启动倒计时
    fun startCountdown(seconds: Long) {
        // Cancelling first means repeated calls never leave two timers writing the same text view.
        countDownTimer?.cancel()

        // serverTimeValid is resolved lazily; if it is unset, the config entry fills it, and if
        // that entry is absent it stays null and is looked up again on the next call.
        val isServerTimeValid = ServerTimeSync.serverTimeValid ?: run {
            val serverTimeConfig: AppConfig.Config? = ConfigCenter.getConfig().list["disable_server_time"]
            if (serverTimeConfig != null) {
                ServerTimeSync.serverTimeValid = serverTimeConfig.name == "true"
            }
            ServerTimeSync.serverTimeValid
        }

        // 获取正确时间（毫秒）
        val correctTime = if (isServerTimeValid == true) {
            System.currentTimeMillis()
        } else {
            var serverEstimate = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff

            // A non-positive estimate falls back to the local clock.
            if (serverEstimate <= 0) {
                serverEstimate = System.currentTimeMillis()
            }
            serverEstimate
        }

        // 转换为整数秒并计算倒计时秒数
        val targetSeconds = correctTime / 1000
        // seconds is an absolute end time in epoch seconds; for example, an end of 1000 with a
        // clock of 940500 ms gives 1000 − 940 = 60 seconds remaining.
        var remainingSeconds = seconds - targetSeconds
        // At or past the end time, no timer is created and the end text is shown directly.
        if (remainingSeconds <= 0) {
            // 倒计时已结束，直接显示结束时间
            postWithSafeBinding {
                tvCountDown.text = config.countDownEnd
            }
            return
        }

        val millisInFuture = remainingSeconds * 1000

        // Ticks once per second; every text update goes through postWithSafeBinding.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                postWithSafeBinding {
                    tvCountDown.text = config.countDownEnd
                }
            }

            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms gives 02:05. Minutes are not wrapped into hours, so one
                // hour left shows 60:00.
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds1 = (millisUntilFinished / 1000) % 60
                postWithSafeBinding {
                    tvCountDown.text = String.format("%02d:%02d", minutes, seconds1)
                }
            }
        }.start()
    }

    /**
     * 更新数据 仅把数据透传到 view中，显示逻辑完全在view里面
     */
    @SuppressLint("SetTextI18n")
    fun updateData(newData: DeepChatProgressData?) {
        try {
            // Read before data is overwritten; it is true only for a change from sub_task_type 1
            // to 2, and false when there was no previous data or the new data is null.
            val isLvUpgrade11To12 = data?.let {
                it.sub_task_type == 1 && newData?.sub_task_type == 2
            } ?: false

            data = newData

            // The data is replaced even when it is then ignored, so a later toggle uses the new
            // value or nothing.
            if (newData == null || !newData.isNeedShowing()) {
                if (AppLog.enabled) {
                    AppLog.debug(
                        "tag_im_deep_bi",
                        "deep chat update data ignore data = $newData"
                    )
                }

                countDownTimer?.cancel()
                visibility = View.GONE
                return
            }

            if (AppLog.enabled) {
                AppLog.debug("tag_im_deep_bi", "deep chat update data = ${JsonUtils.toJson3(newData)}")
            }

            // The view is made visible inside the posted block, together with the bar and tip
            // updates that need the binding.
            postWithSafeBinding {
                visibility = View.VISIBLE
                updateProgress(newData, this)
                updateRewardTips(newData, this)
                // 从一阶段升到二阶段时进度条宽度变化，收起状态下重新计算辅助线
                if (isLvUpgrade11To12 && !expanded) {
                    // The collapsed guideline includes the bar width, and that width changes at
                    // this stage switch.
                    updateGuidelineEnd(this)
                }
            }
        } catch (e: Throwable) {
            CommonUtils.logGlobalError("update data error ", e)
        }
    }

    /**
     * 更新进度条：收到消息更新数据的时候，更新进度条的宽度和进度
     */
    fun updateProgress(data: DeepChatProgressData, binding: ChatDeepProgressViewBinding) {
        // 根据展开状态调整进度条宽度和边距
        binding.progressBar.apply {
            // Width follows the current expanded flag and data; the 10 dp and 12 dp margins match
            // those that toggle sets.
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = getProgressBarWidth()
                marginEnd = (if (expanded) 10 else 12).dpToPx()
            }
        }

        val progressBarTotal = data.total_progress
        binding.progressBar.apply {
            // max is set before progress because ProgressBar clamps progress to the current max.
            max = progressBarTotal
            progress = data.current_progress
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postWithSafeBinding {
            clRoot.setOnClickListener {
                // Each tap posts a toggle with the binding as receiver.
                postWithSafeBinding {
                    toggle(this)
                }
            }
        }
        postWithSafeBinding {
            // Runs on every attach: it recaptures both constraint sets from the current layout and
            // resets expanded to false.
            applyDefaultLayout(this)
        }
    }

    /**
     * 切换展开/收起状态
     */
    internal fun toggle(binding: ChatDeepProgressViewBinding) {
        // The flag is flipped first because getProgressBarWidth and updateRewardTips below read
        // the new value.
        expanded = !expanded

        val constraintLayout = binding.clRoot
        val progressBar = binding.progressBar
        val ivAction = binding.ivToggle
        val childRewardGroup = binding.rewardGroup

        if (expanded) {
            // Restores the captured layout and shows the reward group, then sets the expanded bar
            // width.
            baseConstraints.applyTo(constraintLayout)
            childRewardGroup.isVisible = true

            progressBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = getProgressBarWidth()
                marginEnd = 10.dpToPx()
            }

            // The toggle icon is rotated 0° when expanded and 180° when collapsed.
            ivAction.rotation = 0f
            constraintLayout.background = config.run {
                DrawableFactory.createSolidWithStroke(solidColor, expandRadius.toFloat(), strokeColor, 1.dpToPx())
            }
        } else {
            // The guideline recomputation is posted, so it reads tvCountDown's width when it runs;
            // the applyTo below uses the guideline already stored in the set.
            postWithSafeBinding {
                updateGuidelineEnd(this)
            }
            alternateConstraints.applyTo(constraintLayout)
            childRewardGroup.isVisible = false

            progressBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = getProgressBarWidth()
                marginEnd = 12.dpToPx()
            }

            ivAction.rotation = 180f
            constraintLayout.background = config.run {
                DrawableFactory.createSolidWithStroke(solidColor, expandRadius.toFloat(), strokeColor, 1.dpToPx())
            }
        }

        // Tip visibility depends on expanded, so it is refreshed after every toggle.
        data?.let { updateRewardTips(it, binding) }
    }

    /**
     * 保存展开状态的约束，并生成收起状态的约束
     */
    internal fun applyDefaultLayout(binding: ChatDeepProgressViewBinding) {
        // baseConstraints keeps the layout as it is now; alternateConstraints starts as a copy and
        // is reshaped into a single row.
        binding.clRoot.let {
            baseConstraints.clone(it)
            alternateConstraints.run {
                clone(it)

                // The title is centred vertically with 9 dp above and below.
                clear(R.id.tvTitle, ConstraintSet.BOTTOM)
                connect(R.id.tvTitle, ConstraintSet.TOP, R.id.clRoot, ConstraintSet.TOP, 9.dpToPx())
                connect(R.id.tvTitle, ConstraintSet.BOTTOM, R.id.clRoot, ConstraintSet.BOTTOM, 9.dpToPx())

                val leftMargin = 4.dpToPx()
                // The first guideline offset is bar width + 4 dp + 12 dp, for example 194 px on a
                // 1080 px screen plus both margins; updateGuidelineEnd later adds the countdown
                // text width.
                setGuidelineEnd(R.id.guidelineRight, getProgressBarWidth() + leftMargin + 12.dpToPx())

                // The bar starts at the guideline and ends 4 dp before the countdown text.
                clear(R.id.progressBar, ConstraintSet.START)
                connect(R.id.progressBar, ConstraintSet.START, R.id.guidelineRight, ConstraintSet.START)
                connect(R.id.progressBar, ConstraintSet.END, R.id.tvCountDown, ConstraintSet.START, leftMargin)
                connect(R.id.progressBar, ConstraintSet.TOP, R.id.clRoot, ConstraintSet.TOP, 9.dpToPx())
                connect(R.id.progressBar, ConstraintSet.BOTTOM, R.id.clRoot, ConstraintSet.BOTTOM, 9.dpToPx())

                // The countdown is pinned 12 dp from the right edge and aligned vertically with
                // the bar.
                clear(R.id.tvCountDown, ConstraintSet.START)
                connect(R.id.tvCountDown, ConstraintSet.END, R.id.clRoot, ConstraintSet.END, 12.dpToPx())
                connect(R.id.tvCountDown, ConstraintSet.TOP, R.id.progressBar, ConstraintSet.TOP)
                connect(R.id.tvCountDown, ConstraintSet.BOTTOM, R.id.progressBar, ConstraintSet.BOTTOM)
            }
        }
        // Marks the view collapsed; the posted updateGuidelineEnd applies alternateConstraints,
        // which puts the collapsed layout on screen.
        expanded = false
        postWithSafeBinding {
            updateGuidelineEnd(this)
        }
    }

    /**
     * 展开状态下二阶段显示奖励提示
     */
    fun updateRewardTips(newData: DeepChatProgressData, binding: ChatDeepProgressViewBinding) {
        // The tip shows only when expanded and the data matches is12 or is22; in every collapsed
        // case it is hidden.
        if (expanded && (newData.is12() || newData.is22())) {
            binding.tvRewardTips.text = ResourceUtils.getString2(R.string.im_open_deeptalk_stage2_fold_1)
            binding.tvRewardTips.showView()
        } else {
            binding.tvRewardTips.hideView()
        }
    }

    /**
     * 按倒计时文本实际宽度调整收起状态的辅助线
     */
    internal fun updateGuidelineEnd(binding: ChatDeepProgressViewBinding) {
        val leftMargin = 4.dpToPx()
        // The end offset is bar + countdown text + 4 dp gap + 12 dp edge margin. For example, a
        // 194 px bar and 120 px text at density 3 gives 194 + 120 + 12 + 36 = 362 px. A negative
        // width is replaced by 100 dp.
        val guidelineRightEnd = getProgressBarWidth() +
            (binding.tvCountDown.width.takeIf { it >= 0 } ?: 100.dpToPx()) + leftMargin + 12.dpToPx()
        alternateConstraints.setGuidelineEnd(R.id.guidelineRight, guidelineRightEnd)
        // Applies the collapsed set at once; updateData calls this only when the view is not
        // expanded.
        alternateConstraints.applyTo(binding.clRoot)
    }
}
