/*
 * Concrete binding for the custom event page layout that binds no data. Its dirty flag is its only
 * state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.cylara.view.CylaRaCustomEventPageView;

public class CylaRaFragmentCustomEventPageBindingImpl extends CylaRaFragmentCustomEventPageBinding {

    public CylaRaFragmentCustomEventPageBindingImpl(DataBindingComponent bindingComponent, View root,
            CylaRaCustomEventPageView pageView) {
        super(bindingComponent, root, pageView);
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
        // Nothing is applied to views here, so clearing the flag under the lock is the whole bind.
        // After it, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
