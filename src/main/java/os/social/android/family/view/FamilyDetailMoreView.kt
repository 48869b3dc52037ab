package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.databinding.FamilyViewDetailMoreBinding

class FamilyDetailMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = FamilyViewDetailMoreBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.family_view_detail_more, this)
    )

    fun setText(text: String) {
        binding.contentTv.text = text

        // The ellipsis can only be measured once the text has been laid out.
        binding.contentTv.post(this::checkEllipsis)
    }

    /**
     * Runs from post(), after the text has been laid out, because the ellipsis count is only known
     * then.
     */
    private fun checkEllipsis() {
        runCatching {
            var isEllipsized = false
            // Before the first layout pass, layout is null and isEllipsized stays false.
            binding.contentTv.layout?.let { l ->
                val lines = l.lineCount
                if (lines > 0) {
                    // Only the last line is checked, since that is where truncation puts the
                    // ellipsis.
                    isEllipsized = l.getEllipsisCount(lines - 1) > 0
                }
            }

            isEnabled = isEllipsized
            if (isEllipsized) {
                binding.arrowIv.visibility = View.VISIBLE
            }
        }
    }
}
