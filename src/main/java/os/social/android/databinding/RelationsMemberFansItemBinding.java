/*
 * An abstract binding for a fans list row. It holds ivAvatar, ivAuthentication and five
 * AppCompatTextView fields, all final and assigned once in the constructor. No fields are
 * observed, so the row's content is set by callers through these fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class RelationsMemberFansItemBinding extends ViewDataBinding {

    /**
     * The count of observable fields. It is 0 and matches the 0 given to the superclass
     * constructor.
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
    public final AppCompatTextView tvIntimacy;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvFollow;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public RelationsMemberFansItemBinding(DataBindingComponent bindingComponent, View root,
        AppCompatImageView ivAuthentication,
        ShapeableImageView ivAvatar,
        AppCompatTextView tvAge,
        AppCompatTextView tvFriendLabel,
        AppCompatTextView tvIntimacy,
        AppCompatTextView tvNickname,
        AppCompatTextView tvFollow
    ) {
        // With 0 local fields, ViewDataBinding registers no listeners, so a subclass's
        // onFieldChange never receives a change.
        super((Object) bindingComponent, root, 0);
        this.ivAuthentication = ivAuthentication;
        this.ivAvatar = ivAvatar;
        this.tvAge = tvAge;
        this.tvFriendLabel = tvFriendLabel;
        this.tvIntimacy = tvIntimacy;
        this.tvNickname = tvNickname;
        this.tvFollow = tvFollow;
    }
}
