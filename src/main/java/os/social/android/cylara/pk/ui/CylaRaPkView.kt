/*
 * Shows a two-team contest panel: red and blue rows of four contributor slots, a countdown to the
 * end time, a red/blue progress bar, and a finish button that only the host sees. setData is the
 * entry point. It fills both adapters from fixed slot lists, restarts the countdown from the end
 * time and a clock chosen by a cached config switch, then updates the host layout and the
 * progress. Click listeners are stored in fields and read only when a click happens, so they can
 * be set in any order.
 */
package os.social.android.cylara.pk.ui

import android.annotation.SuppressLint
import app.mine.MultiListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.util2.setThrottledClickListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.pk.data.CylaRaContributorItem
import os.social.android.cylara.pk.data.CylaRaPkContributor
import os.social.android.cylara.pk.data.CylaRaPkState
import os.social.android.databinding.CylaRaItemPkContributorBinding
import os.social.android.databinding.CylaRaViewPkBinding
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.dp
import os.social.android.utils.getColor
import os.social.android.utils.ColorHelper.parseColorOrDefault
import os.social.android.utils.DateUtils
import os.social.android.utils.parseColorSafe
import os.social.android.widget.GradientBorderDrawable
import os.social.android.widget.SpaceItemDecoration
import app.support.ServerTimeSync
import app.util5.DrawableFactory
import app.util5.loadCenterCrop
import unnamed.CountdownTimerTask

class CylaRaPkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = CylaRaViewPkBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The setter is renamed on the JVM because the explicit setOnFinishClickListener below would
     * otherwise have the same JVM signature.
     */
    @set:JvmName("setOnFinishClickListenerValue")
    var onFinishClickListener: View.OnClickListener? = null
    /**
     * Exposed as a plain field so no generated setter clashes with
     * setOnContributorsRankClickListener.
     */
    @JvmField var onContributorsRankClickListener: View.OnClickListener? = null

    val redAdapter = PkContributorAdapter(true)
    val blueAdapter = PkContributorAdapter(false)

    /**
     * Red slots are created in rank order 4, 3, 2, 1, so rank 1 is the last item in the horizontal
     * list. The same four item objects are reused on every update.
     */
    private val redContributorItems = ArrayList<CylaRaContributorItem>(4).apply {
        for (i in 0..3) {
            add(CylaRaContributorItem(CylaRaPkContributor().apply {
                rank = (4 - i).toString()
            }))
        }
    }
    /**
     * Blue slots run in rank order 1, 2, 3, 4, the mirror of the red row.
     */
    private val blueContributorItems = ArrayList<CylaRaContributorItem>(4).apply {
        for (i in 0..3) {
            add(CylaRaContributorItem(CylaRaPkContributor().apply {
                rank = (i + 1).toString()
            }))
        }
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Nullable so that the first updatePkState call always differs from it and applies a layout;
     * after that, the layout changes only when host status flips.
     */
    private var canStartPk: Boolean? = null

    init {
        id = View.generateViewId()
        binding.leftList.apply {
            itemAnimator = null
            setHasFixedSize(true)
            // Both lists get the same horizontal spacing and have item animations turned off, so
            // per-update rebinds do not animate.
            addItemDecoration(SpaceItemDecoration(4f.dp, 0))
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = redAdapter
        }

        binding.rightList.apply {
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(SpaceItemDecoration(4f.dp, 0))
            layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = blueAdapter
        }

        binding.subtitleText.setThrottledClickListener {
            onFinishClickListener?.onClick(it)
        }

        redAdapter.setOnItemClickListener(MultiListener(this, 7))

        blueAdapter.setOnItemClickListener(MultiListener(this, 7))
    }

    /**
     * Fills the fixed slots by rank rather than taking the list as it is. A slot whose rank is
     * missing from the list, or every slot when the list is null, is reset in place. A matching
     * slot takes the incoming contributor object, so the row always keeps four items. Each slot is
     * wrapped in runCatching, so one failing slot does not stop the others.
     */
    fun matchRedContributors(list: List<CylaRaPkContributor>?): ArrayList<CylaRaContributorItem> {
        for (item in redContributorItems) {
            kotlin.runCatching {
                val contributor = list?.find {
                    it.rank == item.data?.rank
                }
                if (contributor == null) {
                    item.data?.reset()
                } else {
                    item.data = contributor
                }
            }
        }
        return redContributorItems
    }

    /**
     * Same rank matching as the red side, applied to the blue slots.
     */
    fun matchBlueContributors(list: List<CylaRaPkContributor>?): ArrayList<CylaRaContributorItem> {
        for (item in blueContributorItems) {
            kotlin.runCatching {
                val contributor = list?.find {
                    it.rank == item.data?.rank
                }
                if (contributor == null) {
                    item.data?.reset()
                } else {
                    item.data = contributor
                }
            }
        }
        return blueContributorItems
    }

    /**
     * Rebuilds the title and finish-button layout only when host status differs from the last
     * applied value, so repeated setData calls do not redo the layout.
     */
    fun updatePkState() {
        val canStartPk1 = CylaRaPkState.isCurrentUserHost()
        AppLog.debug(
            "tag_audio_room_pk",
            "update state -> canStartPk1:$canStartPk1, canStartPk2:$canStartPk"
        )
        if (canStartPk == canStartPk1) {
            return
        }
        canStartPk = canStartPk1
        with(binding) {
            // Host layout: a small title under the progress bar with no background, plus the
            // finish button with a red-to-blue layered background.
            if (canStartPk1) {
                titleText.layoutParams =
                    (titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = 48f.dp
                        height = 14f.dp
                        topToBottom = progressContainer.id
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        topMargin = 2f.dp
                    }
                titleText.background = null

                subtitleText.visibility = View.VISIBLE
                subtitleText.background = DrawableFactory.createLayered(
                    intArrayOf(
                        "#FF0004".parseColorSafe(),
                        "#2042FF".parseColorSafe(),
                    ),
                    intArrayOf(
                        "#FF8385".parseColorSafe(),
                        "#0081F2".parseColorSafe(),
                    ),
                    100f.dp.toFloat(),
                    1f.dp.toFloat()
                )
            } else {
                // Non-host layout: a larger pill-shaped countdown centred vertically on vsImage,
                // with no finish button.
                titleText.layoutParams =
                    (titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = 54f.dp
                        height = 24f.dp
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                        topToTop = vsImage.id
                        bottomToBottom = vsImage.id
                        topMargin = 0
                    }

                titleText.background = LayerDrawable(
                    arrayOf<Drawable>(
                        DrawableFactory.createSolid(
                            40f.dp.toFloat(), getColor(R.color.Black_15)
                        ), GradientBorderDrawable.Builder().apply {
                            borderColors = intArrayOf(Color.parseColor("#FF5E4B"), Color.parseColor("#287CFE"))
                            borderWidth = 1f.dp.toFloat(); cornerRadius = 40f.dp.toFloat()
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT }.build()
                    )
                )

                subtitleText.visibility = View.GONE
            }
        }
    }

    /**
     * Stops the running countdown when the view leaves the window, so it does not keep ticking
     * against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kotlin.runCatching {
            countDownTimer?.cancel()
        }
    }

    fun setData(state: CylaRaPkState) {
        redAdapter.setList(matchRedContributors(state.redContributors))
        blueAdapter.setList(matchBlueContributors(state.blueContributors))

        val endTime = state.pkEndTime
        // The previous timer is cancelled before a new one is created, so only one countdown runs
        // per view.
        kotlin.runCatching {
            countDownTimer?.cancel()
        }
        val target = with(DateUtils) { endTime.toDate().time }
        // Cached switch from the remote config; when it is on, the local clock is used instead of the server offset
        val disableServerTime = if (ServerTimeSync.serverTimeValid != null) {
            ServerTimeSync.serverTimeValid
        } else {
            val config = ConfigCenter.getConfig().list["disable_server_time"] as AppConfig.Config?
            if (config != null) {
                ServerTimeSync.serverTimeValid = config.name == "true"
            }
            ServerTimeSync.serverTimeValid
        }
        // The local clock is used when the switch is true. Otherwise the server offset is added,
        // falling back to the local clock if the sum is not positive. For example, with a diff of
        // 2000 ms the clock reads 2 s later than local time.
        val time = if (disableServerTime == true) {
            System.currentTimeMillis()
        } else {
            (System.currentTimeMillis() + ServerTimeSync.serverTimeDiff).let {
                if (it > 0) {
                    it
                } else {
                    System.currentTimeMillis()
                }
            }
        }
        // The timer gets the remaining milliseconds. For example, an end time 30000 ms after the
        // chosen clock gives a 30000 ms countdown; a past end time gives a negative value.
        countDownTimer = CountdownTimerTask(target - time, this).start()

        updatePkState()

        val redValue = state.redTeamValue
        val blueValue = state.blueTeamValue
        binding.progressContainer.updateProgress(redValue, blueValue)
    }

    fun setOnContributorsRankClickListener(onContributorsRankClickListener: View.OnClickListener) {
        this.onContributorsRankClickListener = onContributorsRankClickListener
    }

    fun setOnFinishClickListener(onFinishClickListener: View.OnClickListener) {
        this.onFinishClickListener = onFinishClickListener
    }

    /**
     * One adapter class serves both teams; isRed picks the colours and the placeholder avatar.
     */
    class PkContributorAdapter(private val isRed: Boolean) :
        CommonAdapterHelper<CylaRaContributorItem, BaseDataBindingHolder<CylaRaItemPkContributorBinding>>(
            R.layout.audio_room_item_pk_contributor, null
        ) {
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseDataBindingHolder<CylaRaItemPkContributorBinding> {
            // The badge and ring backgrounds depend only on the team, not on the item, so they are
            // set once per created holder instead of on each bind.
            return super.onCreateViewHolder(parent, viewType).apply {
                dataBinding?.let {
                    it.numberTv.background = if (isRed) {
                        DrawableFactory.createGradient(
                            "#FF3EFC".parseColorSafe(),
                            20f.dp.toFloat(),
                            "#F83B1B".parseColorSafe(),
                            90
                        )
                    } else {
                        DrawableFactory.createGradient(
                            "#3EC5FF".parseColorSafe(),
                            20f.dp.toFloat(),
                            "#1B38F8".parseColorSafe(),
                            90
                        )
                    }
                    it.borderIv.background = if (isRed) {
                        DrawableFactory.createSolidWithStroke(
                            Color.TRANSPARENT,
                            20f.dp.toFloat(),
                            parseColorOrDefault(0, "#F83B1B"),
                            1f.dp
                        )
                    } else {
                        DrawableFactory.createSolidWithStroke(
                            Color.TRANSPARENT,
                            20f.dp.toFloat(),
                            parseColorOrDefault(0, "#3E94F8"),
                            1f.dp
                        )
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: BaseDataBindingHolder<CylaRaItemPkContributorBinding>, item: CylaRaContributorItem
        ) {
            with(holder) {
                dataBinding?.let {
                    it.avatarIv.loadCenterCrop(
                        item.data?.member?.avatar,
                        if (isRed) R.drawable.audio_room_ic_pk_contributor_red else R.drawable.audio_room_ic_pk_contributor_blue
                    )
                    // The MVP label appears only for the rank-1 slot when it has a non-empty
                    // avatar. An empty rank-1 slot, for example one just reset, shows the number
                    // "1".
                    val isMvp =
                        item.data?.rank == "1" && item.data?.member?.avatar?.isNotEmpty() == true
                    it.numberTv.text = if (isMvp) "MVP" else item.data?.rank

                    if (isMvp) {
                        // The smaller text size lets the three-letter label fit the badge, which
                        // otherwise holds a single digit at size 9.
                        it.numberTv.textSize = 7F
                    } else {
                        it.numberTv.textSize = 9F
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
