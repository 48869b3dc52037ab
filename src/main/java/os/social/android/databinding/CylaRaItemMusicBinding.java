/*
 * Abstract binding for a music item that holds its root ConstraintLayout, a cover image, a top
 * image and a name text view, all fixed by the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemMusicBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView coverIv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView topIv;

    public CylaRaItemMusicBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, ShapeableImageView coverIv, AppCompatImageView topIv,
            AppCompatTextView nameTv) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, which matches an
        // onFieldChange that never reports a change.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.coverIv = coverIv;
        this.topIv = topIv;
        this.nameTv = nameTv;
    }
}
