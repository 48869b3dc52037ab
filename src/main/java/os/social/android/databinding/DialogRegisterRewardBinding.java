/*
 * A ViewBinding type with no view fields and no factory; getRoot is its only member.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRegisterRewardBinding implements ViewBinding {



  @Override
  public final @NonNull View getRoot() {

    return null;
  }


}
