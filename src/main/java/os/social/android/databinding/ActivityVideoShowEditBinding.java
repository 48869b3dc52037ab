/*
 * Declares the video show editing screen's status bar view and content layout as final fields,
 * stored once by the constructor, with no observable fields registered.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoShowEditBinding extends ViewDataBinding {

    public ActivityVideoShowEditBinding(DataBindingComponent bindingComponent, View root0
        , View statusBarView
        , ConstraintLayout contentLayout
        ) {
        super((Object) bindingComponent, root0, 0);
        this.statusBarView = statusBarView;
        this.contentLayout = contentLayout;
    }
    @NonNull
    public final View statusBarView;
    @NonNull
    public final ConstraintLayout contentLayout;
}
