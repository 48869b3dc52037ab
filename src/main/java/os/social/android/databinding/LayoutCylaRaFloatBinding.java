/*
 * Abstract binding for the floating layout that exposes an avatar image, a close image and the
 * root ConstraintLayout. The constructor stores the three views the subclass passes in. inflate
 * builds an instance from layout_audio_room_float through DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCylaRaFloatBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView avatarIV;
    @NonNull
    public final ImageView closeIV;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // No observable fields, matching the 0 passed to the base constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutCylaRaFloatBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView avatarIV, ImageView closeIV, ConstraintLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.avatarIV = avatarIV;
        this.closeIV = closeIV;
        // rootLayout is the view whose background the subclass sets in executeBindings.
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LayoutCylaRaFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_audio_room_float, root, attachToRoot);
    }
}
