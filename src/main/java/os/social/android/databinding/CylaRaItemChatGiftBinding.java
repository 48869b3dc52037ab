/*
 * Holds the eight views of a chat gift row as public final fields, each set once from the matching
 * constructor argument.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemChatGiftBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivGift;
    @NonNull
    public final AppCompatImageView ivGreetOrOnePlus;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvNumber;
    @NonNull
    public final AppCompatTextView tvReceiver;
    /**
     * Typed as a plain View, so any kind of view can be passed for it.
     */
    @NonNull
    public final View viewBg;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Arguments are positional and several share a type. ivGift and ivGreetOrOnePlus are both
     * AppCompatImageView, and tvContent, tvName, tvNumber and tvReceiver are all
     * AppCompatTextView, so swapping any pair of them still compiles. The 0 passed up matches
     * LOCAL_FIELD_COUNT.
     */
    public CylaRaItemChatGiftBinding(DataBindingComponent bindingComponent, View root
        , ShapeableImageView ivAvatar
        , AppCompatImageView ivGift
        , AppCompatImageView ivGreetOrOnePlus
        , AppCompatTextView tvContent
        , AppCompatTextView tvName
        , AppCompatTextView tvNumber
        , AppCompatTextView tvReceiver
        , View viewBg
    ) {
        super((Object) bindingComponent, root, 0);
        this.ivAvatar = ivAvatar;
        this.ivGift = ivGift;
        this.ivGreetOrOnePlus = ivGreetOrOnePlus;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvReceiver = tvReceiver;
        this.viewBg = viewBg;
    }
}
