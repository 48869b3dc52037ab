/*
 * Binds the browser dialog's views. The two-argument constructor hands the root, a slot count of 4
 * and a three-entry id table to BindingAccess.mapBindings, and the private constructor casts slots
 * 0 to 3 of the result into the base class's fields. It then clears the tag on the slot-0 frame,
 * registers the root through BindingAccess and calls invalidateAll. The dirty flag is the only
 * state; it is set to 1 by invalidateAll and cleared by executeBindings, which changes no view.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.lottie.BrowserLottieView;

public class DialogBrowserBindingImpl extends DialogBrowserBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(os.social.android.R.id.containerFL, 1);
        sViewsWithIds.put(os.social.android.R.id.loadingLAV, 2);
        sViewsWithIds.put(os.social.android.R.id.closeIV, 3);
    }
    public long mDirtyFlags;

    public DialogBrowserBindingImpl(DataBindingComponent component, View view, AppCompatImageView appCompatImageView, FrameLayout frameLayout, BrowserLottieView browserLottieView, FrameLayout frameLayout2) {
        super(component, view, appCompatImageView, frameLayout, browserLottieView, frameLayout2);
    }

    /** The generated constructor the data-binding mapper binds the inflated layout with. */
    public DialogBrowserBindingImpl(DataBindingComponent component, View root) {
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private DialogBrowserBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots follow the id table: containerFL is 1, loadingLAV is 2 and closeIV is 3, while
        // slot 0 becomes rootContainer.
        this(component, root, (AppCompatImageView) bindings[3], (FrameLayout) bindings[1], (BrowserLottieView) bindings[2], (FrameLayout) bindings[0]);
        mDirtyFlags = -1L;
        rootContainer.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Runs after the views are stored and the root is registered, so the first pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                // A zero flag means nothing to run, so a caller can skip executePendingBindings.
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled pass reads a nonzero
        // flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Every variable id is reported as set, and the object is ignored.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.containerFL, 1);
        sViewsWithIds.put(R.id.loadingLAV, 2);
        sViewsWithIds.put(R.id.closeIV, 3);
    }
}
