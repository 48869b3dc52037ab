/*
 * Renders six labelled detail rows from an AccountInfo, each built by buildLabelSpan from a string
 * resource and one field. bindInfo rewrites all six rows on every call and keeps no other state,
 * so calling it again with new info fully replaces the shown values.
 */
package os.social.android.profile.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import os.social.android.R
import os.social.android.databinding.WeightProfileExtraBinding
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.buildLabelSpan

/**
 * 我的页面信息
 */
class ProfileExtraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * As in the other profile views, attachToRoot is false and init adds the root itself.
     */
    val binding = DataBindingUtil.inflate<WeightProfileExtraBinding>(
        LayoutInflater.from(context),
        R.layout.weight_profile_extra,
        this,
        false
    )

    init {
        binding.root.also(::addView)
    }

    fun bindInfo(info: AccountInfo) {
        binding.run {

            secretText.text = this@ProfileExtraView.context.buildLabelSpan(R.string.my_page_emotion, info.secret)
            // A unit is appended only to a positive value, so a height of 170 reads "170cm". Zero
            // or a negative value is passed on as the bare number, e.g. "0". The weight row below
            // follows the same rule with "kg".
            heightText.text = this@ProfileExtraView.context.buildLabelSpan(R.string.my_page_height, if (info.height > 0) "${info.height}cm" else info.height.toString())
            careerText.text = this@ProfileExtraView.context.buildLabelSpan(R.string.my_page_occupation, info.career)
            educationText.text = this@ProfileExtraView.context.buildLabelSpan(R.string.my_page_education, info.education)
            languageText.text = this@ProfileExtraView.context.buildLabelSpan(R.string.my_page_language, info.language)
            weightText.text = this@ProfileExtraView.context.buildLabelSpan(R.string.my_page_weight, if (info.weight > 0) "${info.weight}kg" else info.weight.toString())
        }
    }
}
