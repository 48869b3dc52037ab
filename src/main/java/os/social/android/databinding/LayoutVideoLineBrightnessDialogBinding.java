/*
 * Implements ViewBinding with no view fields; getRoot throws NullPointerException on every call.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoLineBrightnessDialogBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        throw new NullPointerException();
    }
}
