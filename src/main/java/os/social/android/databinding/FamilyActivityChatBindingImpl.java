/*
 * Binds a layout whose root view is the FamilyChatView itself, so the mapper needs just one slot
 * and no id map. Construction tags the root and sets the dirty bit; executeBindings only clears
 * it, because the binding has no expressions.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.family.view.FamilyChatView;

public class FamilyActivityChatBindingImpl extends FamilyActivityChatBinding  {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One slot and a null id map: slot 0 is the root, cast to FamilyChatView, so the layout
        // root must be of that type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FamilyActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        this(bindingComponent, root, (os.social.android.family.view.FamilyChatView) bindings[0]);
        // setRootTag records this binding on the root view; invalidateAll then sets bit 0x1, so
        // hasPendingBindings reports true until executeBindings clears it.
        setRootTag(root);
        invalidateAll();
    }

    public FamilyActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, FamilyChatView chatView) {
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
}
