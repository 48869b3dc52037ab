/*
 * Declares the typed view fields of a data-binding layout. A subclass maps the views and passes
 * them to the constructor. The constructor hands the component and root to ViewDataBinding with
 * zero local fields and stores each view in a final field. Callers read views through these fields
 * instead of looking them up by id.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoLineCallingBinding extends ViewDataBinding {
    @NonNull
    public final Group beautyGroup;

    @NonNull
    public final AppCompatImageView beautyIcon;

    @NonNull
    public final Group openCloseCameraGroup;

    @NonNull
    public final AppCompatImageView openCloseCameraIcon;

    @NonNull
    public final AppCompatTextView openCloseCameraText;

    @NonNull
    public final TextView tipsText;

    public LayoutVideoLineCallingBinding(final DataBindingComponent bindingComponent,
            final View rootView,
            final Group beautyGroup,
            final AppCompatImageView beautyIcon,
            final Group openCloseCameraGroup,
            final AppCompatImageView openCloseCameraIcon,
            final AppCompatTextView openCloseCameraText,
            final TextView tipsText
    ) {
        // A local field count of 0 means no observable fields are tracked, so subclasses have no
        // field id to handle in onFieldChange.
        super((Object) bindingComponent, rootView, 0);

        this.beautyGroup = beautyGroup;

        this.beautyIcon = beautyIcon;

        this.openCloseCameraGroup = openCloseCameraGroup;

        this.openCloseCameraIcon = openCloseCameraIcon;

        this.openCloseCameraText = openCloseCameraText;

        this.tipsText = tipsText;
    }
}
