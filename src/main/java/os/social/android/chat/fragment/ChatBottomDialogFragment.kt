/*
 * A bottom sheet that hosts a ChatView for a 1v1 session. onViewCreated records the shared
 * LazyHolder.initialized flag, sets it to true, and resolves the user, session, room and source
 * ids from saved state or from the config's extraParams. It then initialises the chat view, which
 * closes the sheet once it connects. onSaveInstanceState writes the ids and the chat view's
 * pendingUri. onViewStateRestored reads the pendingUri back, and onDestroyView puts the flag back.
 */
package os.social.android.chat.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import app.config.LazyHolder
import app.host.FragmentHost
import os.social.android.chat.view.ChatView
import os.social.android.databinding.FragmentChatBinding
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback

class ChatBottomDialogFragment : BaseContainerSheetFragment<FragmentChatBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding {
        return FragmentChatBinding.inflate(inflater, container, false)
    }
    override fun getDialogType(): HalfDialogCallback.Type {
        // The base sheet class receives this type to identify the sheet as a half-height 1v1
        // session.
        return HalfDialogCallback.Type.HALF_SESSION_1V1
    }
    /**
     * Created on first use, inside onViewCreated, as the host handed to ChatView.init.
     */
    private val chatConfig by lazy { FragmentHost(this) }
    private lateinit var to: String
    private lateinit var sessionId: String
    private var roomId = ""
    private var from: String? = null
    /**
     * Holds the flag value from before this view set it, so onDestroyView can undo only its own
     * change.
     */
    private var prevInitialized = false

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0

        fun show(manager: FragmentManager, config: BaseBottomSheetConfig) {
            BaseContainerSheetFragment.show(manager, ::ChatBottomDialogFragment, null, "ChatBottomDialogFragment_half_sheet", config)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shared flag: set while a chat view exists, restored to its earlier value when this one is destroyed.
        LazyHolder.initialized = prevInitialized
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match those read back in onViewCreated. Before that nothing is saved.
        if (::to.isInitialized && ::sessionId.isInitialized) {
            outState.putString("userid", to)
            outState.putString("session_id", sessionId)
            outState.putString("room_id", roomId)
            outState.putString("from", from)
        }
        // The pending Uri goes under the chat view's own key; if the binding is unavailable,
        // nothing is saved for it.
        getSafeBinding().onSuccess {
            val chatView = it.chatView
            chatView.pendingUri?.let { uri ->
                outState.putParcelable(chatView.pendingUriKey, uri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prevInitialized = LazyHolder.initialized
        LazyHolder.initialized = true
        // Each id falls back from saved state to extraParams and then to "", so the lateinit
        // fields are always assigned here. from has no "" fallback and may stay null.
        to = (savedInstanceState?.getString("userid")
            ?: getConfig().extraParams?.getString("userid")) ?: ""
        sessionId = (savedInstanceState?.getString("session_id")
            ?: getConfig().extraParams?.getString("session_id")) ?: ""
        roomId = (savedInstanceState?.getString("room_id")
            ?: getConfig().extraParams?.getString("room_id")) ?: ""
        from = savedInstanceState?.getString("from")
            ?: getConfig().extraParams?.getString("from")
        // showgift is never saved, so it is re-read from extraParams every time the view is
        // created.
        val showGift = getConfig().extraParams?.getBoolean("showgift", false) ?: false
        val intentParams = ChatView.IntentParams(to, sessionId, roomId, from, showGift = showGift)
        getSafeBinding().onSuccess {
            val binding = it
            runCatching {
                // needSave is true, and onConnect dismisses the sheet. An exception from init is
                // printed rather than propagated, leaving the sheet open.
                binding.chatView.init(chatConfig, intentParams, needSave = true, onConnect = { dismiss() })
            }.onFailure { e ->
                e.printStackTrace()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        getSafeBinding().onSuccess {
            val binding = it
            // On a fresh open there is no bundle, so whatever pendingUri the chat view already
            // holds is left as is.
            if (savedInstanceState != null) {
                val chatView = binding.chatView
                chatView.pendingUri = BundleCompat.getParcelable(savedInstanceState, chatView.pendingUriKey, Uri::class.java)
            }
        }
    }
}
