/*
 * Banner that shows the pending application count, with optional text and a right-side button
 * taken from XML attributes. The attributes are read once in init. After that, setText updates the
 * count and visibility. onRightBtClickListener can be set at any time because it is looked up on
 * each click.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import os.social.android.R
import os.social.android.databinding.FamilyTopToastViewBinding
import os.social.android.utils.ResourceUtils

/*
 * 顶部弹出提示，显示待处理的申请加入列表数。
 */
class FamilyTopToastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The layout is inflated without attaching and then added explicitly, so it becomes a child of
     * this FrameLayout.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.family_top_toast_view, this, false)
        .also { addView(it) }.let { FamilyTopToastViewBinding.bind(it) }

    var onRightBtClickListener: View.OnClickListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FamilyTopToastView).apply {
            val isShowRightBt = getBoolean(R.styleable.FamilyTopToastView_familyToastShowRightBt, false)
            val content = getString(R.styleable.FamilyTopToastView_familyToastContent)

            if (content != null) {
                binding.applyCountTv.text = content
            }
            if (isShowRightBt) {
                binding.goApplicantsIv.setVisibleIf(true)
                binding.root.setThrottledClickListener {
                    onRightBtClickListener?.onClick(binding.root)
                }
            }
            // The TypedArray must be recycled once all attributes are read.
            recycle()
        }
    }

    fun setText(count: Int) {
        // A count below 1 hides the whole view, and counts above 99 display "99+"; for example,
        // 150 gives "99+" and 42 gives 42.
        setVisibleIf(count >= 1)
        binding.applyCountTv.text = String.format(ResourceUtils.getString2(R.string.applications_to_join_the_family_are_pending_processing), if (count > 99) "99+" else count)
    }
}
