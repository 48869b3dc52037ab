/*
 * Chat title bar view that inflates and binds its own layout, then forwards taps on the back icon
 * and cover image and long presses on the title to listeners held in fields. The handlers read
 * those fields when each event fires, so listeners can be set at any time after construction, and
 * an unset listener makes the event do nothing. The setters write text, visibility and the cover
 * image straight onto the binding.
 */
package os.social.android.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.databinding.FamilyChatTitleBarBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import app.util5.DrawableFactory
import app.util5.ImageLoader
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import ui.util2.showView

class FamilyChatTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: FamilyChatTitleBarBinding
    private var titleLongClickListener: View.OnClickListener? = null
    fun getTitleLongClickListener() = titleLongClickListener
    private var coverClickListener: View.OnClickListener? = null
    /**
     * Public and mutable, so assigning it directly works the same as calling
     * setOnBackPressListener.
     */
    var backPressListener: View.OnClickListener? = null

    init {
        // Inflating with this as root attaches the children to this view, which bind(this) needs
        // to find them.
        LayoutInflater.from(context).inflate(R.layout.family_chat_title_bar, this)
        binding = FamilyChatTitleBarBinding.bind(this)
        val backView = binding.backIV
        backView.setThrottledClickListener {
            backPressListener?.onClick(backView)
        }
        val drawable = DrawableFactory.createSolid(
            DisplayUtils.dpToPx(4f).toFloat(),
            ColorHelper.getColor(R.color.Green600)
        )
        binding.onlineView.background = drawable
        binding.coverIv.setThrottledClickListener {
            coverClickListener?.onClick(binding.coverIv)
        }
        // Returning true consumes the long press even when no listener is set.
        binding.titleTV.setOnLongClickListener {
            titleLongClickListener?.onClick(it)
            true
        }
    }

    fun setOnlineText(onlineText: String?) {
        // The online view is shown even for null text, and no method here hides it again.
        binding.onlineView.showView()
        binding.onlineTv.text = onlineText
    }

    fun setTipsText(text: String) {
        binding.tipsTV.text = text
    }

    fun setTipsTextVisible(visible: Boolean) {
        binding.tipsTV.setVisibleIf(visible)
    }

    fun setTitle(title: String?) {
        binding.titleTV.text = title
    }

    fun setCover(coverUrl: String?) {
        ImageLoader.loadImageWithFallback(binding.coverIv, coverUrl, null)
    }

    fun setOnTitleLongClickListener(listener: View.OnClickListener) {
        this.titleLongClickListener = listener
    }

    fun setOnCoverClickListener(listener: View.OnClickListener) {
        this.coverClickListener = listener
    }

    fun setOnBackPressListener(listener: View.OnClickListener) {
        this.backPressListener = listener
    }
}
