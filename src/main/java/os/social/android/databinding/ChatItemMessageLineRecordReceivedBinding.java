/*
 * Base binding for the received line-record row. It holds non-null references to the avatar, root
 * layout, revenue text, icon image, a ConstraintLayout Group, and two AppCompat text views for the
 * revenue hint and value. The constructor stores each argument in the matching field and passes
 * zero observed local fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatItemMessageLineRecordReceivedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView revenueText;

    public ChatItemMessageLineRecordReceivedBinding(DataBindingComponent _bindingComponent, View _root, ImageView avatarImage, ConstraintLayout rootLayout, TextView revenueText, ImageView iconImage, Group revenueGroup, AppCompatTextView revenueHintText, AppCompatTextView revenueValueText) {
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.revenueText = revenueText;
        this.iconImage = iconImage;
        this.revenueGroup = revenueGroup;
        this.revenueHintText = revenueHintText;
        this.revenueValueText = revenueValueText;
    }

    public static final int localFieldCount = 0;
    @NonNull
    public final ImageView iconImage;

    /**
     * Because this is a ConstraintLayout Group, changing its visibility also changes the
     * visibility of every view it references.
     */
    @NonNull
    public final Group revenueGroup;

    @NonNull
    public final AppCompatTextView revenueHintText;

    @NonNull
    public final AppCompatTextView revenueValueText;
}
