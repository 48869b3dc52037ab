/*
 * Builds a four-box code input from a layout. It keeps the boxes in order in editTexts and gives
 * each one a text watcher and a key listener that receive its index and this view. It also
 * prepares two rounded backgrounds: a transparent one with a purple stroke for the enabled state
 * and a solid one for the disabled state. All boxes start with the disabled background.
 * getPassword() joins the box contents in order, and passwordListener holds the callback stored
 * through setOnPasswordStateChangeListener.
 */
package os.social.android.cylara.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.util5.DrawableFactory
import app.nordara.PasswordKeyListener
import app.nordara.PasswordTextWatcher
import os.social.android.R
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils

class CylaRaPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The order of this list is the digit order; getPassword() and each box's listener index
     * depend on it.
     */
    val editTexts: ArrayList<EditText> = ArrayList()
    val enableDrawable: GradientDrawable
    val disableDrawable: GradientDrawable

    /**
     * Takes the current password and a completeness flag; the dialog uses the flag to enable
     * confirm.
     */
    var passwordListener: ((String, Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.audio_room_view_password, this)
        // Fails fast with the missing view's resource name if the inflated layout lacks one of the
        // four boxes.
        fun requireEditText(id: Int): EditText = ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // 初始化框
        editTexts.add(requireEditText(R.id.et_code_1))
        editTexts.add(requireEditText(R.id.et_code_2))
        editTexts.add(requireEditText(R.id.et_code_3))
        editTexts.add(requireEditText(R.id.et_code_4))

        // 初始化边框样式
        val color = ColorHelper.parseColorOrDefault(0, "#7018FF")
        // Pixel sizes are derived from dp for the current screen density before the drawables are
        // built.
        val dp40 = DisplayUtils.dpToPx(40f).toFloat()
        val dp1 = DisplayUtils.dpToPx(1f)
        enableDrawable = DrawableFactory.createSolidWithStroke(Color.TRANSPARENT, dp40, color, dp1)

        //设置默认背景
        val disableBackgroundColor = ColorHelper.getColor(R.color.Navy110)
        disableDrawable = DrawableFactory.createSolid(DisplayUtils.dpToPx(40f).toFloat(), disableBackgroundColor)

        //设置边框
        editTexts.forEach {
            // Every box shares the same disabled drawable instance at start.
            it.background = disableDrawable
        }

        // 监听变化
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(PasswordTextWatcher(index, editText, this))
            // Each box gets its own watcher and key listener, bound to its index in editTexts.
            editText.setOnKeyListener(PasswordKeyListener(index, editText, this))
        }
    }

    fun getFirstEditText(): EditText? {
        // The result is null only if editTexts is empty, which init prevents by adding four boxes.
        return editTexts.firstOrNull()
    }

    fun getPassword(): String {
        // Empty boxes add nothing, so boxes "1", "2", "" and "4" give "124", which is shorter than
        // four characters.
        return editTexts.joinToString(separator = "") {
            it.text.toString()
        }
    }

    fun setOnPasswordStateChangeListener(listener: ((String, Boolean) -> Unit)) {
        this.passwordListener = listener
    }
}
