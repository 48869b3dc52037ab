/*
 * Abstract binding for a one-view emoji item whose single ImageView is fixed at construction; the
 * 0 registers no observed fields with ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemEmojiBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emojiImage;

    public CylaRaItemEmojiBinding(DataBindingComponent bindingComponent, View root, ImageView emojiImage) {
        super((Object) bindingComponent, root, 0);
        this.emojiImage = emojiImage;
    }
}
