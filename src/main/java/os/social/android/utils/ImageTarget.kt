/*
 * Receives the first load started by loadWithPlaceholder, sizes the ImageView to the decoded
 * bitmap, and then starts a second Glide request that draws the same drawable center-cropped with
 * 12dp corners. The url tag set by loadWithPlaceholder decides whether a result still belongs to
 * the view, and the shared request ref ends up holding the second request.
 */
package os.social.android.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmapOrNull
import kotlin.jvm.internal.Ref
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageTarget(
    val url: String,
    val imageView: ImageView,
    val requestRef: Ref.ObjectRef<RequestBuilder<Drawable>>,
    val placeholder: Drawable

) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Results whose url no longer matches the view's tag are dropped.
        if (url == imageView.getTag(imageView.id)) {
            try {
                // toBitmapOrNull may yield null; the BitmapDrawable's own bitmap is tried next,
                // and null can still reach computeScaledSize.
                val b = resource.toBitmapOrNull() ?: (resource as? BitmapDrawable)?.bitmap
                val b2 = BitmapUtils.computeScaledSize(
                    DisplayUtils.dpToPx(200f), DisplayUtils.dpToPx(200f),
                    b,
                    DisplayUtils.dpToPx(50f), DisplayUtils.dpToPx(50f)
                )

                // The layout size only changes when a scaled size came back.
                b2?.let {
                    val lp = imageView.layoutParams
                    lp?.width = it.width
                    lp?.height = it.height
                    imageView.layoutParams = lp
                }

                requestRef.element = Glide.with(imageView)
                    .load(resource)
                    .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(12f)))
                if (imageView.drawable == null) {
                    requestRef.element = requestRef.element.transition(DrawableTransitionOptions.withCrossFade())
                }
                requestRef.element
                    .placeholder(placeholder)
                    .into(imageView)
            } catch (e: Throwable) {
                // Any failure is only printed, leaving the view as the first request left it.
                e.printStackTrace()
            }
        }

    }
}
