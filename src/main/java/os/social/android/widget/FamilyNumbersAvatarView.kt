/*
 * A layout holding a row of three avatars, shown only when it is given at least three image
 * sources. The first three are loaded as circles. The binding is made once in init and reused by
 * every setNumbers call.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ui.util2.setVisibleIf
import os.social.android.R
import os.social.android.databinding.LayoutFamilyNumbersAvatarBinding
import os.social.android.utils.GlideImageUtils

class FamilyNumbersAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    val binding: LayoutFamilyNumbersAvatarBinding

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.layout_family_numbers_avatar, this, false)
        // The view is inflated without attaching and then added by hand, so the inflated root
        // becomes this layout's child and bind wraps it.
        addView(contentView)
        binding = LayoutFamilyNumbersAvatarBinding.bind(contentView)
    }

    fun setNumbers(numbers: List<String?>?) {
        // A null list counts as size 0. Fewer than three entries hide the view, and entries past
        // the third are ignored.
        if ((numbers?.size ?: 0) < 3) {
            setVisibleIf(false)
            return
        }
        setVisibleIf(true)
        GlideImageUtils.loadCircleImage(binding.oneIv, numbers!![0])
        GlideImageUtils.loadCircleImage(binding.twoIv, numbers[1])
        GlideImageUtils.loadCircleImage(binding.threeIv, numbers[2])
    }

}
