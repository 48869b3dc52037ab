/*
 * Lets the user edit the family name and save it. initData fills the field from the launch intent
 * and builds the title and the remaining-revisions line. NameTextWatcher keeps the save button
 * disabled until the user has really changed the text. A tap on save sends the trimmed text to
 * FamilySettingViewModel. Any emission on updateResultFlow, or a refresh or submit from the family
 * listeners, closes the screen.
 */
package os.social.android.family.activity

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.lifecycleScope
import ui.util2.setThrottledClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.family.chat.FamilyActionListener
import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyActivityNameEditBinding
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.showKeyboard

class FamilyNameEditActivity : BaseActivity<FamilySettingViewModel, FamilyActivityNameEditBinding>() {
    override fun initView() {
    }

    /**
     * Starts false and is set true by NameTextWatcher on every text change, so only the first
     * change sees false.
     */
    private var textEdited = false

    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int = R.layout.family_activity_name_edit

    override fun initListener() {
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return
        binding.saveTv.setThrottledClickListener {
            viewModel.updateFamilyName(binding.nameEdt.text.toString().trim())
        }
        lifecycleScope.launch {
            // The emitted value is not checked: any emission finishes the activity.
            viewModel.updateResultFlow.collectLatest {
                finish()
            }
        }
        // Both callbacks of the listener handed to FamilyListenerWrapper just finish the screen.
        FamilyListenerWrapper(this, object : FamilyActionListener {
            override fun onRefresh() {
                finish()
            }

            override fun onSubmit() {
                finish()
            }
        }, FamilyManager.familyListeners)
    }

    override fun initData(bundle: Bundle?) {
        getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return

        // Deep-link query parameters win over extras. For example, a URI with remain_times=abc
        // fails toIntOrNull, so the int extra is used, with 0 when it is absent.
        val name = intent.data?.getQueryParameter("name")
            ?: intent.getStringExtra("name")
        val remainingTimes = intent.data?.getQueryParameter("remain_times")?.toIntOrNull()
            ?: intent.getIntExtra("remain_times", 0)

        val tag = ResourceUtils.getString2(R.string.hello) + " \uD83D\uDC4B\uD83C\uDFFB\n"
        val editTitle = ResourceUtils.getString2(R.string.edit_family_nicknames_here)
        binding.titleText.text = "$tag$editTitle"

        // The watcher is attached before setText, so the pre-fill below is the first change it
        // sees.
        binding.nameEdt.addTextChangedListener(NameTextWatcher(binding, this))
        binding.nameEdt.setText(name)
        if (!name.isNullOrEmpty()) {
            // setSelection throws if the position is past the field's text length, for example
            // when input filters shortened the text; that failure is ignored.
            runCatching {
                binding.nameEdt.setSelection(name.length)
            }
            binding.nameEdt.requestFocus()
            binding.nameEdt.showKeyboard(window)
        }

        val spannableString = SpannableStringBuilder()
        val info = ResourceUtils.getString2(R.string.remaining_revisions_this_week)
        if (info.contains("%1\$s")) {
            // Only the parts before and after the first placeholder are used.
            val prefix = info.split("%1\$s")
            spannableString.append(prefix.getOrNull(0) ?: "")
            // Arguments run left to right, so the span start is read before the append. With "Left
            // %1$s times" and 3, the result is "Left " plus a coloured "3  times".
            spannableString.setSpan(
                ForegroundColorSpan(ColorHelper.getColor(R.color.Purple600)),
                spannableString.length,
                spannableString.append("$remainingTimes ${prefix.getOrNull(1) ?: ""}").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableString.append(info)
        }
        binding.inputCountText.text = SpannedString(spannableString)
    }

    private class NameTextWatcher(
        private val binding: FamilyActivityNameEditBinding,
        private val activity: FamilyNameEditActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The first change comes from pre-filling the current name, so it keeps the button disabled
            val enableButton = s != null && s.trim().isNotEmpty() && activity.textEdited
            // Whitespace-only input trims to empty, so it keeps the button disabled even after an
            // edit.
            binding.saveTv.isEnabled = enableButton
            activity.textEdited = true
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
