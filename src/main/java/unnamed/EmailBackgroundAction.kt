/*
 * Action passed to withSafeBinding that sets the btnAcquireAction background: gradientNormal when
 * isGmail is true, gradientFaded otherwise; the argument must be a
 * DialogHalfMailLoginFragmentBinding or the cast throws.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import os.social.android.databinding.DialogHalfMailLoginFragmentBinding

class EmailBackgroundAction(
    val isGmail: Boolean,
    val fragment: HalfMailLoginFragment
) : (Any?) -> Unit {
    override fun invoke(arg0: Any?) {
        val binding: DialogHalfMailLoginFragmentBinding = arg0 as DialogHalfMailLoginFragmentBinding
        val background: GradientDrawable? = if (isGmail) fragment.gradientNormal else fragment.gradientFaded
        binding.btnAcquireAction.background = background
        return Unit
    }
}
