/*
 * An abstract binding for a member list row. It keeps ivAuthentication, ivAvatar, tvAge,
 * tvFriendLabel and tvNickname in final fields, each set once by the constructor, and observes no
 * fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RelationsMemberItemBinding extends ViewDataBinding {

    /**
     * 0 observable fields, the same count handed to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final AppCompatImageView ivAuthentication;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final AppCompatTextView tvAge;

    @NonNull
    public final AppCompatTextView tvFriendLabel;

    @NonNull
    public final AppCompatTextView tvNickname;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RelationsMemberItemBinding(DataBindingComponent bindingComponent, View root,
        AppCompatImageView ivAuthentication,
        ShapeableImageView ivAvatar,
        AppCompatTextView tvAge,
        AppCompatTextView tvFriendLabel,
        AppCompatTextView tvNickname
    ) {
        // The cast to Object picks the ViewDataBinding constructor that takes the component as
        // Object. The 0 means nothing is observed.
        super((Object) bindingComponent, root, 0);
        this.ivAuthentication = ivAuthentication;
        this.ivAvatar = ivAvatar;
        this.tvAge = tvAge;
        this.tvFriendLabel = tvFriendLabel;
        this.tvNickname = tvNickname;
    }
}
