/*
 * Shows a voice room's cover as a floating view and keeps the room state in CylaRaCenter current
 * while it is on screen. initView runs once and wires everything: it sets the ids, starts a
 * 20-second refresh loop, registers the IM observer, sets click handlers and hooks LiveData
 * observers to the view's own lifecycle. Incoming IM messages for this room and session refresh
 * info, update CylaRaCenter or end the view. The close flag decides whether onDestroyed also tears
 * down CylaRaCenter; onReady, onFinished and the kick-out dialog set it before release2.
 */
package os.social.android.cylara.view

import os.social.android.utils.showSingleButtonDialog
import com.bumptech.glide.request.RequestOptions
import app.lifecycle.ActivityLifecycleBridge
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.listeners.PlaybackCallback
import com.bumptech.glide.Glide
import app.util.CommonUtils
import app.util3.GsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLog
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.cylara.domain.CylaRaMessageHandler
import os.social.android.cylara.viewmodel.CylaRaViewModel
import os.social.android.databinding.LayoutCylaRaFloatBinding
import os.social.android.ext.launchGlobalUI
import os.social.android.language.LanguageVersionManager
import os.social.android.request.data.RichText
import os.social.android.request.data.cylara.ApplyMicInfo
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.cylara.RoomUniversalDialogInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.JsonUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.FloatView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.task2.RequestManager
import ui.util2.setThrottledClickListener

/**
 * 语音房悬浮窗
 */
class CylaRaFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FloatView(context, attrs, defStyleAttr, defStyleRes) , LifecycleOwner, PlaybackCallback {

    companion object {
        private const val defaultValue = 0
    }

    /**
     * Assigned in initView before the observer is registered, so imObserver can rely on them; any
     * read before initView throws UninitializedPropertyAccessException.
     */
    lateinit var sessionId: String
    lateinit var roomId: String

    private val cylaRaViewModel by lazy { CylaRaViewModel() }
    private val binding = LayoutCylaRaFloatBinding.inflate(LayoutInflater.from(context),this, true)

    /**
     * close is set before release2 so the refresh loop exits at its next check and onDestroyed,
     * when reached, tears down CylaRaCenter.
     */
    override fun onReady() {
        close = true
        CylaRaCenter.recordingEnabled = true
        release2()
    }
    
    private val domain = CylaRaMessageHandler()


    /**
     * Calls destroy first, then unregisters the observer and cancels the "CylaRaFloatView" task;
     * any Throwable from the last two is swallowed, so a second call stays harmless.
     */
    override fun release2() {
        destroy()
        try {
            IMClient.removeObserver(imObserver)
            RequestManager.getTask("CylaRaFloatView")?.cancel()
        } catch (e: Throwable) {
            // 释放失败时忽略
        }
    }

    override fun onDestroyed() {
        IMClient.removeObserver(imObserver)
        // CylaRaCenter is torn down only when close was set. A plain destroy keeps the room
        // alive.
        if (close) {
            AppLog.debug("CylaRaFloatView", "onDestroy")
            CylaRaCenter.destroy()
        }
    }

    override fun onFinished() {
        close = true
        CylaRaCenter.recordingEnabled = true
        release2()
    }

    /**
     * 监听会话以及消息
     */
    private val imObserver = object : IMClient.IMObserver{


        override fun onUnreadChanged(unread: Long) {}

        // Only messages whose groupId and sessionId match this view enter the switch; all others
        // still go on to domain.handleMessage below.
        override fun onMessageArrived(message: OSIMMessage) {
            if(message.groupId == roomId && message.sessionId == sessionId){
               when (message.contentType) {
                    106003 -> release2()
                    106007 -> cylaRaViewModel.getCylaRaInfo(sessionId, roomId, null)
                    106008 -> CylaRaCenter.lastMessage =  JsonUtils.fromJson(message.content, CylaRaMessage::class.java)
                    106009 -> {
                        ToastUtils.show(message.content)
                    }
                   // A null content yields null from ?.run, so the stored dialogInfo is cleared
                   // rather than left stale.
                   106079 -> CylaRaCenter.dialogInfo =  message.content?.run { GsonUtils.fromJson(this, RoomUniversalDialogInfo::class.java) }
                    // 被主持人暂时踢出房间
                    106010 -> {
                        // Unregistering first stops further messages from reaching this view;
                        // CylaRaCenter is destroyed on the UI thread, and the dialog's button
                        // calls onFinished to mark close and release the view.
                        IMClient.removeObserver(this)
                        ActivityLifecycleBridge.topActivity?.let {
                            it.runOnUiThread { CylaRaCenter.destroy() }
                            it.showSingleButtonDialog(it.getString(R.string.you_have_been_temporarily_kicked_out_of_the_room_by_the_host1),
                                it.getString(R.string.you_have_been_temporarily_kicked_out_of_the_room_by_the_host2),
                                { onFinished() }, it.getString(R.string.i_understand), ContextCompat.getDrawable(context, R.drawable.btn_primary_bg_12)
                            )
                        }
                    }
                   // Refreshes the full room info and mutes local recording.
                   106011 -> {
                       cylaRaViewModel.getCylaRaInfo(sessionId, roomId, null)
                       CylaRaCenter.muteRecording(true)
                   }
                   10012 -> {
                       cylaRaViewModel.getCylaRaInfo(sessionId,  roomId, null)
                       CylaRaCenter.muteRecording(true)
                   }
                   // A null content or a null parse result skips the toast; otherwise the text is
                   // resolved through translateKey.
                   106078 -> message.content?.run { GsonUtils.fromJson(this, RichText::class.java)?.run {
                       ToastUtils.show(LanguageVersionManager.getString(text, translateKey)) } }
               }
            }
            // Runs for every message, whatever the room; each result is appended to
            // CylaRaCenter.pendingMessages on the UI thread, a null list is skipped, and failures
            // are logged, not thrown.
            domain.handleMessage(cylaRaViewModel.viewModelScope, message) {
                launchGlobalUI { runCatching { CylaRaCenter.pendingMessages?.add(it)}.onFailure {tr->
                    AppLog.error("CylaRaFloatView", "audio room chat messages error: $tr")} }
            }
        }

        override fun onUpdateMessage(message: OSIMMessage) = Unit

        override fun onMessageSent(message: OSIMMessage?) {
        }

        override fun onClientStateChanged(state: Int) {

        }
    }

    fun initView(roomId: String, sessionId: String){
        // Guarded by created, so a second call returns without updating the ids or registering
        // another observer.
        if(this.created) return else this.created = true
        this.roomId = roomId
        this.sessionId = sessionId
        Glide.with(context.applicationContext).load(CylaRaCenter.roomInfo.profile.coverUrl).apply(
            RequestOptions().transform(CircleCrop())).placeholder(AppCompatResources.getDrawable(context,
            R.drawable.circle_crop_image_placeholder)).error(AppCompatResources.getDrawable(context,
            R.drawable.image_circle_failed)).into(binding.avatarIV)
        // 悬浮窗显示期间每 20 秒刷新一次房间信息
        lifecycleScope.launch {
            // The flags are checked once per pass, after the 20-second delay, so closing ends the
            // loop on the next pass. For example, if the profile sessionId is "" the ping falls
            // back to the id passed in, while getCylaRaSimpleInfo always uses the passed ids.
            while (created.and(close.not())){
                    // Ids from CylaRaCenter.roomInfo win when non-blank. A blank profile
                    // sessionId falls back to the one passed to initView.
                    cylaRaViewModel.pingCylaRaInfo(CylaRaCenter.roomInfo.profile.sessionId
                    .takeIf { it.isNotBlank() }?: this@CylaRaFloatView.sessionId,
                        CylaRaCenter.roomInfo.profile.roomId.takeIf { it.isNotBlank() }?: this@CylaRaFloatView.roomId) {
                    }

                cylaRaViewModel.getCylaRaSimpleInfo(sessionId, roomId, null)

                delay(20_000L)
            }
        }
        IMClient.addObserver(imObserver)
        this@CylaRaFloatView.binding.rootLayout.setThrottledClickListener{
            os.social.android.cylara.activity.CylaRaActivity.start(os.social.android.cylara.data.CylaRaStartParam(context, roomId = roomId))
        }
        this@CylaRaFloatView.binding.closeIV.setThrottledClickListener{ listeners.CallbackAction(this@CylaRaFloatView, 28)(it) }
        cylaRaViewModel.roomInfoLiveData.observe(this) { }
        cylaRaViewModel.simpleInfoLiveData.observe(this) { }
        // Only a successful ApiState carries data; other states are ignored.
        cylaRaViewModel.applyMicLiveData.observe(this) { (it as? os.social.android.ext.ApiState.Success)?.data?.let(::handleAutoApproval) }

        // Moves the view's own lifecycle to CREATED after the observers above are registered with
        // it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    fun applyMicResult(applyMicInfo: ApplyMicInfo) = handleAutoApproval(applyMicInfo)

    /**
     * Acts only when autoApproval is true: it sets client role 1 and reloads room info; otherwise
     * nothing happens.
     */
    private fun handleAutoApproval(applyMicInfo: ApplyMicInfo){
        if(applyMicInfo.autoApproval){
            CylaRaCenter.setClientRole(1)
            cylaRaViewModel.getCylaRaInfo(sessionId, roomId, null)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view stays in LineCenter.pendingMessages for as long as it is attached to a window.
        LineCenter.pendingMessages.add(this)
    }

    override fun onDetachedFromWindow() {
        // If super.onDetachedFromWindow throws, the removal below is skipped and the error is
        // logged, not rethrown.
        try {
            super.onDetachedFromWindow()
            LineCenter.pendingMessages.remove(this)
        }catch (t:Throwable){
            CommonUtils.logGlobalError("audio room float view detach error",t)
        }
    }
}
