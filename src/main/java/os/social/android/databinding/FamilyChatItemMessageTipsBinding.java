package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the tips message item. It holds the icon, link and tips views found in the
 * inflated layout.
 */
public abstract class FamilyChatItemMessageTipsBinding extends ViewDataBinding {

    public static final int flags = 0;

    @NonNull
    public final  ImageView iconIV;
    
    @NonNull
    public final  TextView linkTV;
    
    @NonNull
    public final  TextView tipsTV;

    public FamilyChatItemMessageTipsBinding(DataBindingComponent _bindingComponent, View _root, ImageView iconIV, TextView linkTV, TextView tipsTV) {
        // With flags at 0, ViewDataBinding watches no observable local fields, so onFieldChange
        // has nothing to react to.
        super((Object) _bindingComponent, _root, flags);
        this.iconIV = iconIV;
        this.linkTV = linkTV;
        this.tipsTV = tipsTV;
    }
}
