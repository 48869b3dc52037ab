/*
 * Declares the image selector popup's views for data binding and offers bind to attach a binding
 * to a view already inflated from pop_images_selector.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

/**
 * Holds the image selector popup's camera, cancel and photo actions and its two dividers, all
 * fixed at construction.
 */
public abstract class PopImagesSelectorBinding extends ViewDataBinding {

    public static final int NONE = 0;
    @NonNull
    public final AppCompatTextView cameraTV;
    @NonNull
    public final AppCompatTextView cancelTV;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final AppCompatTextView photoTV;
    @NonNull
    public final View vSeparator;

    /**
     * The parameters run in the same order as the fields.
     */
    public PopImagesSelectorBinding(DataBindingComponent bindingComponent, View root
        , AppCompatTextView cameraTV, AppCompatTextView cancelTV, View dividerLine, AppCompatTextView photoTV, View vSeparator) {
        // No observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.cameraTV = cameraTV;
        this.cancelTV = cancelTV;
        this.dividerLine = dividerLine;
        this.photoTV = photoTV;
        this.vSeparator = vSeparator;
    }

    @NonNull
    public static PopImagesSelectorBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent and checks the view against
        // R.layout.pop_images_selector; the cast needs the binding built for that layout to extend
        // this class.
        return (PopImagesSelectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_images_selector);
    }
}
