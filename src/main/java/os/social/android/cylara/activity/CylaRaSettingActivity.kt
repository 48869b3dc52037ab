/*
 * Shows and edits an audio room's settings: label, mic mode, room type, background and password
 * lock. Room config and info come from the intent with empty defaults, but mic modes and the room
 * type are matched against CylaRaCenter's shared state. Each edit is sent through
 * viewModel.updateRoomSetting as a key/value pair plus the room and session ids.
 * loadRoomBaseConfig at the end of initData feeds the configLiveData observer in onViewReady,
 * which replaces roomConfig and fills only the rows still unmatched. The fields below are set in
 * initData and rewritten by the click callbacks and observers.
 */
package os.social.android.cylara.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import os.social.android.R
import os.social.android.cylara.adapter.CylaRaBackgroundAdapter
import os.social.android.cylara.adapter.CylaRaMicModeAdapter
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.cylara.viewmodel.CylaRaSettingViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityCylaRaSettingBinding
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ResourceUtils
import app.callbacks.ActionDispatcher
import app.cylara.callback.CylaRaSettingHandler
import app.cylara.ui2.PasswordViewBinder
import app.support.ServerTimeSync
import os.social.android.utils.toMillis
import os.social.android.utils.ToastUtils
import os.social.layer.guide.GuideLayer
import ui.util2.setThrottledClickListener

class CylaRaSettingActivity : BaseActivity<CylaRaSettingViewModel, ActivityCylaRaSettingBinding>() {

    override fun initData(savedInstanceState: Bundle?) {

        setTheme(R.style.CreateRoomTheme)
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)

        // Missing extras fall back to default-built objects, so the lateinit fields below are set
        // on every path through this method.
        val config = intent.getParcelableExtra<CylaRaConfig>("CylaRaConfig")
        roomConfig = config ?: CylaRaConfig()
        val info = intent.getParcelableExtra<CylaRaInfo>("KEY_AUDIO_ROOM_INFO")
        roomInfo = info ?: CylaRaInfo()
        // Ids are compared as strings against the profile's background string. With no match the
        // value stays null, and selectDefaultBackground picks one further down.
        roomBackground = roomConfig.roomBgs.find { it.id.toString() == roomInfo.profile.background }

        // Mic modes come from the shared CylaRaCenter.roomConfig, not from the intent's
        // roomConfig. If no type matches, a mode with the single-mic count is used.
        currentMode = CylaRaCenter.roomConfig?.micTypes?.find { it.type == roomInfo.profile.micMode } ?: RoomMicModeInfo(count = CylaRaInfo.MIC.MIC_1.count)
        // The label match uses the same string comparison; with no match, the label row gets null
        // text and no icon.
        roomLabel = roomConfig.roomLabels.find { roomInfo.profile.label == it.id.toString()}

        binding.partLabel.apply {
            setArrowText(roomLabel?.name)
            setArrowPrefixImage(roomLabel?.icon)
        }

        binding.partMic.apply {
            // The mode's count fills the number1 format string, so a single-mic mode shows its
            // count of 1 in that string.
            setArrowText(getString(R.string.number1, currentMode.count.toString()))
        }


        // This match reads CylaRaCenter.roomInfo, not the intent's roomInfo, and needs both
        // type and subType to agree. With no match, the type row stays empty and tapping it does
        // nothing.
        showRoomType(CylaRaCenter.roomConfig)



        binding.backgroundList.apply {
            backgroundAdapter = CylaRaBackgroundAdapter().apply {
                // A tapped background becomes the selection and is previewed at once. It is saved
                // under key "bg", and any message from the save is toasted. notifyDataSetChanged
                // redraws the rows against the new choice.
                itemClickListener = { config ->
                    roomBackground = config
                    binding.backgroundView.setData(roomBackground)
                    viewModel.updateRoomSetting(
                        roomContentKey = "bg",
                        roomContentValue = config.id.toString(),
                        roomId = roomInfo.profile.roomId,
                        sessionId = roomInfo.profile.sessionId
                    ) { msg ->
                        ToastUtils.show(msg)
                    }
                    notifyDataSetChanged()
                }

            }
            // The list is filled first. A background matched from the intent is then marked
            // selected and previewed; otherwise a default is chosen and saved to the server.
            backgroundAdapter?.let {
                it.setList(roomConfig.roomBgs)
                if (roomBackground != null) {
                    it.selectedConfig = roomBackground
                    it.notifyDataSetChanged()
                    binding.backgroundView.setData(roomBackground)
                }
                else{
                    selectDefaultBackground(roomConfig)
                }
            }
            adapter = backgroundAdapter
        }


        // Show the mic guide only once
        val guideController = CylaRaCenter.appIdLazy.value
        val partMic = binding.partMic
        if (!guideController.shouldShowGuide("ROOM_GUIDE_PART_3")) {
            // The guide is posted 300 ms later, anchored to the mic row and aligned left, with
            // tvClose in its layout. The shown flag is stored at once, not when the guide actually
            // appears.
            guideController.handler.postDelayed({ guideController.showGuide(partMic, R.layout.audio_room_guide_part_3, R.id.tvClose, GuideLayer.Align.Horizontal.ALIGN_LEFT) }, 300L)
            guideController.store.putBoolean("ROOM_GUIDE_PART_3", true)
        }

        // The lock state and password from the intent config draw the password row until a fetched
        // config replaces them.
        passwordHelper.bindPasswordState(
            binding,
            roomConfig.isLocked,
            roomConfig.password
        )

        // The result arrives through configLiveData, observed in onViewReady.
        viewModel.loadRoomBaseConfig()
    }

    override fun onViewReady() {
        // The latest config replaces the one passed in; its lock and password redraw the password row.
        viewModel.configLiveData.observe(this) { config ->
            roomConfig = config
            passwordHelper.bindPasswordState(binding, config.isLocked, config.password)
            // A room entered before any config was loaded gets its type row, label row, mic mode and backgrounds here.
            if (roomType == null) showRoomType(config)
            if (roomLabel == null) config.roomLabels.find { roomInfo.profile.label == it.id.toString() }?.let { roomLabel = it; binding.partLabel.setArrowText(it.name); binding.partLabel.setArrowPrefixImage(it.icon) }
            // Unlike the label, the mode is replaced on every config that has a match. The mic
            // sheet uses it as its preselected entry.
            config.micTypes.find { it.type == roomInfo.profile.micMode }?.let { currentMode = it }
            // Backgrounds are filled only while the list is still empty, so later configs do not
            // override a choice already shown. selectedConfig is set before setList so the first
            // draw already marks it.
            if (backgroundAdapter?.data?.isEmpty() == true) backgroundAdapter?.run {
                roomBackground = config.roomBgs.find { it.id.toString() == roomInfo.profile.background }
                selectedConfig = roomBackground
                setList(config.roomBgs)
            }
        }
        // A saved lock or password redraws the password row with the saved values.
        viewModel.profileLiveData.observe(this) { CylaRaSettingHandler(this, 2)(it) }
    }


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        binding.partLabel.setThrottledClickListener {
            // isFastClick is a second guard on top of the throttled listener. The dialog is kept
            // in labelDialog so onDestroy can dismiss it.
            if (!isFastClick()) {
                labelDialog = CylaRaCreateLabelDialog(this).apply {
                    list = roomConfig.roomLabels
                    currentSelect = roomLabel
                    // The picked id is matched against the label ids directly, not as strings. The
                    // row is redrawn before the save is sent, so it shows the choice even if the
                    // save fails.
                    callback = { id ->
                        roomLabel = roomConfig.roomLabels.find { it.id == id }
                        this@CylaRaSettingActivity.binding.partLabel.apply {
                            setArrowText(roomLabel?.name)
                            setArrowPrefixImage(roomLabel?.icon)
                        }
                        viewModel.updateRoomSetting(
                            roomContentKey = CylaRaConstants.ROOM_LABEL,
                            roomContentValue = id.toString(),
                            roomId = roomInfo.profile.roomId,
                            sessionId = roomInfo.profile.sessionId
                        ) { msg ->
                            ToastUtils.show(msg)
                        }
                    }
                }
                labelDialog?.show()
            }
        }
        binding.partPunishmentList.setThrottledClickListener {
            if (!isFastClick()) {
                // The punishment list screen receives this room's info under INTENT_KEY_ROOM_INFO.
                startActivity(
                    Intent(
                        this,
                        CylaRaPunishListActivity::class.java
                    ).apply { putExtra("INTENT_KEY_ROOM_INFO", roomInfo) }
                )
            }
        }


        binding.partMic.setThrottledClickListener {
            if (!isFastClick()) {
                // The room's mic-mode sheet: a tapped mode is confirmed there, then saved; the
                // saved mode is shown, the room told (result -10) and this screen closed.
                CylaRaChangeMicModeDialog(this).apply {
                    currentSelect = currentMode
                    callback = { mode ->
                        CylaRaSettingViewModel.updateCylaRaSetting(viewModel, CylaRaConstants.ROOM_MIC_MODE, mode.type.toString(),
                            roomInfo.profile.roomId, roomInfo.profile.sessionId, ActionDispatcher(12, this@CylaRaSettingActivity, mode))
                    }
                }.show()
            }
        }

        binding.partType.setThrottledClickListener {
            if (!isFastClick()) {
                roomType?.let {
                    // The latest config is fetched, then the type sheet opens; a picked type resets
                    // the room, the room screen is told (result -10) and this one closes.
                    CylaRaSettingHandler(this, 3)(binding.partType)
                }
            }

        }

        binding.roomPasswordSwitchIcon.setThrottledClickListener {
            // Locking asks for the password first; unlocking is saved at once.
            if (binding.roomPasswordSwitchIcon.isSelected) {
                viewModel.updateRoomSetting("is_locked", "false", roomInfo.profile.roomId, roomInfo.profile.sessionId) { ToastUtils.show(it); viewModel.loadRoomBaseConfig() }
            } else {
                editPassword()
            }
        }

        // A locked room's password is changed from its row.
        binding.passwordEditLayout.setThrottledClickListener { CylaRaSettingHandler(this, 4)(it) }
    }

    /** The type row shows the room's type among [config]'s room types. */
    private fun showRoomType(config: CylaRaConfig?) {
        roomType = config?.roomTypes?.find { it.type == CylaRaCenter.roomInfo.profile.roomType && it.subType == CylaRaCenter.roomInfo.profile.roomSubType }
        binding.partType.apply {
            setArrowText(roomType?.name)
            setArrowPrefixImage(roomType?.typeIcon)
        }
    }

    /** The entered password is saved and the room locked with it; the config the password row reads is fetched again. */
    private fun editPassword() {
        // The two requests are sent one after the other without waiting. Only the password save
        // toasts and reloads the config; the lock request has no callback.
        CylaRaPasswordDialog.Launcher.show(this, { password ->
            viewModel.updateRoomSetting("password", password, roomInfo.profile.roomId, roomInfo.profile.sessionId) { ToastUtils.show(it); viewModel.loadRoomBaseConfig() }
            viewModel.updateRoomSetting("is_locked", "true", roomInfo.profile.roomId, roomInfo.profile.sessionId)
        }, null)
    }

    /**
     * Replaced by each config that configLiveData delivers.
     */
    lateinit var roomConfig: CylaRaConfig
    lateinit var roomInfo: CylaRaInfo
    lateinit var currentMode: RoomMicModeInfo
    /**
     * Null when the room's type and subType match no configured type; the type row's tap then does
     * nothing.
     */
    var roomType: RoomBaseConfig? = null
    private var roomLabel: RoomBaseConfig? = null
    /**
     * Created in initData. The observer and selectDefaultBackground reach it through safe calls.
     */
    private var backgroundAdapter: CylaRaBackgroundAdapter? = null
    var roomBackground:RoomBaseConfig? = null

    /** The chosen background under the name the confirm callbacks use. */
    var selectedBackground: RoomBaseConfig?
        get() = roomBackground
        set(value) { roomBackground = value }
    private val passwordHelper = PasswordViewBinder


    /**
     * Chooses the first background with bgType 0 whose parsed expiredTime is earlier than the
     * current time. For example, with now at 1,000,000 ms, an expiry of 500,000 qualifies and one
     * of 2,000,000 is skipped. With no candidate, nothing is selected or saved.
     */
    private fun selectDefaultBackground(roomConfig: CylaRaConfig) {
        val default = roomConfig.roomBgs.find { bg ->
            val expirationTimestamp = ResourceUtils.parseLongSafe(bg.expiredTime).toMillis()
            if (bg.bgType != 0) return@find false
            // serverTimeValid is a cached tri-state. While it is null, the disable_server_time
            // config entry is read, and its name equal to "true" is cached. If the entry is
            // absent, it stays null, is read again for the next background, and server time is not
            // disabled.
            val disableServerTime = ServerTimeSync.serverTimeValid ?: run {
                val config = ConfigCenter.getConfig().list["disable_server_time"]
                if (config != null) {
                    ServerTimeSync.serverTimeValid = config.name == "true"
                }
                ServerTimeSync.serverTimeValid
            }
            // Local time is used when server time is disabled or the corrected time is invalid
            val now = if (disableServerTime == true) {
                System.currentTimeMillis()
            } else {
                // Local time is shifted by the server offset. For example, a local time of 3,000
                // with a diff of -5,000 gives -2,000, which is not positive, so local time is
                // used.
                val serverTime = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                if (serverTime <= 0L) System.currentTimeMillis() else serverTime
            }
            expirationTimestamp < now
        }
        // The match is selected in the list and saved under "bg". The preview is set only inside
        // the save's callback.
        if (default != null) {
            roomBackground = default
            backgroundAdapter?.let {
                it.selectedConfig = default
                it.notifyDataSetChanged()
            }
            viewModel.updateRoomSetting(
                roomContentKey = "bg",
                roomContentValue = default.id.toString(),
                roomId = roomInfo.profile.roomId,
                sessionId = roomInfo.profile.sessionId
            ){
                binding.backgroundView.setData(default)
            }
        }
    }

    private var labelDialog: CylaRaCreateLabelDialog? = null

    override fun getLayoutId():Int{
        return R.layout.activity_audio_room_setting
    }

    /**
     * Dismissing here keeps an open label dialog from outliving the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        labelDialog?.dismiss()
    }
}
