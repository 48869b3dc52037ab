/*
 * Shows a chat screen with one peer user, or opens the same chat as a bottom sheet. initData reads
 * the peer id, session id, room id, origin and gift flag and hands them to the ChatView. When the
 * screen is already open, onNewIntent pushes fresh values into the same view. Saving state keeps
 * the ids and the view's pending Uri so a recreated activity can resume. finish reports the room
 * id back to the caller.
 */
package os.social.android.chat.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentActivity
import app.log.AppLog
import app.host.FragmentActivityHost
import app.nordara.BindingLambda
import app.gift.GiftCache
import os.social.android.AppViewModel
import os.social.android.R
import os.social.android.chat.fragment.ChatBottomDialogFragment
import os.social.android.chat.view.ChatView
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityChatBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.HalfDialogCallback

class ChatActivity : BaseActivity<AppViewModel, ActivityChatBinding>() {

    /**
     * Built once, on first use, and passed to the ChatView as its host.
     */
    private val chatViewHost: FragmentActivityHost by lazy { BindingLambda(this, 9)() as FragmentActivityHost }

    lateinit var to: String
    lateinit var sessionId: String

    /**
     * Starts empty so finish can return a room id even before initData has run.
     */
    var roomId = ""
    var from: String? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewReady() {
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the deep link, and the deep link wins over the extras; with none
        // present the id is empty. For example, a uri with ?userid=42, an extra userid of 7 and no
        // saved state gives 42.
        val userid = savedInstanceState?.getString("userid")
            ?: intent.data?.getQueryParameter("userid")
            ?: intent.getStringExtra("userid") ?: ""
        to = userid
        
        val sessionId = savedInstanceState?.getString("session_id")
            ?: intent.data?.getQueryParameter("session_id")
            ?: intent.getStringExtra("session_id") ?: ""
        this.sessionId = sessionId
        
        val roomId = savedInstanceState?.getString("room_id")
            ?: intent.data?.getQueryParameter("room_id")
            ?: intent.getStringExtra("room_id") ?: ""
        this.roomId = roomId
        
        // Unlike the ids, from checks extras before the query parameter. It is not written by
        // onSaveInstanceState, so after recreation it comes from the intent and may be null.
        val fromStr = savedInstanceState?.getString("from") ?: intent.getStringExtra("from") ?: intent.data?.getQueryParameter("from")
        from = fromStr
        // toBoolean gives true only for "true" in any case. Without the parameter the extra is
        // used, and it defaults to false.
        val showGift = intent.data?.getQueryParameter("showgift")?.toBoolean() ?: intent.getBooleanExtra("showgift", false)

        val params = ChatView.IntentParams(
            userId = userid,
            sessionId = sessionId,
            roomId = roomId,
            from = fromStr,
            showGift = showGift
        )

        // If the binding is null, the view is not initialised. The onConnect callback closes the
        // activity through finish, so the room id is still returned.
        bindingOrNull?.chatView?.init(chatViewHost, params, false, onConnect = {
            this.finish()
        })
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    /**
     * Every finish sets RESULT_OK with room_id, so callers always get the current room id, which
     * may be empty.
     */
    override fun finish() {
        // 设置返回结果，传递房间ID
        val resultIntent = android.content.Intent().apply {
            putExtra("room_id", roomId)
        }
        setResult(android.app.Activity.RESULT_OK, resultIntent)
        
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val inputMethodManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Drop the input method manager's reference to the last served view
        try {
            // The field is reached by reflection. Any exception is caught and printed so the rest
            // of onDestroy still runs.
            val declaredField =
                InputMethodManager::class.java.getDeclaredField("mLastSrvView")
            declaredField.isAccessible = true
            declaredField[inputMethodManager] = null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Resets the played set and clears the gift cache each time this activity is destroyed.
        PagPlayer.resetPlayedSet()
        GiftCache.clearCache()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the one that created
        // the activity.
        setIntent(intent)

        // Saved state is not consulted here, only the new intent's query and then its extras.
        // Missing values reset to empty rather than keeping the previous peer.
        to = intent.data?.getQueryParameter("userid") ?: intent.getStringExtra("userid") ?: ""
        sessionId = intent.data?.getQueryParameter("session_id") ?: intent.getStringExtra("session_id") ?: ""
        roomId = intent.data?.getQueryParameter("room_id") ?: intent.getStringExtra("room_id") ?: ""
        val fromStr = intent.getStringExtra("from") ?: intent.data?.getQueryParameter("from")
        from = fromStr
        val showGift = intent.data?.getQueryParameter("showgift")?.toBoolean() ?: intent.getBooleanExtra("showgift", false)

        val params = ChatView.IntentParams(
            userId = to,
            sessionId = sessionId,
            roomId = roomId,
            from = fromStr,
            showGift = showGift
        )

        // The existing view is reused: its params and ids are replaced before
        // setupMessageScrollManager and initData run again.
        bindingOrNull?.chatView?.let { view ->
            view.intentParams = params
            view.toUserId = to
            view.sessionId = sessionId
            view.setupMessageScrollManager()
            view.initData()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        bindingOrNull?.chatView?.apply {
            // Reads the pending Uri under the view's own key; the result is null when nothing was
            // saved.
            pendingUri = BundleCompat.getParcelable(savedInstanceState, pendingUriKey, Uri::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("userid", to)
        outState.putString("session_id", sessionId)
        outState.putString("room_id", roomId)
        bindingOrNull?.chatView?.apply {
            val uri = pendingUri
            // The Uri is stored only when present, so after a restore pendingUri is null
            // otherwise.
            if (uri != null) {
                outState.putParcelable(pendingUriKey, uri)
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** Opens the chat with [toId]; [scene] 2 shows it as a half sheet, [invokeName] tells where from. */
        fun startChatActivity(context: Context, toId: String, sessionId: String = "", onHalfDialogCallback: HalfDialogCallback? = null, scene: Int = 1, invokeName: String? = null) =
            Starter.start(context, toId, sessionId, onHalfDialogCallback, scene, invokeName)
    }

    object Starter {
        fun start(
            context: Context,
            to: String,
            sessionId: String = "",
            listener: HalfDialogCallback? = null,
            mode: Int = 1,
            fromStr: String? = null
        ) {
            // Mode 2 shows the chat as a bottom sheet, any other mode opens this activity
            if (mode != 2) {
                // The extras use the keys that initData reads, with showgift and room_id forced to
                // false and empty.
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("userid", to)
                intent.putExtra("session_id", sessionId)
                intent.putExtra("showgift", false)
                intent.putExtra("audio_room_invite", false)
                intent.putExtra("room_id", "")
                intent.putExtra("from", fromStr)
                // A failure to start is logged and does not propagate to the caller.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    AppLog.errorWithThrowable("ChatActivity", "Failed to start activity", e)
                }
            } else {
                // Mode 2 with a context that is not a FragmentActivity shows nothing: no sheet and
                // no activity.
                if (context is FragmentActivity) {
                    val bundle = Bundle()
                    bundle.putString("userid", to)
                    bundle.putString("session_id", sessionId)
                    bundle.putBoolean("showgift", false)
                    bundle.putBoolean("audio_room_invite", false)
                    bundle.putString("room_id", "")
                    bundle.putString("from", fromStr)
                    // The sheet receives the same keys in its bundle, and the listener becomes its
                    // callback.
                    val config = BaseBottomSheetConfig(0.8f, extraParams = bundle)
                    config.callback = listener
                    ChatBottomDialogFragment.show(context.supportFragmentManager, config)
                }
            }
        }
    }
}
