/*
 * Forwards a click to the image selector popup, starting its image-or-camera choice in the host
 * activity's coroutine scope.
 */
package os.social.android.widget.xpop

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ImageSelectorClickListener(val popupView: ImageSelectorPopupView) : (Any) -> Any {

    override fun invoke(view: Any): Any {
        view as View
        val permissions = ImageSelectorPopupView.CAMERA_PERMISSIONS
        val context = popupView.hostContext
        // A host that is not an AppCompatActivity gets no action, and the click still returns
        // Unit.
        if (context is AppCompatActivity) {
            context.lifecycleScope.launch {
                popupView.chooseImageOrCamera()
            }
        }
        return Unit
    }
}
