package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the chat translation layout. Both are set once in the constructor and never
 * reassigned.
 */
public abstract class LayoutChatMessageTextTranslateBinding extends ViewDataBinding {
    @NonNull
    public final TextView translateText;
    @NonNull
    public final ImageView translatingIcon;

    public LayoutChatMessageTextTranslateBinding(View view, ImageView imageView, TextView textView, DataBindingComponent component) {
        // The trailing 0 is the count of observable fields, so this binding watches no data for
        // changes.
        super((Object) component, view, 0);
        this.translatingIcon = imageView;
        this.translateText = textView;
    }
}
