/*
 * Declares the twelve views of the call-ended popup for data binding and stores each once, in the
 * constructor. There is no inflate or bind factory here, so an instance comes from a subclass
 * constructor that is given views the caller has already found.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PopCallEndedBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatTextView reportText;

    /**
     * PopCallEndedBindingImpl gives this view its shaped background.
     */
    @NonNull
    public final ConstraintLayout topBgLayout;

    @NonNull
    public final AppCompatTextView nicknameText;

    @NonNull
    public final AppCompatTextView typeText;

    @NonNull
    public final AppCompatImageView diamondIcon;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView rewardTitleText;

    @NonNull
    public final AppCompatTextView tipsText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView penaltyText;

    @NonNull
    public final AppCompatTextView cancelText;

    /**
     * The parameters follow the field declaration order, so a call site can be checked against the
     * field list one by one.
     */
    public PopCallEndedBinding(DataBindingComponent bindingComponent, View root
        , ShapeableImageView avatarImage, AppCompatTextView reportText, ConstraintLayout topBgLayout, AppCompatTextView nicknameText, AppCompatTextView typeText, AppCompatImageView diamondIcon, AppCompatTextView durationText, AppCompatTextView rewardTitleText, AppCompatTextView tipsText, View divider, AppCompatTextView penaltyText, AppCompatTextView cancelText) {
        // 0 observable fields are tracked for this popup.
        super((Object) bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.reportText = reportText;
        this.topBgLayout = topBgLayout;
        this.nicknameText = nicknameText;
        this.typeText = typeText;
        this.diamondIcon = diamondIcon;
        this.durationText = durationText;
        this.rewardTitleText = rewardTitleText;
        this.tipsText = tipsText;
        this.divider = divider;
        this.penaltyText = penaltyText;
        this.cancelText = cancelText;
    }

}
