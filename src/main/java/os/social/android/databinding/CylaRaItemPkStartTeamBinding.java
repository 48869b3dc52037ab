/*
 * Abstract base binding that exposes a text view and an image view as public final fields for
 * callers to use directly.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaItemPkStartTeamBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView selectIcon;

    /**
     * Arguments come as view, image, text, then component, not component first; the 0 tells
     * ViewDataBinding there are no observable local fields.
     */
    public CylaRaItemPkStartTeamBinding(View view, ImageView selectIcon, TextView contentText, DataBindingComponent bindingComponent) {
        super((Object) bindingComponent, view, 0);
        this.contentText = contentText;
        this.selectIcon = selectIcon;
    }

}
