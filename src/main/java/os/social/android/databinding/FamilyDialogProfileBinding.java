package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.WealthLevelView;

/**
 * Data binding of family_dialog_profile: the views FamilyDialogProfileBindingImpl is built with (in its order),
 * and, under the names the profile dialog reads, the role badge, wealth medal, gender/age text and new-user label.
 */
public abstract class FamilyDialogProfileBinding extends ViewDataBinding {
    public final FamilyAvatarView avatarView;
    public final View backgroundView;
    public final View roleBarrier;
    public final Group bottomGroup;
    public final TextView countryTv;
    public final TextView idTv;
    public final View countryBarrier;
    public final TextView mentionTv;
    public final TextView followTv;
    public final TextView giftTv;
    public final TextView chatTv;
    public final TextView titleTv;
    public final ImageView moreIv;
    public final GradientTextView nicknameTv;
    public final TextView genderTv;
    public final ImageView realCertificationIv;
    public final FamilyRoleView roleView;
    public final WealthLevelView wealthLevelView;
    public final FamilyRoleView badgeView;
    public final WealthLevelView medalView;
    public final TextView genderAgeTv;
    public final GradientTextView newUserTv;

    protected FamilyDialogProfileBinding(DataBindingComponent component, View root, FamilyAvatarView avatarView,
            View backgroundView, View roleBarrier, Group bottomGroup, TextView countryTv, TextView idTv,
            View countryBarrier, TextView mentionTv, TextView followTv, TextView giftTv, TextView chatTv,
            TextView titleTv, ImageView moreIv, GradientTextView nicknameTv, TextView genderTv,
            ImageView realCertificationIv, FamilyRoleView roleView, WealthLevelView wealthLevelView) {
        super(component, root, 0);
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.roleBarrier = roleBarrier;
        this.bottomGroup = bottomGroup;
        this.countryTv = countryTv;
        this.idTv = idTv;
        this.countryBarrier = countryBarrier;
        this.mentionTv = mentionTv;
        this.followTv = followTv;
        this.giftTv = giftTv;
        this.chatTv = chatTv;
        this.titleTv = titleTv;
        this.moreIv = moreIv;
        this.nicknameTv = nicknameTv;
        this.genderTv = genderTv;
        this.realCertificationIv = realCertificationIv;
        this.roleView = roleView;
        this.wealthLevelView = wealthLevelView;
        this.badgeView = roleView;
        this.medalView = wealthLevelView;
        this.genderAgeTv = genderTv;
        this.newUserTv = nicknameTv;
    }

    @NonNull
    public static FamilyDialogProfileBinding bind(@NonNull View view) {
        return (FamilyDialogProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.family_dialog_profile);
    }
}
