/*
 * Shows a game-room listing with two lists: a vertical list of rooms, each with its own rotating
 * winner banner, and a two-column grid of more rooms. initView sets up both RecyclerViews and asks
 * the view model for the list. initListeners collects results, fills both adapters, and toggles
 * the more-section group and the empty view. Tapping an item in either list launches that room
 * through CylaRaLauncher. GameListAdapter needs its fragment field set before holders are created
 * so each row's banner can observe the fragment's lifecycle.
 */
package os.social.android.main.fragment

import app.mine.MultiListener
import app.util.CommonUtils
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.textspan.CenteredImageSpan
import app.util5.DrawableFactory
import app.util5.loadCenterCrop
import app.util5.loadImage
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.CylaRaGameRoomBannerBinding
import os.social.android.databinding.CylaRaItemGameListBinding
import os.social.android.databinding.CylaRaItemGameMoreListBinding
import os.social.android.databinding.FragmentGameRoomBinding
import os.social.android.main.data.GameBannerInfo
import os.social.android.main.data.GameInfo
import os.social.android.main.viewmodel.GameRoomViewModel
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StringUtils.truncate
import os.social.android.widget.SpaceItemDecoration
import com.youth.banner.adapter.BannerAdapter
import ui.util2.setVisibleIf
import ui.util2.showView

class GameRoomFragment : BaseFragment<GameRoomViewModel, FragmentGameRoomBinding>() {
    /**
     * Both adapters belong to the fragment instance, so they outlive any one view; each successful
     * result replaces their data.
     */
    private val gameListAdapter = GameListAdapter()
    private val moreListAdapter = GameMoreListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_game_room

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Returns with no setup when the binding is unavailable, so neither list gets an adapter
        // and no load is requested.
        val bind = dataBindingOrNull ?: return

        // gameMoreRv shows the vertical list of gameRooms through gameListAdapter, while gameRv
        // below shows the grid of moreGameRooms.
        bind.gameMoreRv.apply {
            // With no item animator, the lists redraw without change animations when a refresh
            // swaps their data.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(SpaceItemDecoration(0, DisplayUtils.dpToPx(4f)))
            layoutManager = LinearLayoutManager(context)
            // Set before the adapter is attached, so every holder created afterwards can register
            // its banner with this fragment's lifecycle.
            gameListAdapter.fragment = this@GameRoomFragment
            // The item is looked up again when clicked and cast with as?, so a position with no
            // GameInfo item is ignored.
            gameListAdapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItemOrNull(position) as? GameInfo)
                    ?.let { enterGameRoom(it) }
            }
            adapter = gameListAdapter
        }

        bind.gameRv.apply {
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(
                SpaceItemDecoration(
                    DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f)
                )
            )
            layoutManager = GridLayoutManager(context, 2)

            moreListAdapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItemOrNull(position) as? GameInfo)
                    ?.let { enterGameRoom(it) }
            }
            adapter = moreListAdapter
        }

        bind.emptyView.setEmptyImage(R.drawable.empty_ic_home_list)
        bind.emptyView.setEmptyText(getString(R.string.landing_non))

        // Runs after both adapters are attached; the results arrive through resultFlow, which
        // initListeners collects.
        viewModel.getGameRoomList()
    }

    private fun enterGameRoom(item: GameInfo) {
        // Launches nothing when the fragment has no context or the item has no roomId; a missing
        // gameId becomes an empty string.
        val context = this.context ?: return
        val roomId = item.roomId ?: return
        val startParam = CylaRaStartParam(context, roomId, "", from = "game_room_list")
        startParam.enterRoomGameId = item.gameId ?: ""
        CylaRaLauncher.launchRoom(startParam, null)
    }

    override fun initListeners() {
        val bind = dataBindingOrNull ?: return
        bind.refreshLayout.setOnRefreshListener(MultiListener(this, 0))

        // Collection is bound to the view lifecycle, and collectLatest cancels work on an older
        // result when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultFlow.collectLatest {
                val emptyView = bind.emptyView
                val refreshLayout = bind.refreshLayout
                if (it.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked just above.
                    val gameInfo = it.getOrThrow()
                    refreshLayout.finishRefresh()
                    gameListAdapter.setList(gameInfo.gameRooms)
                    moreListAdapter.setList(gameInfo.moreGameRooms)

                    bind.moreGroup.setVisibleIf(gameInfo.moreGameRooms?.isNotEmpty())
                    // The empty view shows only when both lists are null or empty, for example
                    // gameRooms = [] and moreGameRooms = null.
                    emptyView.setVisibleIf(
                        gameInfo.gameRooms.isNullOrEmpty()
                                && gameInfo.moreGameRooms.isNullOrEmpty()
                    )
                }

                // On failure the refresh stops but items already shown stay on screen; the empty
                // view appears only if both adapters are empty, as when a first load fails.
                if (it.exceptionOrNull() != null) {
                    refreshLayout.finishRefresh()
                    if (gameListAdapter.data.isEmpty() && moreListAdapter.data.isEmpty()) {
                        emptyView.showView()
                    }
                }
            }
        }
    }

    /**
     * Binds one grid cell with the room cover as background, bgUrl as avatar, and the game name.
     */
    class GameMoreListAdapter :
        CommonAdapterHelper<GameInfo, BaseDataBindingHolder<CylaRaItemGameMoreListBinding>>(R.layout.audio_room_item_game_more_list, null) {

        @SuppressLint("SetTextI18n")
        override fun convert(
            holder: BaseDataBindingHolder<CylaRaItemGameMoreListBinding>,
            item: GameInfo
        ) {
            val binding = holder.dataBinding ?: return
            binding.bgIv.loadImage(item.roomCover)
            binding.avatarIv.loadImage(item.bgUrl)
            binding.nameTv.text = item.gameName
        }
    }

    class GameListAdapter :
        CommonAdapterHelper<GameInfo, BaseDataBindingHolder<CylaRaItemGameListBinding>>(
            R.layout.audio_room_item_game_list, null
        ) {
        /**
         * Stays null unless the fragment sets it; holders created while it is null get no banner
         * lifecycle observer.
         */
        var fragment: GameRoomFragment? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseDataBindingHolder<CylaRaItemGameListBinding> {
            // Calls the base class's default creation directly, not the override below, so these
            // two methods do not call each other without end.
            val createBaseViewHolder = super.onCreateDefViewHolder(parent, viewType)
            val binding = createBaseViewHolder.dataBinding ?: return createBaseViewHolder
            // The name label background is built once per holder at creation, not on every bind.
            binding.gameNameTv.background = DrawableFactory.createSolid(
                DisplayUtils.dpToPx(20f).toFloat(), ColorHelper.getColor(R.color.Black_50)
            )

            // A failure to register the observer is logged, and the holder is still returned, so
            // the row still shows.
            try {
                fragment?.also { f ->
                    binding.bannerView.addBannerLifecycleObserver(f)
                }
            } catch (e: Throwable) {
                CommonUtils.logGlobalError("banner lifecycle error: ", e)
            }
            return createBaseViewHolder

        }

        // Base holder creation goes through onCreateViewHolder so the item setup above always applies.
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseDataBindingHolder<CylaRaItemGameListBinding> {
            return onCreateViewHolder(parent, viewType)
        }

        override fun convert(
            holder: BaseDataBindingHolder<CylaRaItemGameListBinding>,
            item: GameInfo
        ) {
            val binding = holder.dataBinding ?: return
            binding.bgIv.loadImage(item.roomCover)
            binding.avatarIv.loadCenterCrop(item.bgUrl, R.drawable.center_crop_image_placeholder)
            binding.gameNameTv.text = item.gameName
            binding.roomNameTv.text = item.roomName
            // Each bind makes a new banner adapter, so a recycled holder never keeps the banner
            // entries of the item it showed before.
            val adapter = GameBannerAdapter()
            adapter.setDatas(item.bannerData)
            binding.bannerView.setAdapter(adapter)
        }
    }

    /**
     * Shows each banner entry as one line: the truncated user name and the coin amount in the same
     * highlight color, the localized win text between them, and a 12dp currency icon at the end.
     */
    @SuppressLint("SetTextI18n")
    class GameBannerAdapter : BannerAdapter<GameBannerInfo, BaseDataBindingHolder<CylaRaGameRoomBannerBinding>>(null) {

        override fun onBindView(
            holder: BaseDataBindingHolder<CylaRaGameRoomBannerBinding>,
            data: GameBannerInfo,
            position: Int,
            size: Int
        ) {
            val binding = holder.dataBinding ?: return
            val spannableString = SpannableStringBuilder()
            val nameColor = ColorHelper.parseColorOrDefault(0, "#F9DD72")
            // append with a span colors exactly the appended name and its trailing space;
            // SPAN_INCLUSIVE_EXCLUSIVE keeps the plain win text appended next from picking up the
            // color.
            spannableString.append("${data.userName?.truncate()} ", ForegroundColorSpan(nameColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.append("${ResourceUtils.getString2(R.string.win)} ")
            val coinColor = ColorHelper.parseColorOrDefault(0, "#F9DD72")
            spannableString.append("${data.coin} ", ForegroundColorSpan(coinColor), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The icon replaces a single appended space. When the drawable is missing, the line
            // ends after the coin amount. The bounds must be set because an image span draws
            // within the drawable's bounds.
            ResourceUtils.getDrawable(R.drawable.audio_room_ic_red_packet_currency)?.also {
                it.setBounds(0, 0, DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f))
                spannableString.append(" ", CenteredImageSpan(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // SpannedString gives the view an immutable copy, so the builder is no longer tied to
            // the shown text.
            binding.contentTv.text = SpannedString(spannableString)
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<CylaRaGameRoomBannerBinding> {
            // Inflated with attachToRoot false because the parent adds holder views itself; the
            // holder wraps the inflated root.
            val in1 = CylaRaGameRoomBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return BaseDataBindingHolder(in1)
        }
    }
}
