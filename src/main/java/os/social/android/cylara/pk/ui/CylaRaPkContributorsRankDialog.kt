/*
 * Shows a dialog with two ranked lists of PK contributors side by side, red on the left and blue
 * on the right, plus win, lose or draw badges once the PK has ended. show packs its arguments into
 * a Bundle that BaseDialogFragment carries as extraParams, and onViewCreated reads them back into
 * the view model, checking any saved state bundle first. After a PK ends, the passed response
 * fills both lists directly. While the PK runs, the dialog collects viewModel.rankFlow and asks
 * for fresh data with getPkContributionRank. An empty side always shows one vacant-seat row with
 * userId "0", which the adapter draws with a stock avatar and no contribution value.
 */
package os.social.android.cylara.pk.ui

import actions.CallbackDispatcher
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.b_2
import androidx.media3.exoplayer.analytics.c_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.AppLog
import app.util.CommonUtils
import app.util5.DrawableFactory
import app.util5.ImageLoader
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.cylara.pk.data.CylaRaPkContributor
import os.social.android.cylara.pk.data.CylaRaPkContributorsRankResponse
import os.social.android.cylara.pk.data.CylaRaPkState
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.viewmodel.CylaRaPkContributorsRankViewModel
import os.social.android.databinding.CylaRaDialogPkContributorsRankBinding
import os.social.android.databinding.CylaRaItemPkResultContributorsBinding
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import ui.util2.setInvisibleIf
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import unnamed.MiscActionCallback

class CylaRaPkContributorsRankDialog : BaseDialogFragment<CylaRaDialogPkContributorsRankBinding>(){

    /**
     * Each adapter is fixed to one side when it is built; the flag only picks that side's border
     * colour and row background.
     */
    private val redAdapter = PkResultRankAdapter(true)

    private val blueAdapter = PkResultRankAdapter(false)

    /**
     * The listener is set straight on the instance by show and is not put into the argument
     * bundle.
     */
    var listener: MiscActionCallback? = null

    private val viewModel: CylaRaPkContributorsRankViewModel by viewModels()


    companion object {
        // An empty team shows a single vacant-seat placeholder instead of an empty list
        private fun defaultRedContributors(contributors: List<CylaRaPkContributor>?): List<CylaRaPkContributor> {
            if (contributors.isNullOrEmpty()) {
                return mutableListOf(
                    CylaRaPkContributor(
                        member = UserInfo(userId = "0", nickname = ResourceUtils.getString2(R.string.a_vacant_seat_awaits))
                    )
                )
            } else {
                return contributors
            }
        }

        // Follows the same placeholder rule as the red side; the "0" userId is what convert checks
        // to treat a row as the vacant seat.
        private fun defaultBlueContributors(contributors: List<CylaRaPkContributor>?): List<CylaRaPkContributor> {
            if (contributors.isNullOrEmpty()) {
                return mutableListOf(
                    CylaRaPkContributor(
                        member = UserInfo(userId = "0", nickname = ResourceUtils.getString2(R.string.a_vacant_seat_awaits))
                    )
                )
            } else {
                return contributors
            }
        }

        fun show(
            activity: FragmentActivity,
            roomId: String?,
            roomSessionId: String?,
            pkId: String,
            isPkEnd: Boolean,
            contributorsRank : CylaRaPkContributorsRankResponse?,
            winTeam: Int,
            listener: MiscActionCallback?,
        ) {
            // Any exception while building the bundle or showing the dialog is caught and only
            // logged, so the caller never sees a failure.
            runCatching {
                val bundle = Bundle().apply {
                    putString("room_id", roomId)
                    putString("room_session_id", roomSessionId)
                    putString("pk_id", pkId)
                    putBoolean("is_pk_end", isPkEnd)
                    putParcelable("pk_contributors_rank", contributorsRank)
                    putInt("pk_win_team", winTeam)
                }
                // The factory lambda builds a fresh dialog and hands it the listener; the tag
                // string is the fragment manager tag for this dialog.
                BaseDialogFragment.show(
                    activity.supportFragmentManager,
                    { CylaRaPkContributorsRankDialog().apply { this.listener = listener } },
                    "CylaRaPkContributorsRankDialog",
                    BaseDialogFragmentConfig(extraParams = bundle),
                )
            }.onFailure {
                AppLog.debug("tag_account", "show wealth level upgrade error :$it")
            }
        }
    }

    /**
     * Sets the window to a transparent background so the layout's own shape shows, full width,
     * content height and centred. It returns true even if this setup throws, and the error is only
     * logged.
     */
    override fun skipWindowSetup(view: View): Boolean {
        runCatching {
            view.apply {
                dialog?.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(MATCH_PARENT, WRAP_CONTENT)
                    setGravity(Gravity.CENTER)
                }
            }
        }.onFailure {
            CommonUtils.logGlobalError("start pk rank dialog error: ", it)
        }
        return true
    }


    /**
     * Binds one contributor row for one team; rows come from the placeholder helpers or from the
     * server response unchanged, in the order given.
     */
    class PkResultRankAdapter(private val isRed: Boolean): CommonAdapterHelper<CylaRaPkContributor, BaseDataBindingHolder<CylaRaItemPkResultContributorsBinding>>(R.layout.audio_room_item_pk_result_contributors) {

        init {
            // Only taps on the avatar are reported to onItemChildClickListener, which the dialog
            // wires per side.
            addChildClickViewIds(R.id.avatarIv)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseDataBindingHolder<CylaRaItemPkResultContributorsBinding> {
            // The border drawable is built once per view holder, not on every bind, because its
            // colour depends only on the side. The colour strings are parsed with 0 as the
            // fallback.
            val holder = super.onCreateViewHolder(parent, viewType)
            val binding = holder.dataBinding
            binding?.let {
                val bg = if (isRed) DrawableFactory.createSolidWithStroke(
                    0,
                    DisplayUtils.dpToPx(20f).toFloat(),
                    ColorHelper.parseColorOrDefault(0, "#F83B1B"),
                    DisplayUtils.dpToPx(1f)
                ) else DrawableFactory.createSolidWithStroke(
                    0,
                    DisplayUtils.dpToPx(20f).toFloat(),
                    ColorHelper.parseColorOrDefault(0, "#3E94F8"),
                    DisplayUtils.dpToPx(1f)
                )
                it.borderView.background = bg
            }
            return holder
        }

        override fun convert(holder: BaseDataBindingHolder<CylaRaItemPkResultContributorsBinding>, item: CylaRaPkContributor) {
            holder.dataBinding?.let { binding->
                val member = item.member
                // An item with a null member binds nothing.
                if(member != null){
                    val userId = member.userId
                    // "0" is the userId the placeholder helpers give the vacant-seat entry, so an
                    // empty team shows the stock avatar here instead of loading an image.
                    val isDefault = userId == "0"
                    member.let {
                        if(isDefault){
                            binding.avatarIv.setImageResource(R.drawable.audio_room_ic_pk_rank_avatar)
                        }else{
                            ImageLoader.loadImageWithFallback(imageView = binding.avatarIv, url = it.avatar, options = null)
                        }
                        // The vacant seat hides its contribution line, but the text below is still
                        // set, so a real row reused later shows correct text.
                        binding.contributeValueTv.setVisibleIf(!isDefault)
                        binding.nicknameTv.text = member.nickname
                        // The contribute label is joined with a colon and the raw value; a
                        // contribute of 1500 ends in ": 1500".
                        binding.contributeValueTv.text = ResourceUtils.getString2(R.string.contribute) + ": ${item.contribute}"
                        val  bg = if(isRed) R.drawable.audio_room_bg_pk_result_item_red else  R.drawable.audio_room_bg_pk_result_item_blue
                        binding.bgIv.setImageResource(bg)
                    }
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Any failure while reading the arguments is swallowed, leaving the view model's fields as
        // they were before.
        runCatching {
            // Each value comes from the saved state first, then from the config's extraParams,
            // then from a default; a missing room_id gives "".
            val roomId =  savedInstanceState?.getString("room_id") ?: getConfig().extraParams?.getString("room_id") ?: ""
            val roomSessionId =  savedInstanceState?.getString("room_session_id") ?: getConfig().extraParams?.getString("room_session_id") ?: ""
            viewModel.roomId = roomId
            viewModel.roomSessionId =  roomSessionId
            viewModel.pkId =  savedInstanceState?.getString("pk_id") ?: getConfig().extraParams?.getString("pk_id") ?: ""
            // The containsKey check matters because getBoolean returns false for a missing key,
            // and that false would hide the extraParams value. The same applies to getInt
            // returning 0 for pk_win_team.
            viewModel.isPkEnd =  savedInstanceState?.takeIf { it.containsKey("is_pk_end") }?.getBoolean("is_pk_end") ?: getConfig().extraParams?.getBoolean("is_pk_end") ?: false
            viewModel.rankResponse =  savedInstanceState?.let { BundleCompat.getParcelable(it, "pk_contributors_rank", CylaRaPkContributorsRankResponse::class.java) } ?: getConfig().extraParams?.let { BundleCompat.getParcelable(it, "pk_contributors_rank", CylaRaPkContributorsRankResponse::class.java) }
            viewModel.winTeam = savedInstanceState?.takeIf { it.containsKey("pk_win_team") }?.getInt("pk_win_team") ?: getConfig().extraParams?.getInt("pk_win_team") ?: CylaRaPkTeam.NONE_TEAM.team
        }
        // The UI wiring runs only when getBinding succeeds; otherwise the lists are still filled
        // below but have no recycler attached.
        getBinding().onSuccess {
            val viewBinding = it as CylaRaDialogPkContributorsRankBinding
            initContributorsRankRecycler(viewBinding)
            initBlueRankRecycler(viewBinding)
            // The host sees "another round" and everyone else sees "confirm"; the button only
            // appears once the PK has ended.
            val tittle = if(CylaRaPkState.isCurrentUserHost()) ResourceUtils.getString2(R.string.another_round) else ResourceUtils.getString2(R.string.confirm)
            viewBinding.confirmTv.text = tittle
            viewBinding.confirmTv.setVisibleIf(viewModel.isPkEnd)
            // Result badges are made invisible rather than gone while the PK runs, so the layout
            // keeps their space.
            viewBinding.leftResultIv.setInvisibleIf(!viewModel.isPkEnd)
            viewBinding.rightResultIv.setInvisibleIf(!viewModel.isPkEnd)
            // A winTeam that matches none of the three team values leaves the result images as the
            // layout defines them.
            if(viewModel.isPkEnd){
                if(viewModel.winTeam == CylaRaPkTeam.RED_TEAM.team){
                    viewBinding.leftResultIv.setImageResource(R.drawable.audio_room_ic_pk_result_win)
                    viewBinding.rightResultIv.setImageResource(R.drawable.audio_room_ic_pk_result_lose)
                }else if(viewModel.winTeam == CylaRaPkTeam.BLUE_TEAM.team){
                    viewBinding.leftResultIv.setImageResource(R.drawable.audio_room_ic_pk_result_lose)
                    viewBinding.rightResultIv.setImageResource(R.drawable.audio_room_ic_pk_result_win)
                }else if(viewModel.winTeam == CylaRaPkTeam.NONE_TEAM.team){
                    viewBinding.leftResultIv.setImageResource(R.drawable.audio_room_ic_pk_result_draw)
                    viewBinding.rightResultIv.setImageResource(R.drawable.audio_room_ic_pk_result_draw)
                }
            }
            viewBinding.confirmTv.setThrottledClickListener { CallbackDispatcher(this@CylaRaPkContributorsRankDialog, 2)(null) }
            viewBinding.closeIv.setThrottledClickListener { dismiss() }
        }

        // An ended PK uses the snapshot passed to show and makes no request; if that snapshot is
        // null, both lists stay empty and the MVP images keep their layout state.
        if(viewModel.isPkEnd){
          viewModel.rankResponse?.let {
              redAdapter.setList(defaultRedContributors(it.redContributors))
              blueAdapter.setList(defaultBlueContributors(it.blueContributors))
              updateMvpImages(it)
          }
        }else{
            // The collector is tied to the view lifecycle, so it stops when the dialog's view is
            // destroyed. collectLatest drops an unfinished update when a newer value arrives, and
            // a null value puts placeholders on both sides.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.rankFlow.collectLatest {
                    redAdapter.setList(defaultRedContributors(it?.redContributors))
                    blueAdapter.setList(defaultBlueContributors(it?.blueContributors))
                    updateMvpImages(it)
                }
            }
            // The request is made only after the collector has been set up.
            viewModel.getPkContributionRank()
        }

    }

    /**
     * Despite its name, this wires only the left, red list.
     */
    private fun initContributorsRankRecycler(binding: CylaRaDialogPkContributorsRankBinding){
        binding.leftRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
            // The animator is removed so that each setList swap of the whole list redraws at once
            // instead of animating row changes.
            itemAnimator = null
            setHasFixedSize(true)
            redAdapter.onItemChildClickListener = b_2(13, redAdapter,   this@CylaRaPkContributorsRankDialog)
            adapter = redAdapter
        }
    }

    private fun initBlueRankRecycler(binding: CylaRaDialogPkContributorsRankBinding){
        binding.rightRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
            itemAnimator = null
            setHasFixedSize(true)
            blueAdapter.onItemChildClickListener = c_2(18, blueAdapter,  this@CylaRaPkContributorsRankDialog)
            adapter = blueAdapter
        }
    }

    /**
     * Both PK states reach this: the ended path passes the stored response, and the running path
     * passes each emitted value, which may be null.
     */
    private fun updateMvpImages(contributorsRank : CylaRaPkContributorsRankResponse?){
        getBinding().onSuccess {
            val viewBinding = it as CylaRaDialogPkContributorsRankBinding
            // Visibility is judged on the raw response, not on the placeholder list, so a side
            // shown with only the vacant seat gets no badge.
            viewBinding.leftMvpIv.setInvisibleIf(contributorsRank?.redContributors.isNullOrEmpty())
            viewBinding.rightMvpIv.setInvisibleIf(contributorsRank?.blueContributors.isNullOrEmpty())
            // A red win gives red the MVP badge and blue the SVP badge, and a blue win does the
            // reverse. A draw or a running PK shows MVP on both sides, and an unknown winTeam
            // after the end leaves the images unchanged.
            if(viewModel.isPkEnd){
                if(viewModel.winTeam == CylaRaPkTeam.RED_TEAM.team){
                    viewBinding.leftMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_mvp_red)
                    viewBinding.rightMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_svp_blue)
                }else if(viewModel.winTeam == CylaRaPkTeam.BLUE_TEAM.team){
                    viewBinding.leftMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_svp_red)
                    viewBinding.rightMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_mvp_blue)
                }else if(viewModel.winTeam == CylaRaPkTeam.NONE_TEAM.team){
                    viewBinding.leftMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_mvp_red)
                    viewBinding.rightMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_mvp_blue)
                }
            }else{
                viewBinding.leftMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_mvp_red)
                viewBinding.rightMvpIv.setImageResource(R.drawable.audio_room_ic_pk_result_mvp_blue)
            }
        }
    }

    /**
     * The binding is inflated without attaching it to the parent; the dialog framework adds the
     * root view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =  CylaRaDialogPkContributorsRankBinding.inflate(inflater, parent, false)
}
