/*
 * An abstract binding for a language setting row. It holds the row's text view, its selectedIV
 * image and its ConstraintLayout in final fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingItemLanguageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView languageTV;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView selectedIV;

    /**
     * Unlike the other bindings here, this takes the root and views first and the binding
     * component last. Subclasses must pass their arguments in this order.
     */
    public SettingItemLanguageBinding(View root,
        AppCompatImageView selectedIV,
        AppCompatTextView languageTV,
        ConstraintLayout rootLayout,
        DataBindingComponent bindingComponent
    ) {
        // The cast to Object chooses the ViewDataBinding constructor that takes the component as
        // Object. The 0 means no fields are observed.
        super((Object) bindingComponent, root, 0);
        this.languageTV = languageTV;
        this.rootLayout = rootLayout;
        this.selectedIV = selectedIV;
    }
}
