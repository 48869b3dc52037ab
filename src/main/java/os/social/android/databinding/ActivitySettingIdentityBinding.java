/*
 * Declares the identity-settings screen's bound views as final fields: a confirm button, an
 * avatar, three identity images, a status bar and a text view. The constructor sets each of them
 * once, and ViewDataBinding supplies the binding state and rebind scheduling.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivitySettingIdentityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ShapeableImageView avatarImage;
    @NonNull
    public final ShapeableImageView identityImageOne;
    @NonNull
    public final ShapeableImageView identityImageTwo;
    @NonNull
    public final ShapeableImageView identityImageThree;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView identityText;

    /**
     * avatarImage and the three identity images are all ShapeableImageView, and statusBar shares
     * View with the root. Reordering any of these compiles and puts images in the wrong fields.
     */
    public ActivitySettingIdentityBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatButton btnConfirm
        , ShapeableImageView avatarImage
        , ShapeableImageView identityImageOne
        , ShapeableImageView identityImageTwo
        , ShapeableImageView identityImageThree
        , View statusBar
        , AppCompatTextView identityText) {
        // The 0 is the count of observable local fields, so this binding tracks none. Each field
        // is then assigned exactly once, as final requires.
        super((Object) _bindingComponent, _root, 0);
        this.btnConfirm = btnConfirm;
        this.avatarImage = avatarImage;
        this.identityImageOne = identityImageOne;
        this.identityImageTwo = identityImageTwo;
        this.identityImageThree = identityImageThree;
        this.statusBar = statusBar;
        this.identityText = identityText;
    }
}
