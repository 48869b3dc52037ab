package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the profile mute dialog. It holds the title, divider, a background view and the
 * list.
 */
public abstract class FamilyDialogProfileMuteBinding extends ViewDataBinding {

    public static final int flags = 0;

    @NonNull
    public final  TextView titleTv;
    
    @NonNull
    public final  View divider;
    
    @NonNull
    public final  View giftBgTV;
    
    @NonNull
    public final  RecyclerView rv;

    public FamilyDialogProfileMuteBinding(DataBindingComponent _bindingComponent, View _root, TextView titleTv, View divider, View giftBgTV, RecyclerView rv) {
        // With flags at 0, no observable local fields are watched.
        super((Object) _bindingComponent, _root, flags);
        this.titleTv = titleTv;
        this.divider = divider;
        this.giftBgTV = giftBgTV;
        this.rv = rv;
    }
}
