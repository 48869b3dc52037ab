/*
 * Shows a bottom sheet where the user picks a PK duration and a team. onViewCreated reads the
 * config from saved state or the sheet's extra params. It fills the duration list from that config
 * and the team list from the room's mic style. It then preselects the duration whose time matches
 * textProvider's value. Both lists share BasePkStartAdapter, whose selectedPosition setter redraws
 * the old and new rows, and each subclass's convert compares that index with the row's position to
 * choose the background and the marker.
 */
package os.social.android.cylara.pk.ui

import android.graphics.Color
import app.mine.MultiListener
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import actions.CallbackDispatcher
import app.util5.DrawableFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.pk.data.CylaRaPkConfigResponse
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.data.CylaRaPkTimeConfig
import os.social.android.databinding.CylaRaDialogPkStartConfigBinding
import os.social.android.databinding.CylaRaItemPkStartBinding
import os.social.android.databinding.CylaRaItemPkStartTeamBinding
import os.social.android.ext.withMainContext
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.widget.SpaceItemDecoration
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import ui.util2.showView

class CylaRaPkStartConfigDialog : BaseContainerSheetFragment<CylaRaDialogPkStartConfigBinding>() {

    val timeAdapter = PkStartTimeAdapter()
    val teamAdapter = PkStartTeamAdapter()

    /**
     * Invoked when the rule icon is tapped; nothing happens if it is unset.
     */
    var dialogListener: (() -> Unit)? = null
    /** Told the chosen duration and team when the user confirms. */
    var startCallback: ((CylaRaPkTimeConfig, CylaRaPkTeam) -> Unit)? = null
    /**
     * Called on an IO-dispatcher coroutine launched in onViewCreated, so it must be set before the
     * view is created and must not touch views; its result is matched against each duration's
     * time.
     */
    var textProvider: (() -> String)? = null

    /**
     * Stays null if neither bundle holds "pk_config" or reading it throws, because the read in
     * onViewCreated is wrapped in runCatching.
     */
    var pkConfig: CylaRaPkConfigResponse? = null

    /**
     * Clears the view's background and sizes it to full width and wrapped height; any error is
     * logged, and the method returns true either way.
     */
    override fun isBlockingView(view: View): Boolean {
        try {
            view.background = null
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_half_base", "${HalfDialogCallback.Type.AUDIO_ROOM_PK_START} childSetupBaseBottomShit exception", e)
        }
        return true
    }

    override fun getDialogType(): HalfDialogCallback.Type = HalfDialogCallback.Type.AUDIO_ROOM_PK_START

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CylaRaDialogPkStartConfigBinding {
        return CylaRaDialogPkStartConfigBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            // Saved state is tried first and the sheet's extra params only when that yields null,
            // so a restored sheet keeps the config it was saved with.
            pkConfig = savedInstanceState?.let { BundleCompat.getParcelable(it, "pk_config", CylaRaPkConfigResponse::class.java) }
                ?: getConfig().extraParams?.let { BundleCompat.getParcelable(it, "pk_config", CylaRaPkConfigResponse::class.java) }
        }
        // Without a binding the setup below is skipped entirely, leaving both lists unconfigured.
        val binding = getSafeBinding().getOrElse { return }
        binding.durationRv.apply {
            // A null item animator means the notifyItemChanged calls from selectedPosition redraw
            // rows without a change animation.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(4f), 0))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A tap only moves selectedPosition; the setter then redraws the affected rows and
            // scrolls to the tapped one.
            timeAdapter.setOnItemClickListener { _, _, position ->
                timeAdapter.selectedPosition = position
            }
            adapter = timeAdapter
        }

        binding.teamRv.apply {
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(4f), 0))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            teamAdapter.setOnItemClickListener(MultiListener(teamAdapter, 6))
            adapter = teamAdapter
        }

        binding.ruleIv.setThrottledClickListener {
            dialogListener?.invoke()
        }
        binding.confirmText.setThrottledClickListener { CallbackDispatcher(this, 3).invoke(it) }
        timeAdapter.setList(pkConfig?.list)
        // MIC_1 offers every CylaRaPkTeam entry, while MIC_4 offers only RED_TEAM and shows the
        // team description; any other style leaves the team list unset.
        when (CylaRaCenter.roomInfo.micStyle) {
            CylaRaInfo.MIC.MIC_1 -> {
                teamAdapter.setList(CylaRaPkTeam.entries.toList())
            }
            CylaRaInfo.MIC.MIC_4 -> {
                teamAdapter.setList(listOf(CylaRaPkTeam.RED_TEAM))
                binding.teamDescTv.showView()
            }
            else -> {}
        }
        // Preselect the duration whose time matches the provided value
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // A null or empty result skips preselection, so the first duration stays selected.
            val pkTimeText = textProvider?.invoke()
            if (pkTimeText.isNullOrEmpty().not()) {
                withMainContext {
                    runCatching {
                        // The first match wins. For example, with times "60" and "120" and a
                        // provider value of "120", the index is 1. If nothing matches, the
                        // selection stays at 0.
                        val index = timeAdapter.data.indexOfFirst { it.time == pkTimeText }
                        if (index >= 0) {
                            timeAdapter.selectedPosition = index
                        }
                    }.onFailure {
                        AppLog.errorWithThrowable("tag_audio_room_pk", "pk start error: ", it)
                    }
                }
            }
        }
    }

    abstract class BasePkStartAdapter<T , VH : BaseViewHolder> : CommonAdapterHelper<T, VH> {

        constructor(layoutResId: Int, data: List<T>?) : super(layoutResId, data?.toMutableList())

        /**
         * Starting at 0 means row 0 is drawn as selected before any tap. Assigning the current
         * value returns early. Otherwise both the previous row and the new row are redrawn; for
         * example, going from 0 to 2 redraws rows 0 and 2, then the list scrolls to 2. The field
         * is updated before the notify and scroll calls, so if they throw, the exception is logged
         * and the new value is kept.
         */
        var selectedPosition: Int = 0
            set(value) {
                runCatching {
                    if (value == field) return
                    val lastText = field
                    field = value
                    notifyItemChanged(lastText)
                    notifyItemChanged(field)
                    recyclerView.smoothScrollToPosition(value)
                }.onFailure {
                    AppLog.errorWithThrowable("tag_audio_room_pk", "pk start error: ", it)
                }
            }

    }

    class PkStartTimeAdapter : BasePkStartAdapter<CylaRaPkTimeConfig, BaseDataBindingHolder<CylaRaItemPkStartBinding>>(R.layout.audio_room_item_pk_start, null) {
        /**
         * Built once per adapter and shared by every row, so each bind only swaps a reference
         * instead of allocating a drawable.
         */
        private val unselectedBackground: GradientDrawable =
            DrawableFactory.createSolid(DisplayUtils.dpToPx(8f).toFloat(), ColorHelper.getColor(R.color.Black_35))
        private val selectedBackground: GradientDrawable =
            DrawableFactory.createSolid(DisplayUtils.dpToPx(8f).toFloat(), ColorHelper.parseColorOrDefault(Color.TRANSPARENT, "#80DA46FF"))
        override fun convert(holder: BaseDataBindingHolder<CylaRaItemPkStartBinding>, item: CylaRaPkTimeConfig) {
            val itemBinding = holder.dataBinding ?: return
            // The row's current adapter position is compared with selectedPosition, so only one
            // row shows the marker and the selected background.
            val isSelected = (selectedPosition == holder.bindingAdapterPosition)
            val text = item.timeText
            itemBinding.textView.text = text
            itemBinding.imageView.setVisibleIf(isSelected)
            itemBinding.textView.background = if (isSelected) selectedBackground else unselectedBackground
        }
    }
    class PkStartTeamAdapter : BasePkStartAdapter<CylaRaPkTeam, BaseDataBindingHolder<CylaRaItemPkStartTeamBinding>>(R.layout.audio_room_item_pk_start_team, null) {
        private val unselectedBackground: GradientDrawable =
            DrawableFactory.createSolid(DisplayUtils.dpToPx(8f).toFloat(), ColorHelper.getColor(R.color.Black_35))
        private val selectedBackground: GradientDrawable =
            DrawableFactory.createSolid(DisplayUtils.dpToPx(8f).toFloat(), ColorHelper.parseColorOrDefault(Color.TRANSPARENT, "#80DA46FF"))
        /**
         * Same selection rendering as the duration adapter, applied to the team's text and select
         * icon.
         */
        override fun convert(holder: BaseDataBindingHolder<CylaRaItemPkStartTeamBinding>, item: CylaRaPkTeam) {
            val itemBinding = holder.dataBinding ?: return
            val isSelected = (selectedPosition == holder.bindingAdapterPosition)
            val text = item.text
            itemBinding.contentText.text = text
            itemBinding.selectIcon.setVisibleIf(isSelected)
            itemBinding.contentText.background = if (isSelected) selectedBackground else unselectedBackground
        }
    }

}
