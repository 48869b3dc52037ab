/*
 * Holds typed, final references to the views of one background list item, assigned once by the
 * constructor. The two ShapeableImageView fields and the AppCompatTextView keep their concrete
 * types, so callers can use shape and compat features without casting.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaBackgroundItemBinding extends ViewDataBinding {

    public CylaRaBackgroundItemBinding(DataBindingComponent bindingComponent, View root0
        , ImageView backgroundImageView
        , TextView tagTextView
        , ShapeableImageView borderImageView
        , ShapeableImageView expiredTimeImageView
        , TextView nameTextView
        , AppCompatTextView expiredTimeTextView
        ) {
        // The zero means no observable fields, so this binding never marks itself dirty.
        super((Object) bindingComponent, root0, 0);
        this.backgroundImageView = backgroundImageView;
        this.tagTextView = tagTextView;
        this.borderImageView = borderImageView;
        this.expiredTimeImageView = expiredTimeImageView;
        this.nameTextView = nameTextView;
        this.expiredTimeTextView = expiredTimeTextView;
    }
    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final TextView tagTextView;
    @NonNull
    public final ShapeableImageView borderImageView;
    @NonNull
    public final ShapeableImageView expiredTimeImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final AppCompatTextView expiredTimeTextView;
}
