/*
 * Base binding for the received-image row, holding the avatar image, the content image and a
 * ViewStubProxy for a stub that may or may not be inflated. The constructor stores all three and
 * passes zero observed local fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ChatItemMessageImageReceivedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ViewStubProxy diamondStub;

    @NonNull
    public final ImageView contentImage;

    public ChatItemMessageImageReceivedBinding(DataBindingComponent _bindingComponent, View _root, ImageView avatarImage, ViewStubProxy diamondStub, ImageView contentImage) {
        super((Object) _bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.diamondStub = diamondStub;
        this.contentImage = contentImage;
    }

    public static final int localFieldCount = 0;
}
