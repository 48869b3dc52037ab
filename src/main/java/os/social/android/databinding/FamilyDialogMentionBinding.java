package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the mention dialog. It holds the close icon, divider, overlay and list found in
 * the inflated layout.
 */
public abstract class FamilyDialogMentionBinding extends ViewDataBinding {

    public static final int flags = 0;

    @NonNull
    public final  ImageView closeIV;
    
    @NonNull
    public final  View divider;
    
    @NonNull
    public final  View overlayView;
    
    @NonNull
    public final  RecyclerView rv;

    public FamilyDialogMentionBinding(DataBindingComponent _bindingComponent, View _root, ImageView closeIV, View divider, View overlayView, RecyclerView rv) {
        // With flags at 0, no observable local fields are watched, so onFieldChange never triggers
        // a rebind.
        super((Object) _bindingComponent, _root, flags);
        this.closeIV = closeIV;
        this.divider = divider;
        this.overlayView = overlayView;
        this.rv = rv;
    }
}
