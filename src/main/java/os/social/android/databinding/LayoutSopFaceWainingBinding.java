/*
 * Declares the binding base for the SopFaceWaining layout, holding its icon, hint and title views
 * as final fields. Unlike the other bases here, the constructor takes the root view first and the
 * binding component last. It passes zero local observable fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSopFaceWainingBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTv;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutSopFaceWainingBinding(
        View _root,
        androidx.appcompat.widget.AppCompatImageView iconViewArg,
        androidx.appcompat.widget.AppCompatTextView hintTvArg,
        androidx.appcompat.widget.AppCompatTextView titleTvArg,
        DataBindingComponent _bindingComponent) {

        // The component is cast to Object to call the ViewDataBinding constructor with the same
        // arguments as the other bases.
        super((Object) _bindingComponent, _root, 0);
        this.iconView = iconViewArg;
        this.hintTv = hintTvArg;
        this.titleTv = titleTvArg;
    }
}
