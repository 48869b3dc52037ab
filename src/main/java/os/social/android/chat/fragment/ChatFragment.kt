/*
 * A full-screen fragment hosting ChatView, with the same shared-flag handling and saved ids as the
 * bottom-sheet variant. onViewCreated records LazyHolder.initialized and sets it to true, and
 * onDestroyView restores it. initView resolves the ids from saved state or the fragment arguments
 * and initialises the chat view. Unlike the sheet, this fragment does not save the chat view's
 * pendingUri.
 */
package os.social.android.chat.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.config.LazyHolder
import app.host.FragmentHost
import os.social.android.R
import os.social.android.chat.view.ChatView
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentChatBinding

class ChatFragment : BaseFragment<ViewModel, FragmentChatBinding>() {

    private val config by lazy { FragmentHost(this) }
    private lateinit var to: String
    private lateinit var sessionId: String
    private var roomId = ""
    private var from: String? = null
    private var prevInitialized = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restored to the value seen in onViewCreated, so another open chat view keeps the flag.
        LazyHolder.initialized = prevInitialized
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // to and sessionId are assigned in initView. Before that nothing is saved.
        if (::to.isInitialized && ::sessionId.isInitialized) {
            outState.putString("userid", to)
            outState.putString("session_id", sessionId)
            outState.putString("room_id", roomId)
            outState.putString("from", from)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The earlier value is kept so that closing this fragment does not clear the flag for a
        // chat view opened before it.
        prevInitialized = LazyHolder.initialized
        LazyHolder.initialized = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Saved state comes before arguments, and "" is the last fallback, so both lateinit fields
        // are set before onSaveInstanceState can check them.
        to = savedInstanceState?.getString("userid") ?: arguments?.getString("userid") ?: ""
        sessionId = savedInstanceState?.getString("session_id") ?: arguments?.getString("session_id") ?: ""
        roomId = savedInstanceState?.getString("room_id") ?: arguments?.getString("room_id") ?: ""
        from = savedInstanceState?.getString("from") ?: arguments?.getString("from")
        // showgift is read only from arguments and is not written to saved state.
        val showGift = arguments?.getBoolean("showgift", false) ?: false
        val intentParams = ChatView.IntentParams(to, sessionId, roomId, from, showGift = showGift)
        // onConnect is a no-op here: the fragment stays on screen after the chat connects, whereas
        // the sheet dismisses itself.
        dataBinding.chatView.init(config, intentParams, needSave = true, onConnect = {})
    }

    override fun initData() {
    }
}
