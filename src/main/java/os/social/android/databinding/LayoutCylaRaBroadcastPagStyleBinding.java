/*
 * Abstract binding for the broadcast layout that shows pagViewContainer, two broadcast texts each
 * followed by an icon image, and a jump view. The subclass resolves the six views and passes them
 * to the constructor, which stores them in final fields that callers read directly. Callers get an
 * instance through inflate, which goes through DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutCylaRaBroadcastPagStyleBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView ivIconAfterBroadcast2Title;
    @NonNull
    public final ImageView ivIconAfterBroadcastTitle;
    @NonNull
    public final View jumpView;
    @NonNull
    public final FrameLayout pagViewContainer;
    @NonNull
    public final TextView tvBroadcast;
    @NonNull
    public final TextView tvBroadcast2;

    static {
        // Zero observable local fields, matching the 0 the constructor hands to ViewDataBinding.
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutCylaRaBroadcastPagStyleBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivIconAfterBroadcast2Title, ImageView ivIconAfterBroadcastTitle, View jumpView, FrameLayout pagViewContainer, TextView tvBroadcast, TextView tvBroadcast2) {
        super((Object) _bindingComponent, _root, 0);
        this.ivIconAfterBroadcast2Title = ivIconAfterBroadcast2Title;
        this.ivIconAfterBroadcastTitle = ivIconAfterBroadcastTitle;
        this.jumpView = jumpView;
        this.pagViewContainer = pagViewContainer;
        this.tvBroadcast = tvBroadcast;
        this.tvBroadcast2 = tvBroadcast2;
    }

    @NonNull
    public static LayoutCylaRaBroadcastPagStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout resource is layout_audio_room_broadcast_pag_style, and
        // DataBindingUtil.inflate returns the binding it produces for that layout, typed as this
        // class.
        return DataBindingUtil.inflate(inflater, R.layout.layout_audio_room_broadcast_pag_style, root, attachToRoot);
    }
}
