/*
 * Holds the seven views of a chat text row as public final fields, each set once from the
 * constructor arguments.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemChatTextBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView autoTranslateIV;
    @NonNull
    public final ImageView avatarIV;
    @NonNull
    public final ShapeableImageView chatBgIv;
    @NonNull
    public final ConstraintLayout contentCL;
    @NonNull
    public final TextView contentTV;
    @NonNull
    public final TextView translateTV;
    @NonNull
    public final ImageView translatingIV;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The arguments are positional. autoTranslateIV, avatarIV and translatingIV are all ImageView,
     * and contentTV and translateTV are both TextView, so a swapped pair still compiles and binds
     * the wrong view. chatBgIv, a ShapeableImageView, also fits any ImageView slot.
     */
    public CylaRaItemChatTextBinding(DataBindingComponent bindingComponent, View root
        , ImageView autoTranslateIV
        , ImageView avatarIV
        , ShapeableImageView chatBgIv
        , ConstraintLayout contentCL
        , TextView contentTV
        , TextView translateTV
        , ImageView translatingIV
    ) {
        // Passing 0 declares no observable fields, matching LOCAL_FIELD_COUNT.
        super((Object) bindingComponent, root, 0);
        this.autoTranslateIV = autoTranslateIV;
        this.avatarIV = avatarIV;
        this.chatBgIv = chatBgIv;
        this.contentCL = contentCL;
        this.contentTV = contentTV;
        this.translateTV = translateTV;
        this.translatingIV = translatingIV;
    }
}
