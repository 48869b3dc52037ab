/*
 * Wraps one ConstraintLayout and returns it as the root; it finds no child views, so the caller
 * must pass the inflated layout itself.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogChatBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public DialogChatBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
