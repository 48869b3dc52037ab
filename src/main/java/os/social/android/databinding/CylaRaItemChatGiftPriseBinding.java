/*
 * Holds the four views of a gift praise row as public final fields. contentView is a plain View
 * field kept apart from the root.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a gift praise row. avatarIV and ivGreetOrOnePlus share a type, so swapping
 * them in a call still compiles.
 */
public abstract class CylaRaItemChatGiftPriseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView avatarIV;
    @NonNull
    public final TextView contentTV;
    @NonNull
    public final ImageView ivGreetOrOnePlus;
    /**
     * Any view type may be passed here, since the field is a plain View.
     */
    @NonNull
    public final View contentView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * bindingComponent comes last among the arguments. The superclass still receives it first,
     * along with root and a field count of 0 that matches LOCAL_FIELD_COUNT.
     */
    public CylaRaItemChatGiftPriseBinding(View root
        , View contentView
        , ImageView avatarIV
        , ImageView ivGreetOrOnePlus
        , TextView contentTV
        , DataBindingComponent bindingComponent
    ) {
        super((Object) bindingComponent, root, 0);
        this.avatarIV = avatarIV;
        this.contentTV = contentTV;
        this.ivGreetOrOnePlus = ivGreetOrOnePlus;
        this.contentView = contentView;
    }
}
