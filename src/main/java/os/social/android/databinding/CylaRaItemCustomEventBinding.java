/*
 * Holds the ten views of a custom event row, among them a RecyclerView list, as public final
 * fields set once from the constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemCustomEventBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarIV;
    @NonNull
    public final TextView nameTV;
    @NonNull
    public final ShapeableImageView badgeIV;
    @NonNull
    public final TextView timeTV;
    @NonNull
    public final TextView eventContentTV;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final RecyclerView eventListRV;
    @NonNull
    public final ShapeableImageView frameIV;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleTV;

    /**
     * The arguments are positional and do not follow field order. avatarIV, badgeIV and frameIV
     * are all ShapeableImageView, and titleTV, nameTV, timeTV and eventContentTV are all TextView,
     * so swapping any pair compiles and puts the wrong view in a field.
     */
    public CylaRaItemCustomEventBinding(DataBindingComponent bindingComponent, View root
        , TextView titleTV
        , ImageView iconIV
        , View dividerView
        , ShapeableImageView avatarIV
        , TextView nameTV
        , ShapeableImageView badgeIV
        , TextView timeTV
        , TextView eventContentTV
        , ShapeableImageView frameIV
        , RecyclerView eventListRV
    ) {
        // Passes a count of 0 up, so this binding tracks no observable fields; no
        // LOCAL_FIELD_COUNT constant is declared here.
        super((Object) bindingComponent, root, 0);
        this.avatarIV = avatarIV;
        this.nameTV = nameTV;
        this.badgeIV = badgeIV;
        this.timeTV = timeTV;
        this.eventContentTV = eventContentTV;
        this.iconIV = iconIV;
        this.eventListRV = eventListRV;
        this.frameIV = frameIV;
        this.dividerView = dividerView;
        this.titleTV = titleTV;
    }
}
