package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.magical.MagicalView;

/**
 * Holds the preview screen's views and binds no variables.
 */
public abstract class FragmentPicturePreviewBinding extends ViewDataBinding {
    @NonNull
    public final View appBar;
    @NonNull
    public final ImageView deleteIv;
    @NonNull 
    public final MagicalView previewMv;
    @NonNull
    public final TextView previewTv;

    /**
     * Arguments come in a different order from the field declarations; appBar is last here.
     */
    public FragmentPicturePreviewBinding(DataBindingComponent __bindingComponent, View __root, ImageView deleteIv,
                                         MagicalView previewMv, TextView previewTv, View appBar) {
        // The 0 means no observable fields are tracked.
        super((Object) __bindingComponent, __root, 0);
        this.deleteIv = deleteIv;
        this.previewMv = previewMv;
        this.previewTv = previewTv;
        this.appBar = appBar;
    }
}
