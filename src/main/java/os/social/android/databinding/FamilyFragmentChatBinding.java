/*
 * Base binding for the family chat fragment layout, holding its FamilyChatView as a field. inflate
 * delegates to DataBindingUtil, which picks the binding class from the layout id.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyFragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final os.social.android.family.view.FamilyChatView chatView;
    public FamilyFragmentChatBinding(DataBindingComponent _bindingComponent, android.view.View root_
        , os.social.android.family.view.FamilyChatView chatView
    ) {
        // Zero local fields are passed, so nothing is observed.
        super((Object) _bindingComponent, root_, 0);
        this.chatView = chatView;
    }

    @NonNull
    public static FamilyFragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding registered for it, attaching
        // to root only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.family_fragment_chat, root, attachToRoot);
    }
}
