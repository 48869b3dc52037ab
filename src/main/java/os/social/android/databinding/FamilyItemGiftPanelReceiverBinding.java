/*
 * Holds references to three views: an avatar image, a name text and a background view.
 * FamilyItemGiftPanelReceiverBindingImpl maps them from the layout and calls this constructor; no
 * inflate or bind helpers are declared here.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FamilyItemGiftPanelReceiverBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final View backgroundView;

    public FamilyItemGiftPanelReceiverBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView avatarView, TextView nameTextView,
            View backgroundView) {
        // No observable local fields are registered, so only the subclass's dirty flags drive
        // rebinding.
        super((Object) _bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.nameTextView = nameTextView;
        this.backgroundView = backgroundView;
    }
}
