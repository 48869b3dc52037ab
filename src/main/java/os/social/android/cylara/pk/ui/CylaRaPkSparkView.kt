/*
 * An image view that has Glide load the spark drawable into itself on construction, so layouts
 * using it need no image source.
 */
package os.social.android.cylara.pk.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import os.social.android.R

class CylaRaPkSparkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        Glide.with(context).load(R.drawable.audio_room_ic_pk_spark).into(this)
    }
}
