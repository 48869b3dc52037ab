/*
 * Shows a hint about call earnings for a CallInfo, or hides itself. setData returns early with the
 * view GONE in the listed cases, including an empty or zero answerTips. Otherwise it becomes
 * visible and formats one of four strings: caller texts when source is 0, callee texts for any
 * other source. Each of these has a discount variant used when minDuration is above 0.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.media3.extractor.b_2
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.LayoutCallIncomeHintBinding
import os.social.android.request.data.line.CallInfo
import os.social.android.rtc.LineCenter

class VideoCallBeneficiaryHintView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding = LayoutCallIncomeHintBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun setDesc(hintText: String?) {
        binding.hintText.text = hintText
    }

    fun setData(callInfo: CallInfo) {

        // The hint is hidden when this check holds or when LineCenter.isJoinChannel is true.
        if (b_2.k(AccountCenter, callInfo.payer.userId) || LineCenter.isJoinChannel) {
            visibility = GONE
            return
        }

        // Zero is matched as exact text, so "0" and "0.00" hide the hint while another spelling
        // such as "0.0" shows it.
        if (callInfo.answerTips.isEmpty() || "0" == callInfo.answerTips || "0.00" == callInfo.answerTips) {
            visibility = GONE
            return
        }

        if (callInfo.source == 0) {
            visibility = VISIBLE
            if (callInfo.callCard.minDuration > 0) {
                val append = callInfo.callCard.minDuration
                val string =
                    ContextCompat.getString(context, R.string.caller_income_prompt_discount)
                // Discount strings take minDuration as the first format argument and answerTips as
                // the second; the plain strings take answerTips only.
                setDesc(String.format(string, append, callInfo.answerTips))
            } else {
                val string =
                    ContextCompat.getString(context, R.string.caller_income_prompt)
                setDesc(String.format(string, callInfo.answerTips))
            }
        } else {
            visibility = VISIBLE
            if (callInfo.callCard.minDuration > 0) {
                val append = callInfo.callCard.minDuration
                val string =
                    ContextCompat.getString(context, R.string.callee_income_prompt_discount)
                setDesc(String.format(string, append, callInfo.answerTips))
            } else {
                val string =
                    ContextCompat.getString(context, R.string.callee_income_prompt)
                setDesc(String.format(string, callInfo.answerTips))
            }
        }
    }
}
