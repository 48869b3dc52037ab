/*
 * Declares the binding base for the live float layout, holding only its root ConstraintLayout. It
 * inflates that layout through DataBindingUtil, which returns the generated binding subclass
 * paired with the layout id.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMemberInLiveFloatBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutMemberInLiveFloatBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        androidx.constraintlayout.widget.ConstraintLayout rootLayoutArg) {

        // Passes zero local observable fields, matching LOCAL_FIELD_COUNT.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayoutArg;
    }

    @NonNull
    public static LayoutMemberInLiveFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view; with attachToRoot true the view is
        // also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_member_in_live_float, root, attachToRoot);
    }
}
