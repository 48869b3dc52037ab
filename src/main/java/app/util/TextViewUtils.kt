package app.util

import android.widget.TextView
import androidx.annotation.DrawableRes

object TextViewUtils {
    /** Sets [text] on [view] with [icon] (if any) drawn after it. */
    fun setTextAndIcon(view: TextView, text: String, @DrawableRes icon: Int? = null) {
        view.text = text
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon ?: 0, 0)
    }
}
