package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding that declares no view fields.
 */
public final class FamilyDialogTransferBinding implements ViewBinding {


    @Override
    @NonNull
    public final View getRoot() {
        throw null;
    }
}
