/*
 * Base binding for the type item row, keeping its background, border and type images plus the type
 * name text. A subclass constructor hands these views in once, and the base class is told to watch
 * no observable fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView backgroundImage;

    @NonNull
    public final ShapeableImageView borderImage;

    @NonNull
    public final ShapeableImageView typeImage;

    @NonNull
    public final AppCompatTextView typeNameText;

    public CylaRaTypeItemBinding(DataBindingComponent bindingComponent, View root,
                                    ShapeableImageView backgroundImage, ShapeableImageView borderImage,
                                    ShapeableImageView typeImage, AppCompatTextView typeNameText) {
        // Zero observable local fields, so no field changes are watched for this row.
        super((Object) bindingComponent, root, 0);

        this.backgroundImage = backgroundImage;
        this.borderImage = borderImage;
        this.typeImage = typeImage;
        this.typeNameText = typeNameText;
    }
}
