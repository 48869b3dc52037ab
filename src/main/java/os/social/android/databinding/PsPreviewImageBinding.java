/*
 * An abstract binding for an image-preview layout. It keeps the layout's single PhotoView in a
 * final field and tells ViewDataBinding that no fields are observed.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.photoview.PhotoView;

public abstract class PsPreviewImageBinding extends ViewDataBinding {

    @NonNull
    public final PhotoView previewImage;

    public PsPreviewImageBinding(DataBindingComponent bindingComponent, View root,
        PhotoView previewImage
    ) {
        super((Object) bindingComponent, root, 0);
        this.previewImage = previewImage;
    }
}
