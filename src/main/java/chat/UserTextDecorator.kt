package chat

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import os.social.android.request.data.user.UserInfo

/** Marks a VIP user's nickname inside a room message in the VIP colour; other users' text is left as it is. */
object UserTextDecorator {
    fun decorate(textView: TextView, user: UserInfo?) {
        val name = user?.nickname?.takeIf { it.isNotEmpty() && user.isVip() } ?: return
        val text = SpannableString(textView.text)
        val start = text.indexOf(name)
        if (start < 0) return
        text.setSpan(ForegroundColorSpan(Color.parseColor("#D000FF")), start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }
}
