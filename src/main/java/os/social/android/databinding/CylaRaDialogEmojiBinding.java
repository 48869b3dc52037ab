package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.social.android.common.view.EmptyListView;

/**
 * Holds the emoji dialog's views. Every field is final and set once in the constructor, and this
 * class never looks views up itself.
 */
public final class CylaRaDialogEmojiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EmptyListView emptyListView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public CylaRaDialogEmojiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View dividerView, @NonNull EmptyListView emptyListView,
      @NonNull View placeholderView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.emptyListView = emptyListView;
    this.placeholderView = placeholderView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The ConstraintLayout passed as rootLayout is what callers attach to a window, so it must be
   * the outermost view of the layout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
