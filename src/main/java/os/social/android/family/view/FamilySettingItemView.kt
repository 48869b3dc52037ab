/*
 * A single settings row inflated from its layout into this ConstraintLayout; the class adds no
 * behaviour of its own, so callers reach its child views through binding.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.databinding.FamilyViewSettingItemBinding

class FamilySettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        LayoutInflater.from(context).inflate(R.layout.family_view_setting_item, this, true)
            .let { FamilyViewSettingItemBinding.bind(it) }
}
