/*
 * Base binding for the punish item row, keeping the avatar image and the name, id, status and
 * cancel texts that a subclass finds and passes in once at construction.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaPunishItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView idText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView cancelText;

    public CylaRaPunishItemBinding(DataBindingComponent bindingComponent, View root,
                                      ShapeableImageView avatarImage, AppCompatTextView nameText, AppCompatTextView idText,
                                      AppCompatTextView statusText, AppCompatTextView cancelText) {
        // The last argument is the count of observable local fields; zero means the base class
        // watches none of them for this row.
        super((Object) bindingComponent, root, 0);

        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.idText = idText;
        this.statusText = statusText;
        this.cancelText = cancelText;
    }
}
