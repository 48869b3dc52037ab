package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.view.FamilyFloatNotifyView;
import os.social.android.family.view.ShadowFrameLayout;

/**
 * Binding for the floating notification view and its shadow container.
 */
public final class FamilyViewFloatNotifyBinding implements ViewBinding {
  @NonNull
  public final FamilyFloatNotifyView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ShadowFrameLayout shadowLayout;

  /**
   * messageText comes before iconImage, the reverse of the field order. The types differ, so a
   * swap fails to compile rather than binding the wrong view.
   */
  public FamilyViewFloatNotifyBinding(@NonNull FamilyFloatNotifyView rootView,
      @NonNull TextView messageText, @NonNull ImageView iconImage,
      @NonNull ShadowFrameLayout shadowLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
