package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of a gift chat row. Six parameters share two AppCompat types, so swapping two of
 * them still compiles and only shows up as the wrong view at runtime.
 */
public abstract class CylaRaItemChatGiftBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ShapeableImageView avatarIV;
    @NonNull
    public final AppCompatImageView giftIV;
    @NonNull
    public final AppCompatImageView greetOrOnePlusIV;
    @NonNull
    public final AppCompatTextView contentTV;
    @NonNull
    public final AppCompatTextView nameTV;
    @NonNull
    public final AppCompatTextView numberTV;
    @NonNull
    public final AppCompatTextView receiverTV;
    @NonNull
    public final View viewBg;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Every caller must keep this parameter order, including the subclass constructor that
     * forwards the arguments unchanged.
     */
    public CylaRaItemChatGiftBinding(DataBindingComponent bindingComponent, View root
        , ShapeableImageView avatarIV
        , AppCompatImageView giftIV
        , AppCompatImageView greetOrOnePlusIV
        , AppCompatTextView contentTV
        , AppCompatTextView nameTV
        , AppCompatTextView numberTV
        , AppCompatTextView receiverTV
        , View viewBg
    ) {
        super((Object) bindingComponent, root, 0);
        this.avatarIV = avatarIV;
        this.giftIV = giftIV;
        this.greetOrOnePlusIV = greetOrOnePlusIV;
        this.contentTV = contentTV;
        this.nameTV = nameTV;
        this.numberTV = numberTV;
        this.receiverTV = receiverTV;
        this.viewBg = viewBg;
    }
}
