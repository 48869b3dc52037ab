/*
 * Holds the four views of a chat emoji row, including a CylaRaChatEmojiView and a WealthLevelView,
 * as public final fields set once in the constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.view.CylaRaChatEmojiView;
import os.social.android.widget.WealthLevelView;

public abstract class CylaRaItemChatEmojiBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView contentTV;
    @NonNull
    public final CylaRaChatEmojiView emojiLAV;
    @NonNull
    public final WealthLevelView wealthLevelView;
    @NonNull
    public final ShapeableImageView avatarIV;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The argument order is not the field order: avatarIV, contentTV, emojiLAV, wealthLevelView.
     * Passing 0 up means no observable fields are tracked, matching LOCAL_FIELD_COUNT.
     */
    public CylaRaItemChatEmojiBinding(DataBindingComponent bindingComponent, View root
        , ShapeableImageView avatarIV
        , TextView contentTV
        , CylaRaChatEmojiView emojiLAV
        , WealthLevelView wealthLevelView
    ) {
        super((Object) bindingComponent, root, 0);
        this.avatarIV = avatarIV;
        this.contentTV = contentTV;
        this.emojiLAV = emojiLAV;
        this.wealthLevelView = wealthLevelView;
    }
}
