/*
 * View binding for one moments list row, with no data-binding machinery. inflate creates the row
 * from moments_list_item. bind then looks each child up with findViewById and hands the views to
 * the constructor by position. The fields are final and set once, so a holder always points at the
 * views of the row it was bound to, and getRoot returns the root that bind received.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import os.social.android.R;
import os.social.android.moments.widget.MomentsIconTextView;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;

public final class MomentsListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final AppCompatImageView genderIcon;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final VipLevelView vipLevelView;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final MomentsIconTextView iconTextView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final AppCompatTextView contentView;
    @NonNull
    public final VipNickNameView vipNickNameView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView footerView;

    /**
     * The parameters are positional and several share a type, so a swap in bind still compiles as
     * long as each view's class fits its parameter.
     */
    public MomentsListItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView avatarView,
            @NonNull ImageView moreImage,
            @NonNull AppCompatImageView genderIcon,
            @NonNull ImageView levelIcon,
            @NonNull VipLevelView vipLevelView,
            @NonNull RecyclerView commentList,
            @NonNull AppCompatTextView titleView,
            @NonNull MomentsIconTextView iconTextView, @NonNull TextView timeView,
            @NonNull TextView likeCountView,
            @NonNull AppCompatTextView contentView,
            @NonNull VipNickNameView vipNickNameView,
            @NonNull TextView distanceView,
            @NonNull TextView locationView,
            @NonNull TextView footerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.moreImage = moreImage;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.vipLevelView = vipLevelView;
        this.commentList = commentList;
        this.titleView = titleView;
        this.iconTextView = iconTextView;
        this.timeView = timeView;
        this.likeCountView = likeCountView;
        this.contentView = contentView;
        this.vipNickNameView = vipNickNameView;
        this.distanceView = distanceView;
        this.locationView = locationView;
        this.footerView = footerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the root passed into bind, which is also the view that inflate adds to the
        // parent.
        return rootLayout;
    }

    @NonNull
    public static MomentsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false applies the parent's layout parameters without adding
        // the row. The row is added below only when attachToParent is true and parent is non-null,
        // so a null parent returns a detached row.
        View root = inflater.inflate(R.layout.moments_list_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    /** The row's views by their layout ids (ivAvatar, tvContent, tvStar, ...). */
    @NonNull
    public static MomentsListItemBinding bind(@NonNull View root) {
        // Matching is by position, so the ids land on the fields in this order: contentLayout to
        // contentLayout, ivAvatar to avatarView, ivMore to moreImage, ivRenameStatus to
        // genderIcon, ivStarFlag to levelIcon, ivVip to vipLevelView, recyclerView to commentList,
        // tvAge to titleView, tvComment to iconTextView, tvContent to timeView, tvGreetOrChat to
        // likeCountView, tvLocation to contentView, tvNickname to vipNickNameView, tvPublishTime
        // to distanceView, tvStar to locationView, tvViewers to footerView. A view whose class
        // does not fit its parameter throws ClassCastException, as does a root that is not a
        // ConstraintLayout.
        return new MomentsListItemBinding((ConstraintLayout) root, root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.ivAvatar), root.findViewById(R.id.ivMore), root.findViewById(R.id.ivRenameStatus),
                root.findViewById(R.id.ivStarFlag), root.findViewById(R.id.ivVip), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.tvAge), root.findViewById(R.id.tvComment), root.findViewById(R.id.tvContent),
                root.findViewById(R.id.tvGreetOrChat), root.findViewById(R.id.tvLocation), root.findViewById(R.id.tvNickname),
                root.findViewById(R.id.tvPublishTime), root.findViewById(R.id.tvStar), root.findViewById(R.id.tvViewers));
    }
}
