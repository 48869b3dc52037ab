/*
 * Holds the four views of the picture preview layout for its subclass; the constructor passes the
 * component and root to ViewDataBinding and stores each view in a final field.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.magical.MagicalView;

public abstract class FragmentPicturePreviewBinding extends ViewDataBinding {
    @NonNull
    public final View statusBar;
    @NonNull
    public final ImageView deleteIV;
    @NonNull 
    public final MagicalView previewMv;
    @NonNull
    public final TextView previewTV;

    /**
     * Arguments come in a different order from the field declarations; statusBar is last here.
     */
    public FragmentPicturePreviewBinding(DataBindingComponent __bindingComponent, View __root, ImageView deleteIV,
                                         MagicalView previewMv, TextView previewTV, View statusBar) {
        // The 0 is the count of observable fields, so the subclass's onFieldChange has nothing to
        // handle.
        super((Object) __bindingComponent, __root, 0);
        this.deleteIV = deleteIV;
        this.previewMv = previewMv;
        this.previewTV = previewTV;
        this.statusBar = statusBar;
    }
}
