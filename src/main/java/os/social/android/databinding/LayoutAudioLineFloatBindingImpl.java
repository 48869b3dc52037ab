/*
 * Binding for a layout with a shadow container, a tips image and a tips text, whose views come in
 * ready-made through the constructor. It tracks one dirty flag: invalidateAll sets it and asks for
 * a rebind, hasPendingBindings reports it, and executeBindings clears it without changing any
 * view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.RoundedShadowLayout;

public class LayoutAudioLineFloatBindingImpl extends LayoutAudioLineFloatBinding {
    public final View rootLayout = shadowLayout; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: the tips image takes slot 1 and the tips
        // text slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipsIV, 1);
        sViewsWithIds.put(R.id.tipsTV, 2);
    }

    public LayoutAudioLineFloatBindingImpl(DataBindingComponent bindingComponent, View root,
            RoundedShadowLayout shadowLayout, AppCompatImageView tipsIV, TextView tipsTV) {
        super(bindingComponent, root, shadowLayout, tipsIV, tipsTV);
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the binding's own lock, the same lock hasPendingBindings and
        // executeBindings take, so a rebind request cannot slip between a read and a reset.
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

    public long mDirtyFlags;
}
