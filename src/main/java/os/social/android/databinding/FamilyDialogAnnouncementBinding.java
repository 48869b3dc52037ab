/*
 * A view binding with no views whose getRoot throws a NullPointerException on every call.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FamilyDialogAnnouncementBinding implements ViewBinding {

    @NonNull
    @Override
    public final View getRoot() {
        throw null;
    }
}
