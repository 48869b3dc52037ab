package os.social.android.family.activity

import os.social.android.utils.showKeyboard
import app.callbacks.ActionDispatcher
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.family.chat.FamilyActionListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityAnnouncementEditBinding
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.utils.ResourceUtils
import ui.util2.setThrottledClickListener

class FamilyAnnouncementEditActivity :
    BaseActivity<FamilySettingViewModel, FamilyActivityAnnouncementEditBinding>() {

    // False until the first text change, which comes from filling in the current announcement
    var textEdited = false

    override fun initListener() {
        val viewModel = viewModelOrNull ?: return
        val binding = bindingOrNull ?: return

        binding.saveTv.setThrottledClickListener(ActionDispatcher(28, viewModel, binding))

        lifecycleScope.launch {
            // Any emitted update result closes the screen, whatever its value.
            viewModel.updateResultFlow.collectLatest {
                finish()
            }
        }

        FamilyListenerWrapper(this, object : FamilyActionListener {

            // onRefresh and onSubmit close the screen. onClose, onCancel and setLoading do nothing
            // here.
            override fun onRefresh() {
                finish()
            }

            override fun onClose() {
            }

            override fun onSubmit() {
                finish()
            }

            override fun onCancel() {
            }

            override fun setLoading(isLoadingShow: Boolean) {
            }

            override fun onError(errorMessage: String) {
                super.onError(errorMessage)
            }
        }, FamilyManager.familyListeners)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = bindingOrNull ?: return

        val data = intent.data
        val announcement = data?.getQueryParameter("announcement") ?: intent.getStringExtra("announcement")

        // The emoji ends the first line, and the second string goes on its own line.
        binding.titleText.text = "${ResourceUtils.getString2(R.string.hello)} 👋🏻\n${ResourceUtils.getString2(R.string.editorial_family_bulletin)}"

        binding.announcementEdt.apply {
            // Attached before setText, so the prefill fires onTextChanged while textEdited is
            // still false. Save stays disabled until a real edit.
            addTextChangedListener(TextChangeWatcher(binding, this@FamilyAnnouncementEditActivity))
            setText(announcement)

            if (!announcement.isNullOrEmpty()) {
                // Puts the cursor at the end of the prefilled text. If that throws, the error is
                // ignored and the text stays.
                try {
                    setSelection(announcement.length)
                }
                catch (e: Throwable) {

                }
            }
            requestFocus()
            this.showKeyboard(window)
        }
    }

    override fun getLayoutId(): Int = R.layout.family_activity_announcement_edit

    override fun isFullScreen(): Boolean {
        return true
    }

    class TextChangeWatcher(
        private val binding: FamilyActivityAnnouncementEditBinding,
        private val activity: FamilyAnnouncementEditActivity
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            val text: CharSequence? = s
            val binding: FamilyActivityAnnouncementEditBinding = binding
            val activity: FamilyAnnouncementEditActivity = activity

            // A null text counts as empty, and so does text that is only whitespace.
            val isEmpty = text == null || text.trim().isEmpty()
            val isEdited = activity.textEdited

            // The first change, the prefill, always leaves save disabled, even when the
            // announcement is non-blank.
            binding.saveTv.isEnabled = !isEmpty && isEdited
            // Counts raw length, whitespace included. For example, "hi " shows 3/100.
            binding.inputCountText.text = "${text?.length ?: 0}/100"
            // Set after the enabled check, so only changes after the first can enable save.
            activity.textEdited = true
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
