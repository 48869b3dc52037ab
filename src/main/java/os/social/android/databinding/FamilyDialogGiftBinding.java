/*
 * A view binding for the gift dialog with a ConstraintLayout root, a container frame, a receiver
 * view and a separator. inflate creates the tree unattached and adds it on request; bind casts the
 * root and passes the three findChildViewById results straight to the public constructor without
 * checking them.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import os.social.android.family.gift.ui.FamilyGiftReceiverView;

public final class FamilyDialogGiftBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout containerFrame;
    
    @NonNull
    public final FamilyGiftReceiverView receiverView;
    
    @NonNull
    public final View separatorView;

    /**
     * Public, so callers may also assemble a binding from views they already hold.
     */
    public FamilyDialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerFrame, @NonNull FamilyGiftReceiverView receiverView, @NonNull View separatorView) {
        this.rootView = rootView;
        this.containerFrame = containerFrame;
        this.receiverView = receiverView;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FamilyDialogGiftBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(os.social.android.R.layout.family_dialog_gift, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilyDialogGiftBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a ConstraintLayout; each child argument is
        // the view found under the root by that id, or null.
        return new FamilyDialogGiftBinding((ConstraintLayout) rootView,
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, os.social.android.R.id.containerFrame),
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, os.social.android.R.id.receiverView),
                androidx.viewbinding.ViewBindings.findChildViewById(rootView, os.social.android.R.id.separatorView));
    }
}
