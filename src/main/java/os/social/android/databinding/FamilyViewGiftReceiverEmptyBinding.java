/*
 * Implements ViewBinding with no fields, constructor arguments or factory methods, so it binds no
 * views.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FamilyViewGiftReceiverEmptyBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
