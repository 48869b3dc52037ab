package app.chat

import androidx.annotation.ColorInt
import os.social.android.R
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

/**
 * Colour and radius defaults are read from resources when each item is created. The radius is in
 * pixels, converted from 26 dp, and selected changes in place.
 */
data class QuickReplyTabItem(
    val id: Int,
    val title: String,
    @ColorInt val normalTitleColor: Int = ResourceUtils.getColor(R.color.Gray600),
    @ColorInt val selectedTitleColor: Int = ResourceUtils.getColor(R.color.Navy990),
    @ColorInt val normalBgColor: Int = ResourceUtils.getColor(R.color.quick_reply_tab_default_bg),
    @ColorInt val selectedBgColor: Int = ResourceUtils.getColor(R.color.White_100),
    @ColorInt val normalStrokeColor: Int = ResourceUtils.getColor(R.color.transparent),
    @ColorInt val selectedStrokeColor: Int = ResourceUtils.getColor(R.color.Navy003),
    val radius: Int = DisplayUtils.dpToPx(26f),
    var selected: Boolean = false,
)
