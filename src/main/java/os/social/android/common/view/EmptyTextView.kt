/*
 * Inflates a fixed empty-state text layout into itself; its binding is private and no setters are
 * provided.
 */
package os.social.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import os.social.android.databinding.LayoutEmptyTextBinding

class EmptyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private val binding: LayoutEmptyTextBinding =
        LayoutEmptyTextBinding.inflate(LayoutInflater.from(context), this, true)

}
