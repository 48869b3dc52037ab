package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Data binding of a received enchanting text message item.
 */
public abstract class ChatItemMessageEnchantingTextReceivedBinding extends ViewDataBinding {
    /**
     * No observable local fields are tracked. This must match the 0 given to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * The view object representing to the avatar image.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * The view object representing to the content text.
     */
    @NonNull
    public final TextView contentText;

    /**
     * The stub of the diamond view.
     */
    @NonNull
    public final ViewStubProxy diamondStub;

    /**
     * The view object representing to the icon image.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The view object representing to over-due hint text.
     */
    @NonNull
    public final TextView overdueText;

    /**
     * The diamond stub's inner binding is absent until the stub inflates.
     */
    public ChatItemMessageEnchantingTextReceivedBinding(DataBindingComponent bindingComponent, View root, ImageView avatarImage, TextView contentText, ViewStubProxy diamondStub, ImageView iconImage, TextView overdueText) {
        // 0 observable local fields, equal to LOCAL_FIELD_COUNT.
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.diamondStub = diamondStub;
        this.iconImage = iconImage;
        this.overdueText = overdueText;
    }
}
