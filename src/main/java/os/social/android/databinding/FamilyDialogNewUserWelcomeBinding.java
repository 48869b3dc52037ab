/*
 * A view binding stub with no fields; each getRoot call throws a NullPointerException instead of
 * returning a view.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FamilyDialogNewUserWelcomeBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        throw null;
    }
}
