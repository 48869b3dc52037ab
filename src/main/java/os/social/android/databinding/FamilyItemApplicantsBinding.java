/*
 * Holds typed references to the eleven views of the family_item_applicants layout and builds them
 * through FamilyItemApplicantsBindingImpl. Each inflate overload ends in bind, which hands the
 * root view to the Impl constructor. The Impl maps the views to slots, fills these final fields
 * through the constructor below, and then marks the binding dirty so its shape styles are applied
 * on the next rebind.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FamilyItemApplicantsBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView avatarIV;

    @NonNull
    public final Group applyingGroup;

    @NonNull
    public final ShapeableImageView realIv;

    @NonNull
    public final ShapeableImageView disagreeIv;

    @NonNull
    public final AppCompatTextView agreeTextView;

    @NonNull
    public final AppCompatTextView disagreeTextView;

    @NonNull
    public final AppCompatTextView stateTextView;

    @NonNull
    public final AppCompatImageView agreeIv;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final Group statusGroup;

    @NonNull
    public final AppCompatTextView nicknameTextView;

    public FamilyItemApplicantsBinding(DataBindingComponent _bindingComponent, View _root,
            ShapeableImageView avatarIV, Group applyingGroup, ShapeableImageView realIv,
            ShapeableImageView disagreeIv, AppCompatTextView agreeTextView, AppCompatTextView disagreeTextView,
            AppCompatTextView stateTextView, AppCompatImageView agreeIv, AppCompatTextView timeTextView,
            Group statusGroup, AppCompatTextView nicknameTextView) {
        // The 0 registers no observable local fields for this binding, which matches the Impl's
        // onFieldChange always returning false.
        super((Object) _bindingComponent, _root, 0);
        this.avatarIV = avatarIV;
        this.applyingGroup = applyingGroup;
        this.realIv = realIv;
        this.disagreeIv = disagreeIv;
        this.agreeTextView = agreeTextView;
        this.disagreeTextView = disagreeTextView;
        this.stateTextView = stateTextView;
        this.agreeIv = agreeIv;
        this.timeTextView = timeTextView;
        this.statusGroup = statusGroup;
        this.nicknameTextView = nicknameTextView;
    }

  @NonNull
  public static FamilyItemApplicantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. A null parent with attachToParent true yields a detached view
    // rather than an error.
    View view = inflater.inflate(R.layout.family_item_applicants, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyItemApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyItemApplicantsBinding bind(@NonNull View view) {
    // Every call builds a fresh Impl with a null binding component, and nothing is cached on the
    // view here.
    return new FamilyItemApplicantsBindingImpl(null, view);
  }
}
