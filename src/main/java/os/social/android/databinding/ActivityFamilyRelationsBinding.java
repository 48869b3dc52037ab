/*
 * Holds the status bar, tab strip and pager views of one layout in final public fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class ActivityFamilyRelationsBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  @NonNull
  public final OSSlidingTabLayout stlRelations;

  @NonNull
  public final ViewPager2 vpRelations;

  /**
   * Parameters come in a different order from the other bindings here: root first, then statusBar,
   * then the component, with vpRelations before stlRelations. The subclass's super call must match
   * this order exactly.
   */
  public ActivityFamilyRelationsBinding(View _root, View statusBar,
      DataBindingComponent _bindingComponent, ViewPager2 vpRelations,
      OSSlidingTabLayout stlRelations) {
    // A local field count of zero means nothing is observed.
    super((Object) _bindingComponent, _root, 0);
    this.statusBar = statusBar;
    this.stlRelations = stlRelations;
    this.vpRelations = vpRelations;
  }
}
