/*
 * Hosts the family chat view inside a half-height bottom sheet. A session id and family id live in
 * a view-model. When the view is created, they come from the saved state bundle first, then from
 * FamilyManager and the sheet config's extra params, and they are written back to the bundle on
 * save. The chat view is bound to a host config holding this fragment, the view-model and an
 * activity result launcher. It then receives forwarded activity results, its saved and restored
 * view state and keyboard visibility changes. Each step goes through getSafeBinding, so it is
 * skipped or logged when no binding is available.
 */
package os.social.android.family.view

import os.social.android.utils.setupWindowInsets
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.family.chat.ChatContext
import app.family.chat.FamilyChatViewConfig
import app.logging.Logger
import os.social.android.databinding.FamilyFragmentChatBinding
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.utils.BooleanCallback

class FamilyChatDialogFragment : BaseContainerSheetFragment<FamilyFragmentChatBinding>() {

    companion object {
        @JvmStatic
        fun show(fm: FragmentManager, config: BaseBottomSheetConfig) {
            BaseContainerSheetFragment.show(
                fm,
                ::FamilyChatDialogFragment,
                tag = "FamilyChatDialogFragment_half_sheet",
                config = config,
            )
        }
    }

    private val viewModel: FamilyChatViewModel by viewModels()
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun getDialogType(): HalfDialogCallback.Type = HalfDialogCallback.Type.HALF_SESSION_FAMILY

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FamilyFragmentChatBinding {
        return FamilyFragmentChatBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen in onCreate, before the fragment is started, as the Activity
        // Result API requires. A result that arrives when no binding exists is dropped.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                getSafeBinding().getOrNull()?.chatView?.onActivityResult(result)
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger.info("onSaveInstanceState -> session id:${viewModel.sessionId}, family id:${viewModel.familyId}")
        // These keys must match the ones read back in onViewCreated.
        outState.putString("sessionid", viewModel.sessionId)
        outState.putString("familyid", viewModel.familyId)
        getSafeBinding().onSuccess {
            (it as FamilyFragmentChatBinding).chatView.onSaveInstanceState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSafeBinding().onSuccess {
            val binding = it as FamilyFragmentChatBinding
            runCatching {
                // Saved state wins, so a recreated sheet keeps its own session even if
                // FamilyManager now holds another. Both ids are set before bindHost because the
                // view-model is handed to the chat view there.
                viewModel.sessionId = (savedInstanceState?.getString("sessionid")
                    ?: FamilyManager.sessionId)
                // Falls back to the "familyid" extra, then to an empty string, so familyId is
                // never null.
                viewModel.familyId = savedInstanceState?.getString("familyid")
                    ?: getConfig().extraParams?.getString("familyid")
                            ?: ""
                binding.chatView.bindHost(
                    FamilyChatViewConfig(
                        ChatContext.FragmentContext(this@FamilyChatDialogFragment),
                        viewModel = viewModel,
                        isHalfScreenMode = true,
                        activityResultLauncher = activityResultLauncher,
                    ).apply {
                        // The "from" extra becomes the draft text, or empty text when it is
                        // absent.
                        draftText = (getConfig().extraParams?.getString("from")
                            ?: "")
                        onDismiss = { dismiss() }
                    }
                )
                // With ADJUST_NOTHING the window is neither resized nor panned for the keyboard.
                // Keyboard changes reach the chat view only through the inset callback set up
                // next.
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

                activity?.window?.decorView?.let { decorView ->
                    setupWindowInsets(
                        decorView,
                        getSafeBinding().getOrNull()?.chatView,
                        KeyboardVisibilityCallback(binding),
                    )
                }

                Logger.info("onViewCreated -> session id:${viewModel.sessionId}, family id:${viewModel.familyId}")
            }.onFailure {
                Logger.error("family dialog init error: $it")
                it.printStackTrace()
            }
        }.onFailure {
            Logger.error("family dialog init error: $it")
            it.printStackTrace()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated, so the chat view is already bound to its host when its
        // own saved state is restored.
        getSafeBinding().onSuccess { binding1 ->
            if (savedInstanceState != null) {
                (binding1 as FamilyFragmentChatBinding).chatView.onRestoreInstanceState(savedInstanceState)
            }
        }
    }

    /**
     * Forwards each keyboard visibility report from the inset setup to the chat view of the
     * binding it was built with.
     */
    class KeyboardVisibilityCallback(val binding: FamilyFragmentChatBinding) :
        BooleanCallback() {
        override fun onResult(isVisible: Boolean) {
            binding.chatView.onSoftKeyboardVisibilityChanged(isVisible)
        }
    }
}
