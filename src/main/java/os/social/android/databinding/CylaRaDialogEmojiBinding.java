/*
 * Wraps the emoji dialog's inflated views in one object, so callers reach each child through a
 * final field instead of repeated lookups. A caller passes an already inflated root to bind, which
 * casts it to ConstraintLayout and fetches five children by id. getRoot then hands that same root
 * back for use as the dialog's content.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.social.android.R;
import os.social.android.common.view.EmptyListView;

/**
 * Holds the emoji dialog's views. Every field is final and set once in the constructor; bind looks
 * them up in the dialog's layout.
 */
public final class CylaRaDialogEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyListView emptyView;

  @NonNull
  public final View navigationBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public CylaRaDialogEmojiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull EmptyListView emptyView,
      @NonNull View navigationBarView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.emptyView = emptyView;
    this.navigationBarView = navigationBarView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object bind received as rootView, so the binding and the dialog share one
    // view tree.
    return rootLayout;
  }

  @NonNull
  public static CylaRaDialogEmojiBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException if the layout's top view is not a ConstraintLayout;
    // dividerView and navigationBarView stay plain Views, so they need no cast.
    return new CylaRaDialogEmojiBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.dividerView),
        (EmptyListView) ViewBindings.findChildViewById(rootView, R.id.emptyView),
        ViewBindings.findChildViewById(rootView, R.id.navigationBarView),
        (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout),
        (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager));
  }
}
