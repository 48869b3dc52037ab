package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one applicant row. Every field is final and set once in the constructor, so
 * these view references never change after inflation.
 */
public abstract class FamilyItemApplicantsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final Group applyingGroup;

    @NonNull
    public final ShapeableImageView realCertificationView;

    @NonNull
    public final ShapeableImageView disagreeView;

    @NonNull
    public final AppCompatTextView agreeTextView;

    @NonNull
    public final AppCompatTextView disagreeTextView;

    @NonNull
    public final AppCompatTextView stateTextView;

    @NonNull
    public final AppCompatImageView agreeIcon;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final Group statusGroup;

    @NonNull
    public final AppCompatTextView nicknameTextView;

    /**
     * Arguments must follow field order. The three ShapeableImageViews, and several of the text
     * views, share a type, so swapping two of them still compiles but binds the wrong view.
     */
    public FamilyItemApplicantsBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView avatarView, Group applyingGroup, ShapeableImageView realCertificationView,
            ShapeableImageView disagreeView, AppCompatTextView agreeTextView, AppCompatTextView disagreeTextView,
            AppCompatTextView stateTextView, AppCompatImageView agreeIcon, AppCompatTextView timeTextView,
            Group statusGroup, AppCompatTextView nicknameTextView) {
        // Zero local observable fields are registered, which matches onFieldChange in the
        // implementation always returning false.
        super((Object) _bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.applyingGroup = applyingGroup;
        this.realCertificationView = realCertificationView;
        this.disagreeView = disagreeView;
        this.agreeTextView = agreeTextView;
        this.disagreeTextView = disagreeTextView;
        this.stateTextView = stateTextView;
        this.agreeIcon = agreeIcon;
        this.timeTextView = timeTextView;
        this.statusGroup = statusGroup;
        this.nicknameTextView = nicknameTextView;
    }
}
