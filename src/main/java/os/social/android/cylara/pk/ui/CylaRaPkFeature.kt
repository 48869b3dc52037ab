/*
 * Coordinates the room's PK mode for the activity. observePkFlows collects flows from the
 * activity's pkViewModel and routes them into handlePkEvent, which updates the shared pkState and
 * calls showPkView to swap the progress bar and background into their view stubs. A non-empty
 * pkState.pkId means a PK is active. pkPending covers the gap between the start-config dialog's
 * click and either the start result or the IM start message. Mic-seat team colours and points come
 * from the room's mic style through getTeamForPosition, updateMicBackground and refreshMicPoints,
 * while the companion's currentPkId is shared by all instances so a float_window event can restore
 * the PK.
 */
package os.social.android.cylara.pk.ui

import android.os.Bundle
import app.sessionui.ListClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.drm.DeferredViewUpdate
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import actions.DispatchingCallback
import listeners2.AdapterPkClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.isMatched
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.MicAdapter
import os.social.android.cylara.pk.data.CylaRaPkCommonParam
import os.social.android.cylara.pk.data.CylaRaPkResponse
import os.social.android.cylara.pk.data.CylaRaPkStartMessageContent
import os.social.android.cylara.pk.data.CylaRaPkStartParam
import os.social.android.cylara.pk.data.CylaRaPkState
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.data.CylaRaPkTimeConfig
import os.social.android.cylara.view.CylaRaBackgroundView
import os.social.android.ext.withMainContext
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaPayload
import os.social.android.request.data.cylara.CylaRaPkSimpleInfo
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.CylaRaPkConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.utils.DisplayUtils
import os.social.android.widget.ViewStub
import ui.util2.removeFromParent

/**
 * Owns no scope of its own: every coroutine runs in the activity's lifecycleScope, and each view
 * it creates is attached through the activity's binding stubs.
 */
class CylaRaPkFeature(
  val activity: CylaRaActivity
) {

  /** PK 状态数据，供 UI 层读取 */
  val pkState = CylaRaPkState()

  /** 顶部 PK 进度条，PK 期间由 [showPkView] 替换入视图树 */
  var pkView: CylaRaPkView? = null

  /** PK 期间背景图，由 [showPkView] 替换入视图树 */
  var pkBackgroundView: ImageView? = null

  /** 「发起 PK」入口引导图，由 [showPkGuideView] 替换入视图树，由 [hidePkGuideView] 移除 */
  var pkGuideView: ImageView? = null

  /** true 表示当前正在发起 PK */
  @Volatile
  var pkPending: Boolean = false

  /** true 表示当前存在进行中的 PK */
  val hasActivePk: Boolean get() = pkState.pkId.isNotEmpty()

  // ======================== PK 事件分发 ========================

  /**
   * PK 事件统一分发入口。
   *
   * - enter：收到 PK 信息，更新状态并展示 PK 视图。
   * - organizer：发起 PK 成功，记录 PK 时长。
   * - im：IM PK 开始消息，更新状态并展示 PK 视图。
   * - float_window：有当前 PK id 时同步 PK 状态，否则展示发起 PK 引导。
   */
  fun handlePkEvent(
    eventType: String,
    pkStartEvent: CylaRaPkResponse? = null,
    imContent: CylaRaPkStartMessageContent? = null,
    organizerPayload: CylaRaPkStartParam? = null,
  ) {
    // Unknown event types are ignored. Each branch returns early when its payload is null, except
    // im, which still dismisses the contributors rank dialog when imContent is null.
    when (eventType) {
      "enter" -> {
        if (pkStartEvent == null) return
        // Stored in the companion before the view is shown, so a later float_window event can
        // rebuild the PK from this id.
        currentPkId = pkStartEvent.pkId
        pkState.setState(pkStartEvent)
        showPkView()
      }
      "organizer" -> {
        if (organizerPayload == null) return
        val viewModel = activity.pkViewModel
        // A successful start clears the pending flag set by the dialog's start click, and caches
        // the chosen time so the dialog's text provider can read it.
        pkPending = false
        viewModel.pkTimeConfigCache = organizerPayload.time
      }
      "im" -> {
        if (imContent != null) {
          // A different pkId that is still set means the previous PK never ended, so state is
          // reset before adopting the new one. Example: "a" is stored and an IM for "b" arrives;
          // the error is logged, state is reset, then state is set from "b".
          if (pkState.pkId.isNotEmpty() && pkState.pkId != imContent.pkId) {
            AppLog.error(
              "tag_audio_room_pk",
              "pk start error -> last pk not end normally, last: ${pkState.pkId}, current: ${imContent.pkId}",
            )
            pkState.reset()
          }
          // The pending flag is cleared here as well as in the organizer branch, so whichever of
          // the two arrives first ends the pending start.
          if (pkPending) pkPending = false
          pkState.setState(imContent)
          showPkView()
        }
        dismissContributorsRankDialog()
      }
      "float_window" -> {
        // Only a non-empty companion id leads to a sync. A room pkSimpleInfo holding just that id
        // is written, so syncPkState can fetch fresh info when no PK is active locally;
        // syncPkState also runs the guide check.
        if (!currentPkId.isNullOrEmpty()) {
          val roomInfo = CylaRaCenter.roomInfo
          roomInfo.pkSimpleInfo = CylaRaPkSimpleInfo(pkId = currentPkId.orEmpty())
          syncPkState(roomInfo)
        } else {
          showPkGuideView()
        }
      }
    }
  }

  // ======================== PK 主流程监听 ========================

  /** 在 Activity lifecycleScope 中订阅 PK 相关 Flow */
  fun observePkFlows() {
    val viewModel = activity.pkViewModel
    // Each flow gets its own coroutine in the activity scope. collectLatest cancels the block
    // still running for an older value when a newer one arrives.
    activity.lifecycleScope.launch {
      viewModel.pkConfigFlow.collectLatest { config ->
        if (config != null) {
          // Read lazily, so the dialog sees whatever pkTimeConfigCache holds when it asks, not the
          // value at the moment the dialog is built.
          val timeText: () -> String = { viewModel.pkTimeConfigCache.orEmpty() }
          // 点击开始：标记发起中并请求开始 PK
          val onStartClick: (CylaRaPkTimeConfig, CylaRaPkTeam) -> Unit = { time, team ->
            pkPending = true
            viewModel.startPk(CylaRaPkStartParam(activity.roomId, activity.sessionId, time.time, team.team))
          }
          val fragmentManager: FragmentManager? = activity.supportFragmentManager
          if (fragmentManager != null) {
            // The config reaches the dialog as a parcelable under pk_config, inside the sheet's
            // extra params.
            val bundle = Bundle()
            bundle.putParcelable("pk_config", config)
            BaseContainerSheetFragment.show(
              fragmentManager,
              { CylaRaPkStartConfigDialog().apply { startCallback = onStartClick; textProvider = timeText; dialogListener = { DispatchingCallback(this, 6).invoke(null) } } },
              tag = "fragment_tag_audio_room_pk_start_config",
              config = BaseBottomSheetConfig(
                isDraggable = false,
                extraParams = bundle,
                defaultBgResId = R.drawable.bg_dialog_transparent,
              ),
            )
          }
        }
      }
    }
    activity.lifecycleScope.launch {
      // Every fetched PK info, including the one requested by syncPkState, is handled as an enter
      // event.
      viewModel.pkInfoFlow.collectLatest { response ->
        handlePkEvent(eventType = "enter", pkStartEvent = response)
      }
    }
    activity.lifecycleScope.launch {
      viewModel.startPkFlow.collectLatest { result ->
        if (result.isSuccess) handlePkEvent(eventType = "organizer", organizerPayload = result.getOrNull())
        if (result.exceptionOrNull() != null) pkPending = false
      }
    }
    activity.lifecycleScope.launch {
      viewModel.finishPkFlow.collectLatest { }
    }
  }

  /** 根据房间创建者判断，未展示过引导时展示「发起 PK」引导图 */
  fun showPkGuideView() {
    val viewModel = activity.pkViewModel
    val binding = activity.binding
    val creatorUserId = CylaRaCenter.roomInfo.creatorUserId
    // Returns unless AccountCenter.isMatched accepts the room creator's id, so only that account
    // gets the guide.
    if (!AccountCenter.isMatched(creatorUserId)) return
    activity.lifecycleScope.launch(Dispatchers.IO) {
      // The cache flag is read on IO. Only true skips the guide; null or false goes on to build
      // the view back on the main thread.
      if (viewModel.pkGuideCache == true) return@launch
      withMainContext {
        // Each call creates a new ImageView and overwrites pkGuideView. The 33×20 dp size is
        // converted to pixels for the layout params.
        val iv = ImageView(activity).also { pkGuideView = it }
        iv.layoutParams = ViewGroup.LayoutParams(DisplayUtils.dpToPx(33f), DisplayUtils.dpToPx(20f))
        iv.setImageResource(R.drawable.audio_room_ic_pk_guide)
        ViewStub.replaceWith(binding.pkGuideViewStub, iv)
      }
    }
  }

  /** Opening the functional area (where PK starts) counts as having seen the PK guide. */
  fun onFunctionalAreaShown() = hidePkGuideView()

  /** 移除「发起 PK」引导图，并记录引导已展示 */
  fun hidePkGuideView() {
    val viewModel = activity.pkViewModel
    // Failures while detaching are swallowed. The seen flag is written on IO only when a guide
    // view exists, so hiding before any guide was shown records nothing.
    runCatching {
      pkGuideView?.apply {
        removeFromParent()
        activity.lifecycleScope.launch(Dispatchers.IO) {
          viewModel.pkGuideCache = true
        }
      }
    }
  }

  /**
   * 推断麦位所属队伍。
   *
   * - MIC_1：0 号麦位取 firstPositionTeam 对应队伍，其余 index % 4 为 1、2 的为红队，否则为蓝队。
   * - MIC_4：0 号麦位为红队，其余 index % 6 为 2~4 的为红队，否则为蓝队。
   * - 非 PK 布局返回 NONE。
   */
  fun getTeamForPosition(position: Int): CylaRaPkTeam {
    // Non-PK layouts return early, and any exception while reading room info falls back to
    // NONE_TEAM.
    if (!isPkMicLayout()) return CylaRaPkTeam.NONE_TEAM
    return try {
      when (CylaRaCenter.roomInfo.micStyle) {
        CylaRaInfo.MIC.MIC_1 -> {
          if (position == 0) {
            // Seat 0 follows pkState.firstPositionTeam. A value that matches no enum entry gives
            // NONE_TEAM.
            CylaRaPkTeam.entries.firstOrNull {
              it.team == pkState.firstPositionTeam
            } ?: CylaRaPkTeam.NONE_TEAM
          } else {
            // For non-negative positions the remainder is always 0..3: remainders 1 and 2 are red,
            // and 0 and 3 are blue. Seat 5 gives 1 (red), seat 4 gives 0 (blue), seat 7 gives 3
            // (blue). Negative positions give negative remainders and fall to blue.
            when (position % 4) {
              in 0..3 -> if (position % 4 in 1..2) {
                CylaRaPkTeam.RED_TEAM
              } else {
                CylaRaPkTeam.BLUE_TEAM
              }
              else -> CylaRaPkTeam.BLUE_TEAM
            }
          }
        }
        CylaRaInfo.MIC.MIC_4 -> {
          if (position == 0) {
            CylaRaPkTeam.RED_TEAM
          } else {
            // Remainders 2, 3 and 4 are red, and 0, 1 and 5 are blue. Seat 8 gives 2 (red), seat
            // 11 gives 5 (blue), seat 6 gives 0 (blue) and seat 1 is blue.
            when (position % 6) {
              in 2..5 -> if (position % 6 in 2..4) {
                CylaRaPkTeam.RED_TEAM
              } else {
                CylaRaPkTeam.BLUE_TEAM
              }
              else -> CylaRaPkTeam.BLUE_TEAM
            }
          }
        }
        else -> CylaRaPkTeam.NONE_TEAM
      }
    } catch (_: Throwable) {
      CylaRaPkTeam.NONE_TEAM
    }
  }

  // ======================== PK 动效 ========================

  /**
   * 下载并播放 PK 动画。
   *
   *  [animatorResult] 常量：
   *  - 1 红队胜利，2 蓝队胜利，3 平局, 4 PK 开始。
   */
  fun playPkAnimation(
    animatorResult: Int,
    giftName: String?,
    userAudioUrl: String?,
    downloadFailureCallback: (() -> Any?)?,
  ) {
    // The PK config is JSON held in the name field of the audio_room_pk_config entry. A missing
    // entry, a null name or a null parse result all take the failure path below.
    val config: AppConfig.Config? = ConfigCenter.getConfig().list["audio_room_pk_config"]
    val pkConfig: CylaRaPkConfig? = config?.name?.let {
      JsonUtils.fromJson(it, CylaRaPkConfig::class.java)
    }
    if (pkConfig == null) {
      downloadFailureCallback?.invoke()
      AppLog.error("tag_audio_room_pk", "pk config is empty")
      return
    }
    // Unknown result codes map to an empty URL and are reported through the same failure path as a
    // missing config.
    val animationUrl = when (animatorResult) {
      1 -> pkConfig.redWinUrl
      2 -> pkConfig.blueWinUrl
      3 -> pkConfig.drawUrl
      4 -> pkConfig.startUrl
      else -> ""
    }
    if (animationUrl.isEmpty()) {
      downloadFailureCallback?.invoke()
      AppLog.error("tag_audio_room_pk", "pk animationUrl empty")
      return
    }
    AppLog.debug("tag_audio_room_pk", "pk animationUrl: $animationUrl")
    // Null giftName and userAudioUrl become empty strings before being handed, with the result
    // code and failure callback, to PkAnimationDownloadCallback.
    SimpleDownloader.getInstance().downloadFile(
      animationUrl,
      SimpleDownloader.BusinessType.AUDIO_ROOM,
      PkAnimationDownloadCallback(
        activity,
        giftName.orEmpty(),
        userAudioUrl.orEmpty(),
        animatorResult,
        downloadFailureCallback,
      ),
      null,
    )
  }

  /** 关闭贡献榜 Dialog */
  fun dismissContributorsRankDialog() {
    // Does nothing when no fragment has the tag or the fragment is of another type.
    val fragment = activity.supportFragmentManager.findFragmentByTag("CylaRaPkContributorsRankDialog")
    val dialog = fragment as? CylaRaPkContributorsRankDialog
    dialog?.dismiss()
  }

  // ======================== 内部工具 ========================

  /**
   * MIC_1 布局下刷新 0 号麦位背景，使其重新绑定 firstPositionTeam 对应的队伍颜色。
   */
  fun updateMicBackground(recyclerView: RecyclerView) {
    runCatching {
      val micStyle = CylaRaCenter.roomInfo.micStyle
      // Only MIC_1 is refreshed, and only seat 0, because in MIC_1 that seat's team depends on
      // firstPositionTeam, while MIC_4 seat 0 is always red. Errors are swallowed.
      if (micStyle == CylaRaInfo.MIC.MIC_1) {
        (recyclerView.adapter as? MicAdapter)?.notifyItemChanged(
          0,
          CylaRaPayload.PkMicBgChange(pkState.firstPositionTeam),
        )
      }
    }
  }

  /** 替换入 PK 进度条 / 背景图，进入 PK 时调用 */
  fun showPkView() {
    val binding = activity.binding
    // The room background switches to the PK image on every call, even when the PK views already
    // exist.
    binding.backgroundView.setBackground(
      CylaRaBackgroundView.BackgroundType.IMAGE,
      R.drawable.audio_room_bg_pk,
    )
    val viewModel = activity.pkViewModel
    // The progress bar and background are created and swapped into their stubs only once per
    // feature instance; later calls just reshow and rebind them.
    if (pkView == null) {
      AppLog.debug("tag_audio_room_pk", "init pk view")
      pkView = CylaRaPkView(activity).also { view ->
        ViewStub.replaceWith(binding.pkViewStub, view)
        view.setOnFinishClickListener(AdapterPkClickListener(viewModel, activity, 2, this))
        view.setOnContributorsRankClickListener(ListClickListener(6, activity, this))
      }
    }
    if (pkBackgroundView == null) {
      pkBackgroundView = ImageView(activity).also {
        ViewStub.replaceWith(binding.pkMicBgViewStub, it)
      }
    }
    // Rebinding with pkState on each call keeps the bar in line with the state set just before
    // showPkView is called.
    pkView?.apply {
      visibility = View.VISIBLE
      setData(pkState)
    }
    // Code 4 plays the start animation with no gift, no audio and no failure callback.
    playPkAnimation(4, null, null, null)
    pkBackgroundView?.apply {
      visibility = View.VISIBLE
      scaleType = ImageView.ScaleType.FIT_XY
      // 等消息列表布局完成后再调整背景图高度
      binding.chatFCV.post(DeferredViewUpdate(this@CylaRaPkFeature, this, 12, binding))
    }
    activity.updateChatLayout()
  }

  /** 同步 pk 状态 */
  fun syncPkState(roomInfo: CylaRaInfo) {
    val viewModel = activity.pkViewModel
    // The guide check runs on every sync. It returns early for non-creators or once the guide has
    // been marked seen.
    showPkGuideView()
    // With a PK active locally, only the bar refreshes. Otherwise info is requested only when the
    // room carries a non-empty pkId, and the response comes back through pkInfoFlow as an enter
    // event.
    if (hasActivePk) {
      // 正常PK 过程不用拉取 pk信息
      pkView?.updatePkState()
    } else {
      roomInfo.pkSimpleInfo?.pkId.orEmpty().let { pkId ->
        // 房间信息带有 pk id 时，拉取最新 pk 状态
        if (pkId.isNotEmpty()) {
          viewModel.getPkInfo(
            CylaRaPkCommonParam(
              activity.roomId,
              activity.sessionId,
              pkId,
            )
          )
        }
      }
    }
  }

  /**
   * Members here are static, so refreshMicPoints and isPkMicLayout work without a feature
   * instance, and currentPkId outlives any single instance.
   */
  companion object {

    /** 当前 PK id，float_window 事件时用于恢复 PK 状态 */
    @Volatile
    var currentPkId: String? = null

    /** 刷新麦位 PK 积分：forcePkEnd 时刷新全部麦位，否则只刷新积分变化的麦位 */
    fun refreshMicPoints(
      recyclerView: RecyclerView,
      forcePkEnd: Boolean,
      changePointsItems: List<CylaRaInfo.MicInfo>?,
    ) {
      runCatching {
        // Non-PK layouts and adapters other than MicAdapter leave the list untouched.
        if (!isPkMicLayout()) return@runCatching
        val adapter = recyclerView.adapter as? MicAdapter ?: return@runCatching
        if (forcePkEnd) {
          // At PK end every seat gets a finish payload without mic info, whichever seats changed.
          adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount,
            CylaRaPayload.PkMicPointsChange(isPkFinish = true, null),
          )
        } else {
          changePointsItems?.forEach { item ->
            runCatching {
              // Indexes at or past the adapter's item count are skipped. A failure on one item is
              // logged and does not stop the remaining items.
              if (item.index >= adapter.itemCount) return@forEach
              adapter.notifyItemChanged(
                item.index,
                CylaRaPayload.PkMicPointsChange(isPkFinish = false, item),
              )
            }.onFailure {
              CommonUtils.logGlobalError("refresh mic infos error: $it", null)
            }
          }
        }
      }
    }

    /** MIC_1 / MIC_4 麦位布局支持 PK 红蓝方划分 */
    fun isPkMicLayout(): Boolean {
      val micStyle = CylaRaCenter.roomInfo.micStyle
      return micStyle == CylaRaInfo.MIC.MIC_1 ||
        micStyle == CylaRaInfo.MIC.MIC_4
    }
  }
}
