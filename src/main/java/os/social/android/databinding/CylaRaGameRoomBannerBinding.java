/*
 * Base binding type for the game room banner layout, holding its content text view and a static
 * inflate helper. inflate delegates to DataBindingUtil with the audio_room_game_room_banner
 * layout, so the returned object is the binding the data binding library produces for that layout,
 * typed as this class. A NONE constant is fixed to 0 in a static block.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaGameRoomBannerBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final TextView contentTv;

    public CylaRaGameRoomBannerBinding(DataBindingComponent bindingComponent, View root,
        TextView contentTv) {
        super((Object) bindingComponent, root, 0);
        this.contentTv = contentTv;
    }

    @NonNull
    public static CylaRaGameRoomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_game_room_banner, root, attachToRoot);
    }
}
