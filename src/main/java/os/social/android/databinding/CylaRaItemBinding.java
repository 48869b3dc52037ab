/*
 * Base binding type for a room list item with fourteen views: a cover image and three avatar
 * images; game state, live, tag and lock images; a type container with its icon and label; a count
 * text with a ConstraintLayout Group; and the room name text. The constructor assigns every final
 * field once, but its parameters run in a different order from the field declarations. Callers
 * must therefore follow the parameter list, where ivCover comes third after clType and groupCount,
 * and ivType precedes ivLive. A NONE constant is fixed at 0 in the static block.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CylaRaItemBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    @NonNull
    public final ConstraintLayout clType;

    @NonNull
    public final Group groupCount;

    @NonNull
    public final ShapeableImageView ivAvatar1;

    @NonNull
    public final ShapeableImageView ivAvatar2;

    @NonNull
    public final ShapeableImageView ivAvatar3;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final AppCompatImageView ivGameState;

    @NonNull
    public final AppCompatImageView ivLive;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvRoomName;

    @NonNull
    public final AppCompatTextView tvType;

    @NonNull
    public final AppCompatImageView tagIv;

    @NonNull
    public final ImageView passwordLockIv;

    /**
     * Several arguments share a type, such as the four ShapeableImageViews and the three
     * AppCompatTextViews, so a swapped argument still compiles and silently binds the wrong view.
     */
    public CylaRaItemBinding(DataBindingComponent bindingComponent, View root,
        ConstraintLayout clType, Group groupCount, ShapeableImageView ivCover,
        ShapeableImageView ivAvatar1, ShapeableImageView ivAvatar2, ShapeableImageView ivAvatar3,
        AppCompatImageView ivGameState, ImageView ivType, AppCompatImageView ivLive,
        AppCompatTextView tvCount, AppCompatTextView tvType, AppCompatTextView tvRoomName,
        AppCompatImageView tagIv, ImageView passwordLockIv) {
        super((Object) bindingComponent, root, 0);
        this.clType = clType;
        this.groupCount = groupCount;
        this.ivCover = ivCover;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivGameState = ivGameState;
        this.ivType = ivType;
        this.ivLive = ivLive;
        this.tvCount = tvCount;
        this.tvType = tvType;
        this.tvRoomName = tvRoomName;
        this.tagIv = tagIv;
        this.passwordLockIv = passwordLockIv;
    }
}
