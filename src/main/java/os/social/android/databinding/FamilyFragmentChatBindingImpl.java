/*
 * Binds the family chat fragment layout, whose root view is the FamilyChatView itself. The mapper
 * path gathers one slot, stores it as chatView, tags the root and sets the dirty bit. With no
 * expressions to apply, each pass only clears the flag.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.family.view.FamilyChatView;

public class FamilyFragmentChatBindingImpl extends FamilyFragmentChatBinding {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyFragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // A single slot and no id table: slot 0 is the root, which is why it is cast to
        // FamilyChatView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FamilyFragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The root cast only works if the layout's root is a FamilyChatView. Otherwise it throws
        // ClassCastException.
        this(bindingComponent, root, (os.social.android.family.view.FamilyChatView) bindings[0]);
        // Tags the root so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the view. Tagging the root and scheduling the first pass happen in the private
     * constructor, so code calling this one directly gets neither.
     */
    public FamilyFragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, FamilyChatView chatView) {
        super(bindingComponent, root, chatView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It is set under the lock that executeBindings clears it
                // under.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so pending means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared. Any id returns true and the value is ignored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass just clears the flag and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
