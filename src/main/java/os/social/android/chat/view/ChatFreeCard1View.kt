/*
 * A ConstraintLayout that inflates the free card layout into itself, binds to it, and gives the
 * content text a solid background built from 100 dp converted to pixels and a color parsed from a
 * hex string.
 */
package os.social.android.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.util5.DrawableFactory

import os.social.android.R
import os.social.android.databinding.ChatViewFreeCard1Binding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils

class ChatFreeCard1View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ChatViewFreeCard1Binding

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_view_free_card1, this)
        // The bind works on this view because the inflate call above attached the layout's
        // children to it.
        binding = ChatViewFreeCard1Binding.bind(this)
        val background = DrawableFactory.createSolid(DisplayUtils.dpToPx(100f).toFloat(), ColorHelper.parseColorOrDefault(0, "#EAD7FF"))
        binding.contentTv.background = background
    }

}
