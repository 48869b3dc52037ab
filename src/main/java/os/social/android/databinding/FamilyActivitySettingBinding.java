/*
 * Holds typed references to the views of the family settings screen, so callers can reach them
 * without looking them up by id. The concrete subclass finds the views in the inflated layout and
 * passes them to the constructor, which stores each one once. The fields are final, so the set of
 * views is fixed for the life of the binding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.FamilySettingItemView;

public abstract class FamilyActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FamilySettingItemView announcementItemView;

  @NonNull
  public final FamilySettingItemView applyItemView;

  @NonNull
  public final FamilySettingItemView coverItemView;

  @NonNull
  public final FamilySettingItemView disbandItemView;

  @NonNull
  public final FamilySettingItemView exitItemView;

  @NonNull
  public final Group familyInfoGroup;

  @NonNull
  public final FamilySettingItemView memberManageItemView;

  @NonNull
  public final FamilySettingItemView nicknameItemView;

  @NonNull
  public final FamilySettingItemView notDisturbItemView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final FamilySettingItemView transferItemView;

  /**
   * Takes the views in the order the subclass extracts them, and each parameter is stored in the
   * field of the same name. Most parameters share the FamilySettingItemView type, so swapping two
   * arguments would still compile but would wire the wrong row.
   */
  public FamilyActivitySettingBinding(DataBindingComponent bindingComponent, View root,
      FamilySettingItemView announcementItemView,
      FamilySettingItemView applyItemView, FamilySettingItemView coverItemView,
      FamilySettingItemView disbandItemView, FamilySettingItemView exitItemView,
      Group familyInfoGroup, FamilySettingItemView memberManageItemView,
      FamilySettingItemView nicknameItemView, FamilySettingItemView notDisturbItemView,
      View statusBar, FamilySettingItemView transferItemView) {
    // The cast to Object picks the ViewDataBinding constructor that takes a component, the root
    // and a count of observable fields. Passing 0 means this binding watches no observable fields.
    super((Object) bindingComponent, root, 0);
    this.announcementItemView = announcementItemView;
    this.applyItemView = applyItemView;
    this.coverItemView = coverItemView;
    this.disbandItemView = disbandItemView;
    this.exitItemView = exitItemView;
    this.familyInfoGroup = familyInfoGroup;
    this.memberManageItemView = memberManageItemView;
    this.nicknameItemView = nicknameItemView;
    this.notDisturbItemView = notDisturbItemView;
    this.statusBar = statusBar;
    this.transferItemView = transferItemView;
  }
}
