/*
 * Declares the identity result screen as a set of non-null view references that a subclass fills
 * in once, at construction. The constructor hands the binding component and root to
 * ViewDataBinding with no observed fields, then stores each view it receives in the matching final
 * field. Nothing here binds data; callers reach the screen's views directly through these fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.widget.AppBar;

public abstract class ActivitySettingIdentityResultBinding extends ViewDataBinding {

    @NonNull
    public final AppBar appBar;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ShapeableImageView ivResult;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView tvAuthResult;
    @NonNull
    public final TextView tvChangeCountTips;
    @NonNull
    public final AppCompatTextView tvHelp;
    @NonNull
    public final AppCompatTextView tvHint;

    /**
     * Subclasses must pass views in exactly this parameter order, because the fields are filled by
     * position and several of them share a type.
     */
    public ActivitySettingIdentityResultBinding(DataBindingComponent bindingComponent, View root_, AppBar appBar,
                                                   AppCompatButton btnConfirm, ShapeableImageView ivAvatar, ShapeableImageView ivResult,
                                                   View statusBar, AppCompatTextView tvAuthResult,
                                                   TextView tvChangeCountTips, AppCompatTextView tvHelp, AppCompatTextView tvHint) {
        // A local field count of 0 means this binding registers no listeners on observable data.
        super((Object) bindingComponent, root_, 0);
        // Each field is final and set only here, so the view references never change for the life
        // of the binding.
        this.appBar = appBar;
        this.btnConfirm = btnConfirm;
        this.ivAvatar = ivAvatar;
        this.ivResult = ivResult;
        this.statusBar = statusBar;
        this.tvAuthResult = tvAuthResult;
        this.tvChangeCountTips = tvChangeCountTips;
        this.tvHelp = tvHelp;
        this.tvHint = tvHint;
    }
}
