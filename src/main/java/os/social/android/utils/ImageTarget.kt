package os.social.android.utils

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmapOrNull
import kotlin.jvm.internal.Ref

/**
 * Loads into imageView only while the view's tag still holds url, then replaces requestRef.element
 * with a follow-up request.
 */
class ImageTarget(
    val url: String,
    val imageView: ImageView,
    val requestRef: Ref.ObjectRef<com.bumptech.glide.i_2<Drawable>>,
    val placeholder: Drawable

) : b2.c_2<Drawable>() {
    override fun g(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }

    override fun i(resource: Drawable, transition: c2.d_2<in Drawable>?) {
        // The view may have been rebound to another url since this load began; a result for a
        // stale url is dropped.
        if (url == imageView.getTag(imageView.id)) {
            try {
                // Falls back to the BitmapDrawable's own bitmap when no bitmap conversion is
                // possible.
                val b = resource.toBitmapOrNull() ?: (resource as? BitmapDrawable)?.bitmap
                val b2 = BitmapUtils.computeScaledSize(
                    DisplayUtils.dpToPx(200f), DisplayUtils.dpToPx(200f),
                    b,
                    DisplayUtils.dpToPx(50f), DisplayUtils.dpToPx(50f)
                )

                // The layout params change only when a size comes back; null params stay null.
                b2?.let {
                    val lp = imageView.layoutParams
                    lp?.width = it.width
                    lp?.height = it.height
                    imageView.layoutParams = lp
                }

                // Stored back into the shared ref so it holds the latest request for this view.
                requestRef.element = com.bumptech.glide.b_2.f(imageView)
                    .l(resource)
                    .C(r1.i_2(), r1.s_2(DisplayUtils.dpToPx(12f)))
                // This step is added only while the view is still empty.
                if (imageView.drawable == null) {
                    requestRef.element = requestRef.element.L(t1.d_2.c())
                }
                requestRef.element
                    .r(placeholder)
                    .I(imageView)
            } catch (e: Throwable) {
                // Any failure is only printed; the view keeps whatever it showed before.
                e.printStackTrace()
            }
        }

    }
}
