/*
 * Implements the view binding interface holding no views and no constructor, with only the root
 * accessor defined.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CylaRaGuidePart3Binding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
