package os.social.android.widget.photoview

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.gesture.PhotoViewController

/**
 * An image view whose picture can be zoomed by pinching or double tapping, and moved and flung while zoomed.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    // Null while the super constructor sets the first drawable.
    private val controller: PhotoViewController? = PhotoViewController(this)

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        controller?.update()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        controller?.update()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        controller?.update()
    }
}
