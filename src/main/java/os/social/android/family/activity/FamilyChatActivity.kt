/*
 * Hosts the family chat view full screen and gives it the session and family ids taken from a deep
 * link, intent extras or FamilyManager. initData registers an activity-result launcher and fills
 * the view model ids. It then binds the chat view with a config carrying the view model and that
 * launcher, so results from screens it opens are routed back into the chat view. Saving and
 * restoring state are forwarded to the chat view and to FamilyManager, and destroying the activity
 * clears GiftCache. Launcher.start opens the screen for a family id.
 */
package os.social.android.family.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.family.chat.ChatContext
import app.family.chat.FamilyChatViewConfig
import app.gift.GiftCache
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityChatBinding
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.utils.StatusBarUtils

class FamilyChatActivity : BaseActivity<FamilyChatViewModel, FamilyActivityChatBinding>() {

    /**
     * Assigned only in initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.family_activity_chat
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel?.let { viewModel ->
            mDatabind?.let { binding ->
                resultLauncher =
                    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                        binding.chatView.onActivityResult(result)
                    }
                // Deep link query parameter first, then intent extra, then the current session
                viewModel.sessionId =
                    intent.data?.getQueryParameter("sessionid")
                        ?: intent.getStringExtra("sessionid")
                        ?: FamilyManager.sessionId
                // With no query parameter and no extra, the family id becomes an empty string
                // rather than null.
                viewModel.familyId =
                    intent.data?.getQueryParameter("familyid")
                        ?: intent.getStringExtra("familyid")
                        ?: ""
                StatusBarUtils.applyStatusBarHeight(binding.chatView.mDatabind.statusBarView)
                binding.chatView.bindHost(
                    FamilyChatViewConfig(
                        ChatContext.ActivityContext(this),
                        viewModel,
                        activityResultLauncher = resultLauncher
                    ).apply {
                        // Closing the chat returns result code 13 to the caller, then finishes the
                        // activity.
                        onDismiss = {
                            setResult(13)
                            finish()
                        }
                    }
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewModel?.let { viewModel ->
            mDatabind?.let { binding ->
                outState.putString("sessionid", viewModel.sessionId)
                outState.putString("familyid", viewModel.familyId)
                binding.chatView.onSaveInstanceState(outState)
                // The FamilyManager save runs in a coroutine, so it may still be pending when this
                // method returns.
                lifecycleScope.launch {
                    FamilyManager.onSaveInstanceState("FamilyChatActivity")
                }
            }
        }
    }

    /**
     * Only the chat view and FamilyManager are restored here. The session and family ids are not
     * read back from the bundle; initData resolves them again from the intent.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mDatabind?.let {
            it.chatView.onRestoreInstanceState(savedInstanceState)
            lifecycleScope.launch {
                FamilyManager.onRestoreInstanceState("FamilyChatActivity")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including recreation after a configuration change.
        GiftCache.clearCache()
    }

    object Launcher {
        /**
         * Only familyid is passed, so sessionId falls back to FamilyManager.sessionId.
         */
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, FamilyChatActivity::class.java).apply {
                putExtra("familyid", id)
            })
        }
    }
}
