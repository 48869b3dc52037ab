/*
 * Holds the content TextView of a chat entry row and inflates its layout through DataBindingUtil.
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

public abstract class CylaRaItemChatTextEnterBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView contentTV;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CylaRaItemChatTextEnterBinding(DataBindingComponent bindingComponent, View root
        , TextView contentTV
    ) {
        super((Object) bindingComponent, root, 0);
        this.contentTV = contentTV;
    }

    /**
     * Returns the binding DataBindingUtil builds for audio_room_item_chat_text_enter. It must be a
     * CylaRaItemChatTextEnterBinding, or the cast at the return throws ClassCastException. With
     * attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static CylaRaItemChatTextEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_item_chat_text_enter, root, attachToRoot);
    }
}
