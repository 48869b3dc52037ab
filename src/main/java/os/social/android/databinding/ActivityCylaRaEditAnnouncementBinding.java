/*
 * Abstract base for the announcement-editing layout binding that exposes five of its views as
 * non-null final fields, assigned once by the subclass through the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCylaRaEditAnnouncementBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatEditText etAnnouncement;
    @NonNull
    public final AppCompatTextView hintTextView;
    @NonNull
    public final View statusBar;

    /**
     * Parameter order differs from field order: statusBar comes before hintTextView, so callers
     * must pass views in this order.
     */
    public ActivityCylaRaEditAnnouncementBinding(DataBindingComponent bindingComponent, View root, AppCompatButton confirmButton, ConstraintLayout root2, AppCompatEditText et, View statusBar, AppCompatTextView hintTextView) {
        // The last argument, 0, tells ViewDataBinding that this binding observes no local fields.
        super((Object) bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.containerLayout = root2;
        this.etAnnouncement = et;
        this.statusBar = statusBar;
        this.hintTextView = hintTextView;
    }
}
