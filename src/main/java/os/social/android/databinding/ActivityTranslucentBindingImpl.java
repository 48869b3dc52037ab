/*
 * Implements the translucent activity's binding, which has no views, variables or observed fields
 * of its own. The two-argument constructor registers the root with the binding and leaves a rebind
 * pending. Each later cycle only sets or clears one dirty flag and changes nothing on screen.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityTranslucentBindingImpl extends ActivityTranslucentBinding  {

    /**
     * 1 while a rebind is pending, 0 after executeBindings; accessed under this object's lock.
     */
    public long mDirtyFlags;

    public ActivityTranslucentBindingImpl(Object bindingComponent, View root,
                                          int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The generated constructor the data-binding mapper binds the inflated layout with. */
    public ActivityTranslucentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no field listeners are created for this binding.
        this(bindingComponent, root, 0);
        setRootTag(root);
        // Marks the binding dirty so the framework runs executeBindings once after construction.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
