/*
 * Binds the chat layout, whose only mapped view besides the root is the ChatView. The two-argument
 * constructor maps the view tree into 2 slots and hands them to the private constructor. That
 * constructor stores the ChatView, clears the root's tag, registers the binding on the root and
 * invalidates it. Because there are no variables, setVariable reports success without storing
 * anything, and executeBindings only resets the dirty flags.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.chat.view.ChatView;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // chatView takes slot 1 and the root takes slot 0, hence an array of 2.
        sViewsWithIds.put(R.id.chatView, 1);
    }

    public ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, ChatView chatView) {
        super(bindingComponent, root, chatView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /** Binds an inflated activity_chat view (what the data-binding mapper does for this layout). */
    public ActivityChatBindingImpl(DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ActivityChatBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (ChatView) b[1]);
        // This value is set before invalidateAll, which overwrites it with the single bit 0x1, so
        // hasPendingBindings stays true until the first executeBindings.
        mDirtyFlags = -1L;
        ((View) b[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }
}
